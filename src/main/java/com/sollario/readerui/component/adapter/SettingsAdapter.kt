/*
 * Binds a list of SettingItem rows to SettingViewHolders in one of three layouts (plain, toggle or
 * custom text), chosen from each item's flags. Every bind stores the row position as a tag on the
 * item view and on the switch. The switch listener, set once per holder, reads that tag back to
 * find the item that changed, updates isToggled and runs its toggleSwitchAction. Exceptions from
 * binding or toggling are reported through NewsstandManager under this class's TAG and swallowed.
 */
package com.sollario.readerui.component.adapter

import android.view.View

import com.sollario.reader_sdk.adapter.BaseRecyclerViewAdapter
import com.sollario.reader_sdk.component.`object`.content.ContentException
import com.sollario.readerui.R
import com.sollario.readerui.component.NewsstandManager
import com.sollario.readerui.component.model.SettingItem
import com.sollario.readerui.component.viewholder.SettingViewHolder

class SettingsAdapter(
    clickListener: View.OnClickListener
) : BaseRecyclerViewAdapter<SettingItem, SettingViewHolder>(clickListener) {

    companion object {
        val TAG: String = SettingsAdapter::class.java.simpleName
    }

    override fun getViewHolder(view: View, viewType: Int): SettingViewHolder {
        val holder = SettingViewHolder(view, mItemClickListener)

        // The listener is attached once when the holder is created, so it cannot capture a
        // position. It relies on the tag written in onBindViewHolder to reach the current item.
        holder.mToggleSwitch?.setOnCheckedChangeListener { button, checked ->
            var item: SettingItem? = null
            try {
                val position = button?.getTag(R.id.tag_metaPosition)

                // A missing tag or one that is not an Int leaves the change unhandled.
                if (position is Int) {
                    item = items?.get(position)

                    // Comparing against isToggled skips the callback that fires when binding sets
                    // isChecked to the stored value, so the action runs only on a change the item
                    // did not already hold.
                    if (item != null && item.isToggled != checked) {
                        item.isToggled = checked
                        item.toggleSwitchAction?.invoke(checked)
                    }
                }
            } catch (t: Throwable) {
                val e = ContentException(ContentException.Reason.EXCEPTION, TAG)
                e.internalException = t
                NewsstandManager.reportError(e)
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        try {
            val item = items?.get(position)
            val view = holder.itemView
            view.setTag(R.id.tag_metaPosition, position)

            if (item != null) {

                // An icon resource of 0 means no icon, so the view is removed from the layout.
                if (item.mIcon != 0) {
                    holder.mIcon?.visibility = View.VISIBLE
                    holder.mIcon?.setImageResource(item.mIcon)
                } else {
                    holder.mIcon?.visibility = View.GONE
                }

                holder.mTitle?.text = item.mTitle
                holder.mDescription?.text = item.mDescription

                // Visibility is written only when it differs. A hidden arrow becomes INVISIBLE,
                // which keeps its space in the layout.
                if (item.showNextArrow) {
                    if (holder.mNextIcon?.visibility != View.VISIBLE) {
                        holder.mNextIcon?.visibility = View.VISIBLE
                    }
                } else {
                    if (holder.mNextIcon?.visibility == View.VISIBLE) {
                        holder.mNextIcon?.visibility = View.INVISIBLE
                    }
                }

                if (holder.mToggleSwitch != null) {
                    // The tag is set before isChecked because changing isChecked can fire the
                    // listener, which reads this tag. A stale position would flip the wrong item.
                    holder.mToggleSwitch?.setTag(R.id.tag_metaPosition, position)
                    holder.mToggleSwitch?.isChecked = item.isToggled
                }

                if (item.isCustomText) {
                    // The text is pulled from the item's getter on every bind, and a null getter
                    // sets null text.
                    holder.mCustomText?.text = item.customTextGetter?.invoke()
                }
            }
        } catch (t: Throwable) {
            val e = ContentException(ContentException.Reason.EXCEPTION, TAG)
            e.internalException = t
            NewsstandManager.reportError(e)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items?.get(position)

        return when {
            // Toggle takes precedence when both flags are set. A null list or item gives type 0.
            item?.isToggleSwitch == true -> 1
            item?.isCustomText == true -> 2
            else -> 0
        }
    }

    override fun getLayout(viewType: Int): Int {
        // These types match getItemViewType: 1 is a toggle, 2 is custom text, and anything else is
        // the plain row.
        return when (viewType) {
            1 -> R.layout.ps_item_setting_toggle
            2 -> R.layout.ps_item_setting_customtext
            else -> R.layout.ps_item_setting
        }
    }
}
