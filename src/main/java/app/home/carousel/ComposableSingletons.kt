/*
 * Holds one composable lambda that shows an advertiser banner for the banner ad unit id in string
 * resources. The banner has 32dp bottom padding and a 12sp, weight-400 text style with 15sp line
 * height, using the source_sans_pro_regular font.
 */
package app.home.carousel

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.heraldsun.R
import tortevik.AdvertiserViewV2

object ComposableSingletons {

    private val composable: @Composable () -> Unit = {
        AdvertiserViewV2(
            modifier = Modifier.padding(bottom = 32.dp),
            adUnitId = stringResource(R.string.banner_ad_unit_id),
            textStyle = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.source_sans_pro_regular)),
                lineHeight = 15.sp,
            ),
        )
    }
    /**
     * The getter returns the stored lambda rather than building a new one, so every read yields
     * the same instance.
     */
    val bannerAdContent: @Composable () -> Unit get() = composable
}
