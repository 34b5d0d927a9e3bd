/*
 * Draws a headline, with an optional "COMMENTARY by" byline row above it and an optional avatar
 * image to its right. The window width class is read once per composition, and three dimensions
 * are derived from it: avatarSize, spacerSize and avatarImgHeight. An empty byline leaves out the
 * label row, and an empty avatar leaves out the image box. The image listener only logs how each
 * load ended.
 */
package selritia.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import selritia.logging.Logger
import selritia.ui.util.findActivity

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun commentaryHeadlineAndBylineRow(
    headline: String,
    byline: String,
    avatar: String,
    headlineStyle: TextStyle = MaterialTheme.typography.h(),
    bylineStyle: TextStyle = MaterialTheme.typography.k(),
    labelStyle: TextStyle = MaterialTheme.typography.k()
) {
    // Listener handed to the image loader. Each callback first runs the interface's default
    // behaviour, then logs the request data. On error it also logs the throwable's message, which
    // a string template prints as "null" when absent. On success it logs the data source name.
    val listener = object : ImageRequest.Listener {
        override fun onError(request: ImageRequest, result: ErrorResult) {
            super.onError(request, result)
            Logger.forest.debug(
                "download image: ${request.data} failed with error: ${result.throwable.message}"
            )
        }

        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
            super.onSuccess(request, result)
            Logger.forest.debug(
                "download image: ${request.data} success with: ${result.dataSource.name}"
            )
        }
    }

    // The size class is computed from the activity found from the current context, so the
    // dimensions below follow the window's width.
    val winSize = calculateWindowSizeClass(activity = LocalContext.current.findActivity())
    // Despite its name, this value is only used as padding: above both byline texts, and on each
    // side of the avatar box. For example, Medium gives 32dp, while Expanded falls to the else
    // branch and gives 64dp.
    val avatarSize = when (winSize.widthSizeClass) {
        WindowWidthSizeClass.Compact -> 16.dp
        WindowWidthSizeClass.Medium -> 32.dp
        else -> 64.dp
    }
    // Used only as the headline's top padding: 8dp for Compact, 12dp for Medium, and 24dp for any
    // other class.
    val spacerSize = when (winSize.widthSizeClass) {
        WindowWidthSizeClass.Compact -> 8.dp
        WindowWidthSizeClass.Medium -> 12.dp
        else -> 24.dp
    }
    // Side length of the square avatar box: 60dp only for Compact, 90dp for every other class.
    val avatarImgHeight = if (winSize.widthSizeClass == WindowWidthSizeClass.Compact) {
        60.dp
    } else {
        90.dp
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When the byline is empty, the whole row is skipped, so no avatarSize gap sits above the
        // headline.
        if (byline.isNotEmpty()) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = "COMMENTARY by",
                    style = labelStyle,
                    modifier = Modifier.padding(
                        top = avatarSize
                    )
                )
                // This Spacer has no size of its own; its 8dp end padding alone makes the gap
                // between the label and the byline.
                Spacer(
                    modifier = Modifier.padding(
                        end = 8.dp
                    )
                )
                Text(
                    text = byline,
                    style = bylineStyle,
                    modifier = Modifier.padding(
                        top = avatarSize
                    )
                )
            }
        }
        // Because the headline is weighted 1f, it takes all the width the avatar box leaves, which
        // pushes the box to the row's end.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = headline,
                style = headlineStyle,
                modifier = Modifier
                    .weight(1f)
                    .padding(top = spacerSize)
            )
            // With an empty avatar string, no box is drawn and the headline fills the row.
            if (avatar.isNotEmpty()) {
                // Padding comes first, so it lies outside the clip. The rounded clip then applies
                // to the square that size sets. For Compact, the total width is 16 + 60 + 16 =
                // 92dp.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .padding(start = avatarSize, end = avatarSize)
                        .clip(shape = RoundedCornerShape(16.dp))
                        .size(avatarImgHeight)
                ) {
                    // Fit scales the whole image to fit inside the square, so a non-square image
                    // leaves empty bands.
                    SelriTiaAsyncImageLoader(
                        model = avatar,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                        listener = listener
                    )
                }
            }
        }
    }
}
