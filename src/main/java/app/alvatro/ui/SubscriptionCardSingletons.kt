/*
 * Holds the label content for two subscription-card buttons as RowScope composable lambdas. Both
 * draw ScalableText in titleMedium at 16sp. Each val is a single lambda instance held by the
 * object, so the same instance is passed on every recomposition.
 */
package app.alvatro.ui

import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.sylavel.taldatia.alvatro.R
import androidx.compose.material3.MaterialTheme
import designsystem.components.ScalableText
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

// Button contents used by the subscription card.
internal object SubscriptionCardSingletons {
    /**
     * White is set both as the text color and inside the copied style, so the label stays white
     * whichever of the two ScalableText applies.
     */
    val filledButtonLambda: @Composable RowScope.() -> Unit = {
        ScalableText(
            text = stringResource(R.string.subscribe_button_txt),
            color = Color.White,
            style = MaterialTheme.typography.titleMedium.copy(
                color = Color.White,
                fontSize = 16.sp
            )
        )
    }

    /**
     * The login label is capped at one line with an ellipsis, so long text is cut rather than
     * wrapped. Its color comes from the theme's primary color.
     */
    val outlinedButtonLambda: @Composable RowScope.() -> Unit = {
        ScalableText(
            text = stringResource(R.string.already_memeber_login_txt),
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium.copy(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 16.sp
            )
        )
    }
}
