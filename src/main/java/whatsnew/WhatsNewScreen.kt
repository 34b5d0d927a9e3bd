/*
 * Shows a full-screen "what's new" page: a top bar with a back arrow, then a title, a scrollable
 * list of features and a Next button pinned at the bottom. Scaffold supplies the top bar and the
 * content padding. Inside, a Box fills the screen with the background color and holds a Column
 * with the title, list and button. Both click callbacks are optional, and taps do nothing when
 * they are null.
 */
package whatsnew

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.sylavel.prirovan.R

import features.FeatureData

/**
 * Only newFeatures is required. OptIn is needed because Material3's TopAppBar is marked
 * experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WhatsNewScreen(
    modifier: Modifier = Modifier,
    title: String = "What's New",
    newFeatures: List<FeatureData>,
    titleStyle: TextStyle = MaterialTheme.typography.headlineMedium,
    featureTitleStyle: TextStyle = MaterialTheme.typography.titleMedium,
    featureDescriptionStyle: TextStyle = MaterialTheme.typography.bodySmall,
    topBarContainerColor: Color = Color.Transparent,
    buttonColors: ButtonColors = ButtonDefaults.elevatedButtonColors(),
    buttonModifier: Modifier = Modifier,
    buttonStyle: TextStyle = MaterialTheme.typography.titleMedium,
    featureColor: Color = Color.Gray,
    onBackClick: (() -> Unit)? = null,
    onNextClick: (() -> Unit)? = null,
    backgroundColor: Color = Color.Unspecified,
    topBarContentColor: Color = Color.Black
) {
    // The content lambda's padding value (it) is applied to the Box so content starts below the
    // top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = {
                        onBackClick?.invoke()
                    }) {
                        // The icon tint is set directly from topBarContentColor, because the bar's
                        // colors are only changed for the container.
                        Icon(
                            painterResource(R.drawable.ic_chevron_left),
                            contentDescription = "Back",
                            tint = topBarContentColor
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors().copy(
                    containerColor = topBarContainerColor
                )
            )
        }
    ) {
        // background comes before padding(it), so the color fills the whole screen area while the
        // content is still inset below the bar.
        Box(
            modifier = Modifier
                .background(backgroundColor)
                .fillMaxSize()
                .padding(it),
            contentAlignment = Alignment.TopCenter
        ) {
            // The caller's modifier goes on this inner Column, not on the Box, so it shapes only
            // the content area.
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    style = titleStyle
                )
                Spacer(Modifier.height(48.dp))
                // weight(1f) gives the list whatever height is left after the title and button, so
                // a long list scrolls instead of pushing the button off screen.
                LazyColumn(Modifier.weight(1f)) {
                    items(newFeatures) { feature ->
                        FeatureItem(
                            modifier = Modifier.fillMaxWidth(),
                            feature,
                            titleStyle = featureTitleStyle,
                            descriptionStyle = featureDescriptionStyle,
                            iconTint = featureColor
                        )
                        // A 34dp gap follows every feature, including the last one, so the list
                        // ends with space above the button.
                        Spacer(Modifier.height(34.dp))
                    }
                }
                // The button stays enabled even when onNextClick is null, and then a tap does
                // nothing.
                ElevatedButton({
                    onNextClick?.invoke()
                },
                    buttonModifier.fillMaxWidth(),
                    colors = buttonColors
                ) {
                    // The button label comes from a string resource, while the title default is a
                    // fixed literal.
                    Text(
                        text = stringResource(R.string.next),
                        style = buttonStyle
                    )
                }
            }
        }

    }
}
