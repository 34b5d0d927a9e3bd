/*
 * Gives each pointer event kind a distinct Int code wrapped in an inline value class.
 */
package app.ui.pointer

/** The type of a pointer event. */
@kotlin.jvm.JvmInline
public value class PointerEventType(@Suppress("unused") internal val value: Int) {

    /**
     * Codes run from 0 to 6 with no repeats, so equal values mean the same kind.
     */
    companion object {

        val Press = PointerEventType(0)

        val Release = PointerEventType(1)

        val Move = PointerEventType(2)

        val Enter = PointerEventType(3)

        val Exit = PointerEventType(4)

        val Cancel = PointerEventType(5)

        val Unknown = PointerEventType(6)
    }
}
