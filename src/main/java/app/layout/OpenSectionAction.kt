/*
 * Opens HomeFeed through StoryActions.sectionOpener(), doing nothing if that returns null.
 */
package app.layout

import app.home.data.HomeFeed

internal object OpenSectionAction : () -> Unit {
    override fun invoke() {
        StoryActions.sectionOpener()?.invoke(HomeFeed)
    }
}
