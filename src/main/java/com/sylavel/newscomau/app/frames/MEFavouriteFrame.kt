/*
 * Shows one favourite podcast as a list item and lets the user open it or remove it. Factory
 * builds the frame from its params, and ViewHolderFactory inflates the item layout under the same
 * type key. FrameViewHolder then binds the texts, the image and the click handlers. Tapping the
 * item routes to the podcast's screen. Tapping the favourite button deletes the database row in
 * the holder's scope and sends a RemoveFavouriteEvent, and unbind cancels any delete still
 * running.
 */
package com.sylavel.newscomau.app.frames

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.sylavel.newscomau.app.PodcastDatabase
import com.sylavel.newscomau.app.R
import com.sylavel.newscomau.app.models.RemoveFavouriteEvent
import com.sylavel.newskit.frame.DebouncedOnClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class MEFavouriteFrame(context: Context, params: MEFavouriteFrameParams) : Frame<MEFavouriteFrameParams>(context, params) {

    /**
     * Styles the three texts that bind shows; the image has no text style.
     */
    override fun setFrameTextStyle() {
        applyTextStylesToText(params.title, textStyles)
        applyTextStylesToText(params.summary, textStyles)
        applyTextStylesToText(params.totalEpisodes, textStyles)
    }

    override val viewType: String
        get() = TYPE_KEY_FAVOURITE_FRAME

    /**
     * Uses TYPE_KEY_FAVOURITE_FRAME, the same key as viewType and ViewHolderFactory, which pairs
     * these params with this frame and its holder.
     */
    class Factory : FrameFactory<MEFavouriteFrameParams> {
        override fun typeKey(): String {
            return TYPE_KEY_FAVOURITE_FRAME
        }

        override fun paramClass(): Class<MEFavouriteFrameParams> {
            return MEFavouriteFrameParams::class.java
        }

        override fun make(context: Context, params: MEFavouriteFrameParams): MEFavouriteFrame {
            return MEFavouriteFrame(context, params)
        }
    }

    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolder> {
        override fun getViewTypes(): Array<String> {
            return arrayOf(TYPE_KEY_FAVOURITE_FRAME)
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): FrameViewHolder {
            // Passing parent with attachToRoot false gives the row the parent's layout params but
            // leaves attaching it to the list.
            val itemView = inflater.inflate(R.layout.me_favourite_frame, parent, false)
            return FrameViewHolder(itemView)
        }
    }

    class FrameViewHolder(
        itemView: View
    ) : FrameViewHolderRegistry.FrameViewHolder<MEFavouriteFrame>(itemView) {

        /**
         * Main-thread scope owned by this holder; unbind cancels its jobs, which also stops any database
         * delete it launched that has not finished.
         */
        private val lifecycleScope = MainScope() + Job()

        override fun bind(frame: MEFavouriteFrame) {
            super.bind(frame)
            val params = frame.params

            // Inside apply, bare names such as title, image, articleId and colorStyles refer to
            // the params, and a null field skips its binding.
            params.apply {
                title?.let { bindTextView(itemView.findViewById<TextView>(R.id.title_text_view), it) }
                summary?.let { bindTextView(itemView.findViewById<TextView>(R.id.description_text_view), it) }
                totalEpisodes?.let { bindTextView(itemView.findViewById<TextView>(R.id.episode_count_text_view), it) }
                image?.let { image ->
                    frame.imageLoader.loadInto(image, itemView.findViewById<ImageView>(R.id.gallery_image_view))
                }

                itemView.setOnClickListener(object : DebouncedOnClickListener() {
                    override fun onDebouncedClick(v: View) {
                        // A null articleId becomes the text "null" here, which is then used both
                        // as the screen context and as the target id.
                        val articleId = articleId.toString()
                        val screenContext = listOf(articleId)
                        frame.router.goToScreen(
                            itemView.context, screenContext, colorStyles, articleId,
                            "podcasts", "subCategoryCollectionTheaterPodcast", null,
                            Bundle().apply{
                                putBoolean("MY_NEWS_MORE_CATEGORY_EXTRA", true)
                                putBoolean("isFromIndex", false)
                            }
                        )
                    }
                })
            }

            // Removes the favourite from the local database and notifies listeners
            itemView.findViewById<ImageButton>(R.id.favourite_image_button)?.setOnClickListener {
                // Nothing happens for a null articleId. The event is sent straight away, without
                // waiting for the delete launched above it to finish, so listeners can run before
                // the row is gone.
                frame.params.articleId?.let { articleId ->
                    lifecycleScope.launch {
                        // Builds a new PodcastDatabase from the item's context on each tap.
                        PodcastDatabase(itemView.context).favouriteDao().deleteFavourite(articleId)
                    }
                    frame.eventBus.send(RemoveFavouriteEvent(articleId))
                }
            }
        }

        override fun unbind() {
            super.unbind()
            // cancelChildren stops the launched jobs but keeps the scope's Job active, so the
            // holder can launch again after its next bind; cancelling the scope itself would not
            // allow that.
            lifecycleScope.coroutineContext.cancelChildren()
        }
    }

    companion object {
        /**
         * Shared by viewType, Factory, ViewHolderFactory and the params' type.
         */
        const val TYPE_KEY_FAVOURITE_FRAME = "metrosFavouriteFrame"
    }
}
