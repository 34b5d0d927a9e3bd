/*
 * Turns saved podcast downloads into episode frames for a list screen, while drawing nothing
 * itself. Factory builds the frame from its params, and ViewHolderFactory inflates the layout for
 * the same type key. When FrameViewHolder binds a frame, it stores the frame's params in shared
 * preferences and then reads the download list from the podcast database off the main thread. It
 * maps each row to an episode frame and posts the whole list on the frame's event bus as an
 * AddDownloadEvent. The init block must inject the preferences manager before any bind reads it.
 */
package com.sylavel.newscomau.app.frames

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.sylavel.newscomau.app.AudioServicesApp
import com.sylavel.newscomau.app.PodcastDatabase
import com.sylavel.newscomau.app.R
import com.sylavel.newscomau.app.models.AddDownloadEvent
import com.sylavel.newscomau.app.utils.PodcastDownloadHelper
import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MEDownloadListFrame(context: Context, params: MEDownloadListFrameParams) :
    Frame<MEDownloadListFrameParams>(context, params) {

    /**
     * lateinit, so reading this before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sharedPreferencesManager: PodcastSharePreferenceManager

    init {
        //Injecting sharePreferences
        (context.applicationContext as AudioServicesApp).also {
            // The cast fails with ClassCastException unless the application object is an
            // AudioServicesApp.
            it.meAudioSubComponent.inject(this)
        }
    }

    override val viewType: String
        get() = TYPE_KEY_DOWNLOAD_LIST_FRAME

    override fun setFrameTextStyle() {
        // Not required for Download List frame
    }

    class Factory : FrameFactory<MEDownloadListFrameParams> {
        /**
         * The frame's viewType, this key and the view holder's view types all use the same
         * constant, so they stay matched.
         */
        override fun typeKey() = TYPE_KEY_DOWNLOAD_LIST_FRAME

        override fun paramClass() = MEDownloadListFrameParams::class.java

        override fun make(context: Context, params: MEDownloadListFrameParams): MEDownloadListFrame {
            return MEDownloadListFrame(context, params)
        }
    }

    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolder> {
        override fun getViewTypes(): Array<String> {
            return arrayOf(
                TYPE_KEY_DOWNLOAD_LIST_FRAME
            )
        }

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): FrameViewHolder {
            return FrameViewHolder(
                inflater.inflate(
                    R.layout.me_download_list_frame,
                    parent,
                    false
                )
            )
        }
    }

    class FrameViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<MEDownloadListFrame>(itemView) {
        override fun bind(frame: MEDownloadListFrame) {
            super.bind(frame)
            //The frame only supplies data, so its view stays hidden
            itemView.visibility = View.GONE
            frame.apply {
                // The params are stored on every bind, before the database read is launched.
                sharedPreferencesManager.setDownloadListFrame(params)
                //Launching coroutine for db operations
                CoroutineScope(this@FrameViewHolder.coroutineContext).launch {
                    val downloadList = withContext(Dispatchers.IO) {
                        PodcastDatabase.invoke(this@FrameViewHolder.itemView.context).downloadDao().getDownloadList()
                    }
                    //Converting downloads to episode frames
                    val downloadEpisodeFrame = downloadList.map {
                        // frame.params serves as the template for every converted download. An
                        // empty download list still sends an AddDownloadEvent, carrying an empty
                        // list.
                        PodcastDownloadHelper.downloadToEpisodeFrame(frame.params, it)
                    }
                    //Send the download list
                    frame.eventBus.send(AddDownloadEvent(downloadEpisodeFrame))
                }
            }
        }
    }

    companion object {
        const val TYPE_KEY_DOWNLOAD_LIST_FRAME: String = "metrosPodcastDownloadList"
    }
}
