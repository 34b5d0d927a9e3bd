/*
 * An adapter that lists bookmarked reader pages in a RecyclerView, with two row kinds: PopupPage
 * items use view type 2 (PopupViewHolder, article layout) and every other item uses type 1
 * (BookmarkViewHolder, bookmark layout). The inherited download button acts as a bookmark toggle.
 * Its state shows whether an item is bookmarked, and clicking it adds or removes the bookmark
 * through the SDK bookmark manager; a removal also drops the row from items. Binding resolves the
 * publication title from mEditionMap and the inherited mPublicationsMap, sets popup titles, and
 * tags the share button with the row position, which the share listener reads back to call
 * shareClickHandler. Most methods catch any Throwable and report it through NewsstandManager
 * instead of throwing.
 */
package com.sollario.readerui.component.adapter

import android.text.TextUtils
import android.view.View

import com.sollario.reader_sdk.ReaderManagerInstance
import com.sollario.reader_sdk.component.`object`.content.BaseContent
import com.sollario.reader_sdk.component.`object`.content.BaseReaderPage
import com.sollario.reader_sdk.component.`object`.content.ContentException
import com.sollario.reader_sdk.component.`object`.content.PageCollection
import com.sollario.reader_sdk.component.`object`.content.PopupPage
import com.sollario.reader_sdk.component.`object`.content.ReaderEdition
import com.sollario.readerui.R
import com.sollario.readerui.component.NewsstandManager
import com.sollario.readerui.component.viewholder.BookmarkViewHolder
import com.sollario.readerui.component.viewholder.ContentViewHolder
import com.sollario.readerui.component.viewholder.PopupViewHolder

import java.util.Locale

/**
 * <p>The <c>BookmarksAdapter</c> populates the Recycler View with the
 content bookmarked by the user
 * </p>
 *
 *
 * @see ContentViewHolder
 */
open class BookmarksAdapter(
    clickListener: View.OnClickListener, mBlockedClickListener: View.OnClickListener? = null,
    protected open val shareClickHandler : ((BaseContent)->Unit)? = null
) :
    BasicContentAdapter<BaseContent>(clickListener, mBlockedClickListener) {

    //Title Prefix
    open var mTitlePrefix: String? = null

    //Editions by Edition Guid
    open var mEditionMap: Map<String, PageCollection>? = null

    /**
     *
     * Called when the Downloads button is pressed on an item inside the Recycler;
     * removes the bookmark if the content is bookmarked, adds it otherwise.
     *
     *
     * @param contentViewHolder      The viewholder that was pressed
     * @param content    the Content class being represented
     */
    override fun handleDownloadButtonClick(contentViewHolder: ContentViewHolder?, content: BaseContent?) {
        // Any failure, including a failed cast to BaseReaderPage, is wrapped in a ContentException
        // and reported, so the click never throws.
        try {
            // Null content counts as not bookmarked and takes the add branch, where the cast fails
            // and the error is reported.
            if (content?.isBookmarked == true) {
                //Remove Content
                onHandleDelete(contentViewHolder, content)
            } else {
                // The cast requires a BaseReaderPage; any other BaseContent throws here and lands
                // in the catch.
                ReaderManagerInstance.getInstance()?.bookmarkManager?.addBookmark(content as BaseReaderPage, null, true, null)
            }
        } catch (e: Throwable) {
            val error = ContentException(ContentException.Reason.EXCEPTION, TAG)
            error.internalException = e
            NewsstandManager.reportError(error)
        }
    }

    /**
     * The SDK removal runs first, so if it throws, the row stays in the list and nothing is
     * notified.
     */
    override fun onHandleDelete(holder: ContentViewHolder?, content: BaseContent?) {
        try {
            ReaderManagerInstance.getInstance()?.bookmarkManager?.removeBookmark(content as BaseReaderPage, null, true, null)
            // For example, with items [A, B, C], removing B finds index 1, leaves [A, C] and
            // notifies only position 1.
            val indexLocation = items?.indexOf(content) ?: -1

            // Content that is not in the list (-1) leaves items and the adapter untouched, so no
            // out-of-range notify is sent.
            if (indexLocation != -1) {
                items?.remove(content)
                notifyItemRemoved(indexLocation)
            }
        } catch (e: Throwable) {
            val error = ContentException(ContentException.Reason.EXCEPTION, TAG)
            error.internalException = e
            NewsstandManager.reportError(error)
        }
    }

    /**
     * Rows are already removed directly in onHandleDelete, so this callback makes no list changes.
     */
    override fun deletionCompleted(content: BaseContent?) {
        //Do Nothing
    }

    /**
     * The download button shows the bookmark state: complete when bookmarked, not-downloaded
     * otherwise, including for null content.
     */
    override fun updateDownloadButtonState(contentViewHolder: ContentViewHolder?, content: BaseContent?) {
        try {
            if (content?.isBookmarked == true) {
                contentViewHolder?.mDownloadsBtn?.setDownloadComplete()
            } else {
                contentViewHolder?.mDownloadsBtn?.setNotDownloaded()
            }
        } catch (e: Throwable) {
            val error = ContentException(ContentException.Reason.EXCEPTION, TAG)
            error.internalException = e
            NewsstandManager.reportError(error)
        }
    }

    /**
     * These updates run after super, so anything they set on the same views replaces what the base
     * bind wrote.
     */
    override fun onBindViewHolder(contentViewHolder: ContentViewHolder, position: Int) {
        super.onBindViewHolder(contentViewHolder, position)
        try {
            // An out-of-range position throws here and is reported, so the rest of this bind is
            // skipped.
            val content = items[position]

            //Update Publication Title
            updatePublicationTitle(contentViewHolder, content)

            //Popup Title
            if(content != null){
                updatePopupTitle(contentViewHolder, content)
            }

            //Update Share Button
            updateShareButton(contentViewHolder, position)
        } catch (e: Throwable) {
            val error = ContentException(ContentException.Reason.EXCEPTION, TAG)
            error.internalException = e
            NewsstandManager.reportError(error)
        }
    }

    /**
     * Only PopupViewHolder rows get this title (the content's displayName); other holders are left
     * as they are.
     */
    protected open fun updatePopupTitle(contentViewHolder:ContentViewHolder?, content:BaseContent?){
        try{
            if(contentViewHolder is PopupViewHolder){
                contentViewHolder?.mPopupTitle?.setText(content?.displayName)
            }
        } catch (e: Throwable) {
            val error = ContentException(ContentException.Reason.EXCEPTION, TAG)
            error.internalException = e
            NewsstandManager.reportError(error)
        }
    }

    protected open fun updateShareButton(contentViewHolder: ContentViewHolder?, index: Int){
        try{
            if(contentViewHolder is BookmarkViewHolder){
                // The tag is rewritten on every bind because holders are recycled across
                // positions; the share listener from getViewHolder reads it to find the item.
                contentViewHolder?.mShareButton?.setTag(R.id.tag_metaPosition, index)
            }
        } catch (e: Throwable) {
            val error = ContentException(ContentException.Reason.EXCEPTION, TAG)
            error.internalException = e
            NewsstandManager.reportError(error)
        }
    }

    /**
     * If the page has no pubGuid but its editionGuid is in mEditionMap, a ReaderEdition gives the
     * title directly, and any other collection gives its publicationId to use as pubGuid. A
     * non-empty pubGuid found in mPublicationsMap then sets the title to that publication's name,
     * replacing anything set before.
     */
    protected open fun updatePublicationTitle(contentViewHolder: ContentViewHolder?, content: BaseContent?) {
        try {
            if (contentViewHolder is BookmarkViewHolder && content is BaseReaderPage) {
                //Check if Edition or Publication is Available
                var pubGuid: String? = content.pubGuid

                //Try Edition ID first
                if (TextUtils.isEmpty(content.pubGuid) && mEditionMap?.containsKey(content.editionGuid) == true) {
                    //Get Pub Id from Edition Object
                    val edition = mEditionMap?.get(content.editionGuid)
                    // In this branch pubGuid stays empty, so the publication lookup below is
                    // skipped and this title stands.
                    if (edition is ReaderEdition) {
                        contentViewHolder?.mContentTitle?.setText(edition.publicationName)
                    } else {
                        pubGuid = mEditionMap?.get(content.editionGuid)?.publicationId
                    }
                }

                //Set Publication Title
                if (!TextUtils.isEmpty(pubGuid) && mPublicationsMap?.containsKey(pubGuid?.lowercase(Locale.getDefault())) == true) {
                    // Keys are matched in lowercase with the default Locale. For example, pubGuid
                    // "AB12" is looked up as "ab12", so the map needs lowercase keys to match.
                    val publication: PageCollection? = mPublicationsMap?.get(pubGuid?.lowercase(Locale.getDefault()))
                    if (publication is PageCollection) {
                        contentViewHolder?.mContentTitle?.setText(publication.name)
                    }
                }
            }
        } catch (e: Throwable) {
            val error = ContentException(ContentException.Reason.EXCEPTION, TAG)
            error.internalException = e
            NewsstandManager.reportError(error)
        }
    }

    /**
     * These numbers must match the cases in getViewHolder and getLayout: 2 for PopupPage, 1 for
     * everything else.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position]) {
            is PopupPage -> 2
            else -> 1
        }
    }

    /**
     * Type 2 builds a PopupViewHolder and any other type a BookmarkViewHolder. Each holder gets
     * the non-null download images and a share listener.
     */
    override fun getViewHolder(view: View, viewType: Int): ContentViewHolder {
        val holder = when(viewType) {
            2 -> PopupViewHolder(view, mItemClickListener)
            else -> BookmarkViewHolder(view, mItemClickListener)
        }

        // set resources for download  button
        if (mDownloadImage != null) {
            // Each image is applied only when set, so the button keeps its defaults otherwise.
            holder?.mDownloadsBtn?.setMDownloadImage(mDownloadImage)
        }
        if (mDownloadCompleteImage != null) {
            holder?.mDownloadsBtn?.setMDownloadCompleteImage(mDownloadCompleteImage)
        }
        if (mDownloadSelectorImage != null) {
            holder?.mDownloadsBtn?.setMDownloadSelector(mDownloadSelectorImage)
        }

        // click handlers on share button
        holder?.mShareButton?.setOnClickListener { view ->
            val position = view?.getTag(R.id.tag_metaPosition) ?: -1

            // An unset tag reads as -1 and is ignored. Otherwise the tag is used as an Int index
            // into items at click time.
            if (position != -1) {
                items?.get(position as Int)?.let { content ->
                    shareClickHandler?.invoke(content)
                }
            }
        }

        return holder
    }

    /**
     * Types 1 and 2 use the bookmark layouts; any other type falls back to the simple text layout.
     */
    override fun getLayout(viewType: Int): Int {
        return when(viewType) {
            1 -> R.layout.ps_item_bookmark
            2 -> R.layout.ps_item_bookmark_article
            else -> R.layout.view_simple_text
        }
    }

    /**
     * The subtitle is the edition's name passed through getFormattedDate. It is "" when content is
     * not a BaseReaderPage, its edition is not in mEditionMap, the name or the formatted result is
     * null, or an error occurs.
     */
    override fun getSubTitle(content: BaseContent?): String {
        try {
            if (content is BaseReaderPage) {
                val edition = mEditionMap?.get(content.editionGuid)
                edition?.name?.let {
                    return getFormattedDate(it) ?: ""
                }
            }
        } catch (e: Throwable) {
            val error = ContentException(ContentException.Reason.EXCEPTION, TAG)
            error.internalException = e
            NewsstandManager.reportError(error)
        }
        return ""
    }

    /**
     * String templates render null as text. For example, a null prefix and page 5 give "null 5".
     */
    override fun getTitle(content: BaseContent?): String {
        return when(content) {
            is PopupPage -> "$mTitlePrefix ${content.pageNum}"
            else -> "$mTitlePrefix ${content?.displayName}"
        }
    }

    /**
     * The pixel size from the bookmark dimension resource, returned as a decimal string.
     */
    override fun getImageHeight(): String {
        return ReaderManagerInstance.getInstance().applicationContext.resources
            .getDimensionPixelSize(R.dimen.ps_urls_thumbnails_bookmark_imageHeight)
            .toString()
    }

    /**
     * Popup pages prefer their thumbnail URL and otherwise use the page JPG endpoint for pageId
     * and lastModified. Other reader pages use the image-by-page-number endpoint with editionGuid,
     * displayName and mImageHeight. Anything else, or an error, gives "".
     */
    override fun getImageUrl(content: BaseContent?): String {
        try {
            return when(content) {
                is PopupPage -> {
                    // Use the preview/Thumbnail URL if available
                    if (!TextUtils.isEmpty(content.getThumbnailUrl())) {
                        content.getThumbnailUrl()
                    } else {
                        // Use the basic pageId
                        ReaderManagerInstance.getInstance().endpointManager.getPageJpgEndpoint(content.pageId, content.lastModified).toString()
                    }
                }
                is BaseReaderPage -> {
                    ReaderManagerInstance.getInstance().endpointManager.getImageByPnumEndpoint(content.editionGuid, content.displayName, mImageHeight, content.lastModified).toString()
                }
                else -> {
                    ""
                }
            }
        } catch (e: Throwable) {
            val error = ContentException(ContentException.Reason.EXCEPTION, TAG)
            error.internalException = e
            NewsstandManager.reportError(error)
        }
        return ""
    }

    override fun getImagePath(content: BaseContent?): String {
        try {
            if (content is BaseReaderPage) {
                // Thumbnails go under a "thumbnails" temp directory keyed by the page's pubGuid;
                // non-pages and errors give "".
                return ReaderManagerInstance.getInstance().pathManager.getTempDirFor(content.pubGuid, "thumbnails")
            }
        } catch (e: Throwable) {
            val error = ContentException(ContentException.Reason.EXCEPTION, TAG)
            error.internalException = e
            NewsstandManager.reportError(error)
        }
        return ""
    }

}
