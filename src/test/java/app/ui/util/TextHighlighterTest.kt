/*
 * Checks that highlightQuery matches without regard to case, marks every match with a span of the
 * given colour, keeps the title text, and marks nothing for an empty query.
 */
package app.ui.util

import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// The "all sections" search marks each match of the query in a section title.
class TextHighlighterTest {
    @Test
    fun everyMatchIsStyledWhateverItsCaseAndTheTitleKeepsItsText() {
        val title = TextHighlighter.highlightQuery("Sport and more SPORTS", "sport", Color.Red)

        assertEquals("Sport and more SPORTS", title.text)
        // "sport" matches "Sport" at 0..4 and the first five letters of "SPORTS" at 15..19. The
        // trailing S stays outside the span.
        assertEquals(listOf(0 until 5, 15 until 20), title.spanStyles.map { it.start until it.end })
        assertTrue(title.spanStyles.all { it.item.color == Color.Red })
    }

    @Test
    fun aTitleWithADottedCapitalIMarksTheMatchItself() {
        // Lower-casing "İ" in a non-Turkish locale gives two chars. Span indexes worked out on a
        // lowered copy would move to 10..13, so 9..13 shows they refer to the title as given.
        val title = TextHighlighter.highlightQuery("İstanbul news", "news", Color.Red)

        assertEquals("İstanbul news", title.text)
        assertEquals(listOf(9 until 13), title.spanStyles.map { it.start until it.end })
    }

    @Test
    fun anEmptyQueryMarksNothing() {
        assertTrue(TextHighlighter.highlightQuery("News", "", Color.Red).spanStyles.isEmpty())
    }
}
