/*
 * Pairs an HTTP status code with a result code for a fixed set of API outcomes, and keeps the
 * status constants and status-class ranges in the companion object.
 */
package com.mibenex.memberapp.common

/**
 * Every case below passes 0 as resultCode, so only httpStatusCode tells the cases apart.
 */
sealed class ApiResponseCode(val httpStatusCode: Int, val resultCode: Int) :
    BaseSealedClass() {

    object Success : ApiResponseCode(HTTP_OK, 0)
    object BadRequest : ApiResponseCode(HTTP_BAD_REQUEST, 0) // 不正なリクエスト
    object Unauthorized : ApiResponseCode(HTTP_UNAUTHORIZED, 0) // 認証失敗
    object NotFound : ApiResponseCode(HTTP_NOT_FOUND, 0) // APIが存在しない
    object MethodNotAllowed : ApiResponseCode(HTTP_METHOD_NOT_ALLOWED, 0) // 許可されていないHTTPメソッド
    object UpgradeRequired : ApiResponseCode(HTTP_UPGRADE_REQUIRED, 0) // アプリのバージョンが拒否されている
    /**
     * Uses 500, the lowest code in HTTP_SERVER_ERROR_RANGE.
     */
    object InternalServerError : ApiResponseCode(HTTP_INTERNAL_SERVER_ERROR, 0)
    object BadGateway : ApiResponseCode(HTTP_BAD_GATEWAY, 0) // HTTPの通信に問題がある
    object ServiceUnavailable : ApiResponseCode(HTTP_SERVICE_UNAVAILABLE, 0) // サーバーが応答できない

    companion object {
        /**
         * Ranges include both ends, so 199 is informational and 200 is success, and each range
         * spans one hundred codes.
         */
        val HTTP_INFORMATION_RESPONSE_RANGE = 100..199
        val HTTP_SUCCESS_RESPONSE_RANGE = 200..299
        const val HTTP_OK = 200 // リクエスト成功
        val HTTP_REDIRECT_RANGE = 300..399
        const val HTTP_PERMANENT_REDIRECT = 308 // リクエストされたレスポースが恒久的に移動している
        val HTTP_CLIENT_ERROR_RANGE = 400..499
        const val HTTP_BAD_REQUEST = 400 // 不正なリクエスト
        const val HTTP_UNAUTHORIZED = 401 // 認証失敗
        const val HTTP_NOT_FOUND = 404 // APIが存在しない
        const val HTTP_METHOD_NOT_ALLOWED = 405 // 許可されていないHTTPメソッド
        const val HTTP_UPGRADE_REQUIRED = 426 // アプリのバージョンが拒否されている
        val HTTP_SERVER_ERROR_RANGE = 500..599
        const val HTTP_INTERNAL_SERVER_ERROR = 500
        const val HTTP_BAD_GATEWAY = 502 // HTTPの通信に問題がある
        const val HTTP_SERVICE_UNAVAILABLE = 503 // サーバーが応答できない

    }
}
