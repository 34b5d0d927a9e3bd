/*
 * Renders one search-result row as a ConstraintLayout with three parts: a rounded image pinned to
 * the top-right corner, an optional square badge over the image's bottom-left corner, and a text
 * column filling the space between the left edge and the image. Label and subtitle are dropped
 * when null or blank, and the headline is dropped when blank. isDarkTheme only picks between the
 * dark and light typography styles. Text colors come from AppColors or ThemeLocals and are the
 * same in both themes.
 */
package search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.res.painterResource
import androidx.compose.material.Icon
import coil.compose.AsyncImage
import com.sylavel.heraldsun.R
import theme.AppColors
import theme.AppTypography
import design.ThemeLocals
import designsystem.components.ScalableText

@Composable
public fun SearchStoryItem(
    modifier: Modifier = Modifier,
    imageUrl: String,
    showBadge: Boolean,
    badgeIcon: Int = R.drawable.ic_badge_video,
    badgeBackground: Color = Color.Unspecified,
    headline: String,
    label: String?,
    badgeTint: Color = Color.White,
    imageFraction: Float = 0.3f,
    cornerRadius: Dp = 0.dp,
    minHeight: Dp = 0.dp,
    imagePlaceholder: Int = R.drawable.background_temp_4_3,
    imageError: Int = R.drawable.background_temp_4_3,
    subtitle: String?,
    isDarkTheme: Boolean = false,
) {
    // The headline is non-null, so it is only checked for blankness further down, unlike label and
    // subtitle.
    val headlineValue = headline
    // takeIf turns a blank label into null, so the later let block skips it; for example, "  "
    // shows no label row at all.
    val labelValue = label?.takeIf { it.isNotBlank() }
    val subtitleValue = subtitle?.takeIf { it.isNotBlank() }

    // defaultMinSize sets only a minimum height; with the 0.dp default the row is as tall as its
    // tallest child.
    ConstraintLayout(modifier = modifier
        .fillMaxWidth()
        .defaultMinSize(minHeight = minHeight)
    ) {
        // badgeRef is created on every composition but only constrained when showBadge is true.
        val (imageRef, badgeRef, textRef) = createRefs()

        // 1) Image + badge overlay
        Box(modifier = Modifier
            .wrapContentHeight()
            .constrainAs(imageRef) {
                // Anchoring to top and end places the image in the top-right corner, and the text
                // column is laid out relative to it.
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }
            .clip(RoundedCornerShape(cornerRadius))) {
            // fillMaxWidth(imageFraction) takes that fraction of the width offered to the image
            // box, and FillWidth scales the picture to that width with its height following the
            // aspect ratio. The placeholder resource shows while loading and the error resource
            // shows if the load fails.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(imageFraction)
                    .wrapContentHeight(),
                contentScale = ContentScale.FillWidth,
                placeholder = painterResource(imagePlaceholder),
                error = painterResource(imageError)
            )
        }

        // The badge is composed only when showBadge is true. Its start and bottom are linked to
        // the image's, so the fixed 32dp square covers the image's bottom-left corner with the
        // icon centred inside it.
        if (showBadge) {
            Box(modifier = Modifier
                .constrainAs(badgeRef) {
                    start.linkTo(imageRef.start)
                    bottom.linkTo(imageRef.bottom)
                }
                .size(32.dp)
                .background(badgeBackground)) {
                Icon(
                    painter = painterResource(badgeIcon),
                    contentDescription = null,
                    tint = badgeTint,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }

        // 2) Text beside the image
        Column(
            modifier = Modifier.constrainAs(textRef) {
                // The text runs from 8dp inside the parent's start to the image's start.
                // fillToConstraints sets the width to exactly that gap, so long text wraps instead
                // of running under the image.
                start.linkTo(parent.start, 8.dp)
                end.linkTo(imageRef.start)
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
            },
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column(verticalArrangement = Arrangement.Top) {
                // The label color is always AppColors.labelColor(); merge lets it override
                // whatever color the caption style carries.
                labelValue?.let { labelText ->
                    ScalableText(
                        text = labelText, style = if (isDarkTheme) AppTypography.captionStyleDark().merge(
                            TextStyle(color = AppColors.labelColor())
                        )
                        else AppTypography.captionStyle().merge(
                            TextStyle(
                                color = AppColors.labelColor()
                            )
                        ),
                        textAlign = TextAlign.Start
                    )
                }

                if (headlineValue.isNotBlank()) {
                    // The headline is limited to two lines and sits 2dp below the label, or below
                    // the column top when there is no label.
                    ScalableText(
                        text = headlineValue,
                        style = if (isDarkTheme) AppTypography.headlineStyleDark().merge(
                            TextStyle(
                                color = ThemeLocals.current.textColorDefault
                            )
                        )
                        else AppTypography.headlineStyle().merge(
                            TextStyle(
                                color = ThemeLocals.current.textColorDefault
                            )
                        ),
                        modifier = Modifier.padding(top = 2.dp),
                        textAlign = TextAlign.Start,
                        softWrap = true,
                        maxLines = 2
                    )
                }

                // The subtitle sits 8dp below the text above it and uses the theme's secondary
                // text color.
                subtitleValue?.let { subtitleText ->
                    ScalableText(
                        text = subtitleText, style =
                            if (isDarkTheme) {
                                // The dark and light branches differ only in the base caption
                                // style; the merged color is identical.
                                AppTypography.captionStyleDark().merge(
                                    TextStyle(
                                        color = ThemeLocals.current.textColorSecondary,
                                    )
                                )
                            } else {
                                AppTypography.captionStyle().merge(
                                    TextStyle(
                                        color = ThemeLocals.current.textColorSecondary,
                                    )
                                )
                            }, modifier = Modifier.padding(top = 8.dp),
                        textAlign = TextAlign.Start
                    )
                }
            }
        }
    }
}
