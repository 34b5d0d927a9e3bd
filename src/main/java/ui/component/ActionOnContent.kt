package ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The recipe screens' closing action: a progress indicator while [isLoading], otherwise the link
 * pill to the recipe site (its "more at" heading is left to the screen above it).
 */
@Composable
fun ActionOnContent(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    onClickDeliciousLink: () -> Unit,
) {
    if (isLoading) {
        Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    } else {
        BottomDeliciousBlock(
            modifier = modifier,
            showMoreText = false,
            onClickDeliciousLink = onClickDeliciousLink,
        )
    }
}
