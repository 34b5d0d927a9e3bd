package app.ui.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.text.HtmlCompat
import g0.a_2
import g0.d_2

// Decides from the width size class of the hosting activity's window.
@Composable
fun isTablet(): Boolean {
    val activity = LocalContext.current.findActivity()

    return activity
        .let { a_2.a(it).b() }
        .let { widthSizeClass ->
            widthSizeClass == d_2.e.g() || widthSizeClass == d_2.e.f()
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
 * True when the first visible item's index equals totalItemsCount - skip, e.g. 10 items, skip 1,
 * index 9; an empty viewport gives false.
 */
fun LazyListState.isLastVisibleItem(skip: Int = 1): Boolean {
    val visibleItems = layoutInfo.visibleItemsInfo
    val firstItem = visibleItems.firstOrNull()

    // An item at index 0 never counts as the end of the list.
    return if (firstItem != null && firstItem.index == 0) false
    else firstItem?.index == layoutInfo.totalItemsCount - skip
}
