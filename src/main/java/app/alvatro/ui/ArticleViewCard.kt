/*
 * Renders an article preview as a full-width card, with a remote image on the left and a
 * scrollable block of text filling the rest of the row. The large flag raises the image height and
 * the font size together. imageWidthFraction sets the image's share of the row width, and the text
 * column takes whatever width is left. All spacing and sizes are read from LocalDimens.
 */
package app.alvatro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.ui.dimens.LocalDimens
import com.sylavel.taldatia.alvatro.R
import designsystem.components.RemoteImage
import designsystem.components.ScalableText

@Composable
fun ArticleViewCard(
    imageUrl: String?,
    text: String?,
    large: Boolean = false,
    imageWidthFraction: Float = 0.32f
) {
    val dimens = LocalDimens.current

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimens.space24),
        shape = MaterialTheme.shapes.extraSmall,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimens.space16)
        ) {
            // Placeholder and error use the same drawable, so loading, a null url and a failed
            // load all look the same. The width fraction applies to the row's inner width: the
            // default 0.32 gives the image about a third of it. The height switches between two
            // dimens entries depending on large.
            RemoteImage(
                url = imageUrl,
                contentDescription = "Article Image",
                placeholder = painterResource(R.drawable.ic_placeholder_temp),
                error = painterResource(R.drawable.ic_placeholder_temp),
                contentScale = ContentScale.FillWidth,
                modifier = Modifier
                    .fillMaxWidth(imageWidthFraction)
                    .height(if (large) dimens.space171 else dimens.space96)
                    .clip(RoundedCornerShape(dimens.space08)),
            )

            // The column keeps the smaller height even when large is set, so a large card's image
            // stands taller than its text area. weight(1f) gives the column the width left after
            // the image. verticalScroll lets text longer than the fixed height be scrolled instead
            // of cut off.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(start = dimens.space16)
                    .height(dimens.space96)
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            ) {
                ScalableText(
                    text = text ?: "",
                    overflow = TextOverflow.Visible,
                    softWrap = true,
                    style = MaterialTheme.typography.headlineSmall.copy(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = if (large) 24.sp else 18.sp,
                        textAlign = TextAlign.Start,
                        lineHeight = 1.25.em
                    ),
                )
            }
        }
    }
}
