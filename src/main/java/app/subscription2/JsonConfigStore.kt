package app.subscription2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Keeps the config as JSON under one key of a preferences DataStore; observe reads it back as the
 * given type, null while none is stored.
 */
class JsonConfigStore(private val gson: Gson, private val dataStore: DataStore<Preferences>) : ConfigStore {

    override suspend fun saveConfig(config: Any) {
        dataStore.edit { it[CONFIG_KEY] = gson.toJson(config) }
    }

    override fun <T> observe(type: Class<T>): Flow<T?> =
        dataStore.data.map { preferences -> preferences[CONFIG_KEY]?.let { gson.fromJson(it, type) } }

    private companion object {
        val CONFIG_KEY = stringPreferencesKey("config")
    }
}
