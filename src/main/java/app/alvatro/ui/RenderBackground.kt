/*
 * Draws a full-screen background that either comes from the bundled uiState.mastTheAdBg resource
 * or is loaded from bgImage with Coil.
 */
package app.alvatro.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.rememberAsyncImagePainter
import uistate.UIState as IntroUiState

@Composable
fun RenderBackground(
    uiState: IntroUiState,
    bgImage: String?
) {
    // An empty string is treated like null, so the image loader only receives a non-empty bgImage.
    val painter: Painter = if (bgImage.isNullOrEmpty()) {
        painterResource(uiState.mastTheAdBg)
    } else {
        // Coil takes the bundled painter as both placeholder and error painter, so the local
        // background shows while bgImage loads and stays if loading fails.
        rememberAsyncImagePainter(
            bgImage,
            painterResource(uiState.mastTheAdBg),
            painterResource(uiState.mastTheAdBg)
        )
    }

    // Crop keeps the aspect ratio and trims overflowing edges to fill the screen, and the null
    // description marks the image as decorative.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}
