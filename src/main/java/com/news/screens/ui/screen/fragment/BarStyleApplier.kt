package com.news.screens.ui.screen.fragment

import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.core.view.iterator
import com.news.screens.R
import com.news.screens.SKAppConfig
import com.news.screens.models.Image
import com.news.screens.models.base.App
import com.news.screens.models.styles.BarStyle
import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.misc.BarStyleManager
import com.news.screens.ui.theater.fragment.BaseTheaterFragment
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.color.ColorParserImpl
import com.news.screens.util.extensions.getThemeColor
import com.news.screens.util.styles.ColorStyleHelper
import com.news.screens.util.versions.VersionChecker

/**
 * Util class to [applyBarStyle] to a window and [applyStyle] to a fragment.
 */
open class BarStyleApplier(
        val imageLoader: ImageLoader,
        val colorStyleHelper: ColorStyleHelper,
        val versionChecker: VersionChecker,
        val appConfig: SKAppConfig
) {

    /**
     * Changes `toolbar`, `window`, and `navigationBar` colors based on the `barStyle`
     */
    open fun applyBarStyle(toolbar: Toolbar,
                           window: Window,
                           style: BarStyle,
                           colorStyles: Map<String, ColorStyle>) {

        applyBarStyleForToolBar(toolbar, style, colorStyles)
        applyBarStyleForStatusBar(window, style, colorStyles)
        applyBarStyleForNavigationBar(window, style, colorStyles)
    }

    /**
     * Changes the color of `window`'s navigationBar based on the `BarStyle.androidNavigationBarColorID`
     * or rollback to the theme color otherwise.
     */
    open fun applyBarStyleForNavigationBar(window: Window, style: BarStyle, colorStyles: Map<String, ColorStyle>) {
        // Only the color ID is read for the navigation bar. Without a match it falls back to the
        // theme's `navigationBarColor`, not to the app config.
        val navigationBarColor = colorStyleHelper.obtainColor(
                null,
                style.androidNavigationBarColorID,
                colorStyles
        ) ?: window.context.getThemeColor(android.R.attr.navigationBarColor)

        window.navigationBarColor = navigationBarColor
    }

    /**
     * Changes `window`'s status bar color based on the `BarStyle.primaryColorDark`
     * or rollback to default otherwise.
     */
    open fun applyBarStyleForStatusBar(window: Window, style: BarStyle, colorStyles: Map<String, ColorStyle>) {
        val primaryDarkColor = colorStyleHelper.obtainColor(style.primaryColorDark, style.primaryColorDarkID, colorStyles)
                ?: appConfig.defaultPrimaryDarkColor

        window.statusBarColor = primaryDarkColor

        // The light status bar flag only exists from Marshmallow on, so older versions get the bar
        // color but no icon tint.
        if (!versionChecker.isMarshmallowOrNewer()) {
            return
        }

        val decor = window.decorView

        // `isLightStatusIcons` wins when set. When it is null, dark icons are chosen for a light
        // bar color so they stay readable.
        val isDarkIcons = style.isLightStatusIcons?.not()
                ?: colorStyleHelper.isColorLight(primaryDarkColor)

        // The flag is cleared as well as set, so a light style applied earlier does not leave dark
        // icons on a dark bar.
        decor.systemUiVisibility = if (isDarkIcons) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /**
     * Changes `toolbar`'s color based on the `BarStyle.primaryColor`
     * or rollback to default otherwise.
     */
    open fun applyBarStyleForToolBar(toolbar: Toolbar, style: BarStyle, colorStyles: Map<String, ColorStyle>) {
        val primaryColor = colorStyleHelper.obtainColor(style.primaryColor, style.primaryColorID, colorStyles)
                ?: appConfig.defaultPrimaryColor

        toolbar.setBackgroundColor(primaryColor)
    }

    /**
     * Changes `item` icon color based on the `BarStyle.accentColor`,
     * leaving it untouched if no accent color is available.
     */
    open fun applyBarStyleToMenuItem(item: MenuItem, fragment: BaseContainerScreenFragment) {
        val barStyle = getBarStyle(fragment)

        val accentColor = barStyle?.let { colorStyleHelper.obtainColor(it.accentColor, it.accentColorID, fragment.colorStyles) }
        if (accentColor != null) {
            item.icon?.colorFilter = PorterDuffColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Apply the configured barStyle to the toolbar and tabs of the [BaseTheaterFragment] inside the [BaseContainerScreenFragment]
     */
    open fun applyStyle(fragment: BaseContainerScreenFragment) {
        // Without a matching style nothing is touched, including the status and navigation bars.
        val style = getBarStyle(fragment) ?: return

        applyStyleToToolbar(fragment, style)
        applyStyleToTabs(fragment, style)
        val window = fragment.requireActivity().window
        applyBarStyleForNavigationBar(window, style, fragment.colorStyles)
    }

    /**
     * Applies the barStyle to the tabs, everything is based on `BarStyle.primaryColor`, except the tab indicator based on `BarStyle.accentColor`
     */
    protected open fun applyStyleToTabs(fragment: BaseContainerScreenFragment, style: BarStyle) {

        val theaterFragment = fragment.theaterFragment ?: return

        val tabs = theaterFragment.tabLayout() ?: return
        val primaryColor = colorStyleHelper.obtainColor(style.primaryColor, style.primaryColorID, fragment.colorStyles)

        if (primaryColor != null) {
            changeColor(tabs, primaryColor)
        }

        val viewModel = theaterFragment.viewModel
        val data = viewModel.data.value
        // With no selection recorded yet, the first tab counts as selected.
        val viewPagerIndexSelected = viewModel.viewPagerIndexSelected.value ?: 0

        if (data != null) {
            val screenIds = data.second?.screensIds
            // Tab text styling is skipped unless the selected index falls inside the screen id
            // list.
            if (screenIds != null && viewPagerIndexSelected < screenIds.size) {
                tabs.setupTabTextStyle(
                        getBarStyleManager(data.first),
                        colorStyleHelper,
                        screenIds,
                        fragment.colorStyles,
                        viewPagerIndexSelected
                )
            }

        }

        // The indicator reads only `accentColor`, not its ID, and uses the config default
        // otherwise.
        val accentColor = style.accentColor?.let { ColorParserImpl.parse(it) }
        tabs.setSelectedTabIndicatorColor(accentColor ?: viewModel.appConfig.defaultAccentColor)
    }

    /**
     * Applies the barStyle to the `toolbar`,
     * `BarStyle.imageUrl` is loaded into the [R.id.logo_header] present in the toolbar,
     * if `BarStyle.accentColor` is defined all the icons present in the toolbar get that color.
     * By default the `primaryColor` is applied to the toolbar.
     */
    protected open fun applyStyleToToolbar(fragment: BaseContainerScreenFragment, style: BarStyle) {
        val toolbar = fragment.theaterFragment?.toolbar() ?: return

        val primaryColor = colorStyleHelper.obtainColor(style.primaryColor, style.primaryColorID, fragment.colorStyles)

        if (primaryColor != null) {
            changeColor(toolbar, primaryColor)
        }

        val window = fragment.requireActivity().window
        // The status bar is styled here, so it is skipped whenever the theater fragment has no
        // toolbar.
        applyBarStyleForStatusBar(window, style, fragment.colorStyles)

        val logoImageView = toolbar.findViewById<ImageView>(R.id.logo_header)!!

        // The logo is hidden when there is no URL, so a logo from an earlier style does not remain
        // visible.
        logoImageView.visibility = if (style.imageUrl == null) View.GONE else View.VISIBLE
        style.imageUrl?.let {
            imageLoader.loadInto(Image().apply { url = it }, logoImageView)
        }

        val accentColor = style.accentColor
        if (accentColor != null) {
            val menu = toolbar.menu
            if (menu != null) {
                for (menuItem in menu) {
                    applyBarStyleToMenuItem(menuItem, fragment)
                }
            }

            // The navigation icon uses the raw accent color, while menu items also accept
            // `accentColorID`.
            toolbar.navigationIcon?.colorFilter = PorterDuffColorFilter(ColorParserImpl.parse(accentColor), PorterDuff.Mode.SRC_ATOP)
        }
    }

    open val colorTransitionDuration = COLOR_TRANSITION_DURATION

    /**
     * With no background, or one that is not a plain color, the color is set at once. Otherwise each frame blends from the
     * background's current color rather than the starting one, so the path is not linear but
     * always ends exactly on `color` at fraction 1. For example, at fraction 0.5 the result lies
     * halfway between the latest frame's color and the target.
     */
    protected open fun changeColor(view: View, color: Int) {
        if (view.background !is ColorDrawable) {
            view.setBackgroundColor(color)
        } else {
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = colorTransitionDuration
                addUpdateListener {
                    val background = view.background as ColorDrawable

                    view.setBackgroundColor(ColorUtils.blendARGB(background.color, color, it.animatedValue as Float))
                }
            }.start()
        }
    }

    open fun getBarStyle(fragment: BaseContainerScreenFragment):
            BarStyle? = getBarStyleManager(fragment.app).getBarStyle(fragment.barStyleKey)

    open fun getBarStyleManager(app: App<*>?): BarStyleManager {
        // A null app or theme yields an empty manager rather than failing.
        val barStyles: List<BarStyle> = app?.theme?.barStyles ?: listOf()
        return BarStyleManager(barStyles)
    }

    companion object {
        /**
         * Duration in milliseconds of the animated background color change.
         */
        const val COLOR_TRANSITION_DURATION: Long = 200

    }
}
