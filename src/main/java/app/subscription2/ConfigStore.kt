package app.subscription2

import kotlinx.coroutines.flow.Flow

/**
 * Local store of the last app config, kept for screens that read it without the network.
 */
interface ConfigStore {
    suspend fun saveConfig(config: Any)

    fun <T> observe(type: Class<T>): Flow<T?>
}
