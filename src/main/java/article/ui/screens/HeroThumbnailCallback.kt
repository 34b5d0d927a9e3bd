/*
 * Forwards a hero thumbnail URL and a content list to an optional callback, and does nothing when
 * the callback is null.
 */
package article.ui.screens

class HeroThumbnailCallback(
    private val callback: Function2<String, List<*>?, Unit>?
) : Function2<String, List<*>?, Unit> {
    override fun invoke(heroThumbnailUrl: String, content: List<*>?) {
        callback?.invoke(heroThumbnailUrl, content)
    }
}
