/*
 * Shows the empty state for a search that found nothing: a centred icon, a title and a message
 * stacked vertically with gaps of at least 16.dp. The title and message both insert the query into
 * their string resources. When isNotUnspecified() returns true, the icon grows from 64.dp to 80.dp
 * and both texts switch from medium to large typography.
 */
package search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.handset.app.ui.util.isNotUnspecified
import com.sylavel.handset.app.ui.util.toActivity
import commonui.composables.DefaultColors
import designsystem.components.ScalableText
import theme.AppTypography
import com.sylavel.heraldsun.R

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun NoSearchResultsScreen(modifier: Modifier = Modifier, searchQuery: String) {
    val context = LocalContext.current
    val windowSize = calculateWindowSizeClass(context.toActivity())
    // This single flag drives the icon size and both text styles, so they always change together.
    val isExpanded = windowSize.isNotUnspecified()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null,
            modifier = Modifier.size(if (isExpanded) 80.dp else 64.dp),
            tint = DefaultColors.contentColor
        )
        Spacer(Modifier.heightIn(min = 16.dp))
        // The query is passed as a format argument, so the resource decides where it appears in
        // the title.
        ScalableText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.no_search_result_title, searchQuery),
            style = (if (isExpanded) AppTypography.titleLarge else AppTypography.titleMedium).copy(
                color = DefaultColors.contentColor
            ),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.heightIn(min = 16.dp))
        // copy keeps the chosen body style but fixes the colour and a 22.sp line height for both
        // sizes.
        ScalableText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.no_search_result_message, searchQuery),
            style = (if (isExpanded) AppTypography.bodyLarge else AppTypography.bodyMedium).copy(
                color = DefaultColors.contentColor,
                lineHeight = 22.sp
            ),
            textAlign = TextAlign.Center
        )
    }
}
