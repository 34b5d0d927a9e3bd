/*
 * Renders a fixed-width card for a featured news item, with the title above the byline. Both texts
 * share one opacity that never drops below 0.5, while the background and border stay fully opaque.
 */
package designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.model.FeaturedCarousalItemModel
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle

/**
 * The default title and caption styles are read from MaterialTheme typography at the call site.
 */
@Composable
fun FeaturedNewsItemInfo(
    item: FeaturedCarousalItemModel,
    width: Dp,
    borderColor: Color = Color.Blue,
    alpha: Float = 1f,
    backgroundColor: Color = Color.White,
    cornerRadius: Dp = 0.dp,
    titleStyle: TextStyle = MaterialTheme.typography.titleMedium,
    captionStyle: TextStyle = MaterialTheme.typography.titleSmall
){
    // The text opacity is floored at 0.5. For example, 0.3 gives 0.5 and 0.8 stays 0.8.
    val titleAlpha = when {
        alpha>0.5 -> {alpha}
        else -> {0.5f}
    }
    // Clipping before the background keeps the fill inside the rounded corners. The border uses
    // the same shape, and the padding comes last, so the 16dp inset sits inside the border.
    Column(
        modifier = Modifier
            .width(width)
            .clip(RoundedCornerShape(cornerRadius))
            .background(backgroundColor)
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(cornerRadius)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //news title
        Text(item.title,
            modifier = Modifier.alpha(titleAlpha),
            style = titleStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            minLines = 3
        )
        // The title always takes exactly three lines, so this gap and the byline sit at the same
        // height in every card.
        Spacer(Modifier.height(16.dp))

        //news author
        Text(
            item.byline,
            modifier = Modifier.alpha(titleAlpha),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = captionStyle
        )
    }

}
