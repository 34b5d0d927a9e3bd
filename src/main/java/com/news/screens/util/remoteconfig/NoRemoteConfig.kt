package com.news.screens.util.remoteconfig

/**
 * The remote config of an app that sets none: no key has a remote value, so every setting keeps
 * the value of its SKAppConfig builder.
 */
open class NoRemoteConfig : RemoteConfig {
    override fun getBoolean(key: String): Boolean? = null

    override fun getInt(key: String): Int? = null

    override fun getLong(key: String): Long? = null

    override fun getString(key: String): String? = null
}
