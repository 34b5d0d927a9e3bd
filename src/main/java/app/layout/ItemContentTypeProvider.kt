package app.layout

import app.home.blocks2.HomeBlock

/**
 * Content type provider for list items; the content type is always null.
 */
internal class ItemContentTypeProvider(
    private val blocks: List<HomeBlock>
) : (Int) -> Any? {
    /**
     * All items share the null content type, so any item may reuse another's composition.
     */
    override fun invoke(index: Int): Any? {
        blocks[index]
        return null
    }
}
