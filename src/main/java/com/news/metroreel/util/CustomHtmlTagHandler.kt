/*
 * Turns custom list tags met during Html parsing into numbered items, "Q." question lines and
 * indented answer blocks. Opening tags push onto a stack of list parents and record where an item
 * starts. Closing an item styles it by the innermost parent, using LeadingMarginSpan widths
 * measured from sample text.
 */
package com.news.metroreel.util

import android.graphics.Paint
import android.text.Editable
import android.text.Html
import android.text.style.LeadingMarginSpan
import org.xml.sax.XMLReader
import java.util.Vector

/**
 * Density and scale multiply the measured text widths, which turns them into pixel indents.
 */
class CustomHtmlTagHandler(density: Float, scale: Float) : Html.TagHandler {
    /**
     * Set true by an opening al or ql tag and false by its closing tag; while true, numbered items
     * are pushed right by questionIndent.
     */
    private var answer = false
    /**
     * Stack of open list tags; only the last element decides how a closed item is styled.
     */
    private val listParents = Vector<String>()
    private var listItemCount = 0
    /**
     * Output offset where the current item began, recorded when ai or qi opens; the closing tag's
     * prefix and span start here.
     */
    private var start = 0
    private val questionIndent =
        (Paint().measureText("Q. ") * scale * density * 1.5f).toInt()
    private val indent =
        (Paint().measureText("1.") * scale * density * 1.7f).toInt()

    override fun handleTag(
        opening: Boolean,
        tag: String,
        output: Editable,
        xmlReader: XMLReader
    ) {
        // Any other tag is ignored by this handler.
        when (tag) {
            "ol" -> {
                if (opening) {
                    // handle <ol>
                    listParents.add(tag)
                } else {
                    listParents.remove(tag)
                }
                // Both opening and closing ol add a line break and reset the counter, so each
                // list, and the text after a nested one closes, numbers from 1 again.
                output.append("\n")
                listItemCount = 0
            }

            "al", "ql" -> {
                if (opening) {
                    answer = true
                    listParents.add(tag)
                } else {
                    answer = false
                    listParents.remove(tag)
                }
            }

            "ai", "qi" -> {
                if (opening) {
                    start = output.length
                } else {
                    handleListTag(output)
                }
            }
        }
    }

    private fun handleListTag(output: Editable) {
        // An item outside any list gets no prefix and no span.
        if (listParents.isEmpty()) {
            return
        }
        if (listParents.lastElement() == "ol") {
            // numbered item inside <ol>
            output.append("\n")
            // The counter is incremented before use, so the first item reads "1. ".
            val number = "${++listItemCount}. "
            output.insert(start, number)
            var indentNum = 0
            // Inside al or ql the first line starts at questionIndent and wrapped lines at
            // questionIndent plus indent, so wrapped text lines up after the number.
            if (answer) {
                indentNum = questionIndent
            }
            output.setSpan(
                LeadingMarginSpan.Standard(indentNum, indentNum + indent),
                start,
                output.length, 0
            )
        } else if (listParents.lastElement() == "ql") {
            // The prefix goes in at the item's start; the span leaves the first line flush and
            // indents wrapped lines by questionIndent, past "Q. ".
            output.insert(start, "Q. ")
            output.setSpan(
                LeadingMarginSpan.Standard(0, questionIndent),
                start,
                output.length, 0
            )
        } else if (listParents.lastElement() == "al") {
            output.append("\n")
            // Answer text is indented by questionIndent on every line, the same depth as the text
            // after "Q. ".
            output.setSpan(
                LeadingMarginSpan.Standard(questionIndent),
                start,
                output.length, 0
            )
        }
    }
}
