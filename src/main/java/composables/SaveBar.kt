/*
 * Draws a full-width bar: a square-cornered card holding a divider above a centered primary filled
 * button labelled save-and-exit. The enabled flag and onSavePressed pass straight to the button,
 * so disabling the bar affects only the button.
 */
package composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import commonui.composables.PrimaryFilledButton

@Composable
fun SaveBar(
    enabled: Boolean = true,
    onSavePressed: () -> Unit
) {
    // RectangleShape removes the card's default rounded corners, so the bar has square edges.
    Card(modifier = Modifier
        .background(MaterialTheme.colorScheme.background)
        .fillMaxWidth(),
        shape = RectangleShape
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HorizontalDivider()
            // The box repeats the background color, adds 12 dp above and below the button, and
            // centers it horizontally.
            Box(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .padding(vertical = 12.dp, horizontal = 0.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The label comes from SaveAndExitSingletons, so the button shows
                // SaveAndExitButtonContent's padded save-and-exit text.
                PrimaryFilledButton(
                    onClick = onSavePressed,
                    enabled = enabled,
                    content = SaveAndExitSingletons.saveAndExitButtonLambda
                )
            }
        }
    }
}
