/*
 * Immutable settings bundle: a debug flag, the API host with its basic-auth credentials, and
 * hosts, keys and storage URLs for other services.
 */
package com.mibenex.memberapp

data class GlobalConfig(
    val isDebugMode: Boolean,
    val apiHost: String,
    val requireBasic: Boolean,
    val apiBasicId: String,
    val apiBasicPassword: String,
    val karteHost: String,
    val streaksProject: String,
    val streaksApiKey: String,
    val streaksId: String,
    val streaksPassword: String,
    val s3UploadURL: String,
    val s3DownloadURL: String
)
