/*
 * A full-width promo row shows one image and opens the promo link with an ACTION_VIEW intent when
 * a child view is clicked. The base row inflates rowpromo. newViewHolder wraps that view in
 * PromoViewHolder, which looks up its image view once. bindViewHolder then loads the image link
 * into it.
 */
package com.sylavel.api.article.component

import com.sylavel.api.article.component.TextStyle as RowCallbacks
import com.sylavel.api.article.component.Row as BaseRow
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.loadImageWithPlaceholders as loadImageDefaults
import com.sylavel.api.article.R
import com.sylavel.api.content.model.Image

class RowPromo(
    context: Context?,
    private val mImage: Image,
    private val mPromoLink: String,
    callback: RowCallbacks?,
) : BaseRow(
    context,
    BaseRow.RowType.PROMO,
    R.layout.rowpromo,
    callback
) {

    override fun isFullWidth(): Boolean {
        return true
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        with(viewHolder as PromoViewHolder) {
            imageView.loadImageDefaults(mImage.link)
        }
    }

    override fun newViewHolder(itemView: View): PromoViewHolder {
        return PromoViewHolder(itemView)
    }

    /**
     * Which child was clicked is ignored, and the link is parsed as given; the system chooses the
     * activity that handles it.
     */
    override fun onChildClick(row: BaseRow, v: View) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mPromoLink)))
    }

    class PromoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: AppCompatImageView = itemView.findViewById(R.id.imageview)
    }
}
