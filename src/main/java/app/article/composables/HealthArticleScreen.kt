/*
 * Lays out a health article's lead as one full-width column. An optional 16:9 image comes first.
 * Below it, text lines share the same padding and background colour: the label, the headline, the
 * plain-text stand first, and the byline.
 */
package app.article.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.article.story.htmlToPlainText
import app.home.content.HealthPrimaryContent
import coil.compose.AsyncImage
import theme.AppTypography

/**
 * The primary content of a health article: its image, category and kicker, headline, stand first
 * and author. A blank value leaves its line out.
 */
@Composable
fun HealthArticleScreen(content: HealthPrimaryContent, modifier: Modifier = Modifier) {
    val textColor = MaterialTheme.colorScheme.onBackground
    Column(modifier = modifier.fillMaxWidth()) {
        // This checks isNotEmpty, not isNotBlank, so an image URL made only of spaces still gets
        // an image slot.
        if (content.imageUrl.isNotEmpty()) {
            AsyncImage(
                model = content.imageUrl,
                contentDescription = content.title,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f)
            )
        }
        val textModifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
        // Nulls and blanks are dropped and equal values are kept once. For example, "Health" and
        // "Diet" give "HEALTH | DIET", and "Health" twice gives "HEALTH". When nothing is left, no
        // label line is drawn.
        listOfNotNull(content.category, content.kicker).filter { it.isNotBlank() }.distinct()
            .takeIf { it.isNotEmpty() }
            ?.let { Text(it.joinToString(" | ").uppercase(), style = AppTypography.caption, color = textColor, modifier = textModifier) }
        // The headline has no blank check, so it always takes a line.
        Text(content.title, style = AppTypography.headline, color = textColor, modifier = textModifier)
        if (content.description.isNotBlank()) {
            // The stand first may hold HTML, so its tags are dropped and its entities decoded
            // before it is shown.
            Text(htmlToPlainText(content.description), style = AppTypography.body, color = textColor, modifier = textModifier)
        }
        if (content.authorName.isNotBlank()) {
            Text("By ${content.authorName}", style = AppTypography.caption, color = textColor, modifier = textModifier)
        }
    }
}
