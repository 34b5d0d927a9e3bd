/*
 * Feeds a spinner with dropdown options held in this adapter rather than in the ArrayAdapter's own
 * list. Each row is inflated from dropdown_view and its title is styled with the holder frame's
 * text styles. Dropdown rows reuse getView, hide the spinner icon and show a check mark only on
 * currentlySelectedPosition, which callers must keep up to date.
 */
package com.news.metroreel.ui.sport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.news.metroreel.R
import com.news.metroreel.frame.DropdownWithInnerScrollFrame
import com.news.metroreel.frame.DropdownWithInnerScrollFrameParams
import com.news.screens.models.styles.FrameTextStyle
import com.news.screens.models.styles.TextStyle

open class MESPortEventsSpinnerAdapter(
    context: Context,
    private val dropdownOptions : List<DropdownWithInnerScrollFrameParams.DropdownOption>,
    private val holder: DropdownWithInnerScrollFrame.ViewHolder
) :
    ArrayAdapter<DropdownWithInnerScrollFrameParams.DropdownOption>(
        context,
        android.R.layout.simple_spinner_item
    ) {

    /**
     * Row index that gets the check mark in getDropDownView; the default 0 marks the first option.
     */
    var currentlySelectedPosition = 0

    /**
     * The superclass was given no items, so getCount and getItem must both read dropdownOptions to
     * stay consistent.
     */
    override fun getCount(): Int {
        return dropdownOptions.size
    }

    override fun getItem(position: Int): DropdownWithInnerScrollFrameParams.DropdownOption {
        return dropdownOptions[position]
    }

    override fun getView(position: Int, recycledView: View?, parent: ViewGroup): View {
        val view =
            if (recycledView == null) {
                LayoutInflater.from(context).inflate(R.layout.dropdown_view, parent, false) as ConstraintLayout
            } else {
                // A recycled row is assumed to be the ConstraintLayout inflated above.
                recycledView as ConstraintLayout
            }

        val textView = view.findViewById<TextView>(R.id.dropdown_item_title)

        val text = getItem(position).title
        
        // This changes the option's own text object, so the flag persists for later binds.
        text?.selectable = false // Disable Selection
        
        text?.let { theText ->
            textView.text = theText.text

            // Frame text styles are applied only when the option names a style ID; otherwise the
            // row shows the plain text.
            theText.textStyleID?.let { textStyleID ->
                var textStyleName: TextStyle? = null
                var textStyle: FrameTextStyle? = null
                holder.frame?.textStyles?.let { textStyles ->
                    if(textStyles.containsKey(textStyleID)) {
                        textStyle = textStyles[textStyleID]
                        textStyleName = textStyle?.textStyle
                    }
                }

                // Falls back to an empty style map when the frame has no styles.
                this.holder.frame?.applyTextStylesToText(theText, this.holder.frame?.textStyles ?: emptyMap())
                this.holder.bindTextView(textView, theText)
            }
        }
        return view
    }

    override fun getDropDownView(position: Int, recycledView: View?, parent: ViewGroup): View {
        val view = getView(position, recycledView, parent)
        val iv = view.findViewById<AppCompatImageView>(R.id.me_spinner_icon)
        iv.visibility = View.GONE
        val check = view.findViewById<AppCompatImageView>(R.id.me_icon_check)

        // Both branches set the check's visibility because recycled rows may still show the check
        // from an earlier position.
        if (position == currentlySelectedPosition) {
            check.visibility = View.VISIBLE
        }
        else{
            check.visibility = View.GONE
        }
        return view
    }
}
