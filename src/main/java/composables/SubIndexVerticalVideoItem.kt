/*
 * Draws one video card: a rounded, cropped image with a small badge over its bottom-start corner,
 * then a 10dp gap and an HTML-capable label underneath. The badge shows a live kicker for live
 * items; otherwise it shows a play icon and, when present, the duration text. The window size
 * class is checked twice, once for the image height and once for the duration text style, so
 * compact and wider layouts differ in both.
 */
package composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import app.ui.util.isCompact
import coil.compose.AsyncImage
import commonui.composables.LiveKicker
import com.sylavel.heraldsun.R
import theme.AppTypography

@Composable
fun SubIndexVerticalVideoItem(
    modifier: Modifier = Modifier,
    windowSizeClass: WindowSizeClass,
    label: String,
    imageUrl: String,
    duration: String?,
    isLive: Boolean,
) {
    // Compact windows get 246dp and every other size class 260dp; the same value sizes both the
    // clipping Box and the image inside it, so the crop fills the box exactly.
    val imageHeight = if (windowSizeClass.isCompact()) {
        246.dp
    } else {
        260.dp
    }

    // Read from the composition and used only when loading the label's font resource below.
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Clipping the Box to an 8dp rounded shape rounds the image corners and also clips the
        // badge overlay drawn on top of it.
        Box(
            modifier = Modifier.fillMaxWidth()
                .height(imageHeight)
                .clip(RoundedCornerShape(8.dp))
        ) {
            // The same placeholder drawable is used while loading and on error; a null
            // contentDescription marks the image as decorative for accessibility.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth()
                    .height(imageHeight),
                placeholder = painterResource(R.drawable.ic_placeholder),
                error = painterResource(R.drawable.ic_placeholder),
                contentScale = ContentScale.Crop
            )
            // Aligning to BottomStart with 16dp start and bottom padding pins the badge to the
            // image's lower-left corner.
            Column(
                modifier = Modifier.align(Alignment.BottomStart)
                    .padding(start = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The background is applied before the horizontal padding, so the 80% black pill
                // includes the 4dp side padding; heightIn keeps it at least 20dp tall even with
                // only the 12dp icon inside.
                Row(
                    modifier = Modifier.wrapContentWidth()
                        .heightIn(min = 20.dp)
                        .background(
                            Color.Black.copy(alpha = 0.8f),
                            RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // isLive wins over duration: a live item shows only the kicker, even when a
                    // duration is supplied.
                    if (isLive) {
                        LiveKicker("Live")
                    } else {
                        Image(
                            painter = painterResource(R.drawable.ic_video_rounded_play),
                            null,
                            modifier = Modifier.size(12.dp)
                                .align(Alignment.CenterVertically)
                        )
                        // The 6dp spacer is emitted even when duration is null, leaving a small
                        // gap after the icon.
                        Spacer(modifier = Modifier.width(6.dp))
                        if (duration != null) {
                            // The text style follows the same compact check that chose the image
                            // height.
                            Text(
                                text = duration,
                                color = Color.White,
                                style = if (windowSizeClass.isCompact()) {
                                    AppTypography.bodySmallCompact
                                } else {
                                    AppTypography.bodySmall
                                }
                            )
                        }
                    }
                }
            }
        }
        Spacer(modifier = Modifier.size(10.dp))
        // Font is loaded from resources through the captured context each time this composes.
        LabelTextViewWithHtml(
            label = label,
            textSize = 16f,
            color = Color.White,
            typeface = ResourcesCompat.getFont(
                context,
                R.font.source_sans_pro_semi_bold
            )
        )
    }
}
