/*
 * Places a frame's menu options in the bottom view of a SwipeLayout so that a swipe reveals them.
 * Creating a menu asks the view to take the swipe gesture and attaches a layout listener and a
 * swipe listener, and onDestroy detaches both. Each option is measured unconstrained, widened to
 * fit its longer state text and raised to its siblings' height before it is added. On every layout
 * pass the drag distance is recomputed from the bottom view's contents. The layout is unclickable
 * while swiping, and clicks come back 250 ms after it closes.
 */
package com.news.metroreel.frame.model.menu.frame

import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.children
import com.daimajia.swipe.SwipeLayout
import com.news.metroreel.frame.model.menu.Menu
import com.news.metroreel.frame.model.menu.MenuOptionActionHandler
import com.news.metroreel.frame.model.menu.SwipeMenuContract
import com.news.screens.frames.Frame
import com.news.screens.util.extensions.ContextExtension
import timber.log.Timber
import kotlin.math.max

class SwipeLayoutFrameMenuPresenter(
    application: Application,
    view: SwipeMenuContract.SwipeMenuView,
    menuOptionActionHandler: MenuOptionActionHandler,
    frame: Frame<*>,
    val swipeLayout: SwipeLayout?
) : FrameMenuPresenter(
    application, view, menuOptionActionHandler, frame) {

    /**
     * This runs on every layout pass. setDragDistance casts currentBottomView to ViewGroup, so the
     * bottom view has to be a ViewGroup.
     */
    private val onLayoutListener = SwipeLayout.OnLayout { layout ->
        setDragDistance(layout)

        // Pull the bottom view up by the frame's top and bottom margins
        layout.currentBottomView?.let { bottomView ->
            val topPadding = -ContextExtension.dpToPx(layout.context, frame.topMargin)
            val bottomPadding = -ContextExtension.dpToPx(layout.context, frame.bottomMargin)
            val horizontalPadding = bottomView.paddingLeft to bottomView.paddingRight
            // Only the top padding changes. For example, if dpToPx gives 16 for the top margin and
            // 8 for the bottom margin, the top padding becomes -24.
            bottomView.setPadding(horizontalPadding.first, topPadding + bottomPadding,
                horizontalPadding.second, bottomView.paddingBottom)
        }

    }

    // Disables clicks on the swipe layout while it swipes and re-enables them shortly after it closes
    private val swipeListener = object : SwipeLayout.SwipeListener {

        // One shared instance, so removeClickability cancels exactly the runnable that onClose
        // posted.
        var allowClickRunnable: AllowClickRunnable? = AllowClickRunnable(this@SwipeLayoutFrameMenuPresenter.swipeLayout)

        inner class AllowClickRunnable(val swipeLayout: SwipeLayout?) : Runnable {
            override fun run() {
                swipeLayout?.isClickable = true
            }
        }

        override fun onStartOpen(layout: SwipeLayout?) {
            removeClickability(layout)
        }

        override fun onOpen(layout: SwipeLayout?) {
            Timber.d("onOpen()")
            removeClickability(layout)
            layout?.isActivated = false
        }

        override fun onStartClose(layout: SwipeLayout?) {
            removeClickability(layout)
        }

        override fun onClose(layout: SwipeLayout?) {
            Timber.d("onClose()")
            // If a swipe starts before the 250 ms are up, removeClickability cancels this
            // re-enable.
            layout?.postDelayed(allowClickRunnable, 250)
        }

        override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {}

        override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {}

        private fun removeClickability(layout: SwipeLayout?) {
            layout?.isClickable = false
            // Cancel clickability on close, which we enable a short delay after the view is closed
            layout?.removeCallbacks(allowClickRunnable)
        }
    }

    /**
     * Each child's layout height may be WRAP_CONTENT or MATCH_PARENT, which are negative, so those
     * lose to the measured height and are overwritten. Only children shorter than the running
     * maximum are raised. With option height 50 and children of 40 then 60, the first child
     * becomes 50, the second stays 60, and the result is 60.
     */
    private fun getMenuOptionHeight(
        menuViewGroup: ViewGroup,
        optionMeasuredHeight: Int
    ): Int {
        var calculatedHeight = optionMeasuredHeight
        for(iChild in menuViewGroup.children) {
            calculatedHeight =
                max(iChild.layoutParams.height,
                    calculatedHeight
                )
            if (iChild.layoutParams.height < calculatedHeight) {
                iChild.layoutParams.height = calculatedHeight
            }
        }
        return calculatedHeight
    }

    /**
     * Binds each state text into a throwaway TextView and measures it with zero specs, which means
     * unconstrained.
     */
    private fun getMenuOptionTextViewWidth(
        context: Context,
        menuOption: Menu.Option,
        optionMeasuredWidth: Int
    ): Int {
        val tempView =
            TextView(context)
        tempView.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        var defaultOptionWidth = ViewGroup.LayoutParams.WRAP_CONTENT
        var selectedOptionWidth = ViewGroup.LayoutParams.WRAP_CONTENT
        menuOption.defaultStateText?.let{
            view?.bindTextView(
                tempView,
                it
            )
            tempView.measure(0, 0)
            defaultOptionWidth = tempView.measuredWidth
        }
        menuOption.selectedStateText?.let {
            view?.bindTextView(
                tempView,
                it
            )
            tempView.measure(0, 0)
            selectedOptionWidth = tempView.measuredWidth
        }
        // A missing state text leaves its width at WRAP_CONTENT (-2), so max ignores it.
        return max(
            defaultOptionWidth,
            max(
                selectedOptionWidth,
                optionMeasuredWidth
            )
        )
    }

    private fun setDragDistance(swipeLayout: SwipeLayout) {
        val context = swipeLayout.context
        // Adds up each child's measured width plus its start and end margins, then the frame's
        // side margins and the bottom view's start and end padding. The pixel total is divided by
        // density. For example, two 100 px children and 20 px of margins at density 2 give 110.
        val width = ((swipeLayout.currentBottomView as ViewGroup).children.sumBy {
            it.measuredWidth + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params -> MarginLayoutParamsCompat.getMarginStart(params) } ?: 0) + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params -> MarginLayoutParamsCompat.getMarginEnd(params) } ?: 0)
        }
                + ContextExtension.dpToPx(context, frame.leftMargin) + ContextExtension.dpToPx(context, frame.rightMargin)
                + (swipeLayout.currentBottomView as ViewGroup).paddingStart + (swipeLayout.currentBottomView as ViewGroup).paddingEnd) / context.resources.displayMetrics.density
        swipeLayout.setDragDistance(width.toInt()) // propagate the menu dimensions up to the drag distance
    }

    override fun createMenuForType(menuType: Menu.Companion.MenuType, menu: Menu) {
        super.createMenuForType(menuType, menu)
        (view as SwipeMenuContract.SwipeMenuView).onRequestTakeSwipeGesture()
        // The listeners are attached only when a menu is created, never at construction.
        swipeLayout?.addOnLayoutListener(onLayoutListener)
        swipeLayout?.addSwipeListener(swipeListener)
    }

    override fun onCreateMenus() {
        super.onCreateMenus()
        swipeLayout?.isClickable = true
    }

    override fun onDestroy() {
        swipeLayout?.removeOnLayoutListener(onLayoutListener)
        // The pending re-enable must be cancelled before the runnable is nulled. Once it is null,
        // removeCallbacks can no longer match the posted instance.
        swipeListener.run { swipeLayout?.removeCallbacks(allowClickRunnable) }
        swipeListener.allowClickRunnable = null // Memory cleanup
        swipeLayout?.removeSwipeListener(swipeListener)
        super.onDestroy()
    }

    override fun onMenuOptionCreated(
        menuOption: Menu.Option,
        menuOptionView: View,
        menu: Menu
    ) {
        // Nothing is added when there is no view or no parent group for this menu.
        view?.getMenuViewGroupParentForType(menu)?.let { menuSideViewGroup ->
            menuOptionView.measure(0, 0)
            val optionMeasuredHeight = menuOptionView.measuredHeight
            val optionMeasuredWidth = menuOptionView.measuredWidth

            getMenuOptionLayoutParams(menuOption, menuSideViewGroup).apply {
                width = getMenuOptionTextViewWidth(menuOptionView.context,
                    menuOption,
                    optionMeasuredWidth)
                // The height is computed before addView, so the new option is not yet among the
                // children being compared.
                height = getMenuOptionHeight(menuSideViewGroup, optionMeasuredHeight)
            }
                .also { menuLayoutParams ->
                    menuSideViewGroup.addView(menuOptionView, menuLayoutParams)
                }
        }
    }
}
