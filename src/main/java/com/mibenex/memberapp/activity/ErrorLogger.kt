/*
 * Logs a throwable's toString at error level under a tag; log and the Throwable extension both
 * delegate here.
 */
package com.mibenex.memberapp.activity

import android.util.Log

object ErrorLogger {

    @JvmStatic
    fun logError(t: Throwable, tag: String) {
        Log.e(tag, t.toString())
    }

    @JvmStatic
    fun log(t: Throwable, tag: String) = logError(t, tag)
}

fun Throwable.logError(tag: String) = ErrorLogger.logError(this, tag)
