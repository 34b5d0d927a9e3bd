package app.alvatro.ui

import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.sylavel.taldatia.alvatro.R
import d0.a1
import designsystem.components.ScalableText
import g2.t_2
import q1.h_2

// Button contents used by the subscription card.
internal object SubscriptionCardSingletons {
    /**
     * Held as object properties, so every use shares one lambda instance.
     */
    val filledButtonLambda: @Composable RowScope.() -> Unit = {
        ScalableText(
            text = h_2.a(R.string.subscribe_button_txt),
            color = Color.White,
            style = a1.c().n().c(
                Color.White,
                16.sp
            )
        )
    }

    /**
     * maxLines = 1 keeps the label on one line even with softWrap on; text that does not fit
     * follows the overflow setting.
     */
    val outlinedButtonLambda: @Composable RowScope.() -> Unit = {
        ScalableText(
            text = h_2.a(R.string.already_memeber_login_txt),
            overflow = t_2.a.b(),
            softWrap = true,
            maxLines = 1,
            style = a1.c().n().c(
                a1.a().J(),
                16.sp
            )
        )
    }
}
