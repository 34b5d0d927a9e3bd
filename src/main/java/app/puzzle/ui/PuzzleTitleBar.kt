/*
 * Draws a full-width title bar below the status bar, with an optional back button and a bold,
 * centered title. Colors follow the system dark setting: a black background with white text in
 * dark mode, and light gray with black text otherwise. A click on the back button goes straight to
 * onBackClick, and the icon comes from a shared lambda. When showBackIcon is false the button is
 * not drawn, and the title loses its end padding so that it centers over the full width.
 */
package app.puzzle.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Renders a [Box] with an optional [IconButton] (containing the "Back" icon)
 * and a [Text] for the puzzle name, with status-bar insets padding.
 */
@Composable
fun PuzzleTitleBar(
    title: String,
    onBackClick: () -> Unit,
    showBackIcon: Boolean = true,
) {
    // Read once, so the background and the title color always switch together.
    val isDark = isSystemInDarkTheme()

    // statusBarsPadding comes before height, so the bar gets 56 dp of content on top of the
    // status-bar inset rather than inside it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color(if (isDark) 0xFF000000 else 0xFFF5F5F5),
            )
            .statusBarsPadding()
            .height(56.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = 56.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 48 dp end padding on the title below is meant to match this button's width.
            if (showBackIcon) {
                IconButton(
                    onClick = onBackClick,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    content = PuzzleTitleBarLambdas.titleBarIconContent,
                )
            }
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    // Balances the back button's width so the title stays centered.
                    .padding(end = if (showBackIcon) 48.dp else 0.dp),
                color = if (isDark) Color.White else Color.Black,
                style = MaterialTheme.typography.titleLarge.copy(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                ),
            )
        }
    }
}
