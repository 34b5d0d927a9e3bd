/*
 * Hidden list frame that loads the saved podcast favourites and hands them to other parts of the
 * screen instead of drawing them. When bound, its holder stores the frame's params through the
 * preference manager and reads favourite rows from the podcast database on the IO dispatcher. Each
 * row becomes an article trail frame, and the whole list is sent as one AddFavouriteEvent on the
 * frame's event bus. The init block must inject the preference manager before bind reads it.
 * Factory, ViewHolderFactory and viewType are linked by one shared type key.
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
import com.sylavel.newscomau.app.models.AddFavouriteEvent
import com.sylavel.newscomau.app.utils.PodcastFavouriteHelper
import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MEFavouriteListFrame(context: Context, params: MEFavouriteListFrameParams) :
    Frame<MEFavouriteListFrameParams>(context, params) {
    /**
     * Set by the injection in init. Bind reads it, so a frame that was never injected throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sharedPreferencesManager: PodcastSharePreferenceManager
    override val viewType: String
        get() = TYPE_KEY_FAVOURITE_LIST_FRAME

    override fun setFrameTextStyle() {}
    class FrameViewHolder(itemView: View) :
        FrameViewHolderRegistry.FrameViewHolder<MEFavouriteListFrame>(
            itemView
        ) {
        /**
         * MainScope resumes on the main thread, so the mapping and the event send run there after
         * the database read returns.
         */
        private val lifecycleScope = MainScope()
        /**
         * Job from the most recent bind; unbind cancels it.
         */
        private var job: Job? = null
        override fun bind(frame: MEFavouriteListFrame) {
            super.bind(frame)
            // The holder's own view is always hidden; the frame's only output is the event sent
            // below.
            itemView.visibility = View.GONE
            // Saves the params on every bind, before the database load starts.
            frame.sharedPreferencesManager.setFavouriteListFrame(frame.params)
            job = lifecycleScope.launch {

                // withContext suspends the coroutine until the query finishes on an IO thread,
                // then returns the list to the main thread.
                val podcastList = withContext(Dispatchers.IO) {
                    PodcastDatabase(itemView.context)
                        .favouriteDao().getFavouriteList()
                }
                // One trail frame per favourite row, each built with this frame's templates; an
                // empty table yields an empty list, and that empty list is still sent.
                val results = podcastList.map {
                    PodcastFavouriteHelper.favouriteToArticleTrailFrame(frame.params, it)
                }
                frame.eventBus.send(AddFavouriteEvent(results))
            }
        }

        override fun unbind() {
            super.unbind()

            // If unbind happens while the query runs, withContext ends in cancellation, so no
            // event is sent for a recycled holder.
            job?.cancel()
        }
    }

    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolder> {
        override fun getViewTypes(): Array<String> {
            return arrayOf(TYPE_KEY_FAVOURITE_LIST_FRAME)
        }

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String?
        ): FrameViewHolder {
            // attachToRoot is false: parent only supplies layout params, and the caller attaches
            // the view.
            return FrameViewHolder(
                inflater.inflate(
                    R.layout.me_favourite_frame,
                    parent, false
                )
            )
        }
    }

    class Factory : FrameFactory<MEFavouriteListFrameParams> {
        override fun typeKey(): String {
            return TYPE_KEY_FAVOURITE_LIST_FRAME
        }

        override fun paramClass(): Class<MEFavouriteListFrameParams> {
            return MEFavouriteListFrameParams::class.java
        }

        override fun make(
            context: Context,
            params: MEFavouriteListFrameParams
        ):MEFavouriteListFrame {
            return MEFavouriteListFrame(context, params)
        }
    }

    companion object {
        /**
         * This one key is returned by viewType, Factory.typeKey and getViewTypes, which maps
         * frames of this type to FrameViewHolder.
         */
        const val TYPE_KEY_FAVOURITE_LIST_FRAME = "metrosPodcastFavouriteList"
    }

    init {
        (context.applicationContext as AudioServicesApp).meAudioSubComponent.inject(this)
    }
}
