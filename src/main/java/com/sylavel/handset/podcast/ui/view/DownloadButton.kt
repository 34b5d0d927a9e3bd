/*
 * Shows one podcast episode's download state as a download icon, a queued indicator, a progress
 * ring with percentage, or a delete icon, and starts or offers deletion of that download on click.
 * Assigning episodeToDownload runs updateViewState, which finds the episode's entry in the shared
 * download manager by comparing parsed stream URIs and picks a visual state. While a download
 * runs, progressRunnable re-runs that check once a second on the view's handler. A download
 * manager listener, added on attach and removed on detach, posts that runnable on queued or
 * downloading events and settles the view on completion or failure.
 */
package com.sylavel.handset.podcast.ui.view

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.sylavel.handset.podcast.R
import com.sylavel.handset.podcast.model.ChannelInfo
import com.sylavel.handset.podcast.model.EpisodeKey
import com.sylavel.handset.podcast.model.PodcastEpisodeInfo
import com.sylavel.handset.podcast.ui.service.PodcastDownloadService
import dagger.hilt.android.AndroidEntryPoint
import fv.DownloadAnalytics
import fv.DownloadManagerHolder
import podcast.common.DownloadStatus
import javax.inject.Inject
import kotlin.math.abs
import audiotracking.AudioAnalyticsTracker
import app.podcast.toPodcastItem
import wu.DownloadButtonBinding

@AndroidEntryPoint
class DownloadButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var audioAnalyticsTracker: AudioAnalyticsTracker

    /**
     * Receives a raw download state from the manager, Download.STATE_DOWNLOADING from the
     * listener, or the literal 3 or -1 from updateDownloadState;
     * setDownloadButtonStatusUpdateListener replaces any earlier callback.
     */
    private var statusUpdateListener: ((status: Int) -> Unit)? = null
    /**
     * Called only from onDeleteConfirmed with the episode's media id; the view itself never
     * removes a download from the manager.
     */
    private var removeListener: ((mediaId: String) -> Unit)? = null
    /**
     * The setter refreshes the view at once, and updateDownloadState reads allowDeleteOnCompleted,
     * so setting that flag after the episode has no visible effect until the next refresh.
     */
    var episodeToDownload: PodcastEpisodeInfo? = null
        set(value) {
            field = value
            updateViewState(value)
        }
    /**
     * Gates both the delete icon for completed downloads and the delete dialog for them.
     */
    var allowDeleteOnCompleted: Boolean = false
    var channel: ChannelInfo? = null
    /**
     * Non-null only between registerDownloadListener and onDetachedFromWindow, which keeps the
     * listener from being added twice.
     */
    private var downloadListener: DownloadManager.Listener? = null
    private val tag = "javaClass"
    /**
     * A Handler built with no looper uses the looper of the thread that constructs the view.
     */
    private val handler = Handler()
    /**
     * One shared instance so handler.removeCallbacks can cancel exactly what was posted; it reads
     * episodeToDownload when run, not when created.
     */
    private val progressRunnable = createProgressRunnable()

    private val binding = DownloadButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs after the binding initializer above, so the container view already exists when the
     * click listener is attached.
     */
    init {
        setupClickListener()
    }

    private fun setViewsVisible(isVisible: Boolean, vararg views: View) {
        views.forEach {
            it.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Leaves only the queued indicator visible; image and border are hidden.
     */
    private fun showQueuedState() {
        with(binding) {
            setViewsVisible(
                false,
                viewDownloadButtonPercentage,
                viewDownloadButtonProgress,
                viewDownloadButtonImage,
                viewDownloadButtonImage,
                viewDownloadButtonBorder
            )
            setViewsVisible(true, viewDownloadButtonProgressQueued)
        }
    }

    private fun showNotDownloadedState() {
        with(binding) {
            setViewsVisible(
                false,
                viewDownloadButtonPercentage,
                viewDownloadButtonProgress,
                viewDownloadButtonProgressQueued
            )
            setViewsVisible(true, viewDownloadButtonImage, viewDownloadButtonBorder)
            viewDownloadButtonImage.setImageResource(R.drawable.ic_download)
            viewDownloadButtonImage.invalidate()
        }
    }

    private fun showDownloadedState() {
        with(binding) {
            setViewsVisible(
                false,
                viewDownloadButtonPercentage,
                viewDownloadButtonProgress,
                viewDownloadButtonImage,
                viewDownloadButtonBorder
            )
            // Hides and then reshows image and border so only they remain; the border is
            // unselected and the image switched to the delete drawable.
            setViewsVisible(true, viewDownloadButtonImage, viewDownloadButtonBorder)
            viewDownloadButtonBorder.setSelected(false)
            viewDownloadButtonImage.setImageResource(R.drawable.ic_podcast_downloand_delete)
            viewDownloadButtonImage.invalidate()
        }
    }

    /**
     * Shows ring, percentage text and border while hiding the icon and queued indicator.
     */
    private fun showDownloadingState() {
        with(binding) {
            setViewsVisible(
                false,
                viewDownloadButtonImage,
                viewDownloadButtonImage,
                viewDownloadButtonProgressQueued
            )
            setViewsVisible(
                true,
                viewDownloadButtonProgress,
                viewDownloadButtonPercentage,
                viewDownloadButtonProgress,
                viewDownloadButtonBorder
            )
        }

    }

    /**
     * Marks image and border as selected when downloaded, and swaps to the delete look only when
     * deletion of completed downloads is allowed; otherwise the current drawable stays.
     */
    private fun updateDownloadState(isDownloaded: Boolean) {
        binding.viewDownloadButtonImage.isSelected = isDownloaded
        binding.viewDownloadButtonBorder.isSelected = isDownloaded
        if (isDownloaded && allowDeleteOnCompleted)
            showDownloadedState()
        statusUpdateListener?.invoke(if (isDownloaded) 3 else -1)
    }

    /**
     * Negative values are shown as 0; for example 57 yields the formatted string with 57, -1
     * yields it with 0.
     */
    private fun showPercentage(percentage: Int) {
        val p = if (percentage >= 0) percentage else 0
        binding.viewDownloadButtonPercentage.text =
            String.format(context.getString(R.string.download_percentage), p)
    }

    private fun createDownloadListener(): DownloadManager.Listener {

        return object : DownloadManager.Listener {

            override fun onInitialized(downloadManager: DownloadManager) {
                Log.d(tag, "Download listener initialized.")
            }

            override fun onIdle(downloadManager: DownloadManager) {
                Log.d(tag, "Download listener idle.")
            }

            override fun onDownloadChanged(
                downloadManager: DownloadManager, download: Download, exception: Exception?
            ) {
                // Taken before filtering so the completed/failed branch below can tell the two
                // apart: a failed download reports -1 and is drawn as not downloaded.
                val completed: Boolean = download.state == Download.STATE_COMPLETED
                super.onDownloadChanged(downloadManager, download, exception)
                Log.d(tag, "Task status changed for download listener")

                // Ignore events for downloads of other episodes
                if (episodeToDownload?.streamUrl?.isNotEmpty() == true) {
                    // Compares parsed Uris, as findCurrentDownload does. When the episode's stream
                    // URL is null or empty, no event passes through.
                    if (download.request.uri != Uri.parse(episodeToDownload?.streamUrl)) return
                } else return

                // Posting the runnable makes updateViewState pick up percentage and state from the
                // manager instead of from this event.
                when (download.state) {
                    Download.STATE_QUEUED, Download.STATE_DOWNLOADING -> {
                        handler.post(progressRunnable)
                        statusUpdateListener?.invoke(Download.STATE_DOWNLOADING)
                    }

                    // Restores the plain icon, applies the final state and stops the one-second
                    // polling.
                    Download.STATE_COMPLETED, Download.STATE_FAILED -> {
                        with(binding) {
                            setViewsVisible(
                                false,
                                viewDownloadButtonPercentage,
                                viewDownloadButtonProgress
                            )
                            setViewsVisible(true, viewDownloadButtonImage)
                        }
                        updateDownloadState(completed)
                        handler.removeCallbacks(progressRunnable)
                    }

                    else -> Log.e(
                        tag, "Download listener, Task status is unknown"
                    )
                }
            }
        }
    }

    private fun createProgressRunnable() = Runnable { updateViewState(episodeToDownload) }

    /**
     * A null episode is ignored. The request id is the media id and its data is the EpisodeKey
     * string as bytes; the last argument asks the service not to start in the foreground.
     */
    private fun startDownload(episode: PodcastEpisodeInfo?) {
        episode ?: return
        val downloadRequestBuilder = DownloadRequest.Builder(episode.mediaId, Uri.parse(episode.streamUrl))
        val data = EpisodeKey(episode.showId, episode.mediaId).toString().toByteArray()
        val request = downloadRequestBuilder.setData(data).build()
        DownloadService.sendAddDownload(
            context,
            PodcastDownloadService::class.java,
            request,
            false
        )
    }

    /**
     * Returns the first manager entry whose request URI equals the parsed stream URL, or null when
     * there is no episode, no stream URL, or no match.
     */
    private fun findCurrentDownload(): Download? {
        episodeToDownload ?: return null
        val uri = episodeToDownload?.streamUrl ?: return null
        val downloads = DownloadManagerHolder.getDownloadManager(context).currentDownloads;
        for (download in downloads) {
            if (download.request.uri == Uri.parse(uri)) return download
        }
        return null
    }

    /**
     * Downloading: show progress and reschedule itself in 1000 ms, e.g. percentDownloaded 42.7
     * gives 42 in text and ring. Queued: show the queued indicator. Otherwise, unless the episode
     * model still says DOWNLOADING, show the download icon and apply the model's completion
     * status; in that remaining case the view is left unchanged.
     */
    private fun updateViewState(episode: PodcastEpisodeInfo?) {
        val currentDownload = findCurrentDownload();
        currentDownload?.let { statusUpdateListener?.invoke(it.state) }
        if (currentDownload != null && currentDownload.state == Download.STATE_DOWNLOADING) {
            showDownloadingState()
            val percentage = currentDownload.percentDownloaded.toInt()
            showPercentage(percentage)
            binding.viewDownloadButtonProgress.progress = abs(percentage)
            handler.postDelayed(progressRunnable, 1000L)
        } else if (currentDownload != null && currentDownload.state == Download.STATE_QUEUED) {
            showQueuedState()
        } else if (episode?.downloadStatus != DownloadStatus.DOWNLOADING) {
            showNotDownloadedState()
            updateDownloadState(episode?.downloadStatus?.isCompleted() == true)
        }
    }

    private fun setupClickListener() {
        binding.viewDownloadButtonContainer.setOnClickListener {
            onButtonClick(it)
        }
    }

    /**
     * Not downloaded: records analytics (channel index falls back to -1 for DownloadAnalytics and
     * 0 for the podcast item) and starts the download. Any other status opens a delete
     * confirmation, but only for completed downloads when allowed or for a download the manager
     * reports as downloading; queued downloads get no dialog.
     */
    private fun onButtonClick(view: View) {
        val episode = episodeToDownload

        if (episode?.downloadStatus == DownloadStatus.NOT_DOWNLOADED) {
            val index = channel?.findEpisodeIndexByEpisodeId(episodeToDownload?.mediaId) ?: -1
            DownloadAnalytics.track(
                "audio.download", channel, index
            )
            channel?.let {
                val episodeIndex =
                    it.findEpisodeIndexByEpisodeId(episodeToDownload?.mediaId) ?: 0
                it.toPodcastItem(episodeIndex)
                    ?.let { audioMetadata ->
                        this.audioAnalyticsTracker.track("audio.download", audioMetadata)
                    }
            }
            startDownload(this.episodeToDownload)
        } else {
            // Deleting is offered for completed downloads (when allowed) or downloads in progress
            if ((episodeToDownload?.downloadStatus?.isCompleted() != true || !allowDeleteOnCompleted) &&
                !isDownloadInProgress()
            ) return

            context?.let { ctx ->
                val title = ctx.getString(R.string.podcast_episode_delete_confirmation_title)
                val message = R.string.podcast_episode_delete_confirmation_msg
                // The title is set only when the string resource is not blank; the message is
                // always set.
                val builder = AlertDialog.Builder(ctx, R.style.AlertDialogTheme).apply {
                    if (title.isNotBlank()) setTitle(title)
                    setMessage(message)
                    setPositiveButton(android.R.string.ok, this@DownloadButton::onDeleteConfirmed)
                    setNegativeButton(android.R.string.cancel, this@DownloadButton::onDeleteCancelled)
                }
                builder.create().show()
            }
        }
    }

    /**
     * Only forwards the media id; neither the view state nor the download manager is changed here.
     */
    private fun onDeleteConfirmed(di: DialogInterface, i: Int) {
        episodeToDownload?.mediaId?.let {
            removeListener?.invoke(it)
        }
    }

    private fun onDeleteCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Adds a new listener only when none is held, so repeated attaches register once.
     */
    private fun registerDownloadListener() {
        if (downloadListener == null) {
            val listener = createDownloadListener()
            downloadListener = listener
            DownloadManagerHolder.getDownloadManager(context).addListener(listener)
        }
    }

    /**
     * Only STATE_DOWNLOADING counts; a queued entry returns false.
     */
    private fun isDownloadInProgress(): Boolean {
        val download = findCurrentDownload()
        return download != null && download.state == Download.STATE_DOWNLOADING
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerDownloadListener()
    }

    /**
     * Stops polling and removes the listener; clearing the field lets the next attach register a
     * fresh one.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(progressRunnable)
        downloadListener?.let {
            DownloadManagerHolder.getDownloadManager(context).removeListener(it)
        }
        downloadListener = null
    }

    fun setDownloadButtonStatusUpdateListener(listener: ((status: Int) -> Unit)) {
        this.statusUpdateListener = listener
    }

    /**
     * Replaces any earlier callback; with none set, confirming deletion does nothing.
     */
    fun setOnRemoveListener(listener: (mediaId: String) -> Unit) {
        this.removeListener = listener
    }

    companion object
}
