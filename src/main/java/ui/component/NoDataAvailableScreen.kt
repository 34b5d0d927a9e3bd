package ui.component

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
import g2.j_2
import m2.v_2
import app.concurrent.e_2
import z1.b0_2

/**
 * Fills all available space and paints the surface colour, so the message stands alone without any
 * parent background.
 */
@Composable
fun NoDataAvailableScreen() {
    val torviTecPriroVan = ThemeLocals.LocalTorviTecPriroVan.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(torviTecPriroVan.surfaceColor),
        contentAlignment = e_2.a.e(),
    ) {
        // The text comes from a string resource, so each locale sees its own wording.
        Text(
            text = stringResource(R.string.no_data_found),
            fontWeight = b0_2.e.g(),
            fontSize = v_2.g(16),
            fontFamily = torviTecPriroVan.fontFamilySecondaryRegular,
            color = torviTecPriroVan.textColorDefault,
            lineHeight = v_2.g(20),
            textAlign = j_2.b.a(),
        )
    }
}
