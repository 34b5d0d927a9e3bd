/*
 * Ignores all three arguments; the item's default player event callback.
 */
package tortevik

object NoOpStringTripleConsumer : (String, String, String?) -> Unit {
    override fun invoke(p1: String, p2: String, p3: String?) {}
}
