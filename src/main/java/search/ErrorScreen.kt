/*
 * Shows a centered search error screen: a search icon above a full-width message, on the surface
 * color. One isTablet flag, taken from the window size class of the activity behind LocalContext,
 * picks both the icon size and the text style, so the two scale together.
 */
package search

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Alignment
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import commonui.composables.DefaultColors
import designsystem.components.ScalableText
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import com.sylavel.handset.app.ui.util.isNotUnspecified
import com.sylavel.handset.app.ui.util.toActivity
import com.sylavel.heraldsun.R
import theme.AppTypography

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun ErrorScreenContent(
    modifier: Modifier = Modifier,
) {

    // The window size class comes from the activity resolved from LocalContext, and isTablet is
    // true when it passes isNotUnspecified.
    val isTablet =
        calculateWindowSizeClass(LocalContext.current.toActivity()).isNotUnspecified()

    Column(
        modifier = modifier.background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // For example, a tablet gets an 80 dp icon and any other window gets 64 dp.
        Icon(painter = painterResource(R.drawable.ic_search),
            contentDescription = null,
            modifier = Modifier.size(if (isTablet) 80.dp else 64.dp),
            tint = DefaultColors.contentColor()
        )

        // heightIn sets only a minimum, so the gap between icon and text is at least 16 dp.
        Spacer(Modifier.heightIn(min = 16.dp))

        // The base style is picked first and then copied with the content color, so the text color
        // matches the icon tint at either size.
        ScalableText(
            text = stringResource(R.string.search_error),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = (
                if (isTablet) {
                    AppTypography.bodyLarge()
                } else {
                    AppTypography.bodyMedium()
                }
            ).copy(
                color = DefaultColors.contentColor()
            ),
        )
    }

}
