/*
 * Forwards all four strings to delegate only when p2 is neither null nor empty; otherwise nothing
 * is called.
 */
package article.ui.screens

internal class NonBlankSecondArgConsumer(
    private val delegate: ((String?, String?, String?, String?) -> Any?)?
) : (String?, String?, String?, String?) -> Unit {
    override fun invoke(p1: String?, p2: String?, p3: String?, p4: String?) {
        // A whitespace-only p2 such as " " still passes.
        if (!p2.isNullOrEmpty()) {
            delegate?.invoke(p1, p2, p3, p4)
        }
    }
}
