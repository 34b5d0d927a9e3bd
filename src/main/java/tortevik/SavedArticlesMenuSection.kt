/*
 * Draws a menu section with a title row, a pill-shaped action, and a card holding either an
 * empty-state illustration or a horizontal row of at most five saved-article cards.
 * SavedArticlesMenuSection uses one check, whether the list is empty, to pick both the pill's
 * label and its callback. It measures the available width to size the cards so that two fit per
 * screen, or three once the width reaches 600dp. Each card goes to SavedArticleCard along with its
 * position. That card loads the image asynchronously and lays a flipped, blurred, fading
 * reflection under it, with the title on top.
 */
package tortevik

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.sylavel.prirovan.R
import app.designsystem.palette.GenericColor
import app.designsystem.palette.MenuSectionTextStyles

@Composable
fun SavedArticlesMenuSection(
    items: List<SavedArticleItem>,
    modifier: Modifier = Modifier,
    title: String,
    viewAllLabel: String = stringResource(R.string.view_all),
    saveStoryLabel: String = stringResource(R.string.save_your_story),
    onViewAllClick: (() -> Unit)? = null,
    onSaveStoryClick: (() -> Unit)? = null,
    onArticleClick: ((SavedArticleItem, Int) -> Unit)? = null
) {
    // The label and the callback are chosen by the same flag, so they always match: an empty list
    // shows saveStoryLabel and fires onSaveStoryClick, and otherwise it shows viewAllLabel and
    // fires onViewAllClick.
    val hasSaved = items.isNotEmpty()
    val actionLabel = if (hasSaved) viewAllLabel else saveStoryLabel
    val action = if (hasSaved) onViewAllClick else onSaveStoryClick
    val isDarkMode = isSystemInDarkTheme()
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = title,
                style = MenuSectionTextStyles.menuSectionTitleTextStyle
            )
            // The clip comes before the background so the fill is rounded. The padding comes after
            // clickable so the padded area is inside the touch target. A null action turns the
            // click off rather than hiding the pill.
            Text(
                text = actionLabel,
                modifier = Modifier
                    .clip(RoundedCornerShape(percent = 50))
                    .background(if (isDarkMode) Color.Black else Color.White)
                    .clickable(enabled = action != null) { action?.invoke() }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                style = MenuSectionTextStyles.menuSectionPillActionTextStyle
            )
        }

        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(24.dp),
            color = if (isDarkMode) Color.Black else Color.White
        ) {
            // This keeps the first five items in their original order, so an index here is also
            // the item's index in items. A shorter list is shown whole.
            val visibleArticles = items.take(5)
            if (visibleArticles.isEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = if (isDarkMode)
                            painterResource(R.drawable.empty_state_dark)
                        else
                            painterResource(R.drawable.empty_state_mobile),
                        contentDescription = "No saved articles",
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.FillWidth
                    )
                }
                // Leaves only the Surface content lambda, so the row below is never composed for
                // an empty list. The header above is still shown.
                return@Surface
            }

            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                val horizontalPadding = 12.dp
                val cardSpacing = 12.dp
                // maxWidth is the width this box is given, not the screen width, so a narrow pane
                // on a large device still uses the phone layout.
                val isTablet = maxWidth >= 600.dp
                val columnsPerScreen = if (isTablet) 3 else 2
                // This is width divided by height, and height is derived from it. For example, a
                // 162dp phone card is about 137.7dp tall (162 / 1.1764705).
                val itemAspectRatio = if (isTablet) 1.5384616f else 1.1764705f
                // The contentPadding and spacedBy below use the same two values, so exactly
                // columnsPerScreen cards fill the visible width. At 360dp: (360 − 24 − 12) / 2 =
                // 162dp. At 800dp: (800 − 24 − 24) / 3 ≈ 250.7dp.
                val itemWidth = (
                    maxWidth -
                        (horizontalPadding * 2) -
                        (cardSpacing * (columnsPerScreen - 1))
                    ) / columnsPerScreen

                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(
                        horizontal = horizontalPadding,
                        vertical = 12.dp
                    ),
                    horizontalArrangement = Arrangement.spacedBy(cardSpacing)
                ) {
                    // Keys must be unique among the visible items, because LazyRow rejects
                    // duplicate keys. The index passed to onArticleClick is the position in the
                    // visible list.
                    itemsIndexed(
                        items = visibleArticles,
                        key = { _, item -> item.id }
                    ) { index, item ->
                        SavedArticleCard(
                            item = item,
                            modifier = Modifier.width(itemWidth),
                            aspectRatio = itemAspectRatio,
                            onClick = { onArticleClick?.invoke(item, index) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Card with a fixed width from the caller and a height set by aspectRatio. The same painter feeds
 * both the main image and its reflection.
 */
@Composable
private fun SavedArticleCard(
    item: SavedArticleItem,
    modifier: Modifier = Modifier,
    aspectRatio: Float = 1.1764705f,
    onClick: () -> Unit
) {
    // While the image loads, or if it fails, the painter shows a solid swatch137 fill that matches
    // the card background.
    val painter = rememberAsyncImagePainter(
        model = item.imageUrl,
        placeholder = ColorPainter(GenericColor.swatch137),
        error = ColorPainter(GenericColor.swatch137)
    )
    Box(
        modifier = modifier
            .aspectRatio(aspectRatio)
            .clip(RoundedCornerShape(12.dp))
            .background(GenericColor.swatch137)
            .clickable(onClick = onClick)
    ) {
        // A null or empty URL skips the image and reflection and shows the bundled placeholder
        // drawable instead.
        if (!item.imageUrl.isNullOrEmpty()) {
            Image(
                painter = painter,
                contentDescription = item.title,
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Fit
            )
            // Fade-out reflection at image bottom edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.6f)
                    .align(Alignment.BottomCenter)
                    .graphicsLayer {
                        // Offscreen compositing gives this box its own layer, so the DstIn mask
                        // below fades only the reflection and tint. Without it, the mask could
                        // also erase the main image under it.
                        compositingStrategy = CompositingStrategy.Offscreen
                    }
                    .drawWithContent {
                        drawContent()
                        // Drawn after the content, this gradient works as an alpha mask under
                        // DstIn. The reflection is invisible at the top edge of this box, which
                        // covers the bottom 60% of the card. It reaches full strength 28% of the
                        // way down and stays opaque to the bottom.
                        drawRect(
                            brush = Brush.verticalGradient(
                                colorStops = arrayOf(
                                    0f to Color.Transparent,
                                    0.28f to Color.Black,
                                    1f to Color.Black
                                )
                            ),
                            blendMode = BlendMode.DstIn
                        )
                    }
            ) {
                // Vertically flipped, blurred copy of the image.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer {
                            // A negative scaleY mirrors the image about the layer's centre.
                            // FillBounds then stretches it to this box, so the flipped copy fills
                            // it completely before the blur softens it.
                            scaleY = -1f
                        }
                        .blur(40.dp),
                    contentScale = ContentScale.FillBounds
                )

                // This tint sits inside the masked box, so it fades in with the reflection instead
                // of covering the whole card.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(GenericColor.swatch138)
                )
            }
        } else {
            Image(
                painter = painterResource(R.drawable.nca_placeholder),
                contentDescription = item.title,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }
        // The title is declared last so it draws above the image and reflection. Its colour is
        // forced to white whatever the base style says, and it is limited to two lines with an
        // ellipsis.
        Text(
            text = item.title,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 10.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MenuSectionTextStyles.menuSectionArticleTitleTextStyle.copy(color = Color.White)
        )
    }
}
