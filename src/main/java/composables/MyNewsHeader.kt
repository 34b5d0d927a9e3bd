/*
 * Draws the MyNews header as a row with the localized title at the start and, only when asked, a
 * clickable "edit topics" link pushed to the far end by SpaceBetween.
 */
package composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import com.sylavel.heraldsun.R
import theme.AppTypography

@Composable
fun MyNewsHeader(
    modifier: Modifier = Modifier,
    onEditTopicsClick: (() -> Unit)? = null,
    showEditTopics: Boolean = false,
    ) {
  Row(
      modifier = modifier,
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
  ) {
    Text(text = LocalContext.current.getString(R.string.my_news),
        style = MaterialTheme.typography.headlineMedium)

    // With the default false, the link is not drawn at all, so onEditTopicsClick can never fire.
    if (showEditTopics){
      Text(
          text = LocalContext.current.getString(R.string.edit_topics),
          modifier = Modifier.clickable {
            // A null callback leaves the link visible and clickable, but a tap does nothing.
            onEditTopicsClick?.invoke()
          },
          style = AppTypography.linkTextStyle().merge(TextStyle(color = MaterialTheme.colorScheme.primary)),
          )}
    }
}
