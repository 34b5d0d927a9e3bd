/*
 * Gives each bottom navigation tab two Material icons drawn from the same glyph: the outlined one
 * for a tab at rest and the filled one for the selected tab. Since both icons of a pair share a
 * shape, selecting a tab changes its fill but not its outline.
 */
package app.menu.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material.icons.outlined.Face
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Menu
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material.icons.outlined.Star
import androidx.compose.ui.graphics.vector.ImageVector

/** The bottom navigation's icons (Material icons): outlined, and filled when the tab is selected. */
object BottomNavIcons {
    /**
     * Every tab has two properties, its name plus Icon and its name plus SelectedIcon, taken from
     * Icons.Outlined and Icons.Filled with the same glyph. A new tab needs both properties in this
     * pattern.
     */
    val topStoriesIcon: ImageVector = Icons.Outlined.Home
    val topStoriesSelectedIcon: ImageVector = Icons.Filled.Home
    val menuIcon: ImageVector = Icons.Outlined.Menu
    val menuSelectedIcon: ImageVector = Icons.Filled.Menu
    val myNewsIcon: ImageVector = Icons.Outlined.Star
    val myNewsSelectedIcon: ImageVector = Icons.Filled.Star
    val gamesIcon: ImageVector = Icons.Outlined.Face
    val gamesSelectedIcon: ImageVector = Icons.Filled.Face
    val todaysPaperIcon: ImageVector = Icons.Outlined.DateRange
    val todaysPaperSelectedIcon: ImageVector = Icons.Filled.DateRange
    val dttvIcon: ImageVector = Icons.Outlined.PlayArrow
    val dttvSelectedIcon: ImageVector = Icons.Filled.PlayArrow
}
