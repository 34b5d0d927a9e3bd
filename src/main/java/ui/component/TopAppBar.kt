/*
 * Wraps Material 3's centre-aligned top app bar and takes its colours from ThemeLocals. The title
 * slot and the navigation slot are filled only when their flags are set, and the bar background
 * uses the theme's surface colour.
 */
package ui.component

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.sylavel.torvitec.R
import design.ThemeLocals

/**
 * The top bar of the recipe screens: a back arrow (when [showBackButton]) and the title (when
 * [showTitle]; the recipe page shows it only once its heading has scrolled away).
 */
@Composable
fun TopAppBar(
    title: String,
    onBack: () -> Unit,
    showBackButton: Boolean = true,
    showTitle: Boolean = true
) {
    CenterAlignedTopAppBar(
        title = {
            if (showTitle) {
                // The title is limited to one line, and a long title ends with an ellipsis. It is
                // drawn at 18sp in the primary font and the primary text colour.
                Text(
                    text = title,
                    color = ThemeLocals.current.textColorPrimary,
                    fontFamily = ThemeLocals.current.fontFamilyPrimary,
                    fontSize = 18.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        },
        navigationIcon = {
            if (showBackButton) {
                // onBack is passed straight to the button, and the arrow is tinted with the same
                // primary text colour as the title.
                IconButton(onClick = onBack) {
                    Icon(
                        painter = painterResource(R.drawable.baseline_arrow_back_24),
                        contentDescription = "Back",
                        tint = ThemeLocals.current.textColorPrimary
                    )
                }
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = ThemeLocals.current.surfaceColor
        )
    )
}
