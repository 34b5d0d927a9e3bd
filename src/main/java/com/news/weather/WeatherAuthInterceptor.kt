/*
 * Adds a date-based authentication key and a fixed user id as query parameters to each request
 * that passes through this OkHttp interceptor. The key is computed again on every call from the
 * device's current local date. It is salted, MD5-hashed and hex encoded by WeatherUtil.
 */
package com.news.weather

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class WeatherAuthInterceptor : Interceptor {
    private val TAG = javaClass.simpleName

    private val QUERY_LOCATION_KEY = "k"
    private val QUERY_LOCATION_USER_ID = "u"
    private val KEY_DAY_MULTIPLIER = 2
    private val KEY_MONTH_MULTIPLIER = 300
    private val KEY_YEAR_MULTIPLIER = 170000
    private val HASH_ALGORITHM = "MD5"


    private fun getKey(): String {
        val calendar = Calendar.getInstance()
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based, so adding 1 yields 1 to 12.
        val month = calendar.get(Calendar.MONTH) + 1
        val year = calendar.get(Calendar.YEAR) % 100
        // Day 5, month 3 and two-digit year 1 give 5*2 + 3*300 + 1*170000 = 170910. The value
        // changes whenever the device's local day changes.
        val preKey = day * KEY_DAY_MULTIPLIER + month * KEY_MONTH_MULTIPLIER + year * KEY_YEAR_MULTIPLIER

        // Date-derived number plus salt, hashed and hex encoded
        val digest = try {
            MessageDigest.getInstance(HASH_ALGORITHM)
                    .digest((preKey.toString() + "YOUR_KEY_SALT").toByteArray(Charsets.UTF_8))
        } catch (e: NoSuchAlgorithmException) {
            Timber.e(e)
            // Wrapped and rethrown, so the failure surfaces from intercept instead of the request
            // proceeding without a key.
            throw IllegalArgumentException(e)
        }

        return WeatherUtil.toHexadecimal(digest)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestUrl = request.url.newBuilder()
                .addQueryParameter(QUERY_LOCATION_KEY, getKey())
                .addQueryParameter(QUERY_LOCATION_USER_ID, "YOUR_WEATHER_USER_ID")
                .build()


        // Logs the URL as received, before the key and user id are added.
        Timber.tag(TAG).i(request.url.toString())

        val requestBuilder = request.newBuilder()
                .url(requestUrl)

        return chain.proceed(requestBuilder.build())
    }
}
