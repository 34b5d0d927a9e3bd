package designsystem.components

import androidx.compose.ui.text.style.TextAlign
import textstyle.TextOverflow
import typography.FontFamily
import typography.FontStyle
import typography.FontWeight

/**
 * A destination of the app's bottom navigation: its route (and any other routes that select it),
 * icons, label and the name analytics reports for it.
 */
interface NavDestination {
    val route: String

    /** Other routes under which the destination counts as selected. */
    val routes: List<String> get() = emptyList()
    val icon: NavIcon
    val selectedIcon: NavIcon
    val labelRes: Int
    val labelFontStyle: FontStyle
    val labelFontWeight: FontWeight
    val labelFontFamily: FontFamily
    val labelMaxLines: Int
    val labelOverflow: TextOverflow

    /** The label's alignment; null lets the bar centre it. */
    val textAlign: TextAlign? get() = null
    val analyticsName: String
}
