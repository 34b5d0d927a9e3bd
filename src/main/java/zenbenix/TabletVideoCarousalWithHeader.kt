package zenbenix

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sylavel.api.content.model.NewsStory
import com.sylavel.heraldsun.R
import app.home.carousel.defaultStoryWidthWrapper
import text.TextComponent
import theme.AppColors
import theme.AppTypography

/**
 * composable that shows a header for the Tablet Video Carousal. The content of carousal will
 * be displayed as a tablet video carousal.
 *
 * @param carousalTitle title of the carousal to be displayed in the tablet carousal with header
 * @param carousalNews item contents to be displayed in a tablet video carousal
 * @param onStoryClick callback lambda for when items are tapped
 * @param onMoreClick callback lambda for when more button is tapped
 * @param widthFraction width fraction passed to [defaultStoryWidthWrapper]
 * @param backgroundColor background color of the carousal
 */
@Composable
fun TabletVideoCarousalWithHeader(
    carousalTitle: String,
    carousalNews: List<NewsStory>,
    onStoryClick: ((NewsStory) -> Unit)? = null,
    onMoreClick: (() -> Unit)? = null,
    widthFraction: Float = 0.95f,
    backgroundColor: Color = if (isSystemInDarkTheme()) AppColors.backgroundDark else AppColors.backgroundLight
) {
    // Background comes before padding, so the 32dp vertical padding is painted with
    // backgroundColor as well.
    defaultStoryWidthWrapper(
        width = widthFraction,
        modifier = Modifier
                .background(backgroundColor)
                .padding(vertical = 32.dp)
    ) {
        Column {
            // The title colour follows only the system dark theme: white when dark, black
            // otherwise. It does not depend on backgroundColor.
            TextComponent(
                carousalTitle,
                style = AppTypography.headlineStyle().copy(
                    color = if (isSystemInDarkTheme()) Color.White else Color.Black
                )
            )

            // Fixed 24dp gap between the header text and the carousel row.
            Spacer(Modifier.height(24.dp))

            // The carousal title is reused as the More item's title. Spacing 8 becomes 8.dp inside
            // each video item.
            TabletVideoCarousel(
                carousalNews = carousalNews,
                moreItemTitle = carousalTitle,
                moreItemMessage = stringResource(R.string.carousal_more_item_message),
                spacing = 8,
                onStoryClick = onStoryClick,
                onMoreClick = onMoreClick
            )
        }
    }
}
