package com.sylavel.api.config

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.lang.ref.WeakReference

/**
 * Used to Cache custom JSON core_api.
 */
class ConfigCache<T> constructor(context: Context) {

    private val mContext: WeakReference<Context>
    private val mGson: Gson

    init {
        // Only the application context is held, and only weakly, so the cache never keeps an
        // Activity alive. Once it is collected, reads return null or false and writes do nothing.
        mContext = WeakReference(context.applicationContext)
        mGson = Gson()
    }

    private fun getConfigPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(CONFIG_CACHE_FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Converts JSON object to given class.  You will get a null object if a JSON parsing exception occurs.
     * @param returnClass class to which to convert
     * @return the parsed config, or null if nothing cached.
     */
    fun getConfig(returnClass: Class<T>): T? {
        val jsonContent = getConfig()
        if (jsonContent != null) {
            try {
                // Malformed stored JSON gives null, just as an empty cache does, so callers cannot
                // tell the two apart.
                return mGson.fromJson(jsonContent, returnClass)
            } catch (e: JsonSyntaxException) {
                // Do nothing, null will be returned
            }

        }
        return null
    }

    /**
     * Returns the config as a raw String object. Would advise not changing the pref key name here.
     */
    fun getConfig(): String? {
        val context = mContext.get()
        if (context != null) {
            val preferences = getConfigPreferences(context)
            return preferences.getString(PREF_KEY_CONFIG, null)
        }
        return null
    }

    fun hasConfig(): Boolean {
        val context = mContext.get()
        if (context != null) {
            val preferences = getConfigPreferences(context)
            return preferences.contains(PREF_KEY_CONFIG)
        }
        return false
    }

    /**
     * Clears the config cache
     */
    fun removeConfig() {
        val context = mContext.get()
        if (context != null) {
            val preferences = getConfigPreferences(context)
            val editor = preferences.edit()
            editor.remove(PREF_KEY_CONFIG)
            // apply() writes to disk asynchronously, but reads made straight after already see the
            // removal in memory.
            editor.apply()
        }
    }

    /**
     * Saves the config as JSON. Would advise not changing the pref key name here.
     */
    fun saveConfig(config: T) {
        val context = mContext.get()
        if (context != null) {
            val preferences = getConfigPreferences(context)
            val editor = preferences.edit()
            // Serialised with the same Gson instance that getConfig(returnClass) uses to read it
            // back.
            editor.putString(PREF_KEY_CONFIG, mGson.toJson(config))
            editor.apply()
        }
    }

    companion object {

        /**
         * Renaming this file leaves configs cached under the old name unread.
         */
        private const val CONFIG_CACHE_FILE_NAME = "config_cache"

        // Would advise not changing the storage key for config cache
        private const val PREF_KEY_CONFIG = "pref_key_config"
    }
}
