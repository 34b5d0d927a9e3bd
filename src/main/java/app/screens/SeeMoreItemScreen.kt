/*
 * Shows a full-screen grid of video items read from the view model's flow, with column count and
 * padding chosen from the window size class. The background drawable switches from gradient to
 * black once the first list item scrolls out of view. A click first goes to the caller's callback
 * and is then recorded as an analytics event with the item's 1-based position.
 * getLCDefaultHorizontalPaddings supplies the side padding, and trackVideoClick builds and sends
 * the event.
 */
package app.screens

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.WindowInsets
import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import com.sylavel.handset.ui.states.VideoItem
import com.sylavel.heraldsun.R
import composables.SubIndexVideoGridItem
import app.dimens.gridItems
import app.analytics5.AnalyticsHelper
import app.ui.util.isNotUnspecified
import theme.AppTypography
import dttv.home.DraneRenSubIndexViewModel

/**
 * Recomposes on each emission of videoItemsFlow, because collectAsState turns every new value into
 * state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SeeMoreItemScreen(
    subIndexViewModel: DraneRenSubIndexViewModel = viewModel(),
    windowSizeClass: WindowSizeClass,
    onBack: () -> Unit,
    onVideoItemClicked: (VideoItem) -> Unit,
) {
    val localContext = LocalContext.current

    // The landscape flag only changes the result for the Medium width class: Medium in landscape
    // gets 160.dp, Medium in portrait gets 32.dp.
    val currentOrientation = LocalConfiguration.current.orientation
    val horizontalPadding = getLCDefaultHorizontalPaddings(
        windowSizeClass,
        currentOrientation == Configuration.ORIENTATION_LANDSCAPE
    )
    // When isNotUnspecified is true, the grid uses 8.dp horizontal and 16.dp vertical padding,
    // otherwise 4.dp and 8.dp. The horizontal value is also used as the spacing between grid
    // items.
    val gridHorizontalPadding = if (windowSizeClass.isNotUnspecified) {
        8.dp
    } else {
        4.dp
    }
    val gridVerticalPadding = if (windowSizeClass.isNotUnspecified) {
        16.dp
    } else {
        8.dp
    }
    val listState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when this boolean flips, not on every scroll
    // change. It is true once the list is past item index 0.
    val showDarkBg by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex != 0
        }
    }
    // Depends on showDarkBg, so the drawable changes only when that flag changes.
    val bgImg by remember {
        derivedStateOf {
            if (showDarkBg) {
                R.drawable.dt_tv_bg_black
            } else {
                R.drawable.dt_tv_bg_gradient
            }
        }
    }
    val videoItems by subIndexViewModel.videoItemsFlow.collectAsState()

    // The position is indexOf plus 1, so the first item reports 1. An item not found in the list
    // reports 0, and equal duplicates all report the first match's position.
    fun onItemClick(videoItem: VideoItem) {
        onVideoItemClicked(videoItem)
        // The navigation callback runs before the analytics call, so it happens even if tracking
        // fails.
        trackVideoClick(localContext, videoItems.title,
            videoItems.videoList.indexOf(videoItem)
                .plus(1),
            subIndexViewModel)
    }


    // FillBounds stretches the drawable to the column's full size, ignoring its aspect ratio.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .paint(painterResource(id = bgImg), contentScale = ContentScale.FillBounds)
    ) {
        Column(
            modifier = Modifier.padding( top =40.dp)
        ) {
            // Zero window insets and a transparent container let the background show behind the
            // bar. The 40.dp top padding alone separates it from the screen edge.
            TopAppBar(
                title = {
                    Text(
                        text = videoItems.title,
                        style = if (windowSizeClass.isNotUnspecified) {
                            AppTypography.largeScreenTitle().copy(color = Color.White)
                        } else {
                            (AppTypography.compactTitle().copy(color = Color.White))
                        }
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = onBack
                    ) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = "Back",
                            tint = Color.White
                        )
                    }
                },
                windowInsets = WindowInsets(0.dp),
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent
                )
            )
            // Shares listState with showDarkBg, which is what ties scrolling to the background
            // swap.
            LazyColumn(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding),
                state = listState
            ) {
                // Only VideoItem entries from videoList are passed on. The grid gets 4 columns
                // when isNotUnspecified is true, else 2.
                gridItems(
                    videoItems.videoList.filterIsInstance<VideoItem>(),
                    if (windowSizeClass.isNotUnspecified) 4 else 2,
                    modifier = Modifier.padding(
                        vertical = gridVerticalPadding,
                        horizontal = gridHorizontalPadding
                    ),
                    verticalArrangement = Arrangement.spacedBy(gridHorizontalPadding),
                ) {
                    // Each grid cell gets a reference to onItemClick, so its clicks go through
                    // both the callback and tracking.
                    SubIndexVideoGridItem(it, windowSizeClass, ::onItemClick)
                }
            }
        }

    }
}

/**
 * Returns 16.dp for any width class other than Expanded or Medium. Expanded always gets 32.dp,
 * whatever the orientation.
 */
@Composable
fun getLCDefaultHorizontalPaddings(
    windowSizeClass: WindowSizeClass, isLandscape: Boolean
): Dp {
    var horizontalPadding = 16.dp
    when (windowSizeClass.widthSizeClass) {
        WindowWidthSizeClass.Expanded -> {
            horizontalPadding = 32.dp
        }

        WindowWidthSizeClass.Medium -> {
            horizontalPadding = if (isLandscape) {
                160.dp
            } else {
                32.dp
            }
        }
    }
    return horizontalPadding
}
/**
 * Joins two string-resource prefixes, the event value, position, title, "video" and "dttv " plus
 * the title with pipes. For example, i=3 and title "News" end the name in "|3|News|video|dttv
 * News". actionTitle is that same name passed through HtmlCompat.fromHtml, so any HTML markup or
 * entities in the title become plain text. contentTitle is just the second prefix.
 */
fun trackVideoClick(localContext: Context, title: String, i: Int, subIndexViewModel: DraneRenSubIndexViewModel) {
    val s = localContext.getString(R.string.analytics_page_name_prefix)
    val dt = localContext.getString(R.string.analytics_dttv_page_name_prefix)
    val pageName =
        "$s|$dt|${AnalyticsHelper.AnalyticsEvent.VERTICAL_VIDEO_CLICK.value}|$i|$title|video|dttv $title"
    subIndexViewModel.trackEvent(
        pageName = pageName,
        actionTitle = HtmlCompat.fromHtml(pageName, HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
        contentTitle = dt,
    )
}
