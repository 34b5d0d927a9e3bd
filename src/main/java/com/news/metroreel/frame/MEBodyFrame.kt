/*
 * Extends the shared body frame so it registers under "metrosBody", inflates its own layout and
 * can draw an optional border. The holder lets the base class bind the body content first. After
 * that, when the params carry a border, it hands the four edge views and the container to
 * setBorders.
 */
package com.news.metroreel.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.news.metroreel.R
import com.news.screens.frames.BodyFrame
import com.news.screens.frames.FrameFactory

class MEBodyFrame(context: Context, params: MEBodyFrameParams) : BodyFrame(context, params) {

    override val viewType: String = VIEW_TYPE

    class Factory : FrameFactory<MEBodyFrameParams> {

        override fun typeKey(): String = VIEW_TYPE

        override fun paramClass(): Class<MEBodyFrameParams> {
            return MEBodyFrameParams::class.java
        }

        override fun make(context: Context, params: MEBodyFrameParams): MEBodyFrame {
            return MEBodyFrame(context, params)
        }
    }

    class ViewHolderFactory : BodyFrame.ViewHolderFactory() {

        /**
         * It matches Factory.typeKey, so only frames built by this file's Factory reach this
         * holder.
         */
        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): BodyFrame.ViewHolder {
            val itemView = inflater.inflate(R.layout.frame_metros_body, parent, false)
            return ViewHolder(itemView)
        }
    }

    private class ViewHolder(itemView: View) : BodyFrame.ViewHolder(itemView) {

        override fun bind(frame: BodyFrame) {
            super.bind(frame)
            // The cast depends on the frame being built by this file's Factory with
            // MEBodyFrameParams; params of any other type throw ClassCastException.
            val params = frame.params as MEBodyFrameParams
            // When there is no border, setBorders is skipped and the edge views keep their
            // inflated state.
            params.border?.let {
                frame.setBorders(it, borderLeftView, borderTopView, borderRightView,
                        borderBottomView, container, itemView.context!!)
            }
        }

        private val borderRightView: View = itemView.findViewById(R.id.border_right)
        private val borderLeftView: View = itemView.findViewById(R.id.border_left)
        private val borderTopView: View = itemView.findViewById(R.id.border_top)
        private val borderBottomView: View = itemView.findViewById(R.id.border_bottom)
        private var container: ConstraintLayout = itemView.findViewById(R.id.frame_metros_body)
    }

    companion object {

        private const val VIEW_TYPE = "metrosBody"
    }

}
