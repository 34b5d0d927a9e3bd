/*
 * Binds the last row of the What's New list and sends its taps to the shared click callback with a
 * null item, so the activity tells it apart by view id.
 */
package com.news.metroreel.ui.whatsnewupdate

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.news.metroreel.databinding.BackToHomeBinding
import com.sylavel.api.content.model.livecoverage.whatsnew.WhatsNewResponseList

class BackToHomeViewHolder(val binding: BackToHomeBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(clickListener: ((WhatsNewResponseList?, View) -> Unit)) {
        binding.backToHomePage.setOnClickListener {
            clickListener(null, it)
        }
    }
}
