/*
 * Composable that hosts an AdView in a centred Column and shows a label above it only after an ad
 * has loaded. The factory creates the AdView once, with its size and an AdvertiserAdListener wired
 * to isAdLoaded. The update lambda sets the ad unit and issues a single request. It loads at once
 * if the view is already laid out, otherwise it hands off to AdViewLayoutListener. Route segments
 * become sec1, sec2… targeting keys through targetingParams, which both paths share.
 */
package tortevik

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.sylavel.prirovan.R
import app.designsystem.palette.GenericColor
import app.logging2.Logger2

@Composable
fun AdvertiserViewV2(
    modifier: Modifier = Modifier,
    adSize: AdSize = AdSize.MEDIUM_RECTANGLE,
    adUnitId: String,
    route: String? = null,
    textStyle: TextStyle = LocalTextStyle.current,
    fontSize: TextUnit = TextUnit.Unspecified,
    textColor: Color = GenericColor.surfaceTextDarkWhenLightElseDark,
    showLabel: Boolean = true,
    adPosition: String = "1",
    excludePageType: Boolean = false
) {
    // Set by AdvertiserAdListener and read by the label condition below, so a failed load hides
    // the label again.
    val isAdLoaded = remember { mutableStateOf(false) }
    // remember has no key here, so this keeps the unit id from the first composition for as long
    // as the composable stays in composition.
    val adUnitState = remember { mutableStateOf<String?>(adUnitId) }
    // update runs after the factory and again on recompositions, so this flag limits each
    // composition to one request.
    val isAdRequested = remember { mutableStateOf(false) }
    // Requests the ad once; waits for the first layout if the view is not laid out yet
    val update: (AdView) -> Unit = remember(route, adPosition, excludePageType) {
        { view ->
            val unit = adUnitState.value
            if (!unit.isNullOrBlank() && !isAdRequested.value) {
                view.adUnitId = unit
                // Set before loading or deferring, so update calls that come while the layout
                // listener is still pending do nothing.
                isAdRequested.value = true
                val params = targetingParams(route)
                // Loads now only when layout is complete and none is pending; otherwise the
                // request waits for the next layout change.
                if (view.isLaidOut && !view.isLayoutRequested) {
                    val bundle = Bundle().apply {
                        putString("ad_position", adPosition)
                        if (!excludePageType) putString("pagetype", "story")
                        params.forEach { (k, v) -> putString(k, v) }
                    }
                    Logger2.forest.info(
                        "AdvertiserViewV2 targeting route=%s params=%s",
                        route,
                        params
                    )
                    val request =
                        AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
                            .build()
                    view.loadAd(request)
                } else {
                    view.addOnLayoutChangeListener(
                        AdViewLayoutListener(
                            route = route,
                            adView = view,
                            adPosition = adPosition,
                            excludePageType = excludePageType,
                        )
                    )
                }
            }
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both conditions are needed: showLabel can hide the label, but it never appears before a
        // successful load.
        if (isAdLoaded.value && showLabel) {
            Text(
                stringResource(R.string.google_ads),
                modifier = Modifier.padding(bottom = 4.dp),
                color = textColor,
                fontSize = fontSize,
                style = textStyle,
            )
        }
        // factory builds the view once; update then receives that same AdView instance.
        AndroidView(factory = { context ->
            AdView(context).apply {
                setAdSize(adSize)

                // Tracks whether an ad is currently loaded, to show or hide the label
                setAdListener(AdvertiserAdListener(isLoaded = isAdLoaded))
            }
        }, update = update)
    }
}

/**
 * Internal so the deferred path in AdViewLayoutListener produces exactly the same keys as the
 * immediate path.
 */
internal fun targetingParams(route: String?): Map<String, String> = parseRouteParams(route)

private fun parseRouteParams(route: String?): Map<String, String> {
    // A null or blank route adds no secN keys, so the bundle carries only ad_position and possibly
    // pagetype.
    if (route.isNullOrBlank()) return emptyMap()
    // Numbering follows the position after filtering. For example, "app-route/news/ sports /"
    // gives sec1=news and sec2=sports, because the "app-route" segment, case-insensitive, and
    // blank segments are dropped before indexing.
    return route
        .split("/")
        .map { it.trim() }
        .filter { it.isNotBlank() && !it.equals("app-route", ignoreCase = true) }
        .mapIndexed { index, value -> ("sec${index + 1}" to value) }
        .toMap()
}
