/*
 * Keeps the tab bar styled to the current page of a collection theater. Both a page change and the
 * initial page run the base first and then applyTabBarStyle. That method finds the screen id at
 * the position and styles the tab text. When that screen has a bar style, it also sets the bar's
 * colour and background image from it.
 */
package com.sylavel.newskit.ui.collection.theater

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.misc.BarStyleManager
import com.news.screens.ui.misc.tabs.TabLayoutStyleableText
import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.theater.TheaterPagerListener
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.styles.ColorStyleHelper
import com.sylavel.newskit.NKAppConfig
import io.reactivex.functions.Consumer

/**
 * The pager listener of a collection theater with top tabs: besides the toolbar and window
 * colours, it gives the tab bar the selected screen's bar style (primary colour as the tab bar's
 * background, its background image, and the tabs' text style).
 */
open class TheaterWithTabsListener(
    activity: Activity,
    toolbar: Toolbar,
    barStyleManager: BarStyleManager,
    screenIds: List<String>,
    titles: List<String>,
    colorStyles: Map<String, ColorStyle>,
    imageLoader: ImageLoader,
    appConfig: NKAppConfig,
    colorStyleHelper: ColorStyleHelper,
    barStyleApplier: BarStyleApplier,
    pageSelected: Consumer<Int>,
    protected val tabs: TabLayoutStyleableText?,
    protected val tabBarColor: View?,
    protected val tabBarImage: ImageView?
) : TheaterPagerListener(activity, toolbar, barStyleManager, screenIds, titles, colorStyles, imageLoader, appConfig,
    colorStyleHelper, barStyleApplier, pageSelected) {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        applyTabBarStyle(position)
    }

    override fun setInitialPage(position: Int) {
        super.setInitialPage(position)
        applyTabBarStyle(position)
    }

    /**
     * A null id list or a position past its end makes this return with nothing changed. Tab text
     * is styled before the null bar style check, so it runs even for a screen without a bar style.
     */
    protected open fun applyTabBarStyle(position: Int) {
        val screenIds = screenIds ?: return
        val screenId = screenIds.getOrNull(position) ?: return
        val barStyle = getBarStyleForScreen(screenId)
        tabs?.setupTabTextStyle(barStyleManager, colorStyleHelper, screenIds, colorStyles, position)
        barStyle ?: return
        // When obtainColor gives null, no colour is set, so the previous page's colour stays.
        colorStyleHelper.obtainColor(barStyle.primaryColor, barStyle.primaryColorID, colorStyles)?.let {
            tabBarColor?.setBackgroundColor(it)
        }
        tabBarImage?.let { imageView ->
            val image = barStyle.backgroundImage
            // Hiding the view for a bar style without an image keeps the previous page's image
            // from showing.
            imageView.visibility = if (image != null) View.VISIBLE else View.GONE
            image?.let { imageLoader.loadInto(it, imageView) }
        }
    }
}
