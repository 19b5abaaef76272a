/*
 * Obtains a Streaks token and sends authenticated calls to the Streaks API. initToken must run
 * first: it creates the ApiClient and stores the token, and request uses both, so calling request
 * before initToken fails on the uninitialized lateinit apiClient. Each request runs on the IO
 * dispatcher with JSON, API-key and Authorization headers and returns the parsed body or null.
 */
package com.mibenex.memberapp.api

import android.content.Context
import android.content.Intent
import com.mibenex.memberapp.AppEnvironments
import com.mibenex.memberapp.GlobalConfig
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.activity.ErrorActivity
import com.mibenex.memberapp.api.response.StreaksToken
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.store.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StreaksClient(
        private val context: Context,
        private val debugMode: Boolean = false
) {
    private val config: GlobalConfig = AppEnvironments.prodConfig
    val baseUrl: String = config.streaksProject
    private var token: String? = null
    private lateinit var apiClient: ApiClient

    suspend fun <T> request(method: HttpMethod, path: String, dataClass: Class<T>): T? {
        return withContext(Dispatchers.IO) {
            val headers = mapOf(
                "Content-Type" to "application/json",
                "X-Streaks-Api-Key" to config.streaksApiKey,
                "Authorization" to context.getString(R.string.request_header_streaks_client_auth, token)
            )
            apiClient.requestFromStreaks(method, path, mapOf(), headers, null, null, dataClass)
        }
    }

    suspend fun initToken(activity: BaseActivity) {
        apiClient = ApiClient(activity, debugMode)
        val response = apiClient.request(HttpMethod.GET, context.getString(R.string.request_path_streaks_token), StreaksToken::class.java)
        // A null response or a missing streaksToken takes the run branch, which opens
        // ErrorActivity with a message and finishes the calling activity, so the caller has no
        // token to use afterwards.
        response?.streaksToken?.let {
            token = it.token
        } ?: run {
            val intent = Intent(activity.applicationContext, ErrorActivity::class.java)
            intent.putExtra(
                "errorMessage",
                activity.getString(R.string.error_movie_token_failed)
            )
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
