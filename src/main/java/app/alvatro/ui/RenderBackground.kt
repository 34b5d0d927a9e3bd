package app.alvatro.ui

import a8.u
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.uistate.IntroUiState
import q1.d_2

@Composable
fun RenderBackground(
    uiState: IntroUiState,
    bgImage: String?
) {
    // An empty string is treated like null, so u.c only receives a non-empty bgImage.
    val painter: Painter = if (bgImage.isNullOrEmpty()) {
        d_2.c(uiState.mastTheAdBg)
    } else {
        u.c(
            bgImage,
            d_2.c(uiState.mastTheAdBg),
            d_2.c(uiState.mastTheAdBg)
        )
    }

    // Crop fills the whole area and trims edges when aspect ratios differ; a null description
    // leaves it unannounced.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}
