/*
 * Holds shared composable lambdas for a search box: a search icon, a cancel icon and a cancel
 * label. Each is built once in the object, and each reads its colors and font from
 * ThemeLocals.current when composed.
 */
package ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.torvitec.R
import design.ThemeLocals

object SearchBoxWithCancelSingletons {
    /**
     * The icon has 16 dp of padding before it and 8 dp after it. Its null contentDescription makes
     * accessibility services skip it.
     */
    val searchIconContent: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.padding(start = 16.dp, end = 8.dp),
            painter = painterResource(R.drawable.ic_taste_ui_search_icon),
            contentDescription = null,
            tint = ThemeLocals.current.searchBarIconsColor
        )
    }

    /**
     * Uses the search icon's tint at 80% alpha.
     */
    val cancelIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_cancel_rounded),
            contentDescription = null,
            tint = ThemeLocals.current.searchBarIconsColor.copy(alpha = 0.8f)
        )
    }
    /**
     * The RowScope receiver means this lambda can only be used as row content.
     */
    val cancelTextContent: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier,
            text = stringResource(id = R.string.cancel),
            color = ThemeLocals.current.textColorPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = ThemeLocals.current.fontFamilySecondaryRegular
        )
    }
}
