/*
 * Log.d sends the receiver text at debug priority under one fixed tag, so every call site shares a
 * single log filter.
 */
package com.mibenex.memberapp.viewmodel

import android.util.Log

/** Writes this text to the debug log. */
fun String.logDebug() {
    Log.d("memberapp", this)
}
