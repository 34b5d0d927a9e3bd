/*
 * Renders a recent-searches panel. It shows a header whose title depends on whether the list is
 * empty, a clear label beside it when there are entries, and a divider. Below that is a scrolling
 * list of tappable past queries, each with a search icon and a divider after it. Taps go to the
 * nullable callbacks, so passing null leaves the rows and the clear label clickable but doing
 * nothing. The list and what clearing does are owned by the caller, and this composable only reads
 * what it is given.
 */
package search

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.sylavel.heraldsun.R
import designsystem.components.ScalableText
import design.ThemeLocals
import theme.AppTypography
import ui.component.HorizontalDivider

/**
 * The default textStyle applies only to the clear label and colours it red. The header and rows
 * take their colours from ThemeLocals instead.
 */
@Composable
fun RecentSearch(
    modifier: Modifier = Modifier,
    recentSearches: List<String>,
    textStyle: TextStyle =
        AppTypography.baseTextStyle().copy(color = Color.Red),
    onItemClick: ((String) -> Unit)? = null,
    onClearClick: (() -> Unit)? = null
) {
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        ) {
            // The header's end is anchored to the clear label's start, and its width fills those
            // constraints, so a long title narrows before it reaches the label.
            val (header,clear) = createRefs()
            ScalableText(
                when {
                    // For example, an empty list shows the type-to-search prompt with no clear
                    // label, while a single entry switches the header to the recent-search title.
                    recentSearches.isNotEmpty() -> stringResource(id = R.string.title_recent_search)
                    else -> stringResource(id = R.string.text_type_to_search)
                }, modifier = Modifier.constrainAs(header){
                    start.linkTo(parent.start)
                    end.linkTo(clear.start)
                    top.linkTo(parent.top)
                    width = Dimension.fillToConstraints
                }, color = ThemeLocals.current.textColorSecondary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = ThemeLocals.current.fontFamilySecondary,
            )
            // The clear label is composed only when there is something to clear.
            if (recentSearches.isNotEmpty()) {
                ScalableText(
                    text = stringResource(id = R.string.clear_recent_search),
                    modifier = Modifier
                        .padding(start = 8.dp, top = 8.dp, bottom = 8.dp)
                        .clickable { onClearClick?.invoke() }
                        .constrainAs(clear) {
                            // Linking both top and bottom to the header centres the label
                            // vertically against the title.
                            start.linkTo(header.end)
                            end.linkTo(parent.end)
                            top.linkTo(header.top)
                            bottom.linkTo(header.bottom)
                        },
                    style = textStyle,
                    textAlign = TextAlign.End)
            }
        }
        // The 16dp gap comes from the spacer's padding, since the spacer sets no size of its own.
        Spacer(modifier = Modifier.padding(top = 16.dp))
        HorizontalDivider()
        // weight(1f) gives the list whatever height the header section leaves in the Column, so it
        // scrolls instead of pushing content out.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
        ) {
            // Rows are addressed by index with no key, so duplicate strings appear as separate
            // rows.
            items(recentSearches.size) { index ->
                val search = recentSearches[index]
                Row(
                    modifier = Modifier
                        .clickable {
                            // The string is read per row before the lambda, so the callback
                            // receives exactly the text that row shows.
                            onItemClick?.invoke(search)
                        }
                        .padding(
                            horizontal = 0.dp, vertical = 12.dp
                        )
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null contentDescription treats the icon as decorative, and the row's text
                    // carries the meaning.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_search_stroke_img),
                        contentDescription = null,
                        tint = ThemeLocals.current.searchBarIconsColor
                    )
                    ScalableText(
                        search,
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .fillMaxWidth(),
                        color = ThemeLocals.current.textColorDefault,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = ThemeLocals.current.fontFamilyPrimary,
                    )
                }
                // Every row is followed by a divider, including the last one.
                HorizontalDivider()
            }
        }
    }
}
