package com.news.screens.util.remoteconfig

/**
 * Remote overrides of settings, looked up by key; null means the key has no remote value.
 */
interface RemoteConfig {
    fun getBoolean(key: String): Boolean?

    fun getInt(key: String): Int?

    fun getLong(key: String): Long?

    fun getString(key: String): String?
}
