/*
 * Wraps Firebase Remote Config. Construction sets a minimum fetch interval and in-app defaults. On
 * success, fetchAndActivate rebuilds params with one entry per default key and sets loaded to
 * true. Callers read single booleans through getFeatureFlag or the collected list through
 * getParams. addUpdateListener only logs real-time update keys and errors, without activating or
 * reloading anything.
 */
package remoteconfig

import abtesting.variants.TestVariantDataModel
import android.content.Context
import app.logging2.Logger2
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class RemoteConfigManager(private val context: Context) {
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    private val params = mutableListOf<TestVariantDataModel>()
    private val loaded = MutableStateFlow(false)
    private val loadedState = loaded.asStateFlow()

    init {
        remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                minimumFetchIntervalInSeconds = 43200 // twelve hours
            },
        )
        // The defaults map also supplies the key list loadParams iterates, so a server key absent
        // from the defaults never reaches params.
        remoteConfig.setDefaultsAsync(DefaultLoaderFactory.defaults)
    }

    fun fetchAndActivate() {
        // Only the success listener triggers loadParams. The complete and failure listeners just
        // log, so a failed fetch leaves params as they were.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    Logger2.forest.info("Config params updated: ${it.result}")
                } else {
                    Logger2.forest.info("Config params updated failed")
                }
            }.addOnFailureListener {
                Logger2.forest.info("Config params updated with exception: ${it.message}")
            }.addOnSuccessListener {
                loadParams()
            }
    }

    fun getFeatureFlag(testName: String): Boolean {
        return remoteConfig.getBoolean(testName)
    }

    /**
     * Returns the live mutable list rather than a copy, so callers holding it see later reloads
     * and clears.
     */
    fun getParams() = params

    fun addUpdateListener() {
        remoteConfig.addOnConfigUpdateListener(ConfigUpdateListener())
    }

    private fun loadParams() {
        params.clear()
        DefaultLoaderFactory.defaults.entries.forEach {
            val configValue = remoteConfig.getValue(it.key)
            Logger2.forest.info("Config params ${it.key} from source: ${configValue.source}")
            // params is cleared first, so each successful fetch holds one entry per default
            // key.
            params += TestVariantDataModel(it.key, readValue(configValue))
        }
        // Never reset to false once a load has succeeded.
        loaded.value = true
    }

    // Tries each representation in turn and keeps the first one that can be read.
    private fun readValue(configValue: FirebaseRemoteConfigValue): Any {
        val valueAny = runCatching {
            configValue.asDouble()
        }.getOrNull()
        val valueLong = runCatching {
            configValue.asLong()
        }.getOrNull()
        val valueBool = runCatching {
            configValue.asBoolean()
        }.getOrNull()
        val valueString = runCatching {
            configValue.asString()
        }.getOrNull()
        // The first non-null conversion wins. For a stored "42", asDouble succeeds, so the result
        // is 42.0 rather than a Long. For "true", both numeric conversions fail and asBoolean
        // yields true. If every conversion fails, the literal string "null" is returned.
        return valueAny ?: valueLong ?: valueBool ?: valueString ?: "null"
    }

    companion object

    /**
     * Registered by addUpdateListener. It neither activates the updated keys nor refreshes params.
     */
    private class ConfigUpdateListener : com.google.firebase.remoteconfig.ConfigUpdateListener {
        override fun onUpdate(configUpdate: ConfigUpdate) {
            Logger2.forest.info("Config update key: ${configUpdate.updatedKeys}")
        }

        override fun onError(error: FirebaseRemoteConfigException) {
            Logger2.forest.error("Config update error with code: ${error.code}", error)
        }
    }
}
