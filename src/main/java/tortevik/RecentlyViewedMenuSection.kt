/*
 * Draws a menu section with a header and a rounded card listing up to three recently viewed
 * articles, or an illustration when there are none. RecentlyViewedMenu decides whether the list is
 * empty and uses that for the pill's label, the pill's callback and the card's content. For each
 * shown item it builds a RecentlyViewedRow and maps that row's click to onItemClick with the
 * item's position. Each row reads the screen width from the current configuration and adds the
 * stand-first and the comment/date footer only on wide screens.
 */
package tortevik

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.palette.MenuSectionTextStyles
import com.sylavel.prirovan.R
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.Surface
import androidx.compose.material3.Icon
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage

/**
 * Renders the Recently Viewed menu section:
 * - Header: title + a pill action button on the right
 * - Card: large rounded surface with up to three stacked article rows
 * - Each row: 96×72 thumbnail (remote or nca_placeholder) + kicker + title + comment/date footer
 * - Empty state: empty_state_dark (dark) / empty_state_mobile (light) illustration instead of rows
 */
@Composable
fun RecentlyViewedMenu(
    items: List<RecentlyViewedItem>,
    modifier: Modifier = Modifier,
    title: String,
    viewAllText: String = stringResource(R.string.view_all),
    recentlyViewedText: String = stringResource(R.string.recently_viewed_title),
    onViewAllClick: (() -> Unit)? = null,
    onEmptyClick: (() -> Unit)? = null,
    onItemClick: ((RecentlyViewedItem, Int) -> Unit)? = null,
) {
    // One emptiness check drives the pill label, the pill callback and the card content, so the
    // header and the card always agree about whether there are items.
    val isEmpty = items.isEmpty()

    // Resolve which label / callback applies based on emptiness
    val resolvedLabel    = if (isEmpty) recentlyViewedText else viewAllText
    // When the list is empty the pill runs onEmptyClick instead of onViewAllClick; if the chosen
    // callback is null, the pill is drawn but its clickable is disabled.
    val resolvedCallback = if (isEmpty) onEmptyClick        else onViewAllClick

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // ── Header row: title + pill action button ────────────────────────────
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Section title
            Text(
                text = title,
                style = MenuSectionTextStyles.menuSectionTitleTextStyle
            )

            // Pill-shaped action button — label and behaviour depend on emptiness
            Text(
                text = resolvedLabel,
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(if (isSystemInDarkTheme()) Color.Black else Color.White)
                    .clickable(enabled = resolvedCallback != null) { resolvedCallback?.invoke() }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                style = MenuSectionTextStyles.menuSectionPillActionTextStyle
            )
        }

        // The card uses the same black-or-white colour as the pill background, chosen again from
        // the system theme.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(24.dp),
            color = if (isSystemInDarkTheme()) Color.Black else Color.White
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // take(3) returns the whole list when it has fewer than three items, so the card
                // shows between zero and three rows.
                val top3Items = items.take(3)

                // Taking the first three of a non-empty list never yields an empty list, so this
                // branch runs exactly when isEmpty is true.
                if (top3Items.isEmpty()) {
                    // Empty state — show illustration centred inside the card.
                    // Uses empty_state_dark for dark theme, empty_state_mobile for light.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The illustration has a fixed 240×120 dp size, and ContentScale.Fit
                        // scales the drawable to fit inside that box without cropping.
                        Image(
                            painter = painterResource(
                                id = if (isSystemInDarkTheme()) R.drawable.empty_state_dark
                                     else R.drawable.empty_state_mobile
                            ),
                            contentDescription = "No recently viewed articles",
                            modifier = Modifier.size(240.dp, 120.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                } else {
                    // The index passed to onItemClick is the row's position among the shown rows
                    // (0 to 2), which is also its position in items.
                    top3Items.forEachIndexed { index, item ->
                        RecentlyViewedRow(
                            item = item,
                            onClick = {
                                onItemClick?.invoke(item, index)
                            }
                        )
                        // Gaps go only between rows. For example, three items give lastIndex 2, so
                        // spacers follow rows 0 and 1, which makes two 12 dp gaps and none after
                        // the last row.
                        if (index < top3Items.lastIndex) {
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                    }
                }
            }
        }
    }
}

/**
 * A single article row inside the Recently Viewed card.
 *
 * Layout:
 *   [96×72 image] | [kicker row] [title (2 lines)]
 *                | [stand-first] [comment icon + count] [date — right-aligned]
 *
 * The kicker row is shown on all layouts. Stand-first and comment/date metadata
 * are only shown on wide layouts (screenWidthDp >= 600).
 */
@Composable
fun RecentlyViewedRow(
    item: RecentlyViewedItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The click target is the whole row, including the thumbnail, the spacing and the text.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // ── Thumbnail: remote image or nca_placeholder fallback ────────────────
        val hasImage = !item.imageUrl.isNullOrEmpty()
        // The thumbnail box has a fixed 96×72 dp size and 12 dp corners. The grey background shows
        // wherever the image does not fill the box, for example around a placeholder drawn with
        // Fit.
        Box(
            modifier = Modifier
                .size(width = 96.dp, height = 72.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0xFFEAEBEC))
        ) {
            // Only a null or empty URL takes the local-placeholder branch, because this check uses
            // isNullOrEmpty while the text fields below use isNullOrBlank.
            if (hasImage) {
                // Coil draws nca_placeholder while the URL loads and again if the load fails. Crop
                // fills the 72 dp box and trims the overflow.
                AsyncImage(
                    model = item.imageUrl,
                    contentDescription = item.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(72.dp),
                    placeholder = painterResource(id = R.drawable.nca_placeholder),
                    error = painterResource(id = R.drawable.nca_placeholder),
                    contentScale = ContentScale.Crop
                )
            } else {
                // No URL — show the placeholder.
                Image(
                    painter = painterResource(id = R.drawable.nca_placeholder),
                    contentDescription = item.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(72.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }

        // The 12 dp spacer separates the thumbnail from the text column.
        Spacer(modifier = Modifier.width(12.dp))

        // ── Content column: metadata row + title + optional stand-first + comment/date ──
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Wide layouts additionally show the stand-first and footer metadata.
            val isWideLayout = LocalConfiguration.current.screenWidthDp >= 600

            // Null and blank strings both count as absent here, so whitespace-only text gets no
            // label.
            val hasKicker   = !item.kicker.isNullOrBlank()
            val hasCategory = !item.category.isNullOrBlank()

            // Kicker / category row
            if (hasKicker || hasCategory) {
                // If both labels are present, they sit side by side with 8 dp between them.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each label is drawn by onrKickerV2 with a different text style: the kicker
                    // style first, then the category style.
                    if (hasKicker) {
                        // Article kicker
                        onrKickerV2(item.kicker, textStyle = MenuSectionTextStyles.menuSectionKickerTextStyle)
                    }
                    if (hasCategory) {
                        onrKickerV2(item.category, textStyle = MenuSectionTextStyles.menuSectionCategoryTextStyle)
                    }
                }
                // The 4 dp gap below the label row appears only when the row itself is shown, so
                // the title has no extra top space when both labels are absent.
                Spacer(modifier = Modifier.height(4.dp))
            }

            // Main title: 2 lines
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = item.title,
                style = MenuSectionTextStyles.menuSectionArticleTitleTextStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // ── Stand-first — wide layouts only ───────────────────────────────
            if (isWideLayout) {
                // Copying the property into a local val lets Kotlin smart-cast it to a non-null
                // String after the isNullOrBlank check, so it can be passed to Text.
                val standFirst = item.standFirst
                if (!standFirst.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = standFirst,
                        style = MenuSectionTextStyles.menuSectionCategoryTextStyle,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }

            // ── Comment count + date
            // Wide layouts only — phone layouts omit the footer metadata row.
            val hasComments = item.commentCount > 0
            // A blank dateTime counts as no date, and a commentCount of zero or less counts as no
            // comments.
            val hasDate     = !item.dateTime.isNullOrBlank()

            // The footer appears only when both conditions hold: the screen is at least 600 dp
            // wide and there are comments or a date. For example, a 599 dp screen shows no footer
            // even when both are present.
            if (isWideLayout && (hasComments || hasDate)) {
                Spacer(modifier = Modifier.height(8.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Left: speech-bubble icon + comment count
                    if (hasComments) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The icon's tint is the colour of the count's text style, so the icon
                            // and the number always match.
                            Icon(
                                painter            = painterResource(id = R.drawable.ic_kicker_comments),
                                contentDescription = stringResource(R.string.comment_text),
                                modifier           = Modifier.size(14.dp),
                                tint               = MenuSectionTextStyles.menuSectionCategoryTextStyle.color
                            )
                            Text(
                                text  = item.commentCount.toString(),
                                style = MenuSectionTextStyles.menuSectionCategoryTextStyle
                            )
                        }
                    } else {
                        // The zero-width spacer keeps two children in the SpaceBetween row. That
                        // pushes the date to the right edge even without comments; a lone date
                        // would otherwise sit at the start.
                        Spacer(modifier = Modifier.width(0.dp))
                    }

                    // Right: date
                    if (hasDate) {
                        // This branch runs only when hasDate is true, so dateTime is non-null
                        // here; the elvis only satisfies the String parameter type.
                        Text(
                            text     = item.dateTime ?: "",
                            style    = MenuSectionTextStyles.menuSectionCategoryTextStyle,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}
