/*
 * Makes an image frame whose whole item view opens its image through MERouter.showImage when
 * tapped. Its ViewHolderFactory inflates the same image layout as MEGameItemFrame. It does not
 * override getViewTypes, so it keeps the base class's view types.
 */
package com.news.metroreel.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.sylavel.newskit.data.api.model.ImageFrameParams
import com.sylavel.newskit.frame.ImageFrame

class MEImageFrame(context: Context, params: ImageFrameParams) : ImageFrame(context, params) {

    class ViewHolderFactory : ImageFrame.ViewHolderFactory() {

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ImageFrame.ViewHolder {
            val view = inflater.inflate(R.layout.frame_image, parent, false)
            return ViewHolder(view)
        }
    }

    internal class ViewHolder(itemView: View) : ImageFrame.ViewHolder(itemView) {

        override fun bind(frame: ImageFrame) {
            super.bind(frame)
            itemView.setOnClickListener {
                // A tap does nothing when the params have no image, and the router cast expects an
                // MERouter.
                frame.params.image?.let {
                    (frame.router as MERouter).showImage(frame.context, it)
                }
            }
        }
    }
}
