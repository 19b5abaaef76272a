/*
 * Requests a JVM garbage collection; the runtime may ignore it.
 */
package com.mibenex.memberapp.activity

/**
 * Garbage collection
 */
internal suspend fun collectGarbage() {
    System.gc()
}
