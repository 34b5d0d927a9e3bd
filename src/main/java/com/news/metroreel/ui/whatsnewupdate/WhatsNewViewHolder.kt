/*
 * Fills one What's New row from an update item: an image loaded with Glide, a title, a description
 * and an optional action button. It then wires the button to the shared click callback.
 */
package com.news.metroreel.ui.whatsnewupdate

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.news.metroreel.databinding.WhatsNewListItemBinding
import com.sylavel.api.content.model.livecoverage.whatsnew.WhatsNewResponseList

class WhatsNewViewHolder(val binding: WhatsNewListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(whatsNewResponseList: WhatsNewResponseList?,
             clickListener: ((WhatsNewResponseList?, View) -> Unit)) {

        // Each part becomes visible only when its field is non-null. Otherwise the part is
        // hidden.
        if (whatsNewResponseList?.image != null) {
            // Both branches set visibility because RecyclerView reuses holders, so a row that
            // skipped either branch would keep the previous item's state.
            binding.whatsNewImage.visibility = View.VISIBLE;
            Glide.with(binding.root.context).load(whatsNewResponseList.image)
                .into(binding.whatsNewImage)
        } else { binding.whatsNewImage.visibility = View.GONE }

        if (whatsNewResponseList?.title != null) {
            binding.whatsNewTitle.visibility = View.VISIBLE
            binding.whatsNewTitle.text = whatsNewResponseList.title
        } else { binding.whatsNewTitle.visibility = View.GONE }

        if (whatsNewResponseList?.description != null) {
            binding.whatsNewDesc.visibility = View.VISIBLE
            binding.whatsNewDesc.text = whatsNewResponseList.description
        } else { binding.whatsNewDesc.visibility = View.GONE }

        val button = whatsNewResponseList?.button
        // A button object without a title stays hidden.
        if (button != null && button.title != null) {
            binding.whatsNewButton.visibility = View.VISIBLE
            binding.whatsNewButton.text = button.title
        } else { binding.whatsNewButton.visibility = View.GONE }

        // This listener replaces the one from the previously bound item, and it fires only for a
        // non-null item, passing that item to the activity.
        binding.whatsNewButton.setOnClickListener{
            if(whatsNewResponseList != null)
                clickListener(whatsNewResponseList, it)
        }
    }
}
