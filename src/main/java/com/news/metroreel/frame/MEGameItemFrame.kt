/*
 * Makes an image frame that opens a game when its image is tapped. Factory builds the frame from
 * params registered under the "metrosGameItem" type key. The ViewHolderFactory inflates the shared
 * image layout for this frame's view type. On bind, the holder keeps the base image binding and
 * adds a click handler that passes the params' title and url to MERouter.goToGame.
 */
package com.news.metroreel.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.screens.frames.FrameFactory
import com.sylavel.newskit.frame.ImageFrame

class MEGameItemFrame(context: Context, params: MEGameItemFrameParams) : ImageFrame(context, params) {

    /**
     * The view type is the class's simple name, so only this ViewHolderFactory makes holders for
     * these frames.
     */
    override val viewType: String = STYLE

    class ViewHolderFactory : ImageFrame.ViewHolderFactory() {
        override fun getViewTypes(): Array<String> = arrayOf(STYLE)
        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ImageFrame.ViewHolder {
            val view = inflater.inflate(R.layout.frame_image, parent, false)
            return ViewHolder(view)
        }
    }

    internal class ViewHolder(itemView: View) : ImageFrame.ViewHolder(itemView) {

        override fun bind(frame: ImageFrame) {
            super.bind(frame)
            // The listener sits on the inner image view, not on the whole item view as in
            // MEImageFrame.
            itemView.findViewById<View>(R.id.image_frame_view).setOnClickListener {
                // This cast holds only for frames made by Factory; other params throw
                // ClassCastException on tap.
                val params = frame.params as MEGameItemFrameParams
                (frame.router as MERouter).goToGame(params.title, params.url, itemView.context)
            }
        }
    }

    class Factory : FrameFactory<MEGameItemFrameParams> {

        override fun typeKey(): String = TYPE_KEY

        override fun paramClass() = MEGameItemFrameParams::class.java

        override fun make(context: Context, params: MEGameItemFrameParams) = MEGameItemFrame(context, params)
    }

    companion object {

        private const val TYPE_KEY = "metrosGameItem"
        private val STYLE = MEGameItemFrame::class.java.simpleName
    }
}
