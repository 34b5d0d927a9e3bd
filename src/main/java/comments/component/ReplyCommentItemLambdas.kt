/*
 * Holds one composable lambda, run inside a Material 3 TooltipScope, that draws the comment error
 * tooltip as a fixed 240 by 86 dp box. The box is filled with the theme's onSurface color in the
 * plain tooltip container shape. The message is drawn in the background color, so the text stays
 * readable against that fill. The font family is read from LocalCommentColors each time the lambda
 * composes. Because the lambda is a val on an object, every caller shares the same instance.
 */
package comments.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.comments.R
import comments.design.LocalCommentColors
import designsystem.components.ScalableText

/**
 * Composable lambdas used by the reply comment item.
 */
internal object ReplyCommentItemLambdas {
    // Tooltip with the comment error message
    @OptIn(ExperimentalMaterial3Api::class)
    val tooltipContent: @Composable TooltipScope.() -> Unit = {
        Box(
            modifier = Modifier
                .width(240.dp)
                .height(86.dp)
                .background(MaterialTheme.colorScheme.onSurface, TooltipDefaults.plainTooltipContainerShape),
            contentAlignment = Alignment.TopStart
        ) {
            // The 8 dp padding applies inside the fixed-size box, which leaves about 224 by 70 dp
            // for the message. The box does not grow, so larger font scaling gets no extra room.
            ScalableText(
                modifier = Modifier.padding(8.dp),
                text = stringResource(R.string.comment_error_tooltip_msg),
                color = MaterialTheme.colorScheme.background,
                fontSize = 14.sp,
                fontFamily = LocalCommentColors.current.fontFamilyPrimary
            )
        }
    }
}
