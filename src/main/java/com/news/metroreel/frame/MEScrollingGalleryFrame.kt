/*
 * Adapts a horizontal scrolling gallery frame with its own type key, view type and layout manager.
 * Factory builds the frame for the "metrosScrollingGallery" type key. setStyle lowers the peek
 * ratio on phones for one section style. The view holder factory creates holders for the matching
 * view type. Each holder uses a horizontal layout manager and detaches the superclass's snap
 * helper on every bind.
 */
package com.news.metroreel.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SnapHelper
import com.news.metroreel.R
import com.news.screens.frames.FrameFactory
import com.news.screens.models.styles.FrameStyle
import com.sylavel.newskit.frame.ScrollingGalleryFrame
import com.sylavel.newskit.frame.scroll.ScrollingGalleryLayoutManager as LayoutManager

class MEScrollingGalleryFrame(context: Context, params: MEScrollingGalleryFrameParams) : ScrollingGalleryFrame(context, params) {

    override fun setStyle(frameStyles: Map<String, FrameStyle>) {
        super.setStyle(frameStyles)
        // If these metro styles are used, then for tablet we want to keep the peekRatio that is set in the style list,
        // but on mobile we will override it to use the following ratio
        if (params.styleID == SECTION_STYLE_ID) {
            // Runs after super.setStyle, so on phones 0.48 replaces any peekRatio the superclass
            // took from the style list.
            if (!context.resources.getBoolean(R.bool.is_tablet)) {
                params.peekRatio = 0.48f
            }
        }
    }

    class Factory : FrameFactory<MEScrollingGalleryFrameParams> {
        override fun typeKey(): String = TYPE_KEY

        override fun paramClass(): Class<MEScrollingGalleryFrameParams> =
                MEScrollingGalleryFrameParams::class.java

        override fun make(context: Context, params: MEScrollingGalleryFrameParams): MEScrollingGalleryFrame =
                MEScrollingGalleryFrame(context, params)
    }

    /**
     * Offers only the STYLE view type, which is also this frame's viewType, so the two are paired.
     */
    class ViewHolderFactory : ScrollingGalleryFrame.ViewHolderFactory() {
        override fun getViewTypes(): Array<String> = arrayOf(STYLE)

        override fun makeViewHolder(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewTypeId: String?
        ): ScrollingGalleryFrame.ViewHolder {
            // attachToRoot is false because the parent attaches the item view itself.
            return ViewHolder(
                    inflater.inflate(
                            getLayoutId(viewTypeId),
                            parent,
                            false
                    )
            )
        }
    }

    private class ViewHolder(itemView: View) : ScrollingGalleryFrame.ViewHolder(itemView) {

        /**
         * Scrolls horizontally and is not reversed.
         */
        override fun createLayoutManager(): LayoutManager =
                LayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

        override fun bind(frame: ScrollingGalleryFrame) {
            // The detach below runs after super.bind, so it is the last change made to the snap
            // helper in each bind.
            super.bind(frame)

            // Detach the snap helper held in the superclass's private field
            val snapHelperField = javaClass.superclass!!.getDeclaredField("snapHelper")
            // Needed because the field is private. getDeclaredField searches only the class it is
            // called on, so the lookup relies on this class extending
            // ScrollingGalleryFrame.ViewHolder directly. It throws NoSuchFieldException if that
            // class has no field with this name.
            snapHelperField.isAccessible = true
            (snapHelperField.get(this) as SnapHelper).attachToRecyclerView(null)
        }
    }

    override val viewType: String = STYLE

    companion object {
        private const val TYPE_KEY = "metrosScrollingGallery"
        /**
         * Has the same text as TYPE_KEY but a different role: TYPE_KEY selects the factory, and
         * STYLE selects the view holder.
         */
        private const val STYLE = "metrosScrollingGallery"
        private const val SECTION_STYLE_ID = "metrosSectionScrollingGallery"
    }
}
