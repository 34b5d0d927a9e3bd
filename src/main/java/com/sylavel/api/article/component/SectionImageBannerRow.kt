/*
 * A banner row that loads one image URL and reacts to clicks only when a click listener is set.
 * Setting onClickListener makes the row full width and shows the overlay on the next bind. Child
 * clicks are passed to that listener after the base handling.
 */
package com.sylavel.api.article.component

import com.sylavel.api.article.component.TextStyle as RowCallbacks
import com.sylavel.api.article.component.Row as BaseRow
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.image.loadImageWithPlaceholders as loadImageDefaults
import com.sylavel.api.article.R
import databinding.SectionItemImageBannerBinding

class SectionImageBannerRow(
    context: Context,
    callback: RowCallbacks?,
    private val imageUrl: String?,
) : BaseRow(
    context,
    BaseRow.RowType.SECTION_IMAGE_BANNER,
    R.layout.section_item_image_banner,
    callback,
) {
    private var viewBinding: SectionItemImageBannerBinding? = null
    var onClickListener: View.OnClickListener? = null

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder?) {
        // The binding is rebuilt on every bind. A null holder clears it, so the image and overlay
        // steps below do nothing.
        viewBinding = viewHolder?.let { SectionItemImageBannerBinding.bind(it.itemView) }
        viewBinding?.image?.loadImageDefaults(imageUrl)
        // The overlay is only shown when the banner is clickable
        viewBinding?.overlay?.visibility = if (onClickListener == null) View.GONE else View.VISIBLE
    }

    override fun newViewHolder(itemView: View): RecyclerView.ViewHolder {
        return SectionImageBannerViewHolder(itemView)
    }

    override fun isExpandable(): Boolean {
        return true
    }

    override fun isFullWidth(): Boolean {
        // The width depends on the listener at the moment it is asked, so setting the listener
        // after layout does not resize the row until it is laid out again.
        return onClickListener != null
    }

    override fun onChildClick(row: BaseRow?, view: View?) {
        super.onChildClick(row, view)

        onClickListener?.onClick(view)
    }

    inner class SectionImageBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
