/*
 * Builds the production GlobalConfig from JVM system properties named memberapp.<name>, each with
 * a default when unset; a new object is built on every read.
 */
package com.mibenex.memberapp

/**
 * The app's environment settings. Hosts and URLs are read from system properties
 * (`memberapp.<name>`) and default to this machine, where the stand-in servers listen.
 */
object AppEnvironments {
    private fun setting(name: String, default: String): String = System.getProperty("memberapp.$name", default)

    /**
     * Renames the getter to prodConfig() so that on the JVM it does not clash with getProdConfig()
     * below.
     */
    @get:JvmName("prodConfig")
    val prodConfig: GlobalConfig
        get() = getProdConfig()

    fun getProdConfig(): GlobalConfig {
        val host = setting("apiHost", "localhost:8443")
        // Only "true", in any case, sets requireBasic. karteHost and both S3 URLs follow apiHost
        // unless their own property is set.
        return GlobalConfig(
            isDebugMode = false,
            apiHost = host,
            requireBasic = setting("requireBasic", "false").toBoolean(),
            apiBasicId = setting("apiBasicId", ""),
            apiBasicPassword = setting("apiBasicPassword", ""),
            karteHost = setting("karteHost", host),
            streaksProject = setting("streaksProject", "member-app"),
            streaksApiKey = setting("streaksApiKey", "local-streaks-key"),
            streaksId = setting("streaksId", ""),
            streaksPassword = setting("streaksPassword", ""),
            s3UploadURL = setting("s3UploadURL", "https://$host/s3/upload"),
            s3DownloadURL = setting("s3DownloadURL", "https://$host/s3/files/speed_check.bin")
        )
    }
}
