package htmltags

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import org.xml.sax.XMLReader

/**
 * Colours the text of each span tag, renamed "span-tag-handler" so that Html hands it here, in the
 * given colour. Other unknown tags are left as they are.
 */
class LinkColorTagHandler(private val color: Int) : Html.TagHandler {

    private class Start

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        if (!tag.equals(TAG, ignoreCase = true)) return
        if (opening) {
            output.setSpan(Start(), output.length, output.length, Spanned.SPAN_MARK_MARK)
        } else {
            val start = output.getSpans(0, output.length, Start::class.java).lastOrNull() ?: return
            val from = output.getSpanStart(start)
            output.removeSpan(start)
            if (from < output.length) {
                output.setSpan(ForegroundColorSpan(color), from, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private companion object {
        const val TAG = "span-tag-handler"
    }
}
