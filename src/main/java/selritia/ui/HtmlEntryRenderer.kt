/*
 * Composable renderer that shows an HTML entry's content as a paragraph row. It passes the
 * caller's content slot through unchanged.
 */
package selritia.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.sylavel.selritia.ui.uimodels.SelriTiaEntryHtmlUiModel
import com.sylavel.selritia.ui.uimodels.UIModel
import selritia.ui.component.HtmlParagraphRow

/**
 * The model must be a SelriTiaEntryHtmlUiModel, or the cast throws.
 */
class HtmlEntryRenderer(
    private val model: UIModel,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        val entryHtmlContent = (model as SelriTiaEntryHtmlUiModel).entryHtmlContent
        // A null HTML body becomes an empty string. The row gets 4 dp of space below and none
        // above.
        HtmlParagraphRow(
            htmlText = entryHtmlContent ?: "",
            bottomSpacing = 4.dp,
            topSpacing = 0.dp,
            content = content,
        )
    }
}
