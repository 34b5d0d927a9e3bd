/*
 * Holds small Compose and Android helpers. Some shape the UI: a brush fade mask, a list-end check,
 * lifecycle tracking and window-size and orientation checks. The rest build JSON search and filter
 * bodies as strings. The width-size checks need findActivity to reach an Activity from the
 * composition's context. The query builders share no state.
 */
package app.recipe.mapper

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The offscreen layer confines the DstIn blend to this content's own pixels. The brush's alpha
 * then acts as a mask. A gradient that runs from opaque to transparent fades the content out along
 * it.
 */
fun Modifier.drawBrushOverlay(
    brush: Brush,
): Modifier {
    return graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen).drawWithContent {
        drawContent()
        drawRect(brush = brush, blendMode = BlendMode.DstIn)
    }
}

/**
 * Walks the ContextWrapper chain until it reaches an Activity. It throws IllegalStateException if
 * the chain ends at a context that is neither an Activity nor a wrapper.
 */
tailrec fun Context.findActivity(): Activity {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> error("no activity")
    }
}

/**
 * With 20 items and the default offset of 1, this is true once index 19 is visible. An offset of 3
 * makes it true from index 17.
 */
fun LazyListState.isLastItemVisible(offsetElementCount: Int = 1): Boolean {
    val lastItem = layoutInfo.visibleItemsInfo.lastOrNull() // Get the last visible item

    // If the last visible item has index 0, only the first item is on screen, so this returns
    // false. That also covers a one-item list.
    val isFooterVisible = lastItem?.index == 0
    if (isFooterVisible) {
        return false
    }

     return lastItem != null && lastItem.index >= layoutInfo.totalItemsCount - offsetElementCount
}

/**
 * Returns ON_ANY until the first event arrives. Adding the observer also delivers catch-up events
 * up to the owner's current state.
 */
@Composable
fun rememberLifecycleEvent(lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current): Lifecycle.Event {
    var state by remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    // Keyed on the owner, so a new owner removes the old observer and registers a new one.
    // onDispose unregisters it when this leaves composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            state = event
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    return state
}

/**
 * The receiver is inserted into the JSON as is, so it must already be safe to embed. The array
 * requires four things. live must be absent or before the value, and expiry must be absent or
 * after it. status must be "1" and cookingInfo.totalTime must be above 0.
 */
fun String.buildLiveExpiryCookingFilter(): String {
    return  "[{\"bool\":{\"should\":[{\"range\":{\"live\":{\"lt\":\"$this\"}}},{\"bool\":{\"must_not\":[{\"exists\":{\"field\":\"live\"}}]}}]}},{\"bool\":{\"should\":[{\"range\":{\"expiry\":{\"gt\":\"$this\"}}},{\"bool\":{\"must_not\":[{\"exists\":{\"field\":\"expiry\"}}]}}]}},{\"term\":{\"status\":\"1\"}},{\"range\":{\"cookingInfo.totalTime\":{\"gt\":0}}}]"
}

/**
 * This is the same array as buildLiveExpiryCookingFilter without the cookingInfo.totalTime clause.
 */
fun String.buildLiveExpiryFilter(): String {
    return "[{\"bool\":{\"should\":[{\"range\":{\"live\":{\"lt\":\"$this\"}}},{\"bool\":{\"must_not\":[{\"exists\":{\"field\":\"live\"}}]}}]}},{\"bool\":{\"should\":[{\"range\":{\"expiry\":{\"gt\":\"$this\"}}},{\"bool\":{\"must_not\":[{\"exists\":{\"field\":\"expiry\"}}]}}]}},{\"term\":{\"status\":\"1\"}}]"
}

// Escapes backslashes and quotes so the text can sit inside a JSON string
private fun String.escapeJson(): String = replace("\\", "\\\\").replace("\"", "\\\"")

/**
 * Both branches exclude three category or entity matches. Both also require a match on one of ten
 * fixed author categories. They differ only in the text-matching should-clause.
 */
fun String.buildSearchQuery(): String {
    // Escaping runs before splitting, so every term is also escaped. Escaping adds no spaces, so
    // the split does not change.
    val query = escapeJson()
    // Splits on spaces and drops empty pieces, so "beef stew" gives two terms. An empty or
    // all-space receiver gives one empty term.
    val terms = query.split(" ").filter { it.isNotEmpty() }.ifEmpty { listOf("") }
    // One term gives two multi_match clauses on it, boosted 150 and 50, plus a categories.del
    // match. More terms change this. The whole query is matched as a phrase at boost 150, or every
    // term must match at boost 50, or categories.del matches the whole query. For "beef stew",
    // that is one phrase clause plus two per-term clauses joined by ", ".
    return if (terms.size == 1) {
        "{\"query\":{\"bool\":{\"must_not\":[{\"match\":{\"categories\":{\"query\":\"/del/display/exclude-from-app\"}}}," +
                "{\"term\":{\"entityType\":\"embeds\"}}," +
                "{\"match\":{\"categories\":{\"query\":\"/taste/collections/videos\"}}}]," +
                "\"must\":[" +
                "{\"bool\":{\"should\":[" +
                "{\"multi_match\":{\"query\":\"${terms[0]}\",\"fields\":[\"title.taste^50\",\"customTitles.value^100\",\"description.taste^1\",\"keywords.taste^1\",\"methodSteps.taste^1\",\"recipeSections.ingredients.description.taste^1\"],\"boost\":150}}," +
                "{\"multi_match\":{\"query\":\"${terms[0]}\",\"fields\":[\"title.taste^50\",\"customTitles.value^100\",\"description.taste^1\",\"keywords.taste^1\",\"methodSteps.taste^1\",\"recipeSections.ingredients.description.taste^1\"],\"boost\":50}}," +
                "{\"match\":{\"categories.del\":{\"query\":\"${terms[0]}\"}}}" +
                "]}}," +
                "{\"bool\":{\"should\":[" +
                "{\"match\":{\"categories\":{\"query\":\"/del/author/ex3kui87\"}}}," +
                "{\"match\":{\"categories\":{\"query\":\"/del/author/p7ljcxjw\"}}}," +
                "{\"match\":{\"categories\":{\"query\":\"/del/author/upi0yyz6\"}}}," +
                "{\"match\":{\"categories\":{\"query\":\"/del/author/348wd7uv\"}}}," +
                "{\"match\":{\"categories\":{\"query\":\"/del/author/r52s0kjv\"}}}," +
                "{\"match\":{\"categories\":{\"query\":\"/del/author/o8kggsw9\"}}}," +
                "{\"match\":{\"categories\":{\"query\":\"/del/author/alg270lj\"}}}," +
                "{\"match\":{\"categories\":{\"query\":\"/del/author/658djx5s\"}}}," +
                "{\"match\":{\"categories\":{\"query\":\"/del/author/kj03xq13\"}}}," +
                "{\"match\":{\"categories\":{\"query\":\"/del/author/hb1ybjo5\"}}}]}}]}}}"
    } else {
        "{\"query\":{\"bool\":{\"must_not\":[{\"match\":{\"categories\":{\"query\":\"/del/display/exclude-from-app\"}}}," +
                "{\"term\":{\"entityType\":\"embeds\"}}," +
                "{\"match\":{\"categories\":{\"query\":\"/taste/collections/videos\"}}}]," +
                "\"must\":[" +
                "{\"bool\":{\"should\":[" +
                "{\"multi_match\":{\"query\":\"${query}\",\"fields\":[\"title.taste^50\",\"customTitles.value^100\",\"description.taste^1\",\"keywords.taste^1\",\"methodSteps.taste^1\",\"recipeSections.ingredients.description.taste^1\"],\"boost\":150,\"type\":\"phrase\"}}," +
                "{\"bool\":{\"must\":[${
                    terms.joinToString { term ->
                        "{\"multi_match\":{\"query\":\"$term\"," +
                                "\"fields\":[\"title.taste^50\",\"customTitles.value^100\",\"description.taste^1\",\"keywords.taste^1\",\"methodSteps.taste^1\",\"recipeSections.ingredients.description.taste^1\"]," +
                                "\"boost\":50}}"
                    }
                }]}}," +
                "{\"match\":{\"categories.del\":{\"query\":\"${query}\"}}}" +
                "]}}," +
                "{\"bool\":{\"should\":[" +
                "{\"match\":{\"categories\":{\"query\":\"/del/author/ex3kui87\"}}}," +
                "{\"match\":{\"categories\":{\"query\":\"/del/author/p7ljcxjw\"}}}," +
                "{\"match\":{\"categories\":{\"query\":\"/del/author/upi0yyz6\"}}}," +
                "{\"match\":{\"categories\":{\"query\":\"/del/author/348wd7uv\"}}}," +
                "{\"match\":{\"categories\":{\"query\":\"/del/author/r52s0kjv\"}}}," +
                "{\"match\":{\"categories\":{\"query\":\"/del/author/o8kggsw9\"}}}," +
                "{\"match\":{\"categories\":{\"query\":\"/del/author/alg270lj\"}}}," +
                "{\"match\":{\"categories\":{\"query\":\"/del/author/658djx5s\"}}}," +
                "{\"match\":{\"categories\":{\"query\":\"/del/author/kj03xq13\"}}}," +
                "{\"match\":{\"categories\":{\"query\":\"/del/author/hb1ybjo5\"}}}]}}]}}}"
    }
}

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun getWidthSizeClass(): WindowSizeClass {
    val context = LocalContext.current
    // This throws if the composition's context does not wrap an Activity.
    return calculateWindowSizeClass(context.findActivity())
}

/**
 * The boundary counts: 7 gives true and 6 gives false.
 */
fun isAtLeastSevenDays(daysSinceLast: Long): Boolean = daysSinceLast >= 7L

/**
 * The boundary does not count: 14 gives false and 15 gives true.
 */
fun isMoreThanFourteen(days: Long): Boolean = days > 14L

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun isTablet(): Boolean {
    val context = LocalContext.current
    val currentSize = calculateWindowSizeClass(context.findActivity()).widthSizeClass

    // Compact width is the only class that returns false.
    return currentSize == WindowWidthSizeClass.Expanded || currentSize == WindowWidthSizeClass.Medium
}

/**
 * Any orientation other than landscape, including undefined, gives false. The getter can only be
 * read during composition.
 */
val Configuration.isLandscapeMode
    @Composable
    get() = orientation == ORIENTATION_LANDSCAPE
