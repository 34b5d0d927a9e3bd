package app.designsystem.theme

import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.annotation.RequiresApi
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

/**
 * Keeps the WebView from darkening its page in dark mode: embedded pages bring their own colours.
 */
@RequiresApi(Build.VERSION_CODES.Q)
fun disableForceDark(webView: WebView) {
    if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
        WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.settings, false)
    } else {
        @Suppress("DEPRECATION")
        webView.settings.forceDark = WebSettings.FORCE_DARK_OFF
    }
}
