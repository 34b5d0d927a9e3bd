/*
 * Adapts a WhatsNewResponse to RecyclerView rows: one WhatsNewViewHolder per update, followed by a
 * single BackToHomeViewHolder. Row count and view type both come from the size of the whatsNew
 * list, and every row reports taps through the one callback passed in.
 */
package com.news.metroreel.ui.whatsnewupdate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.news.metroreel.databinding.BackToHomeBinding
import com.news.metroreel.databinding.WhatsNewListItemBinding
import com.sylavel.api.content.model.livecoverage.whatsnew.WhatsNewResponse
import com.sylavel.api.content.model.livecoverage.whatsnew.WhatsNewResponseList

class WhatsNewAdapter(private val whatsNewResponse : WhatsNewResponse,
                      private val clickListener: ((WhatsNewResponseList?, View) -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun getItemCount(): Int {
        // One extra row for the back-to-home item; nothing when there is no list
        val size = whatsNewResponse.whatsNew?.size ?: -1
        return (size + 1)
    }

    override fun getItemViewType(position: Int): Int {
        // The position equal to the list size is the extra last row. For example, with 3 updates,
        // positions 0 to 2 are items and 3 is back-to-home. A null list never matches, but then
        // the count is zero.
        return if (whatsNewResponse.whatsNew?.size == position)
            BACK_TO_HOMEPAGE_ITEM
        else
            WHATS_NEW_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is BackToHomeViewHolder) {
            holder.bind(clickListener)
        } else {
            // getOrNull leaves the row unbound when the position falls outside the list.
            whatsNewResponse.whatsNew?.getOrNull(position)?.let {
                (holder as? WhatsNewViewHolder)?.bind(it, clickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any view type other than WHATS_NEW_ITEM gets the back-to-home layout.
        return if(viewType == WHATS_NEW_ITEM) {
            val binder = WhatsNewListItemBinding.inflate(inflater, parent, false)
            WhatsNewViewHolder(binder)
        } else {

            val backToBinder =
                BackToHomeBinding.inflate(inflater, parent, false)
            BackToHomeViewHolder(backToBinder)
        }
    }

    companion object {
        const val WHATS_NEW_ITEM = 1
        const val BACK_TO_HOMEPAGE_ITEM = 2
    }
}
