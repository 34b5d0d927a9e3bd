/*
 * Obtains a client-credentials token for the receipt API and caches it in
 * ReceiptServicePreference. The token endpoint's base URL is chosen at construction from the
 * stored environment. refreshToken returns the cached token until expires_in seconds have passed
 * since generate_time; only then does it call the endpoint. It stamps the new token with the local
 * clock and stores it for later calls.
 */
package com.news.receipt.datasource

import android.content.Context
import android.util.Log
import com.news.receipt.DataSource
import com.news.receipt.TAG
import com.news.receipt.api.MosaicTokenGeneratorApi
import com.news.receipt.model.MosaicToken
import com.news.receipt.network.setNewsTimeout
import com.news.receipt.utils.ReceiptServicePreference
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal class MosaicTokenGeneratorDataSource(
    private val context: Context,
    private val mosaicClientId: String?,
    private val mosaicClientSecret: String?
) {
    private var api: MosaicTokenGeneratorApi

    init {
        val baseUrl = when(ReceiptServicePreference(context).dataSource) {
            DataSource.SIT -> "https://receipt-monitor-sit.auth.example"
            DataSource.UAT -> "https://receipt-monitor-uat.auth.example"
            DataSource.PROD -> "https://receipt-monitor.auth.example" }
        api = Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                OkHttpClient.Builder()
                    // Client credentials and issued tokens must not reach the log
                    .addInterceptor(HttpLoggingInterceptor().apply { redactHeader("Authorization") }.setLevel(HttpLoggingInterceptor.Level.HEADERS))
                    .setNewsTimeout()
                    .build()
            )
            .baseUrl(baseUrl)
            .build()
            .create(MosaicTokenGeneratorApi::class.java)
    }

    private fun isTokenExpired(mosaicToken: MosaicToken?): Boolean {
        // A missing token or missing timing field counts as expired, which forces a new fetch.
        if (mosaicToken == null || mosaicToken.generate_time == null || mosaicToken.expires_in == null) return true
        // Example: generate_time 1,000,000 and expires_in 3600 give a 3,600,000 ms lifetime. The
        // token counts as expired from 4,600,000 onward.
        return System.currentTimeMillis() - mosaicToken.generate_time!! >= mosaicToken.expires_in!!.toInt() * 1000
    }

    suspend fun refreshToken(): MosaicToken? {
        // A fresh preference object is built on each call, so the latest stored token is read.
        val preference = ReceiptServicePreference(context)
        if (!isTokenExpired(preference.mosaicToken)) return preference.mosaicToken
        return try {
            // Null client id or secret become empty strings in the Basic header.
            val authorization = Credentials.basic(mosaicClientId ?: "", mosaicClientSecret ?: "")
            api.generateToken("grant_type=client_credentials", authorization).apply {
                // The local clock is used as the start point that isTokenExpired measures from.
                // The token is stored before it is returned.
                generate_time = System.currentTimeMillis()
                preference.mosaicToken = this
            }
        } catch (ex: Exception) {
            Log.e(TAG, ex.message.toString())
            // On failure the previously stored token is left in place, and the caller gets null.
            null
        }
    }
}
