/*
 * An adapter that lists downloaded editions using a single row type, 3, which maps to
 * DownloadViewHolder and the download item layout; other types defer to BasicNewsstandAdapter.
 * When a deletion finishes, deletionCompleted routes the list removal to the main thread, so the
 * items edit and notifyItemRemoved happen together there. Binding fills the publication title from
 * the inherited mPublicationsMap, falling back to the edition's own publicationName. Errors are
 * caught and reported through NewsstandManager.
 */
package com.sollario.readerui.component.adapter

import android.os.Looper
import android.text.TextUtils
import android.view.View

import com.sollario.reader_sdk.ReaderManagerInstance
import com.sollario.reader_sdk.component.`object`.content.BaseContent
import com.sollario.reader_sdk.component.`object`.content.ContentException
import com.sollario.reader_sdk.component.`object`.content.ReaderEdition
import com.sollario.reader_sdk.component.threading.PSThreadManager
import com.sollario.readerui.R
import com.sollario.readerui.component.NewsstandManager
import com.sollario.readerui.component.viewholder.ContentViewHolder
import com.sollario.readerui.component.viewholder.DownloadViewHolder

import java.util.Locale

/**
 * <p>The <c>DownloadsAdapter</c> populates the Recycler View with
 the downloaded editions
 * </p>
 *
 *
 * @see ContentViewHolder
 */
open class DownloadsAdapter(clickListener: View.OnClickListener,
                            blockedClickListener: View.OnClickListener
                 ) : BasicNewsstandAdapter(clickListener, blockedClickListener) {

     /**
      * This may be called off the main thread. The item is removed from the list and
      * notifyItemRemoved is called together, always on the UI thread.
      */
     override fun deletionCompleted(content: ReaderEdition?) {
        // The catch covers only the direct call or the posting; an exception inside the posted
        // task is not caught by this block.
        try {
            //Update UI when required
            if(Looper.myLooper() == Looper.getMainLooper()){
                // Already on the main thread, the row is removed at once without posting.
                removeDeletedItem(content)
            } else {
                PSThreadManager.getInstance().submitOnUiThread {
                    removeDeletedItem(content)
                }
            }
        } catch (e: Throwable) {
            val error = ContentException(ContentException.Reason.EXCEPTION, TAG)
            error.internalException = e
            NewsstandManager.reportError(error)
        }
    }

    /**
     * The index is looked up right before removal, so it matches the list as it stands when the UI
     * thread runs this.
     */
    private fun removeDeletedItem(content: ReaderEdition?) {
        val indexLocation = items?.indexOf(content) ?: -1
        // An edition that is no longer in items, for example one already removed, is ignored.
        if(indexLocation != -1) {
            items?.remove(content)
            notifyItemRemoved(indexLocation)
        }
    }

    override fun onBindViewHolder(contentViewHolder: ContentViewHolder, position: Int) {
        super.onBindViewHolder(contentViewHolder, position)

        try {
            // Only DownloadViewHolder rows get the publication title; other holders keep what
            // super bound.
            when (contentViewHolder) {
                is DownloadViewHolder -> {
                    val item = items?.get(position)
                    updatePublicationTitle(contentViewHolder, item)
                }
            }
        } catch (e: Throwable) {
            val error = ContentException(ContentException.Reason.EXCEPTION, TAG)
            error.internalException = e
            NewsstandManager.reportError(error)
        }

    }

    /**
     * The publicationId is looked up in lowercase (default Locale), and a match sets the title
     * only if the entry is a ReaderEdition. The edition's own publicationName is used only when
     * the id is empty or missing from the map. A match that is not a ReaderEdition leaves the
     * title unchanged.
     */
    protected open fun updatePublicationTitle(contentViewHolder: DownloadViewHolder?, content: BaseContent?) {
        try{
            if(contentViewHolder != null) {
                if(content is ReaderEdition) {
                    if (!TextUtils.isEmpty(content.publicationId) && mPublicationsMap?.containsKey(content.publicationId.lowercase(Locale.getDefault())) == true) {
                        //Get Full Publication Object from Key
                        val publication = mPublicationsMap?.get(content.publicationId.lowercase(Locale.getDefault()))
                        if (publication is ReaderEdition) {
                            contentViewHolder?.mContentTitle?.text = publication?.publicationName
                        }
                    } else if (!content.publicationName.isNullOrEmpty()) {
                        contentViewHolder?.mContentTitle?.text = content.publicationName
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
     * Every row is type 3, so the super branches in getViewHolder and getLayout run only for types
     * passed in from elsewhere.
     */
    override fun getItemViewType(position: Int): Int = 3

    override fun getViewHolder(view: View, viewType: Int): ContentViewHolder {
        val holder = when(viewType) {
            3 -> DownloadViewHolder(view, mItemClickListener)
            else -> super.getViewHolder(view, viewType)
        }

        // set resources for download  button
        if (mDownloadImage != null) {
            // Download images are applied only when set, so the button keeps its defaults
            // otherwise; this holds for holders built by super too.
            holder?.mDownloadsBtn?.setMDownloadImage(mDownloadImage)
        }

        if (mDownloadCompleteImage != null) {
            holder?.mDownloadsBtn?.setMDownloadCompleteImage(mDownloadCompleteImage)
        }

        if (mDownloadSelectorImage != null) {
            holder?.mDownloadsBtn?.setMDownloadSelector(mDownloadSelectorImage)
        }

        return holder
    }

    override fun getLayout(viewType: Int): Int {
        return when(viewType) {
            // Type 3 must match getItemViewType and getViewHolder so that download rows get this
            // layout.
            3 -> R.layout.ps_item_download
            else -> super.getLayout(viewType)
        }
    }

    /**
     * The pixel size from the download thumbnail dimension, returned as a decimal string.
     */
    override fun getImageHeight(): String {
        return ReaderManagerInstance.getInstance().applicationContext.resources
            .getDimensionPixelSize(R.dimen.ps_urls_thumbnails_download_imageHeight)
            .toString()
    }

}
