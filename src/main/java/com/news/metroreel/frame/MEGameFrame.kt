/*
 * Builds an article-style frame for a game tile, registered under the "metrosGame" type key with
 * one "default" view type. Factory creates the frame from its params, and ViewHolderFactory
 * inflates the game layout. The ViewHolder binds the title, description and image into that
 * layout. Tapping the tile opens the frame's screen ids through its router as a games activity,
 * starting at the first id.
 */
package com.news.metroreel.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.news.metroreel.R
import com.news.metroreel.ui.MEGamesActivity
import com.news.metroreel.ui.widget.MEImageView
import com.news.metroreel.ui.widget.NoFontPaddingTextView
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.sylavel.newskit.frame.BaseArticleFrame

import kotlinx.android.extensions.LayoutContainer

class MEGameFrame(context: Context,
                  params: MEGameFrameParams) : BaseArticleFrame<MEGameFrameParams>(context, params) {

    /**
     * Matches the only view type that ViewHolderFactory.getViewTypes returns, which pairs these
     * frames with that holder.
     */
    override val viewType = STYLE

    companion object {
        private const val STYLE = "default"
        private const val TYPE_KEY = "metrosGame"
    }

    override fun setFrameTextStyle() {
        super.setFrameTextStyle()
        // After the superclass applies its styles, the same text styles are applied to the
        // description.
        applyTextStylesToText(params.description, textStyles)
    }

    class Factory : FrameFactory<MEGameFrameParams> {

        override fun make(context: Context, params: MEGameFrameParams): MEGameFrame {
            return MEGameFrame(context, params)
        }

        override fun paramClass(): Class<MEGameFrameParams> {
            return MEGameFrameParams::class.java
        }

        override fun typeKey(): String {
            return TYPE_KEY
        }
    }

    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolderRegistry.FrameViewHolder<*>> {

        override fun getViewTypes(): Array<String> {
            return arrayOf(STYLE)
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): FrameViewHolderRegistry.FrameViewHolder<*> {
            // The inflater argument is not used; a new one is taken from the parent's context, and
            // attachToRoot is false so the view is returned unattached.
            return ViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.frame_metros_game, parent, false))
        }
    }

    internal class ViewHolder(override val containerView: View) : BaseArticleFrame.ViewHolder(containerView), LayoutContainer {

        override fun bind(frame: BaseArticleFrame<*>) {
            super.bind(frame)
            // The cast assumes only MEGameFrame instances are bound to this holder.
            val params = (frame as MEGameFrame).params

            // A null title, description or image leaves that view untouched.
            params.title?.let { bindTextView(containerView.findViewById<NoFontPaddingTextView>(R.id.game_text), it) }
            params.description?.let { bindTextView(containerView.findViewById<NoFontPaddingTextView>(R.id.game_description), it) }
            params.image?.let {
                frame.imageLoader.loadInto(it, containerView.findViewById<MEImageView>(R.id.game_image))
            }
            itemView.setOnClickListener {
                // screens[0] serves as both the start screen and the selected screen, so screenIds
                // must hold at least one id when the tile is tapped.
                val screens = params.screenIds.toList()
                frame.router.goToScreen(
                        itemView.context,
                        screens,
                        colorStyles,
                        screens[0],
                        screens[0],
                        MEGamesActivity.TYPE,
                        null,
                        null)
            }
        }


    }
}
