/*
 * Holds two composable content lambdas for a web view screen. One fills a row with a retry label,
 * and the other calls NCAWebViewScreen with a left-arrow drawable.
 */
package app.webview4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.webcontent.NAWebViewMetaData
import app.webview.WebViewUiState
import com.sylavel.prirovan.R
import d0.a1
import d0.c3_2
import q1.h_2

/**
 * Both members are vals set up once with the object, so every caller gets the same lambda
 * instances.
 */
object WebViewComposables {

    // Text showing the "tap to try again" label in the theme's text style
    val tryAgainButtonContent: @Composable (RowScope.() -> Unit) = {
        c3_2.b(
            h_2.a(R.string.tap_to_try_again, currentComposer, 0),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            a1.a.c(currentComposer, a1.b).k(),
            currentComposer, 0, 0, 65534,
        )
    }

    val backButtonContent: @Composable () -> Unit = {
        NCAWebViewScreen(
            Modifier.Companion,
            R.drawable.baseline_keyboard_arrow_left_24,
            (object : () -> kotlin.Unit {
                override operator fun invoke() {
                //leave empty
            }
            }),
            WebViewUiState(NAWebViewMetaData("localhost", "")),
        )
    }
}
