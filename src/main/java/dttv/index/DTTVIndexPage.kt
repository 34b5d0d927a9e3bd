/*
 * Renders a full-screen video index: a transparent Scaffold over a drawable background, a top bar
 * with the view model's title and a back button, and a lazy grid of video tiles built from
 * uiState.videoList. The view model supplies all state and receives all events: the page collects
 * uiState with lifecycle awareness, sends Resumed on every ON_RESUME, and sends VideoClicked when
 * a tile is tapped. A LaunchedEffect watches the list's scroll position and swaps the background
 * drawable, which the Scaffold's paint modifier picks up on the next recomposition. Column count,
 * paddings, spacing and title style all switch on windowSizeClass.isNotUnspecified.
 */
package dttv.index

import androidx.compose.ui.text.font.FontWeight
import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dimens.gridItems
import app.story.getDefaultHorizontalPadding
import app.ui.components.VerticalVideoItem
import app.ui.dimens.LocalDimens
import app.ui.lifecycle.OnLifecycleEvent
import app.ui.util.isNotUnspecified
import app.videos.ui.DttvIndexEvent
import designsystem.components.ScalableText
import com.sylavel.taldatia.dttv.R
import dttv.home2.DttvIndexViewModel
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.windowsizeclass.WindowSizeClass

/**
 * viewModel is resolved by Hilt from the current ViewModelStoreOwner unless a caller passes one
 * in; windowSizeClass has no default and drives every size choice below.
 */
@Composable
fun DTTVIndexPage(
    viewModel: DttvIndexViewModel = hiltViewModel(),
    windowSizeClass: WindowSizeClass,
    onBackClick: () -> Unit
) {
    // This count is handed to gridItems as the number of tiles per row: 4 when isNotUnspecified is
    // true, otherwise 2.
    val columns = if (windowSizeClass.isNotUnspecified) 4 else 2
    // The orientation is read from LocalConfiguration, so rotating the device recomposes the page
    // and recomputes this padding.
    val defaultHorizontalPadding = getDefaultHorizontalPadding(
        windowSizeClass,
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    )
    // Used as the vertical padding on each grid row.
    val dpDefaultVerticalPadding =
        if (windowSizeClass.isNotUnspecified) LocalDimens.current.space08 else LocalDimens.current.space04
    // Serves twice: as the horizontal padding inside each row and as the vertical gap between
    // rows.
    val dpDefaultSpacing =
        if (windowSizeClass.isNotUnspecified) LocalDimens.current.space16 else LocalDimens.current.space08

    val listState = rememberLazyListState()
    // Holds a drawable resource ID. It starts at the gradient so the first frame matches the
    // unscrolled state before the effect below runs.
    val pageIndex = remember { mutableIntStateOf(R.drawable.dt_tv_bg_gradient) }

    // Switch to a solid background once the list has scrolled past the first item.
    LaunchedEffect(listState) {
        // snapshotFlow emits only when firstVisibleItemIndex actually changes, so the state is
        // written only when an item boundary is crossed. Scrolling back to index 0 restores the
        // gradient.
        snapshotFlow { listState.firstVisibleItemIndex }
            .collect { index ->
                pageIndex.intValue = if (index > 0) {
                    R.drawable.dt_tv_bg_black
                } else {
                    R.drawable.dt_tv_bg_gradient
                }
            }
    }


    // Collection pauses while the lifecycle is below STARTED. Reading .value inside the lambdas
    // below lets only those parts recompose on new state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    OnLifecycleEvent { _, event ->
        when (event) {
            // Fires on the first resume and on every later return to the foreground, so the view
            // model hears about each one.
            Lifecycle.Event.ON_RESUME -> viewModel.setEvent(DttvIndexEvent.Resumed)
            else -> Unit
        }
    }

    // paint draws the chosen drawable behind the whole Scaffold, stretched by FillBounds. The
    // transparent container and app bar colors let it show through.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .paint(
                painterResource(pageIndex.intValue),
                contentScale = ContentScale.FillBounds
            ),
        topBar = {
            TopAppBar(
                title = {
                    ScalableText(
                        uiState.value.title,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        style = if (windowSizeClass.isNotUnspecified) {
                            // Larger text when isNotUnspecified is true. The title comes straight
                            // from uiState on each recomposition.
                            MaterialTheme.typography.bodyMedium
                        } else {
                            MaterialTheme.typography.labelLarge
                        },
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
        },
        containerColor = Color.Transparent,
        contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Top + WindowInsetsSides.Horizontal)
    ) {
        // The Scaffold's inner padding covers the top bar plus top and horizontal system-bar
        // insets. The bottom inset is excluded by contentWindowInsets, so the list can run under
        // the bottom bar.
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(it)) {
            LazyColumn(
                modifier = Modifier.padding(
                    horizontal = defaultHorizontalPadding,
                ),
                state = listState
            ) {
                // gridItems receives the video list, the column count, the per-row modifier and
                // the row spacing.
                gridItems(
                    uiState.value.videoList,
                    columns,
                    modifier = Modifier.padding(
                        horizontal = dpDefaultSpacing,
                        vertical = dpDefaultVerticalPadding
                    ),
                    verticalArrangement = Arrangement.spacedBy(dpDefaultSpacing)
                ) { videoItem ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The tapped item is forwarded unchanged; the page itself does
                                // nothing else on click.
                                viewModel.setEvent(
                                    DttvIndexEvent.VideoClicked(
                                        videoItem
                                    )
                                )
                            },
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // A null headline or imageUrl is passed as an empty string. Duration and
                        // live status pass through as they are.
                        VerticalVideoItem(
                            Modifier.wrapContentHeight(),
                            windowSizeClass,
                            videoItem.headline ?: "",
                            videoItem.imageUrl ?: "",
                            duration = videoItem.duration,
                            isLive = videoItem.isLive,
                        )
                    }

                }
            }
        }
    }
}
