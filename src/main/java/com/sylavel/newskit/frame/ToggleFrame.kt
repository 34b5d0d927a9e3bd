/*
 * Shows a labelled on/off switch as a screen frame. The Factory builds a ToggleFrame from
 * ToggleFrameParams under the key "toggle", and the frame's view type pairs it with holders from a
 * ViewHolderFactory subclass. The holder binds the label text, tints the switch from the params'
 * colour IDs, sets its starting state and passes each user change to the abstract onToggle.
 * Subclasses supply onToggle and the holder construction, and unbind detaches the listener so a
 * reused view stops reporting to the earlier frame.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.ui.misc.TextView
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.ToggleFrameParams

open class ToggleFrame(context: Context, params: ToggleFrameParams) :
    Frame<ToggleFrameParams>(context, params) {

    companion object {
        private const val VIEW_TYPE_TOGGLE = "ToggleFrame.VIEW_TYPE_TOGGLE"
    }

    /**
     * Must equal the string in ViewHolderFactory.getViewTypes so that frames of this class receive
     * ToggleFrame holders.
     */
    override val viewType: String
        get() = VIEW_TYPE_TOGGLE

    override fun setFrameTextStyle() {
        applyTextStylesToText(params.label, textStyles)
    }

    open class Factory : FrameFactory<ToggleFrameParams> {
        override fun typeKey(): String = "toggle"
        override fun paramClass(): Class<ToggleFrameParams> = ToggleFrameParams::class.java
        override fun make(context: Context, params: ToggleFrameParams): Frame<*> =
            ToggleFrame(context, params)
    }

    abstract class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE_TOGGLE)

        open fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
            return inflater.inflate(
                R.layout.toggle_frame,
                parent,
                false
            )
        }
    }

    abstract class ViewHolder(itemView: View) :
        FrameViewHolderRegistry.FrameViewHolder<ToggleFrame>(itemView) {

        /**
         * Both views are nullable because the layout may lack them, and every use goes through
         * ?.let, so a missing label or switch is skipped instead of failing.
         */
        protected open val toggleLabel: TextView? = itemView.findViewById(R.id.label)
        protected open val toggle: SwitchCompat? = itemView.findViewById(R.id.toggle)

        /**
         * Built once per holder from the inherited entries plus these two; with Map plus, "label"
         * and "toggle" replace any inherited entries of the same name.
         */
        private val viewToAccessibilityMap = super.getViewToAccessibilityMap() + mapOf(
            "label" to assignAccessibility(toggleLabel),
            "toggle" to assignAccessibility(toggle)
        )

        override fun getViewToAccessibilityMap() = viewToAccessibilityMap

        override fun bind(frame: ToggleFrame) {
            super.bind(frame)
            val params = frame.params

            toggleLabel?.let { bindTextView(it, params.label) }

            toggle?.let {
                setupSwitch(it, params)
                // The listener is attached only after isChecked is set, so applying the starting
                // state does not call onToggle for this frame.
                it.isChecked = initialState(params)
                it.setOnCheckedChangeListener { _, isChecked ->
                    onToggle(params, isChecked)
                }
            }
        }

        override fun unbind() {
            super.unbind()
            toggle?.setOnCheckedChangeListener(null)
        }

        /**
         * Subclasses can override this to take the starting value from somewhere other than the
         * params.
         */
        open fun initialState(params: ToggleFrameParams): Boolean = params.initialState

        /**
         * If both IDs resolve, the list is [checked → on, not checked → off], and the first
         * matching state wins, so a checked switch shows the on colour. If only one resolves, only
         * that state is listed. If neither resolves, the existing tints are kept. The same list
         * tints both the thumb and the track.
         */
        open fun setupSwitch(compat: SwitchCompat, params: ToggleFrameParams) {
            val onTint = colorStyleHelper.obtainColor(params.onTintColorID, colorStyles)
            val offTint = colorStyleHelper.obtainColor(params.offTintColorID, colorStyles)

            var states = emptyArray<IntArray>()
            var colors = intArrayOf()

            if (onTint != null) {
                states += intArrayOf(android.R.attr.state_checked)
                colors += onTint
            }

            if (offTint != null) {
                states += intArrayOf(-android.R.attr.state_checked)
                colors += offTint
            }

            if (colors.isNotEmpty()) ColorStateList(
                states,
                colors
            ).let {
                compat.thumbTintList = it
                compat.trackTintList = it
            }
        }

        abstract fun onToggle(params: ToggleFrameParams, newValue: Boolean)
    }
}
