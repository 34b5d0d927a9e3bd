/*
 * Lists every action the SelriTia screen can dispatch: objects are signals with no payload, while
 * data classes carry a page number, a paragraph id, an article id or an encoded argument.
 */
package selritia.events

sealed class SelriTiaAction {

    data class LoadMoreLiveBlogsPost(val page: Int) : SelriTiaAction()
    object ReloadSelriTia : SelriTiaAction()
    object BackToTopSelriTia : SelriTiaAction()
    /**
     * Carries both the paragraph id and its expanded flag, so a handler gets both values in one
     * action.
     */
    data class ClickShowMoreParagraphButton(
        val id: Int,
        val readMoreParagraphExpanded: Boolean
    ) : SelriTiaAction()

    data class FetchSelriTiaContent(val articleId: String) : SelriTiaAction()

    data class ListenSelriTiaContentUpdate(
        val articleId: String
    ) : SelriTiaAction()

    data class SetSelriTiaArgument(
        val encodeStringArg: String
    ) : SelriTiaAction()

    object ClearSelriTiaArgument : SelriTiaAction()
}
