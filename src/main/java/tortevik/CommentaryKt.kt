/*
 * Draws one commentary list item: a headline with a quote icon, author details on the left and a
 * rounded image on the right, then an optional meta row, a tag list and a divider. A
 * ConstraintLayout places the image, the author row and the headline against one another, and a
 * nested ConstraintLayout overlays a badge icon on the image. Below it, a Column stacks the meta
 * row, the tags and the divider in that fixed order.
 */
package tortevik

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import colors.MetaRowColor
import com.sylavel.prirovan.R
import theme.isDarkMode
import typography.AppText

/**
 * Caller data is only shown, never changed. Parts are switched by nulls and flags: null
 * authorImageUrl or authorName drops that piece, showMetaRow=false drops the meta row, and null
 * tags drops the tag list. The four text styles default to the ambient LocalTextStyle.
 */
@Composable
fun CommentaryWithCircularAvatarV2(
    modifier: Modifier = Modifier,
    imageUrl: String,
    isVerified: Boolean,
    showMetaRow: Boolean,
    iconRes: Int = R.drawable.play_sharp_filled,
    iconTint: Color = Color.Unspecified,
    headline: String,
    position: Int,
    dateTime: String,
    headlineStyle: TextStyle = LocalTextStyle.current,
    dateTimeStyle: TextStyle = LocalTextStyle.current,
    secondaryDateTimeStyle: TextStyle = LocalTextStyle.current,
    cornerRadius: Dp = 8.dp,
    authorImageUrl: String? = null,
    authorName: String? = null,
    authorStyle: TextStyle = LocalTextStyle.current,
    quoteIconRes: Int = R.drawable.icon_quote,
    tags: List<String>? = emptyList(),
    tagStyle: TextStyle = LocalTextStyle.current,
) {
    // Wraps content height, so the item is as tall as the ConstraintLayout plus whichever of the
    // meta row, tags and divider are present.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // The same references are also used inside the nested ConstraintLayout below, where
            // image and playIcon place the picture and its badge.
            val (image, playIcon, authorRow, headlineBox) = createRefs()

            // Takes 35% of the row width and is pinned to the top-end corner. On a 360dp-wide item
            // the image column is 126dp wide, and the text sits to its left.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.35f)
                    .wrapContentHeight()
                    .constrainAs(image) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
            ) {
                ConstraintLayout(modifier = Modifier.align(Alignment.TopStart)) {
                    // FillWidth scales the picture to the box width, so its height follows the
                    // aspect ratio. Loading and failed loads both show the same placeholder.
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .constrainAs(image) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                            }
                            .clip(RoundedCornerShape(cornerRadius)),
                        placeholder = painterResource(R.drawable.nca_placeholder),
                        error = painterResource(R.drawable.nca_placeholder),
                        contentScale = ContentScale.FillWidth,
                    )
                    // The icon overlay keeps its place in the layout and is only hidden when not verified.
                    Box(
                        modifier = Modifier
                            .constrainAs(playIcon) {
                                start.linkTo(image.start)
                                bottom.linkTo(image.bottom)
                            }
                            .size(32.dp)
                            .background(if (isVerified) iconTint else Color.Transparent)
                            .alpha(if (isVerified) 1.0f else 0.0f)
                    ) {
                        Icon(
                            painter = painterResource(iconRes),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .alpha(if (isVerified) 1.0f else 0.0f),
                            tint = Color.White,
                        )
                    }
                }
            }

            // Starts at the image's top edge and stretches from the parent start to 16dp before
            // the image. fillToConstraints lets the name text use all of that width.
            Row(
                modifier = Modifier.constrainAs(authorRow) {
                    top.linkTo(image.top)
                    start.linkTo(parent.start)
                    end.linkTo(image.start, margin = 16.dp)
                    width = Dimension.fillToConstraints
                },
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The avatar and the 10dp spacer after it appear only when a URL is given. If
                    // both author fields are null, the row has no content, and the headline moves
                    // up to sit level with the image's top edge.
                    authorImageUrl?.let {
                        Box(
                            modifier = Modifier
                                .size(24.dp)
                                .clip(RoundedCornerShape(100))
                                .background(Color.LightGray)
                        ) {
                            AsyncImage(
                                model = authorImageUrl,
                                contentDescription = "Author",
                                placeholder = painterResource(R.drawable.ic_placeholder_temp),
                                contentScale = ContentScale.FillWidth,
                            )
                        }
                        Spacer(modifier = Modifier.width(10.dp))
                    }
                    authorName?.let {
                        AppText(
                            text = it,
                            fontWeight = FontWeight.Normal,
                            style = authorStyle,
                        )
                    }
                }
            }

            // Spans from the parent start to the image's start with no margin. The 12dp end
            // padding supplies the gap instead, so text never runs under the image.
            Box(
                modifier = Modifier
                    .constrainAs(headlineBox) {
                        top.linkTo(authorRow.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(image.start)
                        width = Dimension.fillToConstraints
                    }
                    .padding(top = 4.dp, end = 12.dp)
            ) {
                // The icon is 16dp with 4dp of top padding, drawn at the top-start corner, so the
                // glyph lines up with the first text line. Its tint changes with dark mode to stay
                // visible.
                Icon(
                    painter = painterResource(quoteIconRes),
                    contentDescription = "Opinion icon",
                    modifier = Modifier
                        .size(16.dp)
                        .padding(top = 4.dp)
                        .align(Alignment.TopStart),
                    tint = if (isDarkMode()) Color.White else Color.Black,
                )
                // The first line is indented to leave room for the quote icon.
                AppText(
                    text = headline,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    softWrap = true,
                    onTextLayout = {},
                    style = headlineStyle.copy(textIndent = TextIndent(firstLine = 18.sp, restLine = 0.sp)),
                )
            }
        }

        // Arguments are passed by position. The date style's own color goes in first, and
        // MetaRowColor is passed twice for the other two color slots.
        if (showMetaRow) {
            val metaColor = MetaRowColor
            StoryMetaRow(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                position,
                dateTime,
                dateTimeStyle,
                secondaryDateTimeStyle,
                dateTimeStyle.color,
                metaColor,
                metaColor,
            )
        }

        // Only a null list skips the bullets. The default empty list is still passed to
        // BulletList.
        tags?.let { tagList ->
            BulletList(
                items = tagList,
                style = tagStyle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
            )
        }
        // Drawn for every item, whatever the flags are, as the last element. It separates this
        // item from the next one in a list.
        HorizontalDivider(
            modifier = Modifier.padding(top = 12.dp),
            thickness = 0.5.dp,
            color = Color.LightGray,
        )
    }
}
