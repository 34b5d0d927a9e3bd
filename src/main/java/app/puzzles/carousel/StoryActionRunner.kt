/*
 * Runs onClick with the header block's section, and does nothing when onClick is null.
 */
package app.puzzles.carousel

import app.home.blocks2.HomeBlock

class StoryActionRunner(
    private val onClick: ((Any?) -> Unit)?,
    private val block: HomeBlock.SectionHeader
) : () -> Unit {
    override fun invoke() {
        onClick?.invoke(block.section)
    }
}
