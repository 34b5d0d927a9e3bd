package designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A top app bar with the navigation icon and [title] in its row, and [dynamicContent] (such as a
 * large title) laid out under that row, all on [containerColor].
 */
@Composable
fun TopAppBarWithDynamicContent(
    modifier: Modifier = Modifier,
    containerColor: Color,
    title: @Composable () -> Unit = {},
    navIcon: @Composable () -> Unit = {},
    dynamicContent: @Composable () -> Unit = {},
) {
    Column(modifier = modifier.background(containerColor)) {
        // The bar itself is transparent so the column's colour shows behind both parts.
        TopAppBar(
            title = title,
            navigationIcon = navIcon,
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
        )
        dynamicContent()
    }
}
