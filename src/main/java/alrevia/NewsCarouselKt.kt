/*
 * Renders a titled news carousel by placing a GenericNewsCarousel inside a RoundedBoxCompose that
 * shows carousalTitle. The caller's modifier, background colour and outer paddings go to the box,
 * and almost every other parameter goes unchanged to the carousel. The box's view-all action is
 * wired only when the carousel data's more-item payload is a Section and the caller gave
 * onSectionClick. The default background is read from the system dark-theme setting each time the
 * default is evaluated, so it follows theme changes unless a colour is passed.
 */
package alrevia

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.palette.GenericColor
import com.sylavel.taldatia.repo.model.config.Section
import components.RoundedBoxCompose
import commonui.composables.DefaultColors
import app.sports.model.CarousalNewsData
import theme.AppTypography

/**
 * Colour parameters titleColor, subtitleColor and sectionColor have no defaults and must always be
 * supplied, even though the text styles already set colours. renderHeader defaults to a no-op
 * lambda, so nothing extra happens unless the caller provides one.
 */
@Composable
fun newsCarouselWithHeader(
    modifier: Modifier = Modifier,
    carousalTitle: String,
    carousalData: CarousalNewsData,
    onItemClick: ((Any?) -> Unit)? = null,
    onSectionClick: ((Section) -> Unit)? = null,
    backgroundColor: Color = if (isSystemInDarkTheme()) Color.Black else DefaultColors.lightBackground(),
    horizontalPadding: Dp = 24.dp,
    verticalPadding: Dp = 12.dp,
    titleStyle: TextStyle = AppTypography.primaryText().copy(
        color = GenericColor.whiteWhenDarkElseRaisinBlack
    ),
    subtitleStyle: TextStyle = AppTypography.secondaryText().copy(
        color = GenericColor.whiteWhenDarkElseRaisinBlack
    ),
    sectionTitleStyle: TextStyle = AppTypography.secondaryText().copy(
        color = GenericColor.whiteWhenDarkElseRaisinBlack
    ),
    topSpacing: Dp = 0.dp,
    headerSpacing: Dp = 16.dp,
    bottomSpacing: Dp = 0.dp,
    moreItemStyle: TextStyle = AppTypography.primaryText().copy(
        color = Color.White
    ),
    moreItemTitleStyle: TextStyle = AppTypography.primaryText().copy(
        color = Color.White
    ),
    headerColor: Color = Color.White,
    showAll: Boolean = false,
    startSpacing: Dp = 0.dp,
    endSpacing: Dp = 0.dp,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    headerPadding: PaddingValues = PaddingValues(0.dp),
    itemPadding: PaddingValues = PaddingValues(0.dp),
    moreItemPadding: PaddingValues = PaddingValues(0.dp),
    onMoreItemClick: ((Any?) -> Unit)? = null,
    titleColor: Color,
    subtitleColor: Color,
    sectionColor: Color,
    renderHeader: (String, Section) -> Unit = { _, _ -> }
) {
    // The safe cast yields null both when the payload is null and when it is some other type; for
    // example, a String payload gives a null section here.
    val section =
        carousalData.getMoreItemCallbackData() as? Section

    // The box receives the caller's modifier, while the inner carousel always gets its own
    // fillMaxWidth modifier, so size constraints from the caller apply to the box.
    RoundedBoxCompose(
        modifier = modifier,
        title = carousalTitle,
        onViewAllClick = if (section != null && onSectionClick != null) {
            { onSectionClick(section) }
        } else {
            // With no Section or no onSectionClick, null is passed so the box has no view-all
            // callback. The carousel still receives onSectionClick either way.
            null
        },
        containerColor = backgroundColor,
        horizontalPadding = horizontalPadding,
        verticalPadding = verticalPadding
    ) {
        // headerPadding is not forwarded; the carousel uses its own default there
        GenericNewsCarousel(
            modifier = Modifier.fillMaxWidth(),
            carousalData = carousalData,
            onItemClick = onItemClick,
            onSectionClick = onSectionClick,
            titleStyle = titleStyle,
            subtitleStyle = subtitleStyle,
            sectionTitleStyle = sectionTitleStyle,
            topSpacing = topSpacing,
            headerSpacing = headerSpacing,
            bottomSpacing = bottomSpacing,
            moreItemStyle = moreItemStyle,
            moreItemTitleStyle = moreItemTitleStyle,
            headerColor = headerColor,
            showAll = showAll,
            startSpacing = startSpacing,
            endSpacing = endSpacing,
            contentPadding = contentPadding,
            itemPadding = itemPadding,
            moreItemPadding = moreItemPadding,
            onMoreItemClick = onMoreItemClick,
            titleColor = titleColor,
            subtitleColor = subtitleColor,
            sectionColor = sectionColor,
            renderHeader = renderHeader
        )
    }
}
