/*
 * Renders a row of tappable filter tabs from METabsFilterFrameParams and, on tap, passes the
 * chosen tab's filter to the screen view and the frame container. Factory builds the frame for the
 * "tabsFilter" key, ViewHolderFactory inflates frame_tabs_container for VIEW_TYPE, and
 * ViewHolder.bind rebuilds all tab views on every call. params.selectedTabId holds the selection
 * across binds, and bind first syncs it from the screen view's current filter. Each tab is a
 * horizontal LinearLayout with an icon followed by a label, and its background draws only while
 * the tab is selected.
 */
package com.news.metroreel.frame

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.news.metroreel.R
import com.news.metroreel.util.KotlinUtil
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.ui.NCImageView
import com.news.screens.util.extensions.dpToPx

class METabsFilterFrame(context: Context, params: METabsFilterFrameParams) :
    Frame<METabsFilterFrameParams>(context, params) {

    /**
     * Styles both label variants of each tab up front, so whichever one setTabText binds is
     * already styled; nothing happens when tabs is null.
     */
    override fun setFrameTextStyle() {
        params.tabs?.let {
            for (tab in it) {
                tab.selectedLabel?.let { applyTextStylesToText(it, textStyles) }
                tab.unSelectedLabel?.let { applyTextStylesToText(it, textStyles) }
            }
        }
    }

    class ViewHolder(view: View) :
        FrameViewHolderRegistry.FrameViewHolder<METabsFilterFrame>(view) {
        private val tabsContainer =
            view.findViewById<LinearLayout>(R.id.tabs_container)

        override fun bind(frame: METabsFilterFrame) {
            super.bind(frame)
            // The holder can be rebound, and tabs are appended below, so views from an earlier
            // bind must be cleared first.
            tabsContainer.removeAllViews()

            // A current filter on the screen view overrides any stored selection; its value,
            // converted with toInt, must equal a tab id for that tab to show as selected.
            frame.getScreenView()?.let { screenView ->
                screenView.currentFilter?.let { filter ->
                    frame.params.selectedTabId = filter.value.toInt()
                }
            }
            
            frame.params.tabs?.let { tabs ->
                for (tab in tabs) {
                    // The icon is added before the text, so it sits to the left of the label in
                    // the horizontal row.
                    val tabView = LinearLayout(itemView.context)
                    setLayoutParams(tabView, frame)
                    setTabIcon(tabView, tab, frame)
                    setTabText(tabView, frame, tab)
                    setTabBackground(tabView, tab)

                    tabView.setOnClickListener {
                        // Tapping the selected tab does nothing. Otherwise selectedTabId changes
                        // at once, while the filter work is posted, and applyFilter is posted a
                        // second time so it runs after currentFilter is set. This view's selected
                        // state is not changed here; setTabText sets it when bind next runs. A tab
                        // without a filter only updates selectedTabId.
                        if (!tabView.isSelected) {
                            itemView.post {
                                val filter = tab.filter
                                if (filter != null) {
                                    frame.getScreenView()?.currentFilter = filter
                                    itemView.post {
                                        frame.container?.applyFilter(filter)
                                    }
                                }
                            }
                            frame.params.selectedTabId = tab.id
                        }
                    }
                    tabsContainer.addView(tabView)
                }
            }
        }

        /**
         * With "spread", each tab gets zero width and weight 1, so tabs share the container width
         * equally. Any other style, "packed" included, wraps each tab to its content.
         */
        private fun setLayoutParams(tabView: LinearLayout, frame: METabsFilterFrame) {
            tabView.orientation = LinearLayout.HORIZONTAL
            if (frame.params.style == STYLE_TABS_FILTER_SPREAD) {
                val params = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.weight = 1.0f
                tabView.layoutParams = params
            } else {
                tabView.layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
        }

        /**
         * The fill colour passes 0 as the fallback to parseColor. The drawable is registered only
         * for state_selected, so unselected tabs have no background.
         */
        private fun setTabBackground(
            tabView: LinearLayout,
            tab: METabsFilterFrameParams.Tab
        ) {
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.setColor(
                KotlinUtil.parseColor(tab.selectedBackgroundColor, 0)
            )
            tab.cornerRadius?.let {
                val context = tabView.context
                val topRadius = context.dpToPx(it.top).toFloat()
                val bottomRadius = context.dpToPx(it.bottom).toFloat()
                // The array holds x and y radii for top-left, top-right, bottom-right and
                // bottom-left in turn. For example, top 8 and bottom 0 round only the upper
                // corners.
                drawable.cornerRadii =
                    floatArrayOf(
                        topRadius,
                        topRadius,
                        topRadius,
                        topRadius,
                        bottomRadius,
                        bottomRadius,
                        bottomRadius,
                        bottomRadius
                    )
            }
            val states = StateListDrawable()
            states.addState(intArrayOf(android.R.attr.state_selected), drawable)
            tabView.background = states
        }

        /**
         * The icon's start margin comes from the unselected label's textInset.right. Icon width
         * and height, in dp, set only a minimum size, and the image is loaded only when iconUrl is
         * present.
         */
        private fun setTabIcon(
            tabView: LinearLayout, tab: METabsFilterFrameParams.Tab, frame: METabsFilterFrame
        ) {
            val context = tabView.context
            val imageView = NCImageView(context)
            val param = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            param.gravity = Gravity.CENTER_VERTICAL
            imageView.layoutParams = param
            tab.unSelectedLabel?.textInset?.let {
                imageView.layoutParams = imageView.layoutParams.apply {
                    if (this is LinearLayout.LayoutParams) this.marginStart =
                        context.dpToPx(it.right)
                }
            }
            tab.iconUrl?.width?.let { imageView.minimumWidth = context.dpToPx(it) }
            tab.iconUrl?.height?.let { imageView.minimumHeight = context.dpToPx(it) }
            tab.iconUrl?.let { frame.imageLoader.loadInto(it, imageView) }
            tabView.addView(imageView)
        }

        /**
         * If selectedTabId is null, neither label is bound and no tab is selected, so each tab
         * shows an empty TextView. A matching tab is marked selected, which turns on its
         * state_selected background.
         */
        private fun setTabText(
            tabView: LinearLayout,
            frame: METabsFilterFrame,
            tab: METabsFilterFrameParams.Tab
        ) {
            val textView = TextView(tabView.context)
            frame.params.selectedTabId?.let {
                if (tab.id == it) {
                    tabView.isSelected = true
                    tab.selectedLabel?.let { bindTextView(textView, it) }
                } else {
                    tab.unSelectedLabel?.let { bindTextView(textView, it) }
                }
            }
            tabView.addView(textView)
        }
    }

    object ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {

        override fun getViewTypes(): Array<String> {
            return arrayOf(
                VIEW_TYPE
            )
        }

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String?
        ): ViewHolder {
            val view = inflater.inflate(
                R.layout.frame_tabs_container,
                parent,
                false
            )
            return ViewHolder(
                view
            )
        }
    }

    /**
     * The "tabsFilter" key ties METabsFilterFrameParams to this frame class.
     */
    object Factory : FrameFactory<METabsFilterFrameParams> {
        override fun typeKey(): String {
            return "tabsFilter"
        }

        override fun paramClass(): Class<METabsFilterFrameParams> {
            return METabsFilterFrameParams::class.java
        }

        override fun make(
            context: Context,
            params: METabsFilterFrameParams
        ): METabsFilterFrame {
            return METabsFilterFrame(
                context,
                params
            )
        }
    }

    override val viewType: String get() {
        return VIEW_TYPE
    }


    companion object {
        /**
         * viewType and ViewHolderFactory return the same value, which pairs this frame with its
         * ViewHolder.
         */
        private const val VIEW_TYPE = "TabsContainerFrame.VIEW_TYPE"
        /**
         * These values are compared with params.style, and only "spread" changes the layout.
         */
        const val STYLE_TABS_FILTER_PACKED = "packed"
        const val STYLE_TABS_FILTER_SPREAD = "spread"
    }

}
