/*
 * Builds a Material 3 centre-aligned top bar from a caller-supplied title, icon and colours, and
 * sets no defaults of its own. One contentColor tints both the title and the navigation icon, and
 * containerColor fills the bar.
 */
package app.topbar

import androidx.annotation.DrawableRes
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * A top bar with its title centred and an up icon at the start that calls onNavigationClick.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun CentralAlignTopAppBarWithText(
    text: String,
    textStyle: TextStyle,
    fontWeight: FontWeight,
    @DrawableRes navigationIconRes: Int,
    navigationIconContentDescription: String,
    containerColor: Color,
    contentColor: Color,
    onNavigationClick: () -> Unit,
) {
    // Only the title, navigation icon and colours are passed, so actions and scroll behaviour keep
    // Material's defaults, and the bar has no trailing actions.
    CenterAlignedTopAppBar(
        title = { Text(text = text, style = textStyle, fontWeight = fontWeight) },
        navigationIcon = {
            IconButton(onClick = onNavigationClick) {
                // No tint is set, so the icon takes the content colour the bar provides, which
                // here is contentColor through navigationIconContentColor.
                Icon(
                    painter = painterResource(navigationIconRes),
                    contentDescription = navigationIconContentDescription,
                )
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = containerColor,
            titleContentColor = contentColor,
            navigationIconContentColor = contentColor,
        ),
    )
}
