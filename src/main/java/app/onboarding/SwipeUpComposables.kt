/*
 * Supplies two composable lambdas for the swipe-up step. One draws DTTVSwipeUpScreen with fixed
 * paddings and an empty dismissal handler. The other provides the bold black "Start watching"
 * button label.
 */
package app.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Stable
internal object SwipeUpComposables {
    /**
     * Paddings are 80.dp and 40.dp. onBoardingDismissed is an empty lambda.
     */
    @get:Stable
    val swipeUpContent: @Composable () -> Unit = {
        DTTVSwipeUpScreen(
            textBottomPadding = 80.dp,
            imageBottomPadding = 40.dp,
            onBoardingDismissed = {}
        )
    }

    /**
     * The RowScope receiver fits a Button content slot. wrapContentSize keeps the label at its
     * natural size.
     */
    @Stable
    internal val swipeButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Start watching",
            modifier = Modifier
                .wrapContentSize(),
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
                .copy(
                    fontWeight = FontWeight.SemiBold
                ),
        )
    }
}
