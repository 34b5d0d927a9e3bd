/*
 * Binds newsstand editions to archive rows and drives each row's download button through the
 * arrow, working, downloading, checkmark and deleting states. A click on the button does one of
 * three things: it starts a download through the edition manager, it calls the blocked handler, or
 * it deletes an edition that is already downloaded. Three maps connect downloads back to rows: a
 * listener per edition GUID, a packet (content, position, holder) per listener, and the last
 * progress percent per GUID. They are created in freshHashMaps and cleared for one edition by
 * removeArchiveListeners when its download finishes or fails. Most methods catch any Throwable and
 * report it as a ContentException rather than letting it escape.
 */
package com.sollario.readerui.component.adapter

import android.text.TextUtils
import android.util.Log
import android.view.View
import com.sollario.reader_sdk.ReaderManager
import com.sollario.reader_sdk.ReaderManagerInstance
import com.sollario.reader_sdk.component.content.IContentManager
import com.sollario.reader_sdk.component.content.IContentManager.IContentProgressListener
import com.sollario.reader_sdk.component.downloads2.edition.PSEditionManager
import com.sollario.reader_sdk.component.`object`.content.BaseContent
import com.sollario.reader_sdk.component.`object`.content.ContentException
import com.sollario.reader_sdk.component.`object`.content.IContent
import com.sollario.reader_sdk.component.`object`.content.PageCollection
import com.sollario.reader_sdk.component.`object`.content.ReaderEdition
import com.sollario.reader_sdk.component.`object`.packet.ArchiveDownloadPacket
import com.sollario.reader_sdk.component.threading.PSThreadManager
import com.sollario.reader_sdk.util.PSUtils
import com.sollario.readerui.R
import com.sollario.readerui.component.NewsstandManager
import com.sollario.readerui.component.viewholder.ContentViewHolder
import com.sollario.readerui.component.viewholder.LoadingContentViewHolder
import java.util.Locale

/**
 * An Base Abstract class to be used by Newsstand Implementations
 */
abstract class BasicNewsstandAdapter : BasicContentAdapter<ReaderEdition> {

    /**
     * Passes both listeners to the superclass; the blocked listener is optional and defaults to
     * null, and getViewHolder hands it only to loading rows.
     */
    constructor(clickListener: View.OnClickListener, mBlockedClickListener: View.OnClickListener? = null) : super(clickListener, mBlockedClickListener)

    /**
     * Invoked when a download is requested but not allowed
     */
    open var blockedClickHandler: (() -> Unit)? = null

    /**
     * Edition GUID to the progress listener created in onHandleDownload. The listener is stored as
     * Any and cast back on lookup, so rebinding a row for the same edition reuses its listener
     * instead of creating a second one.
     */
    protected open var mDownloadListeners: HashMap<String, Any>? = null
    /**
     * Listener to ArchiveDownloadPacket, keyed by the anonymous listener object itself. Download
     * callbacks pass themselves in, and this map is how they find the holder and position of their
     * own download.
     */
    protected open var mDownloadListenersMap: HashMap<Any, ArchiveDownloadPacket>? = null
    /**
     * Edition GUID to the last reported download percentage, so a holder rebound mid-download can
     * be restored to its progress at once instead of showing only the working indicator.
     */
    protected open var mDownloadProgress: HashMap<String, Int>? = null

    /**
     * Runs after the superclass has reset its own maps. Replacing these three maps drops every
     * existing association, so callbacks from earlier listeners afterwards find no packet and
     * change no row.
     */
    override fun freshHashMaps() {
        super.freshHashMaps()
        try {
            mDownloadListeners = HashMap()
            mDownloadListenersMap = HashMap()
            mDownloadProgress = HashMap()
        } catch (e: Throwable) {
            val ce = ContentException(ContentException.Reason.EXCEPTION, BasicContentAdapter.TAG)
            ce.setInternalException(e)
            NewsstandManager.reportError(ce)
        }

    }

    /**
     * Only the position equal to mLoadingItem gets type 2. For example, with mLoadingItem at 10,
     * position 10 returns 2 and position 3 returns 1.
     */
    override fun getItemViewType(position: Int): Int {
        //Check if position == loading Item
        if (position == mLoadingItem) {
            return 2
        }
        return 1
    }

    /**
     * Type 1 is the archive row and type 2 is the loading row; any other type falls back to the
     * superclass layout.
     */
    override fun getLayout(viewType: Int): Int {
        return when (viewType) {
            1 ->  R.layout.ps_item_archive
            2 ->  R.layout.ps_item_archive_loading
            else -> super.getLayout(viewType)
        }
    }

    /**
     * Type 1 gets a plain holder and any other type gets a loading holder that also receives the
     * blocked click listener. Custom download images are applied only when they were set and the
     * holder has a download button.
     */
    override fun getViewHolder(view: View, viewType: Int): ContentViewHolder {
        val holder: ContentViewHolder

        holder = if (viewType == 1) {
            ContentViewHolder(view, mItemClickListener)
        } else {
            //Loading View Holder
            LoadingContentViewHolder(view, mItemClickListener, mBlockedClickListener)
        }
        if (mDownloadImage != null) {
            holder.mDownloadsBtn?.setMDownloadImage(mDownloadImage)
        }
        if (mDownloadCompleteImage != null) {
            holder.mDownloadsBtn?.setMDownloadCompleteImage(mDownloadCompleteImage)
        }
        if (mDownloadSelectorImage != null) {
            holder.mDownloadsBtn?.setMDownloadSelector(mDownloadSelectorImage)
        }
        return holder
    }

    /**
     * A download starts only when mNewsstandManager is present and its
     * downloadsAllowedOnCellularStatus is exactly true. A null manager or a false or null flag
     * routes to the blocked handler instead. An edition that is already downloaded is deleted. A
     * null content does nothing.
     */
    override fun handleDownloadButtonClick(contentViewHolder: ContentViewHolder?, content: ReaderEdition?) {
        if (content != null) {
            try {
                if (!content.isDownloaded()) {
                    //Download Content
                    if (null != mNewsstandManager && mNewsstandManager?.downloadsAllowedOnCellularStatus == true) {
                        onHandleDownload(contentViewHolder, true)
                    } else {
                        onHandleDownloadBlocked()
                    }
                } else {
                    // Marked as DELETING before the asynchronous removal is started.
                    mItemState?.put(content.getId(), BasicContentAdapter.ITEM_STATE.DELETING)
                    onHandleDelete(contentViewHolder, content)
                }
            } catch (e: Throwable) {
                val ce = ContentException(ContentException.Reason.EXCEPTION, BasicContentAdapter.TAG)
                ce.setInternalException(e)
                NewsstandManager.reportError(ce)
            }
        }

    }

    /**
     * Called when a row's button needs its state restored, checked in this order. If the edition
     * manager reports the edition in progress, the button shows downloading with the stored
     * percent when one is known, and the working indicator otherwise; the listener is then
     * reattached without starting a new download. If it is not in progress, the button shows a
     * checkmark or an arrow when no item state is recorded, shows working while DELETING, and is
     * left unchanged for any other state.
     */
    override fun updateDownloadButtonState(contentViewHolder: ContentViewHolder?, content: ReaderEdition?) {
        try {
            if (contentViewHolder?.mDownloadsBtn == null || content == null) {
                return
            }
            if (ReaderManagerInstance.getInstance().editionManager.isInProgress(content)) {
                //sets button state to Downloading
                if (null != mDownloadProgress && mDownloadProgress!!.containsKey(content.getEditionGuid())) {
                    contentViewHolder.mDownloadsBtn?.setIsDownloading()
                    val progress = mDownloadProgress?.get(content.getEditionGuid())
                    if (progress != null) {
                        contentViewHolder.mDownloadsBtn?.updateProgress(progress)
                    }
                } else {
                    contentViewHolder.mDownloadsBtn?.setShowWorking()
                }
                //Reattach a download listener to this holder
                onHandleDownload(contentViewHolder, false)
            } else {
                // No item state is recorded for this GUID, so the cached download status alone
                // decides the icon.
                if (mItemState?.get(content.getEditionGuid()) == null) {
                    // we're not in process of being deleted? check if present in cache
                    if (content.isDownloaded()) {
                        //sets button state to Download Completed/Checkmark
                        contentViewHolder.mDownloadsBtn?.setDownloadComplete()
                    } else {
                        //Content not Downloaded
                        //sets button state to Download Arrow
                        contentViewHolder.mDownloadsBtn?.setNotDownloaded()
                    }
                } else if (mItemState?.get(content.getEditionGuid()) == BasicContentAdapter.ITEM_STATE.DELETING) {
                    //Reset Button State to deleting
                    contentViewHolder.mDownloadsBtn?.setShowWorking()
                }
            }
        } catch (e: Throwable) {
            val ce = ContentException(ContentException.Reason.EXCEPTION, BasicContentAdapter.TAG)
            ce.setInternalException(e)
            NewsstandManager.reportError(ce)
        }

    }

    /**
     * Finds the first item whose edition GUID matches case-insensitively ("ABC" matches "abc"),
     * replaces it with the given content and posts notifyItemChanged through mHandler. The index
     * is -1 when items is null or nothing matches, and then nothing is updated.
     */
    override fun deletionCompleted(content: ReaderEdition?) {
        if (content != null) {
            try {
                //Get our Index
                val itemIndex = items?.indexOfFirst { listObj ->
                    listObj?.getEditionGuid()?.equals(content.getEditionGuid(), ignoreCase = true) == true
                } ?: -1

                if (itemIndex != -1) {
                    items?.set(itemIndex, content)
                    mHandler?.post { notifyItemChanged(itemIndex) }
                }
            } catch (e: Throwable) {
                ReaderManager.reportError(ContentException(ContentException.Reason.EXCEPTION, BasicContentAdapter.TAG, e))
            }
        }
    }

    /**
     * Shows working, then asks the edition manager to remove the edition by GUID. On success the
     * item state is cleared and deletionCompleted redraws the row. On failure the state is cleared
     * and the checkmark is restored, treating the edition as still present. A null holder or
     * content does nothing.
     */
    override fun onHandleDelete(holder: ContentViewHolder?, content: ReaderEdition?) {
        if (holder != null && content != null) {
            try {
                holder.mDownloadsBtn?.setShowWorking()
                ReaderManagerInstance.getInstance().editionManager?.remove(content.getEditionGuid(), object : IContentManager.IContentListener<PageCollection> {
                    override fun deliverContent(data: PageCollection?) {
                        try {
                            mItemState?.remove(content.getEditionGuid())
                            deletionCompleted(content)
                        } catch (e: Throwable) {
                            ReaderManager.reportError(ContentException(ContentException.Reason.EXCEPTION, BasicContentAdapter.TAG, e))
                        }

                    }

                    override fun failed(ex: ContentException?) {
                        try {
                            mItemState?.remove(content.getEditionGuid())
                            holder.mDownloadsBtn?.setDownloadComplete()
                        } catch (e: Throwable) {
                            ReaderManager.reportError(ContentException(ContentException.Reason.EXCEPTION, BasicContentAdapter.TAG, e))
                        }

                    }
                })
            } catch (e: Throwable) {
                ReaderManager.reportError(ContentException(ContentException.Reason.EXCEPTION, BasicContentAdapter.TAG, e))
            }

        }
    }

    /**
     * Resolves the row's edition from the holder's tag_metaPosition index into mList. A tag that
     * is not an Int, or an entry that is not a ReaderEdition, does nothing. With isButton true a
     * new download is submitted and working is shown. With false the listener is only added to the
     * edition manager for a download already running, as updateDownloadButtonState does on rebind.
     */
    protected open fun onHandleDownload(holder: ContentViewHolder?, isButton: Boolean) {
        if (holder == null) {
            return
        }
        try {
            //Get our Index
            val metaPositionObj = holder.itemView.getTag(R.id.tag_metaPosition)
            if (metaPositionObj is Int) {
                val content: IContent? = mList?.get(metaPositionObj)
                if (content is ReaderEdition) {
                    val edition = content
                    val key = edition.getEditionGuid()
                    // Reuses the listener stored for this GUID if there is one. A new anonymous
                    // listener passes itself as this to the handlers so they can look up its
                    // packet in mDownloadListenersMap.
                    val downloadListener = (mDownloadListeners?.get(key) as IContentProgressListener<IContent>?) ?: object : IContentProgressListener<IContent> {
                        override fun deliverContent(data: IContent) {
                            try {
                                onContentDownloaded(data, this)
                            } catch(e : Throwable){
                                ReaderManager.reportError(ContentException(ContentException.Reason.EXCEPTION, BasicContentAdapter.TAG, e))
                            }
                        }

                        override fun failed(ex: ContentException) {
                            onContentException(ex, this)
                        }

                        override fun progressUpdate(url: String?, progress: Int, state: PSEditionManager.PSDownloadState) {
                            try {
                                onContentProgressed(url, progress, state, this)
                            } catch(e : Throwable){
                                ReaderManager.reportError(ContentException(ContentException.Reason.EXCEPTION, BasicContentAdapter.TAG, e))
                            }

                        }
                    }.also {
                        // Because also binds to the object expression, only a newly created
                        // listener is stored; a reused one is already in the map.
                        mDownloadListeners?.put(key, it)
                    }

                    //Check Map Exists for a Previous Associated IDownloadPacket
                    var packet: ArchiveDownloadPacket? = mDownloadListenersMap?.get(downloadListener)
                    if (packet == null) {
                        //There was no association, Create New Packet
                        packet = ArchiveDownloadPacket()
                    }
                    // The packet's fields are overwritten on every call, so later callbacks target
                    // the holder and position from the most recent bind of this edition, not the
                    // first one.
                    packet!!.setContent(edition)
                    packet.setPosition(metaPositionObj)
                    packet.setProgressListener(downloadListener)
                    packet.setViewHolder(holder)
                    mDownloadListenersMap?.put(downloadListener, packet)

                    // Both branches depend on the packet having been stored just above, because
                    // the first callback may arrive as soon as the listener is handed to the
                    // edition manager.
                    if (isButton) {
                        //Try Download Now
                        PSThreadManager.getInstance().submit(Runnable {
                            try {
                                ReaderManagerInstance.getInstance().editionManager.get(content as PageCollection, downloadListener)
                            } catch(e : Throwable){
                                ReaderManager.reportError(ContentException(ContentException.Reason.EXCEPTION, BasicContentAdapter.TAG, e))
                            }
                        })
                        //Show Working Icon
                        holder.mDownloadsBtn?.setShowWorking()
                    } else {
                        //Add as a listener
                        ReaderManagerInstance.getInstance().editionManager.addDownloadListener(edition.getEditionGuid(), downloadListener)
                    }

                }
            }
        } catch (e: Throwable) {
            ReaderManager.reportError(ContentException(ContentException.Reason.EXCEPTION, BasicContentAdapter.TAG, e))
        }

    }

    /**
     * Does nothing when no blockedClickHandler is set; any exception thrown by the handler is
     * reported rather than rethrown.
     */
    protected open fun onHandleDownloadBlocked() {
        try {
            blockedClickHandler?.invoke()
        } catch (e: Throwable) {
            val ce = ContentException(ContentException.Reason.EXCEPTION, BasicContentAdapter.TAG)
            ce.setInternalException(e)
            NewsstandManager.reportError(ce)
        }

    }

    /**
     * Called when the content has been fully downloaded and is available
     * @param content - Content object downloaded
     */
    protected open fun onContentDownloaded(content: IContent, listener: IContentProgressListener<IContent>) {
        // For a ReaderEdition, the map entries for its GUID and listener are dropped first so
        // later binds do not treat it as in progress. The matching item is then found
        // case-insensitively, merged with the downloaded content, written back, saved through the
        // content manager and redrawn on mHandler. Content of any other type only reaches the
        // debug log.
        try {
            //Get this current item
            if (content is ReaderEdition) {
                //Remove old listeners
                val editionGUID = content.getEditionGuid()
                removeArchiveListeners(editionGUID, listener)
                //Update our List
                val itemIndex = items?.indexOfFirst { listObj ->
                    listObj?.getEditionGuid()?.equals(editionGUID, ignoreCase = true) == true
                } ?: -1

                if (itemIndex != -1) {
                    val editionChanged = items?.get(itemIndex)
                    val existing: ReaderEdition? = editionChanged
                    // The publication name is captured before the merge and written back
                    // afterwards, so mergeWith cannot change the name shown for the item.
                    val collection = existing?.publicationName
                    editionChanged?.mergeWith(content as BaseContent)
                    editionChanged?.publicationName = collection
                    items?.set(itemIndex, editionChanged)

                    // Persists the merged edition, with no listener for the result.
                    ReaderManagerInstance.getInstance().contentManager.insertEdition(editionChanged, null)
                    //Update State
                    mHandler?.post { notifyItemChanged(itemIndex) }
                }
            }
            if (PSUtils.isDebug()) {
                Log.d(BasicContentAdapter.TAG, "Downloaded and unzipped: " + content.getUrl())
            }
        } catch (e: Throwable) {
            ReaderManager.reportError(ContentException(ContentException.Reason.EXCEPTION, BasicContentAdapter.TAG, e))
        }

    }

    /**
     * Called when there's a failure of some kind during Content Download
     * @param ce - ContentException thrown
     */
    protected open fun onContentException(ce: ContentException, listener: IContentProgressListener<IContent>) {
        // The failing listener's packet supplies the edition and the row position. Its map entries
        // are cleared and that position is redrawn, so the rebind no longer finds stored progress
        // for it. Without a packet, only the debug output runs.
        try {
            if (null != mDownloadListenersMap) {
                //Get Packet to find Holder reference
                val packet: ArchiveDownloadPacket? = mDownloadListenersMap?.get(listener)
                if (packet != null) {
                    val edition = packet.getContent() as ReaderEdition
                    //Remove old listeners
                    val editionGUID = edition.getEditionGuid()
                    removeArchiveListeners(editionGUID, listener)
                    //Update state
                    mHandler?.post { notifyItemChanged(packet.position) }
                }
            }
            if (PSUtils.isDebug()) {
                // The message is built from the exception's tag and reason name on separate lines;
                // for example, tag "X" with reason EXCEPTION gives "Source: X", a line break, then
                // "EXCEPTION". It is both logged and shown as a toast, and only in debug builds.
                val error = "Source: " + ce.tag + System.lineSeparator() + ce.reason.name
                Log.w(BasicContentAdapter.TAG, error)
                PSUtils.displayToast(ReaderManagerInstance.getInstance().applicationContext, error)
            }
        } catch (e: Throwable) {
            ReaderManager.reportError(ContentException(ContentException.Reason.EXCEPTION, BasicContentAdapter.TAG, e))
        }

    }

    /**
     * Called when there's a progress update from Content Download
     * @param url - Url being downloaded
     * @param progress - Percentage downloaded
     * @param state - State of the download
     */
    protected open fun onContentProgressed(url: String?, progress: Int, state: PSEditionManager.PSDownloadState, listener: IContentProgressListener<IContent>) {
        // Progress is stored per GUID whenever a packet is found, even if no row is updated. The
        // button changes only if the packet's holder is still bound to the same edition, checked
        // through its current tag position. QUEUED shows working, and any other state shows
        // downloading with the percent; for example, 40 in a downloading state calls
        // updateProgress(40).
        try {
            if (null != mDownloadListenersMap) {
                //Get Packet to find Holder reference
                val packet: ArchiveDownloadPacket? = mDownloadListenersMap?.get(listener)
                if (packet != null) {
                    val edition = packet.getContent() as ReaderEdition
                    val editionGUID = edition.getEditionGuid()
                    mDownloadProgress?.put(editionGUID, progress)
                    //Update Interface
                    val bindHolder = packet.getViewHolder()
                    if (bindHolder is ContentViewHolder) {
                        //Matching Binding Holder
                        val metaPositionObj = bindHolder.itemView.getTag(R.id.tag_metaPosition)
                        if (metaPositionObj is Int) {
                            val editionAvailable: ReaderEdition? = mList?.get(metaPositionObj)
                            // The comparison is exact and case-sensitive. A recycled holder now
                            // showing a different edition fails it and is left untouched.
                            if (editionAvailable != null && editionAvailable.getEditionGuid().contentEquals(editionGUID)) {
                                if (bindHolder.mDownloadsBtn != null) {
                                    if (state === PSEditionManager.PSDownloadState.QUEUED) {
                                        //Show Working and return
                                        bindHolder.mDownloadsBtn?.setShowWorking()
                                    } else {
                                        bindHolder.mDownloadsBtn?.setIsDownloading()
                                        bindHolder.mDownloadsBtn?.updateProgress(progress)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (PSUtils.isDebug()) {
                Log.d(BasicContentAdapter.TAG, url + ", Downloading: " + progress + "%")
            }
        } catch (e: Throwable) {
            ReaderManager.reportError(ContentException(ContentException.Reason.EXCEPTION, BasicContentAdapter.TAG, e))
        }

    }

    /**
     * Clears the progress and listener entries by GUID and the packet entry by listener. Called
     * from both the completion and the failure paths.
     */
    protected open fun removeArchiveListeners(editionGUID: String, listener: IContentProgressListener<IContent>) {
        try {
            mDownloadProgress?.remove(editionGUID)
            mDownloadListeners?.remove(editionGUID)
            mDownloadListenersMap?.remove(listener)
        } catch (e: Throwable) {
            ReaderManager.reportError(ContentException(ContentException.Reason.EXCEPTION, BasicContentAdapter.TAG, e))
        }
    }

    /**
     * Returns the publication's thumbnails temp directory, or a shared thumbnails directory when
     * data is null. It returns "" if the path manager throws.
     */
    override fun getImagePath(data: ReaderEdition?): String {
        try {
            return if (data != null) {
                ReaderManagerInstance.getInstance().pathManager.getTempDirFor(data.getPublicationId(), "thumbnails")
            } else {
                ReaderManagerInstance.getInstance().pathManager.getTempDirFor("thumbnails")
            }
        } catch (e: Throwable) {
            val ce = ContentException(ContentException.Reason.EXCEPTION, BasicContentAdapter.TAG)
            ce.setInternalException(e)
            NewsstandManager.reportError(ce)
        }

        return ""
    }

    /**
     * Get the URL string to be used to retrieve the image
     * @param data
     */
    override fun getImageUrl(data: ReaderEdition?): String {
        // The endpoint is built from the item id, the fixed argument "1", mImageHeight and the
        // last-modified value. A null data passes a null id and 0 for last-modified. It returns ""
        // on any failure.
        try {
            return ReaderManagerInstance.getInstance().endpointManager.getImageByPnumEndpoint(data?.getId(), "1", mImageHeight, data?.getLastModified() ?: 0L).toString()
        } catch (e: Throwable) {
            val ce = ContentException(ContentException.Reason.EXCEPTION, BasicContentAdapter.TAG)
            ce.setInternalException(e)
            NewsstandManager.reportError(ce)
        }

        return ""
    }

    /**
     * Uses the date when it is non-empty and the name otherwise, then formats the chosen value as
     * a date. A null result from getFormattedDate, a null data or an exception all give "".
     */
    override fun getSubTitle(data: ReaderEdition?): String {
        if (data != null) {
            try {
                val sub: String?
                //Default back to displayname
                sub = if (!TextUtils.isEmpty(data.getDate())) {
                    //Show date
                    data.getDate()
                } else {
                    //Try show name if no published date
                    data.getName()
                }
                return getFormattedDate(sub) ?: ""
            } catch (e: Throwable) {
                val ce = ContentException(ContentException.Reason.EXCEPTION, BasicContentAdapter.TAG)
                ce.setInternalException(e)
                NewsstandManager.reportError(ce)
            }

        }
        return ""
    }

    /**
     * The name is used unless usePublicationNameInAdapters is set. When it is set, an empty
     * publicationId, a null mPublicationsMap or a missing key gives the publication name, falling
     * back to the name. A key found in the map gives the mapped publication's name instead; for
     * example, id "ABC" is looked up as "abc". An exception falls through to the display name, or
     * "" if that is null.
     */
    override fun getTitle(data: ReaderEdition?): String {
        try {
            if (data != null) {
                if (NewsstandManager.usePublicationNameInAdapters) {
                    if (TextUtils.isEmpty(data.getPublicationId())) {
                        return data.getPublicationName() ?: data.getName()
                    } else {
                        if (mPublicationsMap == null) {
                            return data.getPublicationName() ?: data.getName()
                        } else if (!mPublicationsMap!!.containsKey(data.getPublicationId().lowercase(Locale.getDefault()))) {
                            return data.getPublicationName() ?: data.getName()
                        } else {
                            val pObj = mPublicationsMap?.get(data.getPublicationId().lowercase(Locale.getDefault()))
                            if (pObj != null) {
                                return pObj.getPublicationName()
                            }
                        }
                    }
                }
                return data.getName()
            }
        } catch (e: Throwable) {
            val ce = ContentException(ContentException.Reason.EXCEPTION, BasicContentAdapter.TAG)
            ce.setInternalException(e)
            NewsstandManager.reportError(ce)
        }

        return if (data != null) {
            data.getDisplayName() ?: ""
        } else ""

    }
}
