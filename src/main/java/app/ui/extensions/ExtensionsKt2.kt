package app.ui.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.text.HtmlCompat
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass

// Decides from the width size class of the hosting activity's window.
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun isTablet(): Boolean {
    val activity = LocalContext.current.findActivity()

    return activity
        .let { calculateWindowSizeClass(it).widthSizeClass }
        .let { widthSizeClass ->
            widthSizeClass == WindowWidthSizeClass.Medium || widthSizeClass == WindowWidthSizeClass.Expanded
        }
}

/**
 * Follows baseContext through the ContextWrapper chain; reaching a non-wrapper context without
 * meeting an Activity throws.
 */
fun Context.findActivity(): Activity {
    var currentContext = this
    while (currentContext is ContextWrapper) {
        if (currentContext is Activity) {
            return currentContext
        }
        currentContext = currentContext.baseContext
    }
    throw IllegalStateException("no activity")
}

fun String.stripHtml(): String {
    return HtmlCompat.fromHtml(this, 0).toString()
}

/**
 * True when the last visible item's index equals totalItemsCount - skip, e.g. 10 items, skip 1,
 * index 9; an empty viewport gives false.
 */
fun LazyListState.isLastVisibleItem(skip: Int = 1): Boolean {
    val visibleItems = layoutInfo.visibleItemsInfo
    val firstItem = visibleItems.lastOrNull()

    // An item at index 0 never counts as the end of the list.
    return if (firstItem != null && firstItem.index == 0) false
    else firstItem?.index == layoutInfo.totalItemsCount - skip
}
