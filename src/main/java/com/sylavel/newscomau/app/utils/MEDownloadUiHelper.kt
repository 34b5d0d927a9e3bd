/*
 * Links one episode's MEMedia to MEMediaDownloadManager and passes the manager's callbacks on to
 * MEEpisodeDownloadViewActions. The helper registers itself as the manager's listener when it is
 * built. bind asks the manager for the status of the content URL, a button click either starts a
 * download or asks to delete the stored file, and clean releases the manager. Callbacks update the
 * shared meMedia.mediaFileStatus before they notify the view: 2 after a download completes or a
 * delete fails, and 1 after a delete completes, a download fails or space runs out.
 */
package com.sylavel.newscomau.app.utils

import android.content.Context
import android.content.DialogInterface

import com.news.screens.events.Event
import com.news.screens.events.EventBus
import com.sylavel.newscomau.app.R
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newskit.data.api.model.SavedFile
import com.sylavel.newskit.downloads.scheduling.DownloadStatus

import io.reactivex.Single

import timber.log.Timber

class MEDownloadUiHelper(
    private val meMedia: MEMedia?,
    private val eventbus: EventBus,
    val context: Context,
    private val mediaDownloadManager: MEMediaDownloadManager,
    private val episodeDownloadActions: MEEpisodeDownloadViewActions
) : MEMediaDownloadManager.MediaFileDownloadStatusListener {

    init {
        // Registered in init, so status reported during bind already reaches this helper.
        mediaDownloadManager.setDownloadStatusListener(this@MEDownloadUiHelper)
    }

    fun bind() {
        // A null contentUrl skips the status query entirely.
        initializeDownloadStatus(meMedia?.contentUrl)
    }

    fun clean() {
        mediaDownloadManager.cleanUp()
    }

    /**
     * A null URL gives false. Otherwise the result is true if the manager reports the URL as
     * downloaded, or if this helper's own meMedia has status 2, whatever URL was passed.
     */
    fun isDownloaded(mediaUrl: String?) =
        mediaUrl?.let { mediaDownloadManager.isDownLoaded(it) || meMedia?.mediaFileStatus == 2 }
            ?: false

    fun getCurrentDownloadStatus(): DownloadStatus? {
        return mediaDownloadManager.getCurrentDownloadStatus()
    }

    fun onClickDownloadButton(meMediaModel: MEMedia?) {
        meMediaModel.let {
            if (it != null) {
                // Status 2 with a local file prompts for removal. Any other case, such as status
                // 1, starts a download.
                if (meMediaModel?.mediaFileStatus == 2 && meMediaModel.localStorageFile != null) {
                    // Runs only on confirm. contentUrl is pointed at the first element of the
                    // local file pair before the delete request goes out. Cancel does nothing.
                    val okClickListener = { _: DialogInterface, _: Int ->
                        meMediaModel.contentUrl = meMediaModel.localStorageFile!!.first
                        mediaDownloadManager.onDeleteFromCache(meMediaModel)
                    }
                    DialogUtils.showAlertWithNegativeButton(
                        context, R.string.remove_downlaods,
                        R.string.remove_downloads_msg,
                        positiveButtonText = R.string.remove, onOkClickListener = okClickListener
                    )
                } else {
                    mediaDownloadManager.startDownload(meMediaModel)
                }
            } else {
                // A null model is only logged; no download or dialog starts.
                Timber.i("ME media should not be null skipping")
            }
        }

    }

    fun openMediaFile(downloadUrl: String): Single<SavedFile> {
        return mediaDownloadManager.openMedia(downloadUrl)
    }

    override fun onChangeDownloadStatus(downloadUrl: String, status: DownloadStatus) {
        episodeDownloadActions.updateViewBasedOnDownloadStatus(downloadUrl, status)
    }

    override fun onDeleteComplete(media: MEMedia) {
        Timber.d("ME onDeleteComplete url: ${media.contentUrl}")
        // Status goes back to 1 first, then the URL is restored, and only then is the view told.
        meMedia?.mediaFileStatus = 1
        reStoreMediaUrl()
        episodeDownloadActions.onDeleteCompleted(media, null)
    }

    override fun onDeleteFailed(media: MEMedia, error: String?) {
        Timber.d("ME onDeleteFailed url: ${media.contentUrl} error: $error")
        // A failed delete keeps status 2 and reports through the same onDeleteCompleted, this time
        // with the error.
        meMedia?.mediaFileStatus = 2
        episodeDownloadActions.onDeleteCompleted(media, error)
    }

    override fun onDownloadComplete(media: MEMedia) {
        Timber.d("ME: onDownloadComplete episode title: ${media.episodeTitle?.text} url: ${media.contentUrl}")
        meMedia?.mediaFileStatus = 2
        episodeDownloadActions.downloadCompleted()
    }

    override fun onDownloadFailed(media: MEMedia, error: String?) {
        Timber.d("ME: onDownloadFailed episode title: ${media.episodeTitle} url: ${media.contentUrl} error: $error")
        meMedia?.mediaFileStatus = 1
        episodeDownloadActions.onDownloadFailed(media, error)
    }

    override fun onRunningDownloadStatus(status: DownloadStatus.Running) {
        // Progress is converted with toInt() before it reaches the view.
        episodeDownloadActions.updateDownloadProgress(status.progress.toInt())
    }

    override fun onDownloadStarted() {}

    override fun onNotEnoughSpace(media: MEMedia) {
        Timber.d("ME: onNotEnoughSpace episode title: ${media.episodeTitle} url: ${media.contentUrl}")
        meMedia?.mediaFileStatus = 1
        episodeDownloadActions.onNotEnoughSpace(media)
    }

    private fun initializeDownloadStatus(downloadUrl: String?) {
        downloadUrl?.let { mediaDownloadManager.getDownloadStatus(it) }
    }

    /**
     * Does nothing without a local file. Otherwise it sends MediaDownLoadStateEvent with the
     * pair's first element, sets contentUrl to that element and clears the second half of the
     * pair.
     */
    private fun reStoreMediaUrl() {
        meMedia?.localStorageFile?.let {
            // The event is sent before the fields change.
            eventbus.send(MediaDownLoadStateEvent(it.first, 4, meMedia) as Event)
            meMedia.contentUrl = it.first
            meMedia.localStorageFile = Pair(it.first, null)
        }
    }
}
