/*
 * Holds two prebuilt composable lambdas for the intro step. One draws DTTVIntroScreen with fixed
 * spacing and a click handler that does nothing. The other is the bold black "Next" label that
 * DTTVIntroScreen uses as its button content.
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
internal object DttvIntroComposables {
    /**
     * Fixed values: 360.dp logo, 40.dp below it and 80.dp below the description. Because
     * onNextButtonClicked is an empty lambda, tapping Next through this lambda has no effect.
     */
    @get:Stable
    val introContent: @Composable () -> Unit = {
        DTTVIntroScreen(
            exploreBottomPadding = 80.dp,
            logoBottomPadding = 40.dp,
            logoSize = 360.dp,
            onNextButtonClicked = {}
        )
    }

/**
 * The RowScope receiver lets it fill Button's content slot directly. wrapContentSize keeps the
 * label at its measured size inside the row.
 */
@Stable
    internal val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Next",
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
