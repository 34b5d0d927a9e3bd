/*
 * Turns podcast frame parameters into Download rows and turns stored rows back into episode frames
 * for the downloads list. It also switches a download button TextView between its download,
 * downloading, downloaded and retry looks. The completion and deletion callbacks update the button
 * first, then insert or delete the row through DownloadDao, and a deletion also posts a
 * RemoveDownloadEvent. The helpers change views, so Android requires callers to run them on the
 * main thread. Only getCurrentDownloadFrameList moves its database read to Dispatchers.IO; the
 * other DAO calls run in the caller's coroutine context.
 */
package com.sylavel.newscomau.app.utils

import android.content.Context
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.news.screens.events.EventBus
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import com.sylavel.newscomau.app.PodcastDatabase
import com.sylavel.newscomau.app.R
import com.sylavel.newscomau.app.dao.DownloadDao
import com.sylavel.newscomau.app.extensions.getMediaUrl
import com.sylavel.newscomau.app.frames.MEDownloadListFrameParams
import com.sylavel.newscomau.app.frames.MEEpisodeFrameParams
import com.sylavel.newscomau.app.frames.NAPodcastArticleFrameParams
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newscomau.app.models.Download
import com.sylavel.newscomau.app.models.RemoveDownloadEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PodcastDownloadHelper {

    /**
     * Returns no row when there are no params or the media has no contentUrl. That URL is the
     * first Download argument and is later the key that onDeleteComplete deletes by.
     */
    private fun episodeFrameToDownload(params: MEEpisodeFrameParams?): Download? {
        return if (params == null) {
            null
        } else if ((params.media?.contentUrl == null)) {
            null
        } else {
            Download(
                params.media!!.contentUrl,
                params.articleId,
                params.episodeId,
                params.title?.text,
                params.episodeDesc?.text,
                params.duration?.text,
                params.publishDate?.text,
                params.media,
                params.episodeDetails
            )
        }
    }

    /**
     * The episode id, description and details come from the nested episode. If there is no
     * episode, those columns are null but the row is still built.
     */
    private fun articleFrameToDownload(params: NAPodcastArticleFrameParams?): Download? {
        return if (params == null) {
            null
        } else if ((params.media?.contentUrl == null)) {
            null
        } else {
            Download(
                params.media!!.contentUrl,
                params.articleId,
                params.episode?.episodeId,
                params.title?.text,
                params.episode?.episodeDesc?.text,
                params.duration?.text,
                params.publishDate?.text,
                params.media,
                params.episode?.episodeDetails
            )
        }
    }

    /**
     * Rebuilds an episode frame from a stored row. A text field is kept only when both the stored
     * value and the list frame's template style exist. For example, a stored title "Ep 1" with no
     * template title gives a null title.
     */
    fun downloadToEpisodeFrame(
        frame: MEDownloadListFrameParams,
        download: Download
    ): MEEpisodeFrameParams {

        // Each field copies the template style and replaces its text with the stored value
        val title = download.title
            ?.let {
                // The copy keeps the template's styling and swaps in the stored text, so the
                // template object itself is not changed.
                frame.templatePodcastDownloadFrame?.title?.let { template ->
                    Text(template).also { it.text = download.title }
                }
            }

        val episodeDesc = download.description
            ?.let {
                frame.templatePodcastDownloadFrame?.description?.let { template ->
                    Text(template).also { it.text = download.description }
                }
            }

        val duration = download.duration
            ?.let {
                frame.templatePodcastDownloadFrame?.duration?.let { template ->
                    Text(template).also { it.text = download.duration }
                }
            }

        val publishDate = download.publishDate
            ?.let {
                frame.templatePodcastDownloadFrame?.publishDate?.let { template ->
                    Text(template).also { it.text = download.publishDate }
                }
            }

        return MEEpisodeFrameParams(
            download.articleId,
            download.episodeId,
            title,
            episodeDesc,
            duration,
            null,
            download.media,
            publishDate,
            download.episodeDetails,
            null,
            null
        ).also {
            it.portraitLayoutID = ""
        }
    }

    /**
     * Builds a new PodcastDatabase for each call and reads every stored download on the IO
     * dispatcher. The mapping to frames runs back on the caller's dispatcher. An empty table gives
     * an empty list.
     */
    suspend fun getCurrentDownloadFrameList(
        context: Context,
        frame: MEDownloadListFrameParams
    ): List<MEEpisodeFrameParams> {
        val downloads = withContext(Dispatchers.IO) {
            PodcastDatabase(context).downloadDao().getDownloadList()
        }
        return downloads.map {
            downloadToEpisodeFrame(frame, it)
        }
    }

    /**
     * Idle state: shows the download icon, stays enabled so a tap can start a download, and uses
     * the green colour.
     */
    fun setIconToDownload(context: Context, downloadText: TextView) {
        downloadText.setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources
                .getDrawable(context, R.drawable.ic_download), null, null, null
        )
        downloadText.isEnabled = true
        downloadText.text = context.getString(R.string.download)
        downloadText.setTextColor(ContextCompat.getColor(context, R.color.button_color_green))
    }

    /**
     * Disabled while a download is running, so taps do nothing until a later state enables the
     * button again.
     */
    fun setIconToDownloading(context: Context, downloadText: TextView) {
        downloadText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        downloadText.isEnabled = false
        downloadText.text = context.getString(R.string.downloading)
        downloadText.setTextColor(ContextCompat.getColor(context, R.color.button_color_blue))
    }

    /**
     * Enabled with the remove label, so the next tap on the same button removes the download.
     */
    fun setIconToDownloaded(context: Context, downloadText: TextView) {
        downloadText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        downloadText.isEnabled = true
        downloadText.text = context.getString(R.string.remove_download)
        downloadText.setTextColor(ContextCompat.getColor(context, R.color.button_color_blue))
    }

    /**
     * Sets the button from whether the helper reports the media URL as downloaded: not downloaded
     * gives the download state, downloaded gives the downloaded state.
     */
    private fun updateDownloadIcon(
        downloadUiHelper: MEDownloadUiHelper,
        meMedia: MEMedia?,
        context: Context,
        downloadText: TextView
    ) {
        val mediaUrl = meMedia?.getMediaUrl()
        if (!downloadUiHelper.isDownloaded(mediaUrl)) {
            setIconToDownload(context, downloadText)
        } else {
            if (downloadUiHelper.isDownloaded(mediaUrl)) {
                setIconToDownloaded(context, downloadText)
            }
        }
    }

    /**
     * Shows the downloaded state straight away. The helper check can then switch it back to the
     * download state if it does not yet report the URL. For params of any other type, only the
     * button changes and no row is saved.
     */
    suspend fun onDownloadComplete(
        downloadUiHelper: MEDownloadUiHelper,
        params: FrameParams,
        context: Context,
        downloadText: TextView,
        downloadDao: DownloadDao
    ) {
        setIconToDownloaded(context, downloadText)
        when (params) {
            is MEEpisodeFrameParams -> {
                updateDownloadIcon(downloadUiHelper, params.media, context, downloadText)
                val download = episodeFrameToDownload(params)
                download?.let {
                    // The row is only inserted when a contentUrl exists, so media without a URL
                    // never reaches the downloads list.
                    downloadDao.insertDownload(it)
                }
            }
            is NAPodcastArticleFrameParams -> {
                updateDownloadIcon(downloadUiHelper, params.media, context, downloadText)
                val download = articleFrameToDownload(params)
                download?.let {
                    downloadDao.insertDownload(it)
                }
            }
        }
    }

    /**
     * Shows the failure alert, then leaves the button enabled in red with the retry label so the
     * user can try again.
     */
    fun onDownloadFailed(context: Context, downloadText: TextView) {
        DialogUtils.showAlert(
            context,
            R.string.download_failed,
            R.string.download_failed_msg,
            null
        )
        downloadText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        downloadText.isEnabled = true
        downloadText.text = context.getString(R.string.retry_download)
        downloadText.setTextColor(ContextCompat.getColor(context, R.color.button_color_red))
    }

    fun onNoEnoughSpace(
        context: Context,
        meMedia: MEMedia,
        downloadText: TextView
    ) {
        // The alert text is filled in with the episode title, so the user sees which episode could
        // not fit.
        val message = context.getString(
            R.string.cannot_download_msg,
            meMedia.episodeTitle
        )
        DialogUtils.showAlert(
            context,
            context.getString(R.string.cannot_download),
            message,
            null
        )
        downloadText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        downloadText.isEnabled = true
        downloadText.text = context.getString(R.string.retry_download)
        downloadText.setTextColor(ContextCompat.getColor(context, R.color.button_color_red))
    }

    /**
     * With a non-empty error, the button stays in the downloaded state, the error text is shown,
     * and the database is not touched. Otherwise the row is removed.
     */
    suspend fun onDeleteComplete(
        downloadUiHelper: MEDownloadUiHelper,
        media: MEMedia,
        eventBus: EventBus?,
        error: String?,
        context: Context,
        downloadText: TextView,
        downloadDao: DownloadDao
    ) {
        if (!error.isNullOrEmpty()) {
            setIconToDownloaded(context, downloadText)
            DialogUtils.showAlert(
                context,
                context.getString(R.string.delete_failed),
                error,
                null
            )
            return
        }
        setIconToDownload(context, downloadText)
        updateDownloadIcon(downloadUiHelper, media, context, downloadText)

        val contentUrl = media.contentUrl
        // The row is deleted by the same contentUrl it was stored under. The event carries that
        // URL, and when no event bus is given no event is sent.
        downloadDao.deleteDownload(contentUrl)
        eventBus?.send(RemoveDownloadEvent(contentUrl))
    }

}
