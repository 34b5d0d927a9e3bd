/*
 * Shows a titled list of commentary entries. A header row puts a 4dp by 30dp colored bar beside
 * the title. Below it, each CommentaryItem is drawn as an avatar-style commentary, followed by a
 * spacer and a divider. Tapping an entry passes that entry's callbackData story to
 * onCommentaryClick.
 */
package app.article.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.api.article.R
import com.sylavel.api.content.model.NewsStory
import designsystem.components.ScalableText
import androidx.compose.material3.HorizontalDivider
import valsara.CommentaryWithCircularAvatar
import theme.AppTypography
import java.util.Locale

@Composable
fun CommentaryItemsBlock(
    title: String?,
    commentaryList: List<CommentaryItem>,
    onCommentaryClick: ((NewsStory) -> Unit)? = null,
){
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Spacer(
                modifier = Modifier
                    .width(4.dp)
                    .height(30.dp)
                    .background(colorResource(id = R.color.button_background))
            )
            // A null title becomes empty text, but the row and its colored bar are still drawn.
            ScalableText(
                text = title ?: "",
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                color = colorResource(id = R.color.raising_black),
                fontSize = 24.sp,
                fontFamily = AppTypography.headerFontFamily(),
                style = TextStyle(fontWeight = FontWeight.Bold)
            )
        }
        Spacer(Modifier.height(24.dp))
        // The loop adds a divider after every entry, the last one included.
        commentaryList.forEach {
            // The whole entry is clickable. When callbackData or onCommentaryClick is null, the
            // tap is accepted but nothing is forwarded. The inner lambda names its parameter
            // story, so `it` here still means the current CommentaryItem.
            val click = Modifier.clickable {
                it.callbackData?.let { story ->
                    onCommentaryClick?.invoke(story)
                }
            }
            // The author name is uppercased with Locale.ROOT, so the result does not change with
            // the device language. For example, "i" always becomes "I" and never a dotted capital.
            CommentaryWithCircularAvatar(
                modifier = click,
                commentary = it.description,
                commentaryStyle = AppTypography.titleMedium().copy(color = colorResource(id = R.color.colorPrimaryDark)),
                name = it.authorName.uppercase(Locale.ROOT),
                nameStyle = AppTypography.labelSmall().copy(color = colorResource(id = R.color.button_background)),
                imageUrl = it.authorUrl
            )
            // This 16dp spacer plus the divider's 16dp top padding puts 32dp between an entry and
            // its line. The divider's bottom padding adds 16dp before the next entry.
            Spacer(modifier = Modifier.height(16.dp))

            HorizontalDivider(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .fillMaxWidth(),
                thickness = 1.dp,  // Set the thickness of the divider
                color = colorResource(id = R.color.border_commentary) // Set the color of the line
            )
        }
    }
}
