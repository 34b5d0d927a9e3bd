/*
 * Adapts the bookmark list to search hits. When an item is a SearchResult, its thumbnail path
 * comes from a temp directory keyed by mPublicationGuid, its image URL from a page-number
 * endpoint, its title from mTitlePrefix plus the page number, and its popup text from the hit's
 * HTML. Any other content falls through to the bookmark behaviour. Failures in these lookups are
 * wrapped in a ContentException and reported through NewsstandManager instead of being thrown.
 */
package com.sollario.readerui.component.adapter

import android.text.Html
import android.view.View

import com.sollario.reader_sdk.ReaderManagerInstance
import com.sollario.reader_sdk.component.`object`.content.BaseContent
import com.sollario.reader_sdk.component.`object`.content.ContentException
import com.sollario.reader_sdk.component.`object`.content.SearchResult
import com.sollario.readerui.R
import com.sollario.readerui.component.NewsstandManager
import com.sollario.readerui.component.viewholder.BookmarkViewHolder
import com.sollario.readerui.component.viewholder.ContentViewHolder
import com.sollario.readerui.component.viewholder.PopupViewHolder

class SearchAdapter(
    clickListener: View.OnClickListener,
    blockedClickListener: View.OnClickListener? = null,
    shareClickHandler: ((BaseContent) -> Unit)?
) : BookmarksAdapter(clickListener, blockedClickListener, shareClickHandler) {

    /**
     * Guid of the publication being searched. It is read at every getImagePath call to name the
     * temp thumbnail directory, so it should hold the current publication before rows bind.
     */
    var mPublicationGuid: String? = null

    override fun getImagePath(content: BaseContent?): String {
        // If the lookup throws, the error is reported and control falls through to the bookmark
        // image path, so the row still gets a path.
        try {
            if (content is SearchResult) {
                return ReaderManagerInstance.getInstance().pathManager.getTempDirFor(
                    mPublicationGuid,
                    "thumbnails"
                )
            }
        } catch (t: Throwable) {
            // Tagged with the base adapter's TAG, and the throwable is kept as the internal cause
            // so the report carries it.
            val e = ContentException(ContentException.Reason.EXCEPTION, BasicContentAdapter.TAG)
            e.internalException = t
            NewsstandManager.reportError(e)
        }

        return super.getImagePath(content)
    }

    override fun getImageUrl(content: BaseContent?): String {
        try {
            if (content is SearchResult) {
                // Built from the hit's id, its page number as a string, the cached mImageHeight
                // and lastModified. For example, page 7 is sent as "7".
                return ReaderManagerInstance.getInstance().endpointManager
                    .getImageByPnumEndpoint(
                        content.id,
                        content.pageNum.toString(),
                        mImageHeight,
                        content.lastModified
                    ).toString()
            }
        } catch (t: Throwable) {
            val e = ContentException(ContentException.Reason.EXCEPTION, BasicContentAdapter.TAG)
            e.internalException = t
            NewsstandManager.reportError(e)
        }

        return super.getImageUrl(content)
    }

    override fun getSubTitle(content: BaseContent?): String {
        if (content is SearchResult) {
            return content.displayName
        }

        return super.getSubTitle(content)
    }

    override fun getTitle(content: BaseContent?): String {
        if (content is SearchResult) {
            // With mTitlePrefix "Page" and pageNum 12, the title reads "Page 12".
            return "$mTitlePrefix ${content.pageNum}"
        }

        return super.getTitle(content)
    }

    /**
     * Search thumbnails use their own dimension, rounded to whole pixels and passed on as a
     * string.
     */
    override fun getImageHeight(): String {
        return ReaderManagerInstance.getInstance().applicationContext.resources.getDimensionPixelSize(
            R.dimen.ps_urls_thumbnails_search_imageHeight
        ).toString()
    }

    override fun getItemViewType(position: Int): Int {
        // Every row reports type 2 whatever its position. getLayout also ignores the type, so all
        // rows inflate the search-result layout.
        return 2
    }

    override fun getLayout(viewType: Int): Int {
        return R.layout.ps_item_search_result
    }

    override fun updatePopupTitle(contentViewHolder: ContentViewHolder?, content: BaseContent?) {
        try {
            // Only a popup holder showing a SearchResult gets a title. Html.fromHtml turns the
            // hit's markup into styled text, and other holders are left untouched.
            if (contentViewHolder is PopupViewHolder && content is SearchResult) {
                contentViewHolder.mPopupTitle?.text = Html.fromHtml(content.text)
            }
        } catch (t: Throwable) {
            val e = ContentException(ContentException.Reason.EXCEPTION, BasicContentAdapter.TAG)
            e.internalException = t
            NewsstandManager.reportError(e)
        }
    }

    override fun updatePublicationTitle(contentViewHolder: ContentViewHolder?, content: BaseContent?) {
        if (contentViewHolder is BookmarkViewHolder) {
            val searchResult = content is SearchResult
        }
    }
}
