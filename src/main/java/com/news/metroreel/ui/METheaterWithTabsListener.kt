/*
 * Extends the newskit TheaterWithTabsListener, passing every constructor argument through, and
 * overrides two hooks. When a theater id is given, bar styles are looked up by that id instead of
 * each screen's id. The absent-logo fallback takes its title from the activity intent's TITLE
 * extra. Afterwards it can show a drawable in the logo view.
 */
package com.news.metroreel.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.news.screens.SKAppConfig
import com.news.screens.models.styles.BarStyle
import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.misc.BarStyleManager
import com.news.screens.ui.misc.tabs.TabLayoutStyleableText
import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.theater.TheaterActivity
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.styles.ColorStyleHelper
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.ui.collection.theater.TheaterWithTabsListener
import io.reactivex.functions.Consumer

/**
 * appConfig is cast to NKAppConfig for the superclass, so callers must pass an NKAppConfig or
 * construction throws.
 */
class METheaterWithTabsListener(
    val activity: Activity,
    val theaterId: String?,
    toolbar: Toolbar,
    barStyleManager: BarStyleManager,
    screenIds: List<String>,
    titles: List<String>,
    colorStyles: Map<String, ColorStyle>,
    imageLoader: ImageLoader,
    appConfig: SKAppConfig,
    colorStyleHelper: ColorStyleHelper,
    barStyleApplier: BarStyleApplier,
    pageSelected: Consumer<Int>,
    tabs: TabLayoutStyleableText?,
    tabBarColor: View?,
    tabBarImage: ImageView?
) : TheaterWithTabsListener(activity, toolbar, barStyleManager, screenIds, titles, colorStyles, imageLoader,  appConfig as NKAppConfig, colorStyleHelper, barStyleApplier, pageSelected, tabs, tabBarColor, tabBarImage) {

    /**
     * With a theaterId of "home", every tab gets the bar style of "home"; a null theaterId falls
     * back to each screen's own id.
     */
    override fun getBarStyleForScreen(screenId: String): BarStyle? {
        return super.getBarStyleForScreen(theaterId ?: screenId)
    }
    
    /**
     * The title parameter is ignored: the intent's TITLE extra replaces it, and an empty string is
     * used when the extra is missing.
     */
    override fun handleAbsentToolbarLogo(title: String, logoView: ImageView) {
        val extras = activity.intent.extras
        val titleText = extras?.getString(TheaterActivity.TITLE)
        if (extras != null && titleText != null) {
            super.handleAbsentToolbarLogo(titleText, logoView)
        }else{
            super.handleAbsentToolbarLogo("", logoView)
        }

        // Zero means no resource. A nonzero value makes the logo visible and sets it as the
        // background, after the superclass call, so it applies on top of whatever that call did.
        if (absentToolbarImageResource != 0) {
            logoView.visibility=View.VISIBLE
            logoView.setBackgroundResource(absentToolbarImageResource)
        }
    }

    /**
     * Must be set before handleAbsentToolbarLogo runs to take effect.
     */
    var absentToolbarImageResource : Int = 0
}
