package com.sylavel.newskit.ui.article.theater

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import com.news.screens.models.styles.BarStyle
import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.misc.BarStyleManager
import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.theater.TheaterPagerListener
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.styles.ColorStyleHelper
import com.sylavel.newskit.NKAppConfig
import io.reactivex.functions.Consumer

/**
 * The pager listener of an article theater: every article page takes the bar style of the
 * theater itself (as ArticleTheaterActivity styles its toolbar), not one of its own screen id.
 */
open class ArticlePagerListener(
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
    protected val theaterId: String
) : TheaterPagerListener(activity, toolbar, barStyleManager, screenIds, titles, colorStyles, imageLoader, appConfig,
    colorStyleHelper, barStyleApplier, pageSelected) {

    override fun getBarStyleForScreen(screenId: String?): BarStyle? = barStyleManager.getBarStyle(theaterId)
}
