/*
 * An OkHttp interceptor that appends a date-derived signature as k and a client id as u to every
 * outgoing URL. It then logs the URL with k masked and forwards the signed request down the chain.
 * The signature is recomputed on each request from the device's current calendar in the default
 * time zone.
 */
package app.weather

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import okhttp3.Interceptor
import okhttp3.Response
import app.logging2.Logger2

class WeatherSignatureInterceptor : Interceptor {

    private val TAG = WeatherSignatureInterceptor::class.simpleName
    private val signatureParam = "k"
    private val clientParam = "u"
    private val dayFactor = 2
    private val monthFactor = 300
    private val yearFactor = 170000
    private val digestAlgorithm = "MD5"

    // Date-based signature: weighted day, month and two-digit year, salted and hashed
    private fun generateSignature(): String {
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence the +1. For day 5 and month index 2, the sum is 5*2
        // + 3*300 = 910, plus the two-digit year times 170000.
        val value = calendar.get(Calendar.DAY_OF_MONTH) * dayFactor +
                    (calendar.get(Calendar.MONTH) + 1) * monthFactor +
                    (calendar.get(Calendar.YEAR) % 100) * yearFactor
        val str = "${value}SIGNATURE_SALT"

        return try {
            val bytes = MessageDigest.getInstance(digestAlgorithm)
                .digest(str.toByteArray(Charsets.UTF_8))
            WeatherIconMapper.toHex(bytes)
        } catch (e: NoSuchAlgorithmException) {
            Logger2.forest.error(e, null)
            // A missing digest algorithm surfaces from intercept as IllegalArgumentException,
            // failing the call.
            throw IllegalArgumentException(e)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // addQueryParameter appends, so an existing k stays and a second one is added.
        // setQueryParameter below replaces every k, but only in the logged copy.
        val urlWithParams = request.url.newBuilder()
            .addQueryParameter(signatureParam, generateSignature())
            .addQueryParameter(clientParam, "YOUR_CLIENT_ID")
            .build()
        // The signature is a credential, so it is masked before logging
        val loggedUrl = urlWithParams.newBuilder()
            .setQueryParameter(signatureParam, "***")
            .build()
        Logger2.forest.tag(TAG.toString()).debug(loggedUrl.toString())
        return chain.proceed(request.newBuilder().url(urlWithParams).build())
    }
}
