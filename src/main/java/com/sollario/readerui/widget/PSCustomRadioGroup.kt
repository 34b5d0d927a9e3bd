/*
 * init takes the group's one checked-change slot. On each change, it first restyles the buttons
 * and then calls every added listener, in the order they were added, with the new checked id.
 * Bolding is off until shouldBoldChecked(true).
 */
package com.sollario.readerui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * A RadioGroup that tells any number of listeners which button got checked and can set the
 * checked button's text in bold.
 */
class PSCustomRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RadioGroup(context, attrs) {

    private val changeListeners = ArrayList<(Int) -> Unit>()
    private var boldChecked = false

    init {
        // RadioGroup holds a single such listener, so setting another one would stop both the
        // bolding and the added listeners.
        setOnCheckedChangeListener { _, checkedId ->
            updateBold()
            changeListeners.forEach { it(checkedId) }
        }
    }

    fun shouldBoldChecked(bold: Boolean) {
        boldChecked = bold
        updateBold()
    }

    fun addChangeListener(listener: (Int) -> Unit) {
        changeListeners += listener
    }

    private fun updateBold() {
        for (i in 0 until childCount) {
            // Children that are not radio buttons are skipped. Every other button is reset to
            // normal, so at most one is bold, and none when nothing is checked.
            val button = getChildAt(i) as? RadioButton ?: continue
            val bold = boldChecked && button.id == checkedRadioButtonId
            button.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
