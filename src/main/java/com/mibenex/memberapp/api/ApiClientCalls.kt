package com.mibenex.memberapp.api

import com.mibenex.memberapp.common.HttpMethod

/*
 * The call forms the app's code uses with ApiClient, each one a request to
 * https://{apiHost}/api/v1/{path} through requestByBodyString / requestByBodyMap.
 */

/** A JSON body given as text; without one the empty object is sent. */
suspend fun <T> ApiClient.request(method: HttpMethod, path: String, responseClass: Class<T>, requestBody: String? = null): T? =
    if (requestBody == null) requestByBodyString(method, path, responseClass) else requestByBodyString(method, path, responseClass, requestBody)

/** A JSON body given as a map. */
suspend fun <T> ApiClient.request(method: HttpMethod, path: String, responseClass: Class<T>, requestBodyMap: Map<*, *>): T? =
    requestByBodyMap(method, path, responseClass, requestBodyMap)

suspend fun <T> ApiClient.requestWithMap(method: HttpMethod, path: String, responseClass: Class<T>, requestBodyMap: Map<*, *>) = request(method, path, responseClass, requestBodyMap)
suspend fun <T> ApiClient.requestWithBody(method: HttpMethod, path: String, responseClass: Class<T>, requestBodyMap: Map<*, *>) = request(method, path, responseClass, requestBodyMap)
suspend fun <T> ApiClient.requestWithParams(method: HttpMethod, path: String, responseClass: Class<T>, requestBodyMap: Map<*, *>) = request(method, path, responseClass, requestBodyMap)
suspend fun <T> ApiClient.requestWithDefaultBody(method: HttpMethod, path: String, responseClass: Class<T>) = request(method, path, responseClass)
suspend fun <T> ApiClient.get(method: HttpMethod, path: String, responseType: Class<T>) = request(method, path, responseType)
suspend fun <T> ApiClient.getApiRequestResultByClazz(method: HttpMethod, path: String, responseClass: Class<T>, requestBody: String? = null) =
    request(method, path, responseClass, requestBody)
