/*
 * Fills the available space with the theme surface color and centers one localized "no data found"
 * message in the theme's secondary regular font and default text color. It takes no parameters, so
 * a caller simply shows it in place of empty content.
 */
package ui.component

import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.sylavel.torvitec.R
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import design.ThemeLocals

@Composable
fun NoDataAvailableScreen() {
    val torviTecPriroVan = ThemeLocals.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(torviTecPriroVan.surfaceColor),
        contentAlignment = Alignment.Center,
    ) {
        // Box alignment centers the text block, and textAlign centers each line if the message
        // wraps.
        Text(
            text = stringResource(R.string.no_data_found),
            fontWeight = FontWeight.SemiBold,
            fontSize = 16.sp,
            fontFamily = torviTecPriroVan.fontFamilySecondaryRegular,
            color = torviTecPriroVan.textColorDefault,
            lineHeight = 20.sp,
            textAlign = TextAlign.Center,
        )
    }
}
