/*
 * Downloads, checks, opens and deletes the audio file behind an MEMedia through an injected
 * FileManager, and reports each outcome to one registered listener. startDownload either offers to
 * remove a file that is already stored or calls downloadMedia, which subscribes to the file's
 * status stream and acts on each status: it requests the download on Empty, reports progress on
 * Running and settles on a Finished result. Every status seen is stored in downloadStatus and
 * forwarded through onChangeDownloadStatus. All subscriptions join one CompositeDisposable that
 * cleanUp disposes. Events raised before a listener is set are dropped, because each listener call
 * is null-safe.
 */
package com.sylavel.newscomau.app.utils

import android.content.Context
import com.news.screens.events.EventBus
import com.sylavel.newscomau.app.NAApp
import com.sylavel.newscomau.app.R
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newskit.data.api.model.SavedFile
import com.sylavel.newskit.downloads.scheduling.DownloadStatus
import com.sylavel.newskit.file.FileManager
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

class MEMediaDownloadManager(val context: Context) {

    @Inject
    lateinit var fileManager: FileManager

    @Inject
    lateinit var eventBus: EventBus

    private var mediaDownLoadStatusListener: MediaFileDownloadStatusListener? = null
    /**
     * Holds the last status seen by either status subscription; it stays null until the first
     * status arrives.
     */
    private var downloadStatus: DownloadStatus? = null
    private var disposable = CompositeDisposable()
    /**
     * Holds the subscription of the download in progress; while it is set and not disposed,
     * downloadMedia returns at once without starting another.
     */
    private var downloadDisposable: Disposable? = null

    /**
     * The injected fields are filled here from the application component, so the context's
     * application must be an NAApp; otherwise the cast throws.
     */
    init {
        (context.applicationContext as NAApp).naComponent.inject(this)
    }

    fun setDownloadStatusListener(listener: MediaFileDownloadStatusListener) {
        this.mediaDownLoadStatusListener = listener
    }

    fun getCurrentDownloadStatus(): DownloadStatus? {
        return downloadStatus
    }

    fun openMedia(downloadUrl: String): Single<SavedFile> {
        return fileManager.load(downloadUrl)
    }

    fun isDownLoaded(mediaUrl: String): Boolean {
        return fileManager.isDownloaded(mediaUrl)
    }

    fun startDownload(meMedia: MEMedia?) {
        meMedia?.let { media ->
            val downloadUrl = media.contentUrl
            // Asking to download an episode that is already stored offers to remove it instead,
            // and the dialog's click handler passes the media to onDeleteFromCache.
            if (fileManager.isDownloaded(downloadUrl)) {
                DialogUtils.showAlertWithNegativeButton(
                    context,
                    R.string.remove_downlaods,
                    R.string.remove_downloads_msg,
                    R.string.cancel,
                    R.string.remove
                ) { _, _ -> onDeleteFromCache(media) }
            } else {
                // downloadMedia reports only through these two lambdas, which turn its results
                // into listener calls that carry the media.
                downloadMedia(media, { onDownloadComplete(media) }, { error ->
                    onDownloadFailed(media, error)
                })
                mediaDownLoadStatusListener?.onDownloadStarted()
            }

        } ?: let { Timber.i("ME media should not be null skipping") }
    }


    /**
     * Deletes the stored file for media.contentUrl and reports success or the error message to the
     * listener; the subscription joins the shared composite, so cleanUp can cancel it.
     */
    fun onDeleteFromCache(media: MEMedia) {

        disposable.add(
            fileManager.delete(media.contentUrl)
                .subscribe({
                    Timber.d("ME Deleting ${media.contentUrl} success")
                    onDeleteComplete(media)
                }, {
                    Timber.e("ME Deleting ${media.contentUrl} failed:${it.message}")
                    onDeleteFailed(media, it.message)
                })
        )
    }

    private fun onDeleteFailed(media: MEMedia, error: String?) {
        mediaDownLoadStatusListener?.onDeleteFailed(media, error)
    }

    private fun onDeleteComplete(media: MEMedia) {
        mediaDownLoadStatusListener?.onDeleteComplete(media)
    }

    /**
     * Subscribes to a URL's status stream without requesting a download. Every status is stored
     * and forwarded, and a Running status is also passed to onRunningDownloadStatus, so the
     * listener gets both callbacks for it.
     */
    fun getDownloadStatus(downloadUrl: String) {
        disposable.add(
            fileManager.getDownloadStatus(downloadUrl)
                .subscribe({
                    onChangeDownloadStatus(downloadUrl, it)
                    if (it is DownloadStatus.Running) {
                        onRunningDownloadStatus(it)
                    }
                }, {
                    Timber.e("ME DownloadStatus ${downloadUrl} failed:${it.message}")
                })
        )
    }


    private fun onDownloadFailed(media: MEMedia, error: String?) {
        mediaDownLoadStatusListener?.onDownloadFailed(media, error)
    }

    private fun onDownloadComplete(media: MEMedia) {
        mediaDownLoadStatusListener?.onDownloadComplete(media)
    }

    private fun downloadMedia(media: MEMedia?, success: () -> Unit, error: (String?) -> Unit) {


        // The check is true only when a subscription exists and is still live; a null field yields
        // null, which is not false, so a new download proceeds.
        if (downloadDisposable?.isDisposed == false) {
            // There is a request in progress, avoid starting new one.
            return
        }

        Timber.d("TAUS: downloadMedia() url: ${media?.contentUrl}")
        media?.contentUrl?.let { downloadUrl ->
            val statusDisposable = fileManager.getDownloadStatus(downloadUrl)
                .subscribe({ status ->
                    Timber.d("ME downloadMedia-> ${status}")
                    onChangeDownloadStatus(downloadUrl, status)
                    // On Empty, the download is requested from inside the subscriber; progress and
                    // the final result are then handled by the other branches as further statuses
                    // arrive.
                    when (status) {
                        is DownloadStatus.Empty -> fileManager.download(downloadUrl)
                        is DownloadStatus.Finished -> {
                            when (status) {
                                is DownloadStatus.Finished.Succeeded -> success()
                                is DownloadStatus.Finished.NotEnoughSpace -> {
                                    fileManager.updateWorkName(downloadUrl)
                                    onNotEnoughSpace(media)
                                }
                                is DownloadStatus.Finished.Failed -> error(status.error)
                                else -> {}
                            }
                            // Any Finished status ends the subscription and clears the field,
                            // which lets the next downloadMedia call start; Running and other
                            // statuses keep it open.
                            downloadDisposable?.dispose()
                            downloadDisposable = null
                        }
                        is DownloadStatus.Running -> {
                            onRunningDownloadStatus(status)
                        }
                        else -> {}

                    }
                }, {
                    Timber.e("ME Downloading failed: ${it.message}")

                    // A stream error is reported like a failed download and also clears the field,
                    // so a later retry is not blocked.
                    error(it.message)
                    downloadDisposable?.dispose()
                    downloadDisposable = null
                })
            disposable.add(
                statusDisposable
            )
            downloadDisposable = statusDisposable
        } ?: let { Timber.i("ME media url is empty skipping!!") }
    }

    private fun onNotEnoughSpace(media: MEMedia) {
        mediaDownLoadStatusListener?.onNotEnoughSpace(media)
    }

    private fun onRunningDownloadStatus(it: DownloadStatus.Running) {
        Timber.i("ME onRunningDownloadStatus-> progress: ${it.progress}")
        // downloadStatus is also written in onChangeDownloadStatus, so after a Running status both
        // writes hold the same object.
        downloadStatus = it
        mediaDownLoadStatusListener?.onRunningDownloadStatus(it)
    }

    private fun onChangeDownloadStatus(downloadUrl: String, status: DownloadStatus) {
        downloadStatus = status
        mediaDownLoadStatusListener?.onChangeDownloadStatus(downloadUrl, status)
    }


    /**
     * Cancels every subscription made through this instance, including any status stream still
     * watching a download.
     */
    fun cleanUp() {
        disposable.dispose()
        downloadDisposable?.dispose()
        downloadDisposable = null
    }


    /**
     * No scheduler is applied in this class, so these callbacks run on whatever thread the
     * FileManager streams emit on.
     */
    interface MediaFileDownloadStatusListener {

        fun onDeleteComplete(media: MEMedia)

        fun onDeleteFailed(media: MEMedia, error: String?)

        fun onDownloadComplete(media: MEMedia)

        fun onDownloadFailed(media: MEMedia, error: String?)

        fun onChangeDownloadStatus(downloadUrl: String, status: DownloadStatus)

        fun onRunningDownloadStatus(status: DownloadStatus.Running)

        fun onDownloadStarted()

        fun onNotEnoughSpace(media: MEMedia)
    }

}
