/*
 * Shows the placeholder for an empty saved list: a 48dp circular badge holding a 24dp save icon,
 * placed above a large centered headline taken from a string resource. It takes no parameters and
 * holds no state. Colors come from AppColors and ThemeLocals, so the look follows the current
 * theme.
 */
package ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.torvitec.R
import theme.AppColors
import design.ThemeLocals

@Composable
fun EmptySavedScreen() {
    // Padding is applied before fillMaxSize, so the content gets a 64dp inset at top and bottom
    // inside the full area and is stacked from the top.
    Column(
        Modifier
            .padding(vertical = 64.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 24dp icon centered in a 48dp circle leaves a 12dp ring of background on every side.
        Box(
            modifier = Modifier
                .size(48.dp)
                .background(AppColors.savedIconBackground(), CircleShape)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_savefull),
                contentDescription = "Empty Saved Screen",
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(24.dp),
                tint = AppColors.savedIconTint()
            )
        }

        // fillMaxWidth followed by wrapContentSize centers the text block inside the full width
        // less 16dp on each side, while textAlign centers each wrapped line; a 35sp line height at
        // 28sp gives 7sp of extra spacing per line.
        Text(
            text = stringResource(R.string.saved_recipes_will_appear_here),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .wrapContentSize(Alignment.Center),
            color = ThemeLocals.current.darkColor,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = ThemeLocals.current.fontFamilyPrimary,
            textAlign = TextAlign.Center,
            lineHeight = 35.sp
        )
    }
}
