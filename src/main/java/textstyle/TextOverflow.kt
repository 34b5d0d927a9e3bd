package textstyle

import androidx.compose.ui.text.style.TextOverflow as ComposeTextOverflow

/** How a navigation label that does not fit ends; [Default] is the text's own clipping. */
class TextOverflow(val value: ComposeTextOverflow) {
    companion object {
        val Default = TextOverflow(ComposeTextOverflow.Clip)
    }
}
