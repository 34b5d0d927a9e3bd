/*
 * Shows a two-page onboarding flow in a horizontal pager, with page-indicator dots below it and a
 * Skip action in the top bar. Spacing is chosen once per composition from the window size class
 * and the device orientation, then passed to both pages. The intro page advances the pager through
 * a coroutine launched in the remembered scope. The second page and the Skip action both exit
 * through the caller's onBoardingDismissed callback.
 */
package app.onboarding

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.prirovan.compose.ColorPalette
import app.ui.dimens.LocalDimens
import app.util.DeviceConfiguration
import app.ui.dimens.indicatorPadding
import app.ui.dimens.indicatorSize
import app.ui.dimens.textHorizontalPadding
import app.ui.dimens.textTopMargin
import com.sylavel.handset.app.ui.util.isNotUnspecified
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Skip calls onBoardingDismissed with -1; the second page receives the same callback unchanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DTTVOnboardingScreen(
    windowSizeClass: WindowSizeClass,
    onBoardingDismissed: (Int) -> Unit
) {
    // scrollToPage is a suspend function, so it must run inside a coroutine; it jumps straight to
    // the next page without animating. Only the first page calls it, so it always moves from page
    // 0 to page 1.
    fun onNextButtonClicked(coroutineScope: CoroutineScope, pagerState: PagerState) {
        coroutineScope.launch {
            pagerState.scrollToPage(pagerState.currentPage + 1)
        }
    }

    // The count of 2 must match the when branches below, which render pages 0 and 1; any other
    // index would show an empty page.
    val pagerState = rememberPagerState(pageCount = { 2 })
    // The image is 420dp tall when windowSizeClass.isNotUnspecified() is true and 350dp otherwise;
    // only the intro page uses it.
    val imageHeight = (if (windowSizeClass.isNotUnspecified()) 420 else 350).dp
    val configuration: Configuration = DeviceConfiguration.configuration
    val isLandscape = DeviceConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // screenHeightDp is read from DeviceConfiguration's configuration, in dp, and drives both
    // landscape spacings below.
    val screenHeightDp = configuration.screenHeightDp
    // In landscape without an expanded height, spacing follows the screen height
    val paddingTv = if (isLandscape && windowSizeClass.heightSizeClass != WindowHeightSizeClass.Expanded) {
        (screenHeightDp * 0.08).toInt().dp
    } else {
        // Example: a 400dp-tall landscape screen without an expanded height gives (400 ×
        // 0.08).toInt() = 32dp of padding instead of this dimension token.
        LocalDimens.current.textHorizontalPadding
    }
    val marginTop = if (isLandscape && windowSizeClass.heightSizeClass != WindowHeightSizeClass.Expanded) {
        (screenHeightDp * 0.03).toInt().dp
    } else {
        // The same landscape rule applies here: a 411dp-tall screen gives 12.33, which is
        // truncated to a 12dp top margin.
        LocalDimens.current.textTopMargin
    }
    // This scope is tied to the composition, so a pending page scroll is cancelled if the screen
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // The Skip label has a fixed 35×24dp click target and white text on the palette background.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                actions = {
                    Text(
                        text = "Skip",
                        modifier = Modifier
                            .width(35.dp)
                            .height(24.dp)
                            .clickable { onBoardingDismissed(-1) },
                        color = Color.White,
                        style = MaterialTheme.typography.labelLarge
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = ColorPalette.backgroundColor)
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorPalette.backgroundColor)
        ) {
            // weight(1f, fill = false) caps the box at the height left in the column but lets it
            // shrink to its content. verticalScroll lets the pages scroll on short landscape
            // screens. Scaffold padding is applied inside the scroll, so content starts below the
            // top bar.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState())
                    .padding(paddingValues),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize()
                    ) { page ->
                        when (page) {
                            // The intro page's next callback advances the pager using the shared
                            // scope and state.
                            0 -> DTTVIntroScreen(
                                paddingTv,
                                marginTop,
                                imageHeight,
                                onNextButtonClicked = { onNextButtonClicked(coroutineScope, pagerState) }
                            )
                            // The swipe-up page gets the dismissal callback directly, so leaving
                            // the flow from there bypasses Skip's -1.
                            1 -> DTTVSwipeUpScreen(paddingTv, marginTop, onBoardingDismissed)
                            else -> {}
                        }
                    }
                    // Page indicator dots
                    Row(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(bottom = 10.dp)
                            .align(Alignment.CenterHorizontally),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // Draws one dot per page, reading currentPage so the dots recompose when
                        // the page changes; the current page is white and the others gray.
                        repeat(pagerState.pageCount) { iteration ->
                            val color = if (pagerState.currentPage == iteration) Color.White else Color.Gray
                            // Padding comes before clip, so the spacing stays outside the circle,
                            // and size sets the circle's diameter.
                            Box(
                                modifier = Modifier
                                    .padding(LocalDimens.current.indicatorPadding)
                                    .clip(CircleShape)
                                    .background(color)
                                    .size(LocalDimens.current.indicatorSize)
                            )
                        }
                    }
                }
            }
        }
    }
}
