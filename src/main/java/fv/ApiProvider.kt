package fv

import android.content.Context

/**
 * Builds the Retrofit API of type T once, with provisionApi, and hands the same one out after.
 */
open class ApiProvider<T>(private val provisionApi: (Context) -> T) {
    @Volatile
    private var api: T? = null

    fun getApi(context: Context): T =
        api ?: synchronized(this) { api ?: provisionApi(context.applicationContext).also { api = it } }
}
