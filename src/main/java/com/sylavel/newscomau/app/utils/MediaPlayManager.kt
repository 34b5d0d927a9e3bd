/*
 * Keeps a play/pause toggle for one list item's episode and starts playback, preferring a stored
 * copy of the audio. The two set...WithMediaCheck methods compare the item's contentUrl with the
 * last played media saved in preferences to choose the button icon and whether the status or the
 * date label shows. playMedia may open a downloaded file asynchronously through the download
 * manager, then sends PLAY or PAUSE to the context as a FrameActionListener, according to flag.
 * bind resets the toggle and the open guard for reuse, and unbind disposes the open subscription.
 */
package com.sylavel.newscomau.app.utils

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.sylavel.newscomau.app.R
import com.sylavel.newscomau.app.extensions.getMediaUrl
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class MediaPlayManager(
    frameContext: Context,
    downloadManager: MEMediaDownloadManager,
    preferenceManager: PodcastSharePreferenceManager) {

    private val context = frameContext
    /**
     * Toggle state: 0 means the next playMedia sends PLAY, 1 means it sends PAUSE; onPlay,
     * onPause, bind, onOpenFailed and a successful open also set it.
     */
    private var flag = 0

    private val mediaDownloadManager = downloadManager
    private var disposable: Disposable? = null
    private val sharedPreferencesManager = preferenceManager
    /**
     * Set while a file open is in flight, so repeated taps do not start a second subscription.
     */
    private var isFileOpening = false

    fun bind(){
        flag = 0
        isFileOpening = false
    }

    fun setPlayButtonStateWithMediaCheck(media: MEMedia?, imgPlay: ImageButton) {
        media?.let {
            val mediaUrl = media.contentUrl
            val lastPlayedMedia = sharedPreferencesManager.getLastPlayedMedia()
            // The pause icon shows only when this item is the saved last played media and
            // preferences report that it is playing.
            if (mediaUrl == lastPlayedMedia?.contentUrl &&
                sharedPreferencesManager.isPlayingMedia()
            ) {
                imgPlay.setBackgroundResource(R.drawable.ic_pause_circle)
            } else {
                imgPlay.setBackgroundResource(R.drawable.ic_play_grey)
            }
        }
    }

    fun setPodcastStateWithMediaCheck(media: MEMedia?, podcastStatusTv: TextView?, dateTv: TextView?) {
        media?.let {
            val mediaUrl = media.contentUrl
            val lastPlayedMedia = sharedPreferencesManager.getLastPlayedMedia()
            if (mediaUrl == lastPlayedMedia?.contentUrl &&
                sharedPreferencesManager.isPlayingMedia()
            ) {
                podcastStatusTv?.visibility = View.VISIBLE
                dateTv?.visibility = View.GONE
            } else {
                podcastStatusTv?.visibility = View.GONE
                dateTv?.visibility = View.VISIBLE
            }
        }
    }

    private fun openMedia(media: MEMedia) {
        if (isFileOpening) {
            return
        }
        isFileOpening = true
        disposable = mediaDownloadManager
            .openMedia(media.getMediaUrl())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // If the local file exists, flag becomes 1 and the player is told to play the
                    // media; the download manager's context must implement FrameActionListener, or
                    // the cast throws.
                    it.localFile?.let { localFile ->
                        if (localFile.exists()) {
                            flag = 1
                            // The original URL is recorded in localStorageFile only on the first
                            // open, before contentUrl is overwritten with the local path, so a
                            // later open does not record a path as the URL.
                            if (media.localStorageFile == null) {
                                media.localStorageFile =  Pair(media.contentUrl,  localFile.path)
                            }
                            media.contentUrl = localFile.path
                            (mediaDownloadManager.context as FrameActionListener).frameAction(
                                media,
                                PlayerState.PLAY
                            )
                            Timber.d("Metros openMedia() -> file path ${localFile.absolutePath}")
                        }
                        isFileOpening = false
                    }
                },
                {
                    Timber.e("Metros Opening failed:${it.message}")
                    onOpenFailed(it.localizedMessage)
                    isFileOpening = false
                }
            )
    }

    /**
     * Shows an error dialog and resets flag, so the next playMedia sends PLAY.
     */
    private fun onOpenFailed(error: String?) {
        DialogUtils.showAlert(
            context,
            "Metros File Open failed",
            error ?: "Something went wrong, Please re-download the episode",
            null
        )
        flag = 0
    }

    /**
     * Opens the stored file when the item is downloaded and either is not the last played media or
     * nothing is playing; that open completes later on the main thread. The toggle below runs in
     * every case, right away, with the media as passed in.
     */
    fun playMedia(media: MEMedia?, isDownloaded: Boolean) {
        media?.let {
            val lastPlayedMedia = sharedPreferencesManager.getLastPlayedMedia()
            // Open the downloaded file when this is not the last played media,
            // or when nothing is playing.
            if (isDownloaded  && lastPlayedMedia?.id != it.id) {
                Timber.d("TME Open media from downloaded cache")
                openMedia(media)
            } else if (isDownloaded && !sharedPreferencesManager.isPlayingMedia()) {
                Timber.d("ME Open media from downloaded cache")
                openMedia(it)
            }
        }

        if (context is FrameActionListener) {
            // Example: with flag 0 this sends PLAY and sets flag to 1, and the next call sends
            // PAUSE and resets it to 0. A null media still reaches frameAction, and nothing is
            // sent if the context is not a FrameActionListener.
            if (flag == 0) {
                flag = 1
                context.frameAction(media, PlayerState.PLAY)
            } else {
                flag = 0
                context.frameAction(media, PlayerState.PAUSE)
            }
        }
    }

    /**
     * Plays the media of a tapped article frame (called from the holder's coroutine, fragmentManager):
     * the downloaded copy of media when the download manager holds its file, else alternateMedia,
     * streamed. The file check runs off the main thread.
     */
    suspend fun initPlayerCoroutine(fragmentManager: CoroutineScope, media: MEMedia, alternateMedia: MEMedia) {
        val isDownloaded = withContext(Dispatchers.IO) { mediaDownloadManager.isDownLoaded(media.getMediaUrl()) }
        // playMedia resumes on the calling coroutine's dispatcher, so its view and listener calls
        // run there.
        playMedia(if (isDownloaded) media else alternateMedia, isDownloaded)
    }

    /**
     * Keeps the icon and the toggle in step when playback starts, so the next playMedia sends
     * PAUSE.
     */
    fun onPlay(imgPlay: ImageButton) {
        imgPlay.setBackgroundResource(R.drawable.ic_pause_circle)
        flag = 1
    }

    fun onPause(imgPlay: ImageButton) {
        imgPlay.setBackgroundResource(R.drawable.ic_play_grey)
        flag = 0
    }

    /**
     * Disposes only the open subscription; flag and isFileOpening are reset by bind, not here.
     */
    fun unbind() {
        disposable?.dispose()
    }
}
