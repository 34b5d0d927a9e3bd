/*
 * Shows two dropdown spinners whose options each carry an optional screen filter, and asks the
 * hosting screen for a filtered version whenever the user picks an item. The frame holds the
 * params and styles the option titles. ViewHolder gives each non-empty option list a
 * DDSpinnerAdapter, preselects the option matching the configured default, and styles the spinner.
 * On selection the listener records the new position in that adapter, gathers the current filter
 * from both spinners and sends them as one set to the screen. Factory and ViewHolderFactory
 * connect the type key and view type to this frame, and unbind clears what bind set.
 */
package com.news.metroreel.frame

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.news.metroreel.R
import com.news.metroreel.repository.ScreenQuery
import com.news.metroreel.repository.ScreenQueryFilterHandler
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.styles.Text
import com.news.screens.ui.NCImageView
import com.news.screens.util.extensions.dpToPx

import timber.log.Timber

class MEDoubleDropdownFrame(context: Context, params: MEDoubleDropdownFrameParams) : Frame<MEDoubleDropdownFrameParams>(context, params) {

    override val viewType: String = VIEW_TYPE

    /**
     * Applies the frame's text styles to the title of every option in both lists. A null list is
     * skipped.
     */
    override fun setFrameTextStyle() {
        params.firstOptions?.forEach {
            applyTextStylesToText(it.title, textStyles)
        }
        params.secondOptions?.forEach {
            applyTextStylesToText(it.title, textStyles)
        }
    }

    /**
     * Companion object for [MEDoubleDropdownFrame]
     */
    companion object {
        private const val VIEW_TYPE = "MEDoubleDropdownFrame.VIEW_TYPE"
    }

    /**
     * View holder
     */
    class ViewHolder(view: View) : FrameViewHolderRegistry.FrameViewHolder<MEDoubleDropdownFrame>(view) {
        private val firstOptionsSpinner = itemView.findViewById<Spinner>(R.id.spinner_first_options)
        private val secondOptionsSpinner = itemView.findViewById<Spinner>(R.id.spinner_second_options)

        override fun bind(frame: MEDoubleDropdownFrame) {
            super.bind(frame)

            val params = frame.params

            // A null or empty list leaves this spinner without an adapter or listener, so
            // processSelectedFilters later gets no filter from it.
            params.firstOptions.let {
                val options = it ?: emptyList()
                if (options.isNotEmpty()) {
                    setupDropdown(firstOptionsSpinner, options, params.firstFilterDefaultValue)
                }
            }

            params.secondOptions.let {
                val options = it ?: emptyList()
                if (options.isNotEmpty()) {
                    setupDropdown(secondOptionsSpinner, options, params.secondFilterDefaultValue)
                }
            }
        }

        private fun setupDropdown(spinner: Spinner,
                                  options: List<MEDoubleDropdownFrameParams.DropdownOption>,
                                  defaultItemId: String?) {

            // Picks the first option whose filter value equals the default. If the default is
            // null, an option with no filter or a null value also matches. For filter values "a",
            // "b" and "c" with default "b", the position is 1. With no match it falls back to 0,
            // which is valid because the list is non-empty here.
            val selectedOption = options.find { it.filter?.value == defaultItemId }
            val position = if (selectedOption != null) options.indexOf(selectedOption) else 0

            // The adapter starts with the same position that setSelection uses, so its check mark
            // and currentlySelectedFilter agree with the spinner before any user action. The
            // listener is attached only after both are in place.
            spinner.adapter = DDSpinnerAdapter(spinner.context, options, this, position)
            spinner.setSelection(position, false)
            spinner.onItemSelectedListener = dropdownItemSelectedListener
            styleSpinner(spinner)
        }

        /**
         * Overridden only to widen visibility, so DDSpinnerAdapter can bind option titles through
         * this holder.
         */
        public override fun bindTextView(textView: TextView, text: Text) {
            super.bindTextView(textView, text)
        }

        /**
         * Detaching the adapters drops their reference to this holder. Clearing the listeners
         * stops filter requests from a recycled view.
         */
        override fun unbind() {
            super.unbind()

            secondOptionsSpinner.let {
                it.adapter = null
                it.onItemSelectedListener = null
            }

            firstOptionsSpinner.let {
                it.adapter = null
                it.onItemSelectedListener = null
            }
        }

        /**
         * Builds one GradientDrawable from the frame's optionsStyle and sets it as the spinner
         * background. If the frame or the style is null, the spinner keeps its current look.
         */
        private fun styleSpinner(spinnerView: Spinner) {
            (frame?.params?.optionsStyle)?.let {
                val shape = GradientDrawable()

                val strokeWidth = it.strokeWidth
                val strokeColor = it.strokeColor

                // A stroke is drawn only when both width and color are present and the width is
                // positive. Padding is four strokes wide on the sides and one stroke high on the
                // top and bottom. For example, if dpToPx gives 4 px, the padding is 16, 4, 16, 4.
                if (strokeWidth != null && strokeColor != null && strokeWidth > 0) {
                    val px = spinnerView.context.dpToPx(strokeWidth)
                    // Color.parseColor throws IllegalArgumentException on a color string it cannot
                    // parse.
                    shape.setStroke( spinnerView.context.dpToPx(strokeWidth), Color.parseColor(strokeColor))

                    spinnerView.setPadding(px * 4, px, px * 4 , px)
                }

                val radius = it.cornerRadius
                radius?.let {
                    shape.cornerRadius = spinnerView.context.dpToPx(it).toFloat()
                }

                (spinnerView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Margins are always applied, each side converted from dp. The cast above
                    // fails if the spinner's layout params are not MarginLayoutParams.
                    it.margins.let { margins ->
                        leftMargin = itemView.context.dpToPx(margins.left)
                        topMargin = itemView.context.dpToPx(margins.top)
                        rightMargin = itemView.context.dpToPx(margins.right)
                        bottomMargin = itemView.context.dpToPx(margins.bottom)
                    }
                }

                it.backgroundColor?.let {
                    // The same color is given at both gradient stops, which gives a solid fill.
                    shape.setColors(intArrayOf(Color.parseColor(it), Color.parseColor(it)))
                }

                spinnerView.background = shape
            }

        }

        /**
         * Each read creates a new listener object. Its only reader is setupDropdown.
         */
        private val dropdownItemSelectedListener: AdapterView.OnItemSelectedListener
            get() = (object : AdapterView.OnItemSelectedListener {

                // The position is stored before the filters are gathered, so
                // currentlySelectedFilter already reflects the new choice. The unchecked cast
                // assumes the spinner is backed by a DDSpinnerAdapter.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    (parent?.adapter as DDSpinnerAdapter).currentlySelectedPosition =  position
                    processSelectedFilters()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // do nothing here
                }
            })

        /**
         * setOfNotNull drops a missing filter and merges equal ones. If only the first option has
         * a filter, a one-element set is sent. If neither has one, the set is empty and no request
         * is made.
         */
        protected fun processSelectedFilters() {
            // A spinner without a DDSpinnerAdapter contributes no filter.
            val firstDropdownFilters = firstOptionsSpinner.adapter as? MEDoubleDropdownFrame.DDSpinnerAdapter
            val secondDropdownFilters = secondOptionsSpinner.adapter as? MEDoubleDropdownFrame.DDSpinnerAdapter
            val firstFilter = firstDropdownFilters?.currentlySelectedFilter
            val secondFilter = secondDropdownFilters?.currentlySelectedFilter


            if (frame?.params != null) {
                val filters = setOfNotNull(firstFilter, secondFilter).takeIf { it.isNotEmpty() }
                filters?.apply {
                    processDropdownSelection(this)
                }
            }
        }

        /**
         * Assumes the screen view implements ScreenQueryFilterHandler and throws
         * ClassCastException otherwise. The request result is ignored, and errors are only logged.
         */
        private fun processDropdownSelection(filters: Set<ScreenQuery.Filter>) {
            frame?.also {
                val frameScreen = it.getScreenView()

                if (frameScreen != null) {
                    (frameScreen as ScreenQueryFilterHandler).requestFilteredScreen(filters)
                            .observeOn(it.schedulersProvider.lowPriorityScheduler())
                            .doOnComplete { Timber.d("Filter screen request completed") }
                            .subscribe({}, { Timber.e(it) })
                }
            }
        }
    }

    /**
     * View holder factory
     */
    object ViewHolderFactory : FrameViewHolderFactory<MEDoubleDropdownFrame.ViewHolder> {

        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE)

        /**
         * The view is inflated without attaching it to the parent. The view type id is ignored
         * because there is only one type.
         */
        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): MEDoubleDropdownFrame.ViewHolder {
            return MEDoubleDropdownFrame.ViewHolder(inflater.inflate(R.layout.frame_double_dropdown, parent, false))
        }
    }

    /**
     * Serves options straight from its own list through getCount and getItem, not from
     * ArrayAdapter storage. currentlySelectedPosition drives both the reported filter and the
     * check mark in the dropdown.
     */
    open class DDSpinnerAdapter(context: Context,
                           private val dropdownOptions: List<MEDoubleDropdownFrameParams.DropdownOption>,
                           private val holder: MEDoubleDropdownFrame.ViewHolder ,
                           var currentlySelectedPosition: Int = 0) : ArrayAdapter<MEDoubleDropdownFrameParams.DropdownOption>(context, android.R.layout.simple_spinner_item) {

        override fun getCount(): Int {
            return dropdownOptions.size
        }

        override fun getItem(position: Int): MEDoubleDropdownFrameParams.DropdownOption {
            return dropdownOptions[position]
        }

        val currentlySelectedFilter: ScreenQuery.Filter?
            get() {
                // Indexes the list directly. An out-of-range position throws, so callers must keep
                // it between 0 and size - 1.
                return dropdownOptions[currentlySelectedPosition].filter
            }

        /**
         * A recycled view is assumed to be a ConstraintLayout inflated from dropdown_view. Text
         * styling and bindTextView run only when the title names a style id; otherwise only the
         * plain text is set.
         */
        override fun getView(position: Int, recycledView: View?, parent: ViewGroup): View {
            val item = getItem(position)
            var view: ConstraintLayout? = recycledView as ConstraintLayout?

            if(view == null) {
                val inflater = LayoutInflater.from(context)
                view = inflater.inflate(R.layout.dropdown_view , parent, false) as ConstraintLayout
            }

            val frame = holder.frame

            val title = view!!.findViewById<TextView>(R.id.dropdown_item_title)
            item.title?.apply {
                selectable = false
                title.text = text
                textStyleID?.let { styleId ->
                    val style = holder.frame?.textStyles?.get(styleId)
                    style?.textStyle
                    frame?.applyTextStylesToText(this, frame.textStyles)
                    holder.bindTextView(title, this)
                }
            }

            val image = view.findViewById<NCImageView>(R.id.dropdown_item_icon)
            // Visibility is set in both branches because recycled views may still show a previous
            // option's icon. The image loads only when the holder has a frame.
            item.logo?.let {
                if(frame != null) {
                    frame.imageLoader?.loadInto(it, image as ImageView)
                }
                image.visibility = View.VISIBLE
            } ?: run {
                image.visibility = View.GONE
            }

            return view
        }

        /**
         * Reuses the same row as getView, hides the spinner arrow, and shows the check only on the
         * currently selected row.
         */
        override fun getDropDownView(position: Int, recycledView: View?, parent: ViewGroup): View {
            val view = getView(position, recycledView, parent)
            val spinner = view.findViewById<AppCompatImageView>(R.id.me_spinner_icon)
            spinner.visibility = View.GONE
            val check = view.findViewById<AppCompatImageView>(R.id.me_icon_check)
            if(position == currentlySelectedPosition) {
                check.visibility = View.VISIBLE
            }
            else {
               check.visibility =  View.GONE
            }
            return view
        }
    }

    /**
     * Factory
     */
    object Factory : FrameFactory<MEDoubleDropdownFrameParams> {
        /**
         * The key by which this factory is chosen. paramClass gives the params type its frames are
         * made from.
         */
        override fun typeKey(): String = "metrosSportDoubleDropdown"

        override fun make(context: Context, params: MEDoubleDropdownFrameParams): MEDoubleDropdownFrame {
            return MEDoubleDropdownFrame(context, params)
        }

        override fun paramClass(): Class<MEDoubleDropdownFrameParams> {
            return MEDoubleDropdownFrameParams::class.java
        }
    }

}
