/*
 * Builds a Retrofit client for the receipt API and exposes three suspend calls that add, fetch and
 * update a receipt. The base URL is picked once, at construction, from the environment stored in
 * ReceiptServicePreference. Each call first asks the shared MosaicTokenGeneratorDataSource for a
 * token, which is reused while unexpired and fetched otherwise. It then wraps its payload in
 * MosaicBaseData and sends one current-millis timestamp as both trailing arguments. Any exception
 * in the request is logged and returned as null, so a null result can mean a failed call.
 */
package com.news.receipt.datasource

import android.content.Context
import android.util.Log
import com.news.receipt.DataSource
import com.news.receipt.TAG
import com.news.receipt.api.MosaicApi
import com.news.receipt.model.AddReceiptRequest
import com.news.receipt.model.AddReceiptResponse
import com.news.receipt.model.GetReceiptResponse
import com.news.receipt.model.MosaicBaseData
import com.news.receipt.model.UpdateReceiptRequest
import com.news.receipt.model.UpdateReceiptResponse
import com.news.receipt.network.MosaicHeaderInterceptor
import com.news.receipt.network.MosaicTokenRefreshInterceptor
import com.news.receipt.network.setNewsTimeout
import com.news.receipt.utils.ReceiptServicePreference
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal class MosaicDataSource(
    context: Context,
    mosaicApiKey: String,
    mosaicClientId: String?,
    mosaicClientSecret: String?
) {
    /**
     * Assigned once in init and never replaced, so the environment in use is fixed for this
     * instance's lifetime.
     */
    private var api: MosaicApi
    private val preference = ReceiptServicePreference(context)
    /**
     * One instance serves both the refresh interceptor and the explicit refreshToken calls below.
     */
    private val mosaicTokenGeneratorDataSource = MosaicTokenGeneratorDataSource(context, mosaicClientId, mosaicClientSecret)

    init {
        // The when covers SIT, UAT and PROD. Changing the stored environment later has no effect
        // on an already-built instance.
        val baseUrl = when(preference.dataSource) {
            DataSource.SIT -> "https://receiptapi.sit.example"
            DataSource.UAT -> "https://receiptapi.uat.example"
            DataSource.PROD -> "https://receiptapi.example"
        }
        // OkHttp runs application interceptors in the order they are added. The token refresh
        // interceptor therefore sees each request first and the header interceptor second. The
        // logger runs last and sees the headers they add.
        val client = OkHttpClient.Builder()
            .addInterceptor(MosaicTokenRefreshInterceptor(mosaicTokenGeneratorDataSource))
            .addInterceptor(MosaicHeaderInterceptor(context, mosaicApiKey))
            // Tokens, API key headers and receipt payloads must not reach the log
            .addInterceptor(HttpLoggingInterceptor().apply { redactHeader("Authorization") }.setLevel(HttpLoggingInterceptor.Level.BASIC))
            .setNewsTimeout()
            .build()

        // Retrofit tries converters in registration order. Scalars handles String and primitive
        // bodies, and everything else falls through to Gson.
        api = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MosaicApi::class.java)
    }

    /**
     * isOffer defaults to false. A null appId in preferences is sent as an empty string.
     */
    suspend fun addReceipt(purchaseRecord: String?, isOffer: Boolean = false): AddReceiptResponse? {
        // The returned token is discarded here. refreshToken catches its own exceptions, so a
        // failed refresh does not stop the request from being sent.
        mosaicTokenGeneratorDataSource.refreshToken()
        return try {
            val request = MosaicBaseData(
                AddReceiptRequest(
                    AddReceiptRequest.Attributes(
                        AddReceiptRequest.Attributes.Payload(
                            preference.appId ?: "",
                            isOffer,
                            purchaseRecord,
                            "Google"
                        )
                    ),
                    "receiptmonitorservices"
                )
            )
            // A single reading is reused so both arguments carry the same value, e.g.
            // "1700000000000" twice.
            val timestamp = System.currentTimeMillis().toString()
            api.addReceipt(
                request,
                timestamp,
                timestamp
            ).data
        } catch (ex: Exception) {
            // A null exception message is logged as the text "null".
            Log.e(TAG, ex.message.toString())
            null
        }
    }

    /**
     * Uses the same token step, timestamp pair and null-on-failure handling as addReceipt.
     */
    suspend fun getReceipt(orgTransactionId: String?): GetReceiptResponse? {
        mosaicTokenGeneratorDataSource.refreshToken()
        return try {
            val timestamp = System.currentTimeMillis().toString()
            api.getReceipt(
                orgTransactionId,
                timestamp,
                timestamp
            ).data
        } catch (ex: Exception) {
            Log.e(TAG, ex.message.toString())
            null
        }
    }

    /**
     * receiptId goes on the request wrapper and receiptString inside the payload. Both may be
     * null.
     */
    suspend fun updateReceipt(receiptId: String?, receiptString: String?): UpdateReceiptResponse? {
        mosaicTokenGeneratorDataSource.refreshToken()
        return try {
            val request = MosaicBaseData(
                UpdateReceiptRequest(
                    UpdateReceiptRequest.Attributes(
                        UpdateReceiptRequest.Attributes.Payload(receiptString)
                    ),
                    receiptId,
                    "receiptmonitorservices"
                )
            )
            val timestamp = System.currentTimeMillis().toString()
            api.updateReceipt(
                request,
                timestamp,
                timestamp
            ).data
        } catch (ex: Exception) {
            Log.e(TAG, ex.message.toString())
            null
        }
    }

}
