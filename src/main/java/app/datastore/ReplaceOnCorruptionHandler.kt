/*
 * Handles a data corruption exception by returning whatever the supplied function builds from it.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import o3.a_2

class ReplaceOnCorruptionHandler<T : Any>(
    private val produceNewData: (CorruptionException) -> T,
) : a_2 {

    override suspend fun a(ex: CorruptionException): T {
        return produceNewData(ex)
    }
}
