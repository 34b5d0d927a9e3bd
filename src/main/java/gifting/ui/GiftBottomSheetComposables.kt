/*
 * Holds reusable composable content for gifting screens: a close icon and several bodies meant to
 * be placed inside a Row. Each is stored as a lambda value in a singleton object, so callers pass
 * the same instance to slot parameters. Drawables, strings and colors are resolved only when a
 * lambda runs during composition.
 */
package gifting.ui

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.heraldsun.R
import designsystem.components.ScalableText
import selritia.ui.design.DesignTypography

object GiftBottomSheetComposables {
    /**
     * This one has no receiver, unlike the others, so it fits slots that need no Row scope. Its
     * null contentDescription leaves the icon without a spoken label for accessibility services.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_close_white),
            contentDescription = null,
            tint = colorResource(com.brightcove.player.R.color.white),
        )
    }

    /**
     * Draws an icon followed by the link label, each with 8 dp of end padding, so an 8 dp gap
     * follows the icon and another 8 dp trails the text. The text uses the body font family from
     * DesignTypography.
     */
    val shareLambda: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_share),
            contentDescription = "share",
            modifier = Modifier.padding(end = 8.dp),
            colorFilter = ColorFilter.tint(colorResource(com.brightcove.player.R.color.white))
        )
        ScalableText(
            stringResource(R.string.generate_link),
            modifier = Modifier.padding(end = 8.dp),
            color = colorResource(R.color.gifting_text_color),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DesignTypography.body()
        )
    }

    /**
     * Shows an indeterminate progress spinner, 18 dp across with a 3 dp stroke, tinted with the
     * same white color resource as the other icons.
     */
    val checkLambda: @Composable RowScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = colorResource(com.brightcove.player.R.color.white),
            strokeWidth = 3.dp
        )
    }

    /**
     * Draws the OK label in white at medium weight. Unlike the share label, it sets no fontFamily,
     * so ScalableText falls back to whatever it uses when none is given.
     */
    val okWhiteLambda: @Composable RowScope.() -> Unit = {
        ScalableText(
            stringResource(R.string.ok),
            modifier = Modifier.padding(end = 8.dp),
            color = colorResource(com.brightcove.player.R.color.white),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }

    /**
     * Identical to okWhiteLambda except that the text uses the gifting text color resource instead
     * of white.
     */
    val okGiftingLambda: @Composable RowScope.() -> Unit = {
        ScalableText(
            stringResource(R.string.ok),
            modifier = Modifier.padding(end = 8.dp),
            color = colorResource(R.color.gifting_text_color),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
