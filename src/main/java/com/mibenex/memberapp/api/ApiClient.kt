/*
 * Sends JSON requests to the app's API host over HttpURLConnection on the IO dispatcher and turns
 * each reply into a typed object or null. The public call forms all lead to requestByBodyString,
 * or to requestFromStreaks for a caller-given URL. These build headers, call the private request,
 * and unwrap the reply; requestByBodyString also follows one same-origin 308 redirect and takes
 * only the envelope's data member. The private request handles every failure: upgrade,
 * maintenance, unauthorized and other statuses, and thrown exceptions, are logged to Crashlytics,
 * usually end the calling activity with an error screen, and yield null. uploadS3Log posts a log
 * file to a given URL and reports failures without touching the UI.
 */
package com.mibenex.memberapp.api

import android.content.Intent
import android.provider.Settings
import android.util.Base64

import com.amazonaws.services.chime.sdk.meetings.utils.logger.ConsoleLogger
import com.amazonaws.services.chime.sdk.meetings.utils.logger.LogLevel
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mibenex.memberapp.AppEnvironments
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.GlobalConfig
import com.mibenex.memberapp.activity.AppErrorActivity
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.activity.ErrorActivity
import com.mibenex.memberapp.activity.ShowUpdateDialogTask
import com.mibenex.memberapp.api.response.ApiResponse
import com.mibenex.memberapp.api.response.Maintenance
import com.mibenex.memberapp.api.response.S3Upload
import com.mibenex.memberapp.api.response.Upgrade
import com.mibenex.memberapp.common.ApiResponseCode
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.common.RiyouKubun
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R

import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * activity receives the error screens and the update dialog and is finished on most failures.
 * suppressErrors turns the generic failure status and thrown failures into a quiet null, but only
 * while alwaysShowErrors is false. When alwaysShowErrors is set, a thrown failure is still
 * reported to Crashlytics and then returns null without opening the error screen, while a generic
 * failure status still opens it. The upgrade, maintenance and unauthorized branches ignore both
 * flags.
 */
class ApiClient(val activity: BaseActivity,
                private val suppressErrors: Boolean = false,
                private val alwaysShowErrors: Boolean = false) {

    private val logger = ConsoleLogger(LogLevel.INFO)
    /**
     * apiHost and the basic-auth settings used below are always read from the production
     * configuration.
     */
    private val apiConfig: GlobalConfig = AppEnvironments.getProdConfig()

    /**
     * Writes request maps and reads replies: Kotlin camelCase properties map to snake_case JSON
     * keys, and unknown keys are ignored, so extra server fields do not make parsing fail.
     */
    private val mapper = ObjectMapper().apply {
        registerModule(KotlinModule())
        setPropertyNamingStrategy(PropertyNamingStrategy.SNAKE_CASE)
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }

    private val appContextLazy by lazy { activity.application as CurvesApplication }
    /**
     * context is the application instance, not the activity. pref is built from it on first use,
     * and the default accessToken arguments read pref.accessToken afresh on each call.
     */
    private val contextLazy by lazy { CurvesApplication.instance }
    private val prefLazy by lazy { CurvesSharedPref(context) }

    private val context
        get() = contextLazy

    private val pref
        get() = prefLazy

    suspend fun <T> requestByBodyMap(
        method: HttpMethod,
        apiPath: String,
        responseType: Class<T>,
        defaultBodyParams: Map<*, *>?,
        accessToken: String? = pref.accessToken
    ): T? = withContext(Dispatchers.IO) {
        // Jackson writes a null map as the text null, and that text is then sent as the body.
        val bodyString = mapper.writeValueAsString(defaultBodyParams)
        return@withContext requestByBodyString(method, apiPath, responseType, bodyString, accessToken)
    }

    suspend fun <T> requestByBodyString(
        method: HttpMethod,
        apiPath: String,
        responseType: Class<T>,
        bodyString: String = context.getString(R.string.curly_bracket),
        accessToken: String? = pref.accessToken
    ): T? = withContext(Dispatchers.IO) {
        // An empty token counts as no token: only the User-Agent header is sent. A non-empty token
        // is also sent as X-CUSTOMER-TOKEN.
        val headers: Map<String, String>
                = if (accessToken.isNullOrEmpty()) {
                mapOf(
                    "User-Agent" to context.getString(R.string.request_header_user_agent_value, "3.0.0")
                )
            } else {
                mapOf(
                    "X-CUSTOMER-TOKEN" to accessToken,
                    "User-Agent" to context.getString(R.string.request_header_user_agent_value, "3.0.0")
                )
            }
        val apiHost = apiConfig.apiHost
        val url = "https://${apiHost}/api/v1/${apiPath}"
        var response = request(
            method = method,
            url = url,
            headers = headers,
            body = bodyString,
            username = if(apiConfig.requireBasic) apiConfig.apiBasicId else null,
            password = if(apiConfig.requireBasic) apiConfig.apiBasicPassword else null
        )
        // redirect
        if (response?.startsWith("308:::") == true) {
            // request reports a 308 by returning "308:::" followed by the Location header, so
            // element 1 of the split is the location. A relative location resolves against the
            // original URL, and a malformed one makes URL throw, which runCatching turns into
            // null. Only one redirect is followed.
            val urlRedirect = response.split(":::")[1]
            val baseUrl = URL(url)
            val redirectUrl = runCatching { URL(baseUrl, urlRedirect) }.getOrNull()
            // The follow-up reuses method, headers and body, so the token and credentials go only
            // to the same scheme, host and port.
            response = if (redirectUrl != null && isSameOrigin(redirectUrl, baseUrl)) {
                request(
                    method = method,
                    url = redirectUrl.toString(),
                    headers = headers,
                    body = bodyString,
                    username = if(apiConfig.requireBasic) apiConfig.apiBasicId else null,
                    password = if(apiConfig.requireBasic) apiConfig.apiBasicPassword else null
                )
            } else {
                logger.info("ApiClient", "Redirect to another origin not followed: $urlRedirect")
                null
            }
        }
        // The reply is parsed as the ApiResponse envelope, and only its data member is converted
        // to responseType. A null reply, from a handled status, an error or a refused redirect,
        // gives the caller null.
        return@withContext response?.let {
            mapper.convertValue(
                mapper.readValue(it, ApiResponse::class.java).data,
                responseType
            )
        }
    }

    // The call forms the app's code uses, each one a request to https://{apiHost}/api/v1/{path}.

    /** A JSON body given as text; without one the empty object is sent. */
    suspend fun <T> request(method: HttpMethod, path: String, responseClass: Class<T>, requestBody: String? = null): T? =
        if (requestBody == null) requestByBodyString(method, path, responseClass) else requestByBodyString(method, path, responseClass, requestBody)

    /** A JSON body given as a map. */
    suspend fun <T> request(method: HttpMethod, path: String, responseClass: Class<T>, requestBodyMap: Map<*, *>): T? =
        requestByBodyMap(method, path, responseClass, requestBodyMap)

    /**
     * These aliases differ only in name. The three map-taking ones send the map as the JSON body,
     * while requestWithDefaultBody, get and getApiRequestResultByClazz send the given text or the
     * default body. get passes method through unchanged, so it need not be a GET.
     */
    suspend fun <T> requestWithMap(method: HttpMethod, path: String, responseClass: Class<T>, requestBodyMap: Map<*, *>) = request(method, path, responseClass, requestBodyMap)
    suspend fun <T> requestWithBody(method: HttpMethod, path: String, responseClass: Class<T>, requestBodyMap: Map<*, *>) = request(method, path, responseClass, requestBodyMap)
    suspend fun <T> requestWithParams(method: HttpMethod, path: String, responseClass: Class<T>, requestBodyMap: Map<*, *>) = request(method, path, responseClass, requestBodyMap)
    suspend fun <T> requestWithDefaultBody(method: HttpMethod, path: String, responseClass: Class<T>) = request(method, path, responseClass)
    suspend fun <T> get(method: HttpMethod, path: String, responseType: Class<T>) = request(method, path, responseType)
    suspend fun <T> getApiRequestResultByClazz(method: HttpMethod, path: String, responseClass: Class<T>, requestBody: String? = null) =
        request(method, path, responseClass, requestBody)

    /**
     * Posts the file as the body, one line at a time with a newline after each, and names the file
     * in a custom header. A malformed URL or a failing openConnection throws to the caller, since
     * those steps come before the try. Any failure after that is recorded in Crashlytics.
     */
    suspend fun uploadS3Log(uploadUrl: String, logFile : File) {
        withContext(Dispatchers.IO) {
            logger.info("ApiClient", uploadUrl)
            // An empty URL returns at once without sending anything.
            if (uploadUrl.isEmpty()) {
                return@withContext
            }
            val url = URL(uploadUrl)
            val connection = url.openConnection() as HttpURLConnection

            try {
                val xCurvesRealtimeLog = "x-curves-realtime-log"
                connection.setRequestProperty(xCurvesRealtimeLog, logFile.name)

                connection.requestMethod = "POST"
                connection.doOutput = true

                // The writer is closed before responseCode is read, so the whole body is flushed
                // and sent first.
                val outputStreamWriter = OutputStreamWriter(BufferedOutputStream(connection.outputStream))
                logFile.forEachLine {
                    outputStreamWriter.write("${it}\n")
                }
                outputStreamWriter.close()

                val buffer = StringBuffer()

                // Outside the success and redirect ranges the reply is read from errorStream. The
                // status label and error text go to Crashlytics, with the status label passed in
                // the body slot of sendFirebaseMessage.
                if (connection.responseCode !in ApiResponseCode.HTTP_SUCCESS_RESPONSE_RANGE
                    && connection.responseCode !in ApiResponseCode.HTTP_REDIRECT_RANGE) {
                    BufferedReader(InputStreamReader(connection.errorStream)).use{r ->
                        r.forEachLine {
                            line -> buffer.append(line)
                        }
                    }
                    logger.info("ApiClient", buffer.toString())
                    sendFirebaseMessage(
                        uploadUrl,
                        mapOf(xCurvesRealtimeLog to connection.getRequestProperty(xCurvesRealtimeLog)),
                        "S3 Upload HTTP Error:${connection.responseCode}",
                        buffer.toString()
                    )

                } else {
                    BufferedReader(InputStreamReader(connection.inputStream)).use{r ->
                        r.forEachLine {
                                line -> buffer.append(line)
                        }
                    }
                    logger.info("ApiClient", buffer.toString())
                    // A success or redirect reply is parsed as S3Upload. Only an explicit success
                    // of false is reported, so a missing flag passes silently.
                    val s3Upload = mapper.readValue(buffer.toString(), S3Upload::class.java)
                    if (s3Upload.success == false) {
                        sendFirebaseMessage(
                            uploadUrl,
                            mapOf(xCurvesRealtimeLog to connection.getRequestProperty(xCurvesRealtimeLog)),
                            "S3 Upload API Error:",
                            buffer.toString()
                        )
                    }
                }
            } catch(error: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(error)
            }
        }
    }

    /**
     * The caller supplies the full URL, headers and credentials, and params is always sent as JSON
     * text. No redirect step runs here, and the whole reply, not just a data member, is converted
     * to responseType.
     */
    suspend fun <T> requestFromStreaks(method: HttpMethod,
                                           uri: String,
                                           params: Map<String, Any>,
                                           headers: Map<String, String>,
                                           username: String?,
                                           password: String?,
                                           responseType: Class<T>): T? = withContext(Dispatchers.IO) {
        val body = mapper.writeValueAsString(params)

        request(method = method,
                url = uri,
                headers = headers,
                body = body,
                username = username,
                password = password)?.let {
            return@withContext mapper.convertValue(
                mapper.readValue(it, Map::class.java),
                responseType
            )
        }

        return@withContext null
    }

    /**
     * Returns the raw reply text on success, "308:::{Location}" on a permanent redirect, and null
     * for every other outcome once it has been handled. Headers, caching, doOutput and the method
     * are all set before the body is written or responseCode is read, since either of those opens
     * the connection.
     */
    private suspend fun request(method: HttpMethod,
                                url: String,
                                headers: Map<String, String>,
                                body: String,
                                username: String?,
                                password: String?): String? = withContext(Dispatchers.IO) {
        var authUCL: String? = null
        if (username != null && password != null) {
            // For example user "u" and password "p" give "u:p", which encodes to "dTpw" with no
            // line breaks. The header value is built from a string resource around that text.
            val authString = "$username:$password"
            val authBytes: ByteArray = authString.toByteArray(Charsets.UTF_8)
            authUCL = Base64.encodeToString(authBytes, Base64.NO_WRAP)
        }

        logger.info("ApiClient", url)

        var connection: HttpURLConnection? = null
        try {
            val urlObj: URL = URL(url)
            connection = urlObj.openConnection() as HttpURLConnection
            // X-CUSTOMER-TOKEN is masked as *** before the headers are logged, and the Crashlytics
            // logs below mask it the same way.
            logger.info("ApiClient", headers.mapValues {
                if (it.key == "X-CUSTOMER-TOKEN") "***" else it.value
            }.toString())
            if (authUCL != null) {
                connection.setRequestProperty(
                    "authorization", context.getString(
                        R.string.request_property_url_connection_auth,
                        authUCL
                    )
                )
            }

            for (header in headers) {
                connection.setRequestProperty(header.key, header.value)
            }
            connection.useCaches = false
            connection.doInput = true
            // method.doOutput decides whether a body is written at all, so a method without output
            // sends no body even when one is given.
            connection.doOutput = method.doOutput

            connection.requestMethod = method.method

            if (connection.doOutput) {
                logger.info("ApiClient", body)
                val streamWriter = OutputStreamWriter(BufferedOutputStream(connection.outputStream))
                streamWriter.use {
                    it.write(body)
                }
            }

            var buffer: StringBuffer = StringBuffer()

            // Failure statuses are split by code. Each handled status reads errorStream, shows its
            // own screen or dialog and returns null, and only the last branch consults the error
            // flags.
            if (connection.responseCode !in ApiResponseCode.HTTP_SUCCESS_RESPONSE_RANGE
                && connection.responseCode !in ApiResponseCode.HTTP_REDIRECT_RANGE) {
                // Upgrade Required
                if (connection.responseCode == ApiResponseCode.UpgradeRequired.httpStatusCode) {
                    BufferedReader(InputStreamReader(connection.errorStream)).use{r ->
                        r.forEachLine {
                            line -> buffer.append(line)
                        }
                    }
                    logger.info("ApiClient", buffer.toString())
                    // The upgrade body is read whole as a map, not through the envelope, and
                    // isRentalPad picks dialog mode 1 instead of 0. The dialog is posted to the
                    // activity's handler because this runs on an IO thread, and the activity is
                    // not finished here.
                    val upgrade = mapper.convertValue(
                        mapper.readValue(buffer.toString(), Map::class.java),
                        Upgrade::class.java
                    )
                    activity.handler.post(ShowUpdateDialogTask(activity, if(upgrade.isRentalPad()) 1 else 0))
                    return@withContext null
                } else if(connection.responseCode == ApiResponseCode.ServiceUnavailable.httpStatusCode) {
                    BufferedReader(InputStreamReader(connection.errorStream)).use { r ->
                        r.forEachLine {
                            line -> buffer.append(line)
                        }
                    }
                    logger.info("ApiClient", buffer.toString())
                    // The maintenance details sit in the envelope's data member, and
                    // showMaintenance then replaces the current screen.
                    val response = mapper.readValue(buffer.toString(), ApiResponse::class.java)
                    val maintenance =
                        mapper.convertValue(response.data, Maintenance::class.java)
                    showMaintenance(buildMaintenanceTriple(maintenance))
                    return@withContext null

                } else if (connection.responseCode == ApiResponseCode.Unauthorized.httpStatusCode) {
                    BufferedReader(InputStreamReader(connection.errorStream)).use { r ->
                        r.forEachLine {
                            line -> buffer.append(line)
                        }
                    }
                    logger.info("ApiClient", buffer.toString())
                    val response = mapper.readValue(buffer.toString(), ApiResponse::class.java)

                    // An errorCode matching the suspended-account resource opens the suspension
                    // screen, with response.message passed as the usage category. Any other
                    // unauthorized reply forces a logout only when a token is stored, so a request
                    // made before sign-in just yields null.
                    if (context.getString(R.string.suspended_account_error_code) == response.errorCode) {
                        showSuspendedAccount(response.message)

                    } else {
                        if(!pref.accessToken.isNullOrEmpty()) { // if認証済みトークンあり
                            logger.info("ApiClient", buffer.toString())
                            showForcedLogout()
                        }
                    }

                    return@withContext null

                } else {
                    logger.error("ApiClient", "Error response code: ${connection.responseCode}")
                    // With suppressErrors set and alwaysShowErrors unset, the status is only
                    // logged: nothing is reported or shown.
                    if (suppressErrors && !alwaysShowErrors) {
                        return@withContext null
                    }

                    BufferedReader(InputStreamReader(connection.errorStream)).use { r ->
                        r.forEachLine {
                            line -> buffer.append(line)
                        }
                    }
                    logger.info("ApiClient", buffer.toString())
                    // An empty or non-JSON error body makes readValue throw, and that lands in the
                    // catch below, where it is handled like any thrown failure.
                    val response = mapper.readValue(buffer.toString(), ApiResponse::class.java)
                    // The message is the server message plus one resource suffix. Without a
                    // message it is the status code plus another suffix; a 500 with no message,
                    // for example, gives "500" followed by the AN002 text.
                    val responseCode = "${connection.responseCode}${context.getString(R.string.error_code_AN002)}"
                    val message = response?.message?.let {
                        "${it}${context.getString(R.string.error_code_AN001)}"
                    }?: responseCode
                    logger.info("ApiClient", message)

                    sendFirebaseMessage(url, headers, body, message)

                    // The error screen opens and the calling activity finishes; control then falls
                    // through to the final return of null.
                    val intent = Intent(context, ErrorActivity::class.java)
                    intent.putExtra("errorMessage", message)
                    activity.startActivity(intent)
                    activity.finish()
                }
            } else {
                // Success and redirect statuses read inputStream. For a 308 the body is discarded
                // and only the Location header is returned, in the form requestByBodyString checks
                // for.
                BufferedReader(InputStreamReader(connection.inputStream)).use { r ->
                    r.forEachLine {
                        line -> buffer.append(line)
                    }
                }

                if(connection.responseCode == 308) { // PERMANENT_REDIRECT
                    return@withContext "308" + ":::" + connection.getHeaderField("Location")
                }

                logger.info("ApiClient", buffer.toString())
                return@withContext buffer.toString()
            }
        } catch (error: Throwable) {
            // Every throwable from connecting, writing, reading or parsing ends up here, including
            // parse failures in the status branches above.
            error.printStackTrace()
            if (suppressErrors && !alwaysShowErrors) {
                return@withContext null
            }

            try {
                FirebaseCrashlytics.getInstance().apply {
                    log("request url: $url")
                    log("request header: ${headers.toList().joinToString(", ") {
                        "(${it.first} -> ${if (it.first == "X-CUSTOMER-TOKEN") "***" else it.second})"
                    }}")
                    log("request body: $body")
                    // connection is null if URL or openConnection threw. Reading responseCode on a
                    // connection that never connected can throw too, and the outer catch records
                    // that instead.
                    log("response code: ${connection?.responseCode}")
                    logger.info("ApiClient", "response code: ${connection?.responseCode}")
                    try {
                        val buffer = StringBuffer()
                        // Reading errorStream is guarded on its own, because it may be null or
                        // unreadable. If it fails, that failure is recorded and the original error
                        // is still reported.
                        BufferedReader(InputStreamReader(connection?.errorStream)).use { r ->
                            r.forEachLine {
                                line -> buffer.append(line)
                            }
                        }
                        log("response body: $buffer")
                        logger.info("ApiClient", "response body: $buffer")

                    } catch (e: Throwable) {
                        recordException(e)
                    }
                    recordException(error)
                }
            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            // 仕様違反やネットワーク、内部のエラーハンドリング
            if (alwaysShowErrors) {
                return@withContext null // Activity遷移しない
            }
            val intent = Intent(context, ErrorActivity::class.java)

            // Airplane mode takes priority: when it is on, the airplane message is shown whatever
            // was thrown.
            val isAirplanemode = Settings.System.getInt(context.getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 0) != 0

            // The four specific exceptions are all IOException subclasses, so they must be matched
            // before the general IOException case or they would never be reached.
            val errorResId:Int = when (error) {
                is UnknownHostException -> {
                    R.string.error_code_NE001
                }
                is SocketTimeoutException -> {
                    R.string.error_code_NE002
                }
                is ConnectException -> {
                    R.string.error_code_NE003
                }
                is FileNotFoundException -> {
                    R.string.error_code_NE004
                }
                is IOException -> {
                    R.string.error_code_NE005
                }
                else -> {
                    R.string.error_code_else_NE00x
                }
            }

            val errorMessage = when(isAirplanemode){
                true -> context.getString(R.string.error_airplane_mode)
                else -> context.getString(errorResId)
            }

            intent.putExtra("errorMessage", errorMessage)
            activity.startActivity(intent)
            activity.finish()
        }

        return@withContext null
    }

    private fun isSameOrigin(target: URL, base: URL): Boolean {
        val targetPort = if (target.port == -1) target.defaultPort else target.port
        val basePort = if (base.port == -1) base.defaultPort else base.port
        return target.protocol.equals(base.protocol, ignoreCase = true)
                && target.host.equals(base.host, ignoreCase = true)
                && targetPort == basePort
    }

    /**
     * Both timestamps are parsed as ISO offset date-times, shifted to the device's time zone, and
     * formatted as year, month, day, hour and minutes, with no zero padding on month, day or hour.
     * When startedAt is null the date text stays null, and the title and remarks pass through
     * unchanged.
     */
    private fun buildMaintenanceTriple(m: Maintenance): Triple<String?, String?, String?> {
        var maintenanceDate: String? = null
        if (m.startedAt != null) {
            val startedAt = ZonedDateTime.parse(
                m.startedAt,
                DateTimeFormatter.ISO_OFFSET_DATE_TIME
            )
                .withZoneSameInstant(ZoneId.systemDefault())
                .toLocalDateTime()
            val endedAt = ZonedDateTime.parse(
                m.endedAt,
                DateTimeFormatter.ISO_OFFSET_DATE_TIME
            )
                .withZoneSameInstant(ZoneId.systemDefault())
                .toLocalDateTime()
            val startedAtStr =
                DateTimeFormatter.ofPattern("yyyy年M月d日 H:mm").format(startedAt)
            val endedAtStr = DateTimeFormatter.ofPattern("yyyy年M月d日 H:mm").format(endedAt)
            maintenanceDate = context.getString(R.string.maintenance_date, startedAtStr, endedAtStr)
        }

        return Triple(m.title, maintenanceDate, m.remarks)
    }

    /**
     * Opens the error screen in maintenance mode, with the Triple's title, date text and remarks
     * as extras, then finishes the calling activity.
     */
    private fun showMaintenance(arg: Triple<String?, String?, String?>) {
        val intent = Intent(activity, AppErrorActivity::class.java)
        intent.putExtra("errorMessage", context.getString(R.string.maintenance_error_message))
        intent.putExtra("maintenance", true)
        intent.putExtra("maintenanceTitle", arg.first)
        intent.putExtra("maintenanceDate", arg.second)
        intent.putExtra("maintenanceRemarks", arg.third)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * Opens the error screen flagged as a forced logout and finishes the calling activity; pref is
     * not touched here.
     */
    private fun showForcedLogout() {
        val intent = Intent(activity, AppErrorActivity::class.java)
        intent.putExtra("forcedLogout", true)
        intent.putExtra("errorMessage",
            context.getString(R.string.logout_forced_logout_message))
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * riyouKubun is compared with the rawValue of each listed RiyouKubun case to pick the message,
     * and any value matching none of them gets the default text.
     */
    private fun showSuspendedAccount(riyouKubun: String?) {
        val intent = Intent(activity, AppErrorActivity::class.java)
        intent.putExtra("suspendedAccount", true)
        val errorMessageId = when (riyouKubun) {
            RiyouKubun.RiyouKubunNone.rawValue -> R.string.suspended_account_text
            RiyouKubun.RiyouKubun20.rawValue -> R.string.suspended_account_text_20
            RiyouKubun.RiyouKubun30.rawValue -> R.string.suspended_account_text_30
            RiyouKubun.RiyouKubun10.rawValue -> R.string.suspended_account_text_30
            else -> R.string.suspended_account_text_default
        }
        intent.putExtra("errorMessage", context.getString(errorMessageId))
        activity.startActivity(intent)
        activity.finish()

    }

    /**
     * Writes the request details and the message as Crashlytics log lines, then records a made-up
     * IllegalAccessException, so the lines are attached to a reported non-fatal. Failures inside
     * Crashlytics are recorded instead of thrown.
     */
    private fun sendFirebaseMessage(
        url: String,
        headers: Map<String, String>,
        body: String?,
        message: String
    ) {
        try {
            FirebaseCrashlytics.getInstance().apply {
                log("request url: $url")
                log("request header: ${headers.toList().joinToString(", ") {
                    "(${it.first} -> ${if (it.first == "X-CUSTOMER-TOKEN") "***" else it.second})"
                }}")
                log("request body: $body")
                log("response body: $message")
                logger.info("ApiClient", "response body: $message")
                recordException(IllegalAccessException(context.getString(R.string.error_illegal_response)))
            }
        } catch (error: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }
}
