/*
 * A container frame that groups child frames by dropdown option and shows one option's frames at a
 * time as a horizontally paged list. When the frame is built, each option's frame params are
 * turned into frames and stored under the option's index, and those lists are also flattened into
 * the frame's child list. The view holder binds the title and label, builds a spinner when there
 * is more than one option, snaps the list one page at a time, and shows one bullet per page.
 * Picking a spinner item rebinds the list and bullets for that option. When the list stops
 * scrolling, the bullets are updated to match the visible page.
 */
package com.news.metroreel.frame

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.frame.style.StrokeableRadiusFrameStyle
import com.news.metroreel.ui.sport.MESPortEventsSpinnerAdapter
import com.news.screens.events.EventBus
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.FrameTextStyle
import com.news.screens.models.styles.Padding
import com.news.screens.models.styles.Text
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.misc.TextView
import com.news.screens.ui.tools.EventsManager
import com.news.screens.ui.tools.FrameLifeCycleManager
import com.news.screens.ui.tools.ParallaxManager
import com.news.screens.ui.tools.VisibilityObserver
import com.news.screens.ui.transform.DataTransforms
import com.news.screens.util.Util
import com.news.screens.util.extensions.ContextExtension
import com.sylavel.newskit.frame.ContainerFrame

import javax.inject.Inject

/**
 This frame is used to show child frames that are horizontally scrolled on a recycler view.
 Options for top dropdown items
 */
class DropdownWithInnerScrollFrame(
    context: Context,
    params: DropdownWithInnerScrollFrameParams
) : ContainerFrame<DropdownWithInnerScrollFrameParams>(context, params) {
    /**
     * Keyed by an option's position in dropdownOptions, not by its id. Every index gets an entry,
     * empty when the option has no frames, so getValue in bindScrollingGallery finds a value for
     * any position in range. When dropdownOptions is null the map stays empty.
     */
    val dropdownOptionFrames: MutableMap<Int, List<Frame<*>>> = mutableMapOf()
    /**
     * Computed once in init from dropdownOptionFrames, so frames put into the map later are not
     * part of this list.
     */
    private val childFramesIterable: Iterable<Frame<*>>

    init {

        val transforms = DataTransforms(context)

        params.dropdownOptions?.forEachIndexed { index, it ->
            val paramFrames = it.frames.orEmpty()
            if (paramFrames.isNotEmpty()) {
                // paramsToFrames turns one option's frame params into frames in a single batch.
                dropdownOptionFrames.put(index, transforms.paramsToFrames(paramFrames))
            } else {
                dropdownOptionFrames.put(index, emptyList())
            }
        }
        // Must run after the map is filled, because getChildFrames reads it.
        childFramesIterable = getChildFrames()
    }

    /**
     * Concatenates the option lists in map order; mutableMapOf keeps insertion order, so this is
     * option index order. Example: options holding 2, 0 and 3 frames give 5 frames, with the first
     * option's 2 frames first.
     */
    private fun getChildFrames(): Iterable<Frame<*>> {
        val frames = mutableListOf<Frame<*>>()
        dropdownOptionFrames.entries.forEach {
            val e = it.value
            val l = e.toMutableList()
            if (l.isNotEmpty()) {
                frames.addAll(l)
            }
        }
        return frames
    }

    override val viewType: String
        get() = VIEW_TYPE

    /**
     * Only calls super; the override just widens access to public.
     */
    public override fun applyTextStylesToText(text: Text?, styles: Map<String, FrameTextStyle>) {
        super.applyTextStylesToText(text, styles)
    }

    override fun getChildFramesIterable(): Iterable<Frame<*>> = childFramesIterable

    /**
     * After the base styling, applies the frame's text styles to the title, the label and every
     * option title that is present.
     */
    override fun setFrameTextStyle() {
        super.setFrameTextStyle()

        params.title?.let { applyTextStylesToText(it, textStyles) }
        params.label?.let { applyTextStylesToText(it, textStyles) }
        params.dropdownOptions?.forEach {
            it.title?.let { title -> applyTextStylesToText(title, textStyles) }
        }
    }

    /**
     * Builds this frame from params registered under the type key "dropdownWithInnerScroll".
     */
    object Factory : FrameFactory<DropdownWithInnerScrollFrameParams> {
        override fun make(
            context: Context,
            params: DropdownWithInnerScrollFrameParams
        ) = DropdownWithInnerScrollFrame(context, params)

        override fun paramClass() = DropdownWithInnerScrollFrameParams::class.java

        /**
         * Must match the type key used in the data for this frame to be created.
         */
        override fun typeKey() = "dropdownWithInnerScroll"
    }

    /**
     * Maps VIEW_TYPE to the layout that ViewHolder expects, so every view looked up by id in
     * ViewHolder must exist in that layout.
     */
    object ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {

        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE)
        }

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): ViewHolder {

            val layout = R.layout.dropdown_with_inner_scroll_frame_layout
            // attachToRoot is false because the RecyclerView adds the item view itself.
            return ViewHolder(inflater.inflate(layout, parent, false))
        }
    }

    /**
     * Binds one DropdownWithInnerScrollFrame: header texts and spinner, a paged horizontal list of
     * the selected option's frames, and bullets whose index i stands for list position i.
     */
    class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<DropdownWithInnerScrollFrame>(itemView) {

        private val titleDropDownContainer: View = itemView.findViewById(R.id.title_dropdown_container)
        private val dropdownSpinner: Spinner = itemView.findViewById(R.id.spinner)
        private val titleTextView: TextView = itemView.findViewById(R.id.title)
        private val labelTextView: TextView = itemView.findViewById(R.id.label)
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.list)
        private val bullets: LinearLayout = itemView.findViewById(R.id.bullets)

        /**
         * The adapter for the option now shown; it is replaced on each option change, and its text
         * scale is torn down before replacement and in unbind.
         */
        private var adapter: FrameAdapter? = null
        private var snapHelper: SnapHelper? = null

        /**
         * Filled by the app component in init, before the first EventsManager is built from it.
         */
        @Inject
        internal lateinit var eventBus: EventBus
        /**
         * Rebuilt by bindScrollingGallery each time the option changes, so its size always equals
         * the number of pages when there is more than one page, and it is empty otherwise.
         */
        val bulletsCache: ArrayList<BulletView> = ArrayList()
        private lateinit var eventsManager: EventsManager

        init {
            // The application context must be an MEApp; otherwise the cast throws.
            val activity = itemView.context.applicationContext
            (activity as MEApp).component.inject(this)
            eventsManager = EventsManager(eventBus)
            val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            recyclerView.layoutManager = layoutManager
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Checked only when scrolling stops, after the snap helper has settled on a
                    // page. Example: after settling on page 2, bullet 2 is selected and all others
                    // are cleared. If no item is visible, the position is -1 and every bullet is
                    // cleared.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val pos = layoutManager.findFirstVisibleItemPosition()
                        for (i in 0 until bulletsCache.size) {
                            bulletsCache[i].isSelected = (i == pos)
                        }
                    }

                }
            })
        }

        /**
         * Moves the frame's margins into params.padding the first time, then zeroes the margins.
         * Example: margins 8/4/8/4 with no padding become padding 8/4/8/4 and margins 0. On later
         * binds the stored padding is reused, because params.padding is already set. The values go
         * to setPadding as they are, with no dp conversion, and only pad the title and dropdown
         * container.
         */
        private fun adjustPaddings(frame: DropdownWithInnerScrollFrame, params: DropdownWithInnerScrollFrameParams) {

            val padding = params.padding
                ?: Padding().also {
                    it.left = frame.leftMargin
                    it.top = frame.topMargin
                    it.right = frame.rightMargin
                    it.bottom = frame.bottomMargin
                }
            params.padding = padding
            frame.topMargin = 0
            frame.rightMargin = 0
            frame.leftMargin = 0
            frame.bottomMargin = 0

            // Each side falls back to the margin just set to 0 if padding has no value for it.
            val paddingLeft = params.padding?.left ?: frame.leftMargin
            val paddingTop = params.padding?.top ?: frame.topMargin
            val paddingRight = params.padding?.right ?: frame.rightMargin
            val paddingBottom = params.padding?.bottom ?: frame.bottomMargin
            titleDropDownContainer.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

        }

        override fun bind(frame: DropdownWithInnerScrollFrame) {
            super.bind(frame)
            val params = frame.params
            params.title?.let { bindTextView(titleTextView, it) }
            val label = params.label
            val labelStyle = params.labelStyle
            // The label is shown only when both text and style exist. Otherwise its text and
            // background are cleared, so a reused holder does not show a previous frame's label.
            if (label != null && labelStyle != null) {
                bindTextView(labelTextView, label)
                bindLabelTextView(labelStyle)
            } else {
                labelTextView.text = ""
                labelTextView.background = null
            }

            val dropdownOptions = params.dropdownOptions.orEmpty()
            // With no options, the spinner, list and bullets are left as they are, and only the
            // padding step below runs.
            if (dropdownOptions.isNotEmpty()) {

                setupDropdown(params.defaultItemId, dropdownOptions)
                styleDropdownStyle(dropdownSpinner)

                val configuration = itemView.context.resources.configuration
                val layout = frame.getLayoutByOrientation(configuration.orientation)
                val height = layout.height

                // The height change is posted to run after the current pass. An intrinsic height
                // becomes WRAP_CONTENT; any other height is used as a whole number of pixels.
                recyclerView.post {
                    recyclerView.layoutParams.also {
                        it.height = if (height.isIntrinsic()) ViewGroup.LayoutParams.WRAP_CONTENT else height.number.toInt()
                        recyclerView.layoutParams = it
                    }
                }

                // A new snap helper on each bind; unbind detaches it, so no two are attached to
                // the list at once.
                snapHelper = PagerSnapHelper()
                snapHelper?.attachToRecyclerView(recyclerView)

                // A fresh EventsManager is needed because unbind destroys the one passed to the
                // previous adapter.
                eventsManager = EventsManager(eventBus)

                // index of the default dropdown option
                val logoIndex = params.defaultItemId
                // Finds the index of the option whose id equals defaultItemId, falling back to 0.
                // Example: with ids [5, 7, 9], defaultItemId 7 gives 1, while null or 3 gives 0.
                var foundIndex = -1
                for ((index, value) in dropdownOptions.withIndex()) {

                    if (value.id == logoIndex) {
                        foundIndex = index;
                        break
                    }
                }


                bindScrollingGallery(frame, if (foundIndex >= 0) foundIndex else 0)


            }
            // Runs on every bind, including one with no options.
            adjustPaddings(frame, params)

        }

        public override fun bindTextView(textView: android.widget.TextView, text: Text) {
            super.bindTextView(textView, text)
        }

        /**
         * Order: detach the snap helper, release the old adapter's text scale, drop the adapter
         * from the list, then destroy the events manager. bind creates a new snap helper and
         * events manager each time.
         */
        override fun unbind() {
            super.unbind()

            snapHelper?.attachToRecyclerView(null)
            snapHelper = null
            adapter?.textScale?.onDestroyView()
            adapter = null
            recyclerView.adapter = null
            eventsManager.destroy()
        }

        /**
         * With a single option the spinner is INVISIBLE, which keeps its space in the layout. With
         * more, the selected index is the option whose id matches selectedPosition, or -1 when
         * none does. The listener is attached after the adapter and selection are set.
         */
        private fun setupDropdown(selectedPosition: Int?, dropdownOptions: List<DropdownWithInnerScrollFrameParams.DropdownOption>) {
            if (dropdownOptions.size > 1) {
                dropdownSpinner.visibility = View.VISIBLE
                var pos = -1

                for ((index, dropdownOption) in dropdownOptions.withIndex()) {

                    if (dropdownOption.id == selectedPosition) {
                        pos = index
                        break
                    }
                }

                val adapter = MESPortEventsSpinnerAdapter(
                    dropdownSpinner.context,
                    dropdownOptions,
                    this
                )
                adapter.currentlySelectedPosition = pos
                dropdownSpinner.adapter = adapter
                dropdownSpinner.setSelection(pos)
                dropdownSpinner.onItemSelectedListener = getDropdownItemSelectedListener()
            }else{
                dropdownSpinner.visibility = View.INVISIBLE
            }

        }

        /**
         * Does nothing when the frame has no dropdownOptionStyle. A stroke is added only when its
         * width is positive and a color is given, with horizontal padding four times the stroke
         * and vertical padding one times. Example: if dpToPx gives 3 px, the padding is 12/3/12/3.
         * Color.parseColor throws on a color string it cannot parse, and the cast needs the
         * spinner's parent to supply MarginLayoutParams.
         */
        private fun styleDropdownStyle(spinner: Spinner) {
            val dropdownOptionStyle = frame?.params?.dropdownOptionStyle
            if (dropdownOptionStyle != null) {
                val gradientDrawable = GradientDrawable()
                val strokeWidth = dropdownOptionStyle.strokeWidth
                val strokeColor = dropdownOptionStyle.strokeColor
                if (strokeWidth != null && strokeColor != null && strokeWidth > 0) {
                    val context = spinner.context
                    val strokeWidthPx = ContextExtension.dpToPx(context, strokeWidth)
                    gradientDrawable.setStroke(ContextExtension.dpToPx(context, strokeWidth), Color.parseColor(strokeColor))
                    spinner.setPadding(strokeWidthPx * 4, strokeWidthPx, strokeWidthPx * 4, strokeWidthPx)
                }

                val radius = dropdownOptionStyle.cornerRadius
                if (radius != null) {
                    val context = spinner.context
                    gradientDrawable.cornerRadius = ContextExtension.dpToPx(context, radius).toFloat()
                }

                val margins = dropdownOptionStyle.margins
                val layoutParams = spinner.layoutParams as ViewGroup.MarginLayoutParams

                layoutParams.leftMargin = ContextExtension.dpToPx(itemView.context, margins.left)
                layoutParams.topMargin = ContextExtension.dpToPx(itemView.context, margins.top)
                layoutParams.rightMargin = ContextExtension.dpToPx(itemView.context, margins.right)
                layoutParams.bottomMargin = ContextExtension.dpToPx(itemView.context, margins.bottom)

                val backgroundColor = dropdownOptionStyle.backgroundColor
                if (backgroundColor != null) {
                    // Both gradient stops use the same color, which gives a solid fill.
                    gradientDrawable.colors = intArrayOf(Color.parseColor(backgroundColor), Color.parseColor(backgroundColor))
                }
                spinner.background = gradientDrawable
            }
        }

        /**
         * dropdownOption is an index into dropdownOptionFrames; getValue throws if the map has no
         * entry for it. The new adapter's text scale is set up before the old one is destroyed.
         * The bullets are cleared and rebuilt; they are shown only when the option has more than
         * one frame. The optional defaultItemPosition is scrolled to smoothly, and the scroll
         * listener then moves the selected bullet when the scroll settles.
         */
        private fun bindScrollingGallery(frame: DropdownWithInnerScrollFrame, dropdownOption: Int) {
            val context = itemView.context
            val frames = frame.dropdownOptionFrames.getValue(dropdownOption)
            val colorStyles = this.colorStyles
            val adapter =
                DropdownWithInnerScrollFrame.ViewHolder.ChildFrameAdapter(context, frames, colorStyles, null, null, null, eventsManager)
            adapter.textScale.initView(this.colorStyles)
            this.adapter?.textScale?.onDestroyView()
            this.adapter = adapter
            recyclerView.adapter = adapter
            bullets.removeAllViews()
            bulletsCache.clear()
            if (frame.dropdownOptionFrames.getValue(dropdownOption).size > 1) {
                setupBullets(context, frame.dropdownOptionFrames.getValue(dropdownOption).size)
                frame.params.dropdownOptions?.get(dropdownOption)?.defaultItemPosition?.let { recyclerView.smoothScrollToPosition(it.toInt()) }
                bullets.visibility = View.VISIBLE
            }else{
                bullets.visibility = View.INVISIBLE
            }
        }

        /**
         * On selection, rebinds the list for the chosen index and records it on the spinner
         * adapter. If the holder has no bound frame, only the adapter's position is updated.
         */
        private fun getDropdownItemSelectedListener(): AdapterView.OnItemSelectedListener {
            return object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    frame?.let { bindScrollingGallery(it, position) }
                    val mesPortEventsSpinnerAdapter = parent?.adapter as? MESPortEventsSpinnerAdapter
                    mesPortEventsSpinnerAdapter?.currentlySelectedPosition = position
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // do nothing method override
                }
            }
        }

        /**
         * Uses the same stroke, radius and margin rules as the dropdown style, without a
         * background color. It needs labelTextView's layout params to be MarginLayoutParams. It
         * runs only when both a label and a label style are present.
         */
        private fun bindLabelTextView(style: StrokeableRadiusFrameStyle) {
            val gradientDrawable = GradientDrawable()
            val strokeWidth = style.strokeWidth
            val strokeColor = style.strokeColor
            if (strokeWidth != null && strokeColor != null && strokeWidth > 0) {
                val context = labelTextView.context
                val strokeWidthPx = ContextExtension.dpToPx(context, strokeWidth)
                gradientDrawable.setStroke(ContextExtension.dpToPx(context, strokeWidth), Color.parseColor(strokeColor))
                labelTextView.setPadding(strokeWidthPx * 4, strokeWidthPx, strokeWidthPx * 4, strokeWidthPx)
            }

            val radius = style.cornerRadius
            if (radius != null) {
                val context = labelTextView.context
                gradientDrawable.cornerRadius = ContextExtension.dpToPx(context, radius).toFloat()
            }

            val margins = style.margins
            val layoutParams = labelTextView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = ContextExtension.dpToPx(itemView.context, margins.left)
            layoutParams.topMargin = ContextExtension.dpToPx(itemView.context, margins.top)
            layoutParams.rightMargin = ContextExtension.dpToPx(itemView.context, margins.right)
            layoutParams.bottomMargin = ContextExtension.dpToPx(itemView.context, margins.bottom)

            labelTextView.background = gradientDrawable
        }

        /**
         * Sizes come from dimension resources. Every bullet but the last gets the spacing as a
         * right margin, and each gets a fixed bottom margin of 10 px. Example: 3 bullets get right
         * margins of spacing, spacing and 0, and only bullet 0 starts selected.
         */
        private fun setupBullets(context: Context, bulletsCount: Int) {
            val size = context.resources.getDimension(R.dimen.scrolling_gallery_bullet_size).toInt()
            val spacing = context.resources.getDimension(R.dimen.scrolling_gallery_bullet_space).toInt()
            for (i in 0 until bulletsCount) {
                val bulletView = BulletView(context, Color.LTGRAY, Color.BLUE)
                val layoutParams = LinearLayout.LayoutParams(size, size)
                if (i + 1 < bulletsCount) {
                    layoutParams.rightMargin = spacing
                }
                layoutParams.bottomMargin = 10
                bulletView.layoutParams = layoutParams
                bulletView.isSelected = (i == 0)
                bulletsCache.add(bulletView)
                bullets.addView(bulletView)
            }

        }

        /**
         * A FrameAdapter over one fixed list of frames, passed in once at construction. It has no
         * text styles, and the parallax, lifecycle and visibility hooks default to null.
         */
        private class ChildFrameAdapter(
            context: Context,
            frames: List<Frame<*>>,
            colorStyles: Map<String, ColorStyle>,
            parallaxManager: ParallaxManager? = null,
            lifeCycleManager: FrameLifeCycleManager? = null,
            visibilityObserver: VisibilityObserver? = null,
            eventsManager: EventsManager?
        ) : FrameAdapter(
            context,
            colorStyles,
            emptyMap(),
            parallaxManager,
            lifeCycleManager,
            visibilityObserver,
            eventsManager
        ) {

            init {
                // The frames are submitted here, so the list is populated as soon as the adapter
                // exists.
                super.submitList(frames)
            }

            /**
             * After the normal bind, each child frame's margins are converted by dpToPx and
             * applied as padding on its item view, so a child's margins show as space inside its
             * page.
             */
            override fun onBindViewHolder(holder: FrameViewHolderRegistry.FrameViewHolder<*>, position: Int) {
                super.onBindViewHolder(holder, position)

                val context = holder.itemView.context
                val leftPadding = Util.dpToPx(context, getItem(position).leftMargin.toFloat())
                val topPadding = Util.dpToPx(context, getItem(position).topMargin.toFloat())
                val rightPadding = Util.dpToPx(context, getItem(position).rightMargin.toFloat())
                val bottomPadding = Util.dpToPx(context, getItem(position).bottomMargin.toFloat())
                holder.itemView.setPadding(
                    leftPadding,
                    topPadding,
                    rightPadding,
                    bottomPadding
                )
            }
        }

        /**
         * A filled circle whose paint depends on isSelected; setting isSelected on a View triggers
         * a redraw, which is how the scroll listener updates it.
         */
        class BulletView : View {
            private val defaultPaint: Paint = Paint().also {
                it.style = Paint.Style.FILL
                it.isAntiAlias = true
            }
            private val selectedPaint: Paint = Paint().also {
                it.style = Paint.Style.FILL
                it.isAntiAlias = true
            }

            constructor(context: Context, defaultColor: Int, selectedColor: Int)
                    : super(context) {
                defaultPaint.color = defaultColor
                selectedPaint.color = selectedColor
            }

            /**
             * Drawn after super.draw, so the circle sits over any background. The radius is half
             * the smaller side. Example: a 12×10 view gets center (6, 5) and radius 5.
             */
            override fun draw(canvas: Canvas) {
                super.draw(canvas)
                val xCenter = 0.5f * width
                val yCenter = 0.5f * height
                val radius = Math.min(xCenter, yCenter)
                canvas.drawCircle(xCenter, yCenter, radius, if (isSelected) selectedPaint else defaultPaint)
            }
        }
    }


    companion object {
        /**
         * Shared by viewType and ViewHolderFactory.getViewTypes, so the registry pairs this frame
         * with its holder.
         */
        const val VIEW_TYPE = "DropdownWithInnerScrollFrame.VIEW_TYPE"
    }

}
