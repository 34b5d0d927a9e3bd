/*
 * Holds process-wide state for calling the Blaize entitlement endpoint through Retrofit and
 * reports whether the signed-in user is subscribed. init fills the storage, app name, User-Agent
 * and session id only while each is still unset, and createService calls init before building the
 * Retrofit client. setBlaizeBaseURL clears the cached service so the next call rebuilds it against
 * the new URL. checkEntitlementAsync returns a Deferred completed from the callback, after up to
 * five retries, with the server's answer or the stored subscription status as fallback.
 */
package com.sylavel.api.blaize

import android.content.Context
import android.os.Build
import com.auth0.android.jwt.JWT
import com.sylavel.api.auth.AuthStorage
import com.sylavel.api.auth.AuthUtils
import com.sylavel.api.auth.R
import com.sylavel.api.swg.SwGService
import com.sylavel.api.swg.toJwt
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.atomic.AtomicInteger

object BlaizeRepository {
    private const val HEADER_AUTHORIZATION = "Authorization"
    private const val HEADER_USER_AGENT = "User-Agent"
    private const val NUM_OF_RETRY = 5

    internal var storage: AuthStorage? = null
    private var appName = ""
    private var blaizeBaseUrl = ""
    private var environment = 0
    private var userAgent = ""
    private var sessionId = ""
    private var blaizeService: BlaizeService? = null

    /**
     * Receives a status code, which is 0 for transport failures and exhausted retries, and an
     * optional message.
     */
    var errorLogger: ((Int, String?) -> Unit)? = null

    private fun getHeaders(idToken: String): Map<String, String> = mapOf(
        HEADER_AUTHORIZATION to "Bearer $idToken",
        HEADER_USER_AGENT to userAgent
    )

    private fun getService(context: Context): BlaizeService = blaizeService ?: createService(context)

    private fun createService(context: Context): BlaizeService {
        init(context)

        val httpClient = OkHttpClient.Builder().apply {
            // Redirects are not followed, so a 302 reaches onResponse, where it selects the SwG
            // check.
            followRedirects(false)
        }
        val retrofit = Retrofit.Builder()
            .baseUrl(blaizeBaseUrl)
            .client(httpClient.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        blaizeService = retrofit.create(BlaizeService::class.java)
        return blaizeService as BlaizeService
    }

    fun checkEntitlementAsync(context: Context, idToken: String, coroutineScope: CoroutineScope): Deferred<Boolean> {
        val isSubscribed = CompletableDeferred<Boolean>()
        val blaizeService = getService(context)

        // Shared by the first call and every clone, so failures and unexpected codes together get
        // five retries: getAndDecrement reads 5 down to 1 as positive, and the sixth check reads
        // 0.
        val retryCount = AtomicInteger(NUM_OF_RETRY)

        blaizeService.checkEntitlement(getHeaders(idToken), sessionId).enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
                // The Deferred is completed only when no retry is enqueued, but the error is
                // logged on every failure.
                if (!retry(call)) {
                    isSubscribed.complete(storage?.isSubscriber ?: false)
                }

                errorLogger?.invoke(0, t.message)
                t.printStackTrace()
            }

            override fun onResponse(call: retrofit2.Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                coroutineScope.launch {
                    val subscribed = when (response.code()) {
                        200 -> true
                        // The result comes from SwGService with the configured publication id and
                        // the gToken from the id token's profile; a missing gToken counts as not
                        // subscribed.
                        302 -> {
                            val jwt = JWT(idToken).toJwt()
                            val publicationID = AuthUtils.getString(context, R.string.swg_publication_id, "R.string.swg_publication_id")
                            val gToken = jwt.profile?.gToken
                            if (gToken == null) false
                            else SwGService.checkSwGEntitlement(publicationID, gToken)
                        }
                        else -> {
                            // When a retry was enqueued, this coroutine ends without storing a
                            // status or completing the Deferred, leaving both to the retried call.
                            if (retry(call)) return@launch
                            errorLogger?.invoke(response.code(), null)
                            storage?.isSubscriber ?: false
                        }
                    }

                    // The fallback branch writes back the previously stored value, so it stays
                    // unchanged.
                    storage?.setSubscriptionStatus(subscribed)
                    isSubscribed.complete(subscribed)
                }
            }

            fun retry(call: retrofit2.Call<ResponseBody>): Boolean =
                if (retryCount.getAndDecrement() > 0) {
                    // A Retrofit Call runs once, so a clone is enqueued with this same callback
                    // object and its retryCount.
                    call.clone().enqueue(this)
                    true
                } else {
                    errorLogger?.invoke(0, "Retry has failed $NUM_OF_RETRY time(s)")
                    false
                }
        })

        return isSubscribed
    }

    fun init(context: Context) {
        storage ?: let { storage = AuthStorage(context) }

        if (appName.isEmpty()) {
            appName = AuthUtils.getString(context, R.string.blaize_app_name, "R.string.blaize_app_name")
        }

        if (userAgent.isEmpty()) {
            val appVersion = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: Exception) {
                "0"
            }
            // With appName "app" and version "1.2", this gives
            // "Android,<release>,sylavel-app,1.2"; a failed lookup gives version "0".
            userAgent = "Android,${Build.VERSION.RELEASE},sylavel-$appName,$appVersion"
        }

        if (sessionId.isEmpty()) {
            // Stays empty when storage yields no UUID, so init tries again on its next call.
            sessionId = storage?.getUUID() ?: ""
        }
    }

    fun setBlaizeBaseURL(url: String) {
        blaizeBaseUrl = url
        // Clearing the cache makes getService rebuild the client with the new base URL.
        blaizeService = null
    }
}
