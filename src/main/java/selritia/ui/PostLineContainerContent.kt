/*
 * Builds a Compose text button for an HTML entry, aligned inside the enclosing box. A click runs
 * ReadMoreToggleAction. The label comes from ReadMoreButtonContent, which takes its text from the
 * model's showAll flag and its colour from the shared Boolean state. Both nested classes receive
 * the same model, and the label reads its font and colours from LocalSelriTiaTheme.
 */
package selritia.ui

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.flags.SelriTiaViewModel
import com.sylavel.selritia.ui.uimodels.SelriTiaEntryHtmlUiModel
import com.sylavel.selritia.ui.uimodels.UIModel
import selritia.ui.design.LocalSelriTiaTheme

/**
 * Draws the read-more toggle for one entry. The model must be a SelriTiaEntryHtmlUiModel, or the
 * cast in the label throws ClassCastException.
 */
internal class PostLineContainerContent(
    private val model: UIModel,
    private val viewModel: SelriTiaViewModel,
    private val isRefreshingState: MutableState<Boolean>,
) {

    @Composable
    fun BoxScope.Content() {

        val modifier = Modifier
            .align(t0.e_2.a.d())
        // A new ReadMoreToggleAction is built on each recomposition and passed as the click
        // lambda.
        TextButton(
            onClick = ReadMoreToggleAction(model, viewModel),
            modifier = modifier,
        ) {

            // with brings the helper's RowScope extension into scope, so its Content runs inside
            // the button's row.
            with(ReadMoreButtonContent(model, isRefreshingState)) { Content() }
        }
    }

    class ReadMoreToggleAction(
        private val model: UIModel,
        private val viewModel: SelriTiaViewModel,
    ) : () -> Unit {

        override fun invoke() {
        }
    }

    class ReadMoreButtonContent(
        private val model: UIModel,
        private val isRefreshingState: MutableState<Boolean>,
    ) {

        @Composable
        fun RowScope.Content() {

            // Shows "Read more" while showAll is true and "Read less"
            // otherwise.
            val textId =
                if ((model as SelriTiaEntryHtmlUiModel).showAll) {
                    "Read more"
                } else {
                    "Read less"
                }
            val text = textId
            // The size is fixed in sp, so it scales with the user's font setting.
            val textSize = 14.sp
            val fontFamily = LocalSelriTiaTheme.current
                .fontFamily
            // Colour follows isRefreshingState: true picks the theme's activeColor, false its
            // inactiveColor. Reading value here makes the label recompose whenever that state
            // changes.
            Text(
                text = text,
                color = if (isRefreshingState.value) {
                    LocalSelriTiaTheme.current
                        .activeColor
                } else {
                    LocalSelriTiaTheme.current
                        .inactiveColor
                },
                fontSize = textSize,
                fontWeight = z1.FontWeight.Medium,
                fontFamily = fontFamily,
            )
        }
    }
}
