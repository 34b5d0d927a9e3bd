package app.recommendations

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * OkHttp interceptor that adds `User-Agent`, `Accept` and `Content-Type` headers to every
 * request.
 *
 * @param appName The application name used in the User-Agent.
 * @param appVersionName The application version name used in the User-Agent.
 */
class UserAgentInterceptor(
    private val appName: String,
    private val appVersionName: String
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // For example, appName "News" and version "5.1" on SDK 34 give "News/5.1 (Android 34)".
        val userAgent = "$appName/$appVersionName (Android ${Build.VERSION.SDK_INT})"
        // header() replaces any value already set for these names, so caller-supplied headers are
        // overwritten. Accept-Encoding is left to OkHttp, which asks for gzip and unzips the body.
        val request = chain.request().newBuilder()
            .header("User-Agent", userAgent)
            .header("Accept","*/*")
            .header("Content-Type", "application/json")
            .build()
        return chain.proceed(request)
    }
}
