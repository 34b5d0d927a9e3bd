package fv

import android.content.Context
import okhttp3.OkHttpClient

/** The HTTP client the podcast APIs are built on. */
object OkHttpClientFactory {
    fun createClient(context: Context): OkHttpClient = OkHttpClient.Builder().build()
}
