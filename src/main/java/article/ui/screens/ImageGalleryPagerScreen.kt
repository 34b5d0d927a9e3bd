/*
 * Shows a full-screen pager of images on a black background, with a back button above it and page
 * dots below it. The pager opens on the image whose link matches initialLink. The size of the
 * image list sets the page count, and HorizontalPager and ScrollablePagerDots share one pager
 * state, so the dots follow each swipe.
 */
package article.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.article.components.ImageGalleryItem
import app.prirovan.compose.ColorPalette
import app.pagerindicator.ScrollablePagerDots
import app.ui.dimens.LocalDimens
import com.sylavel.api.content.model.Image

@Composable
fun ImageGalleryPagerScreen(
    modifier: Modifier = Modifier,
    onBackClick: (() -> Unit)? = null,
    initialLink: String? = null,
    images: List<Image?> = emptyList(),
) {
    val dimens = LocalDimens.current

    // A match of -1 becomes page 0, and an empty list gives coerceIn(0, 0), which is 0. When
    // initialLink is null, the first null image or image with a null link matches.
    val pageCount = images.size
    // Page showing the image with the given link, clamped to the valid page range
    val startIndex = images.indexOfFirst { it?.link == initialLink }
        .coerceIn(0, maxOf(0, pageCount - 1))
    // The pageCount lambda returns the size read during this composition.
    val pagerState = rememberPagerState(
        initialPage = startIndex,
        pageCount = { pageCount },
    )

    // Only the bottom Scaffold inset is applied, so the back button sits at the top edge of the
    // column.
    Scaffold { paddingValues ->
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(bottom = paddingValues.calculateBottomPadding())
                .background(Color.Black),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // When onBackClick is null, tapping the button does nothing.
            IconButton(
                onClick = { onBackClick?.invoke() },
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(all = dimens.space08),
            ) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = "Back",
                    tint = Color.White,
                )
            }

            // Up to five pages on each side of the visible page are composed ahead of time. A null
            // image leaves its page empty.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
                beyondViewportPageCount = 5,
            ) { page ->
                images[page]?.let { ImageGalleryItem(imagesItem = it) }
            }

            // With zero or one image, no dots are shown.
            if (pageCount > 1) {
                ScrollablePagerDots(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = dimens.space08),
                    pagerState = pagerState,
                    pageCount = pageCount,
                    5,
                    5.dp,
                    7.dp,
                    8.dp,
                    selectedColour = ColorPalette.indicatorActive,
                    unselectedColour = ColorPalette.indicatorInactive,
                    false,
                )
            }
        }
    }
}
