/*
 * Shows a one-row notification with an icon and a message. It appears at once, animates out after
 * six seconds and then calls the dismiss callback. Visibility is held in remembered state. The
 * timer runs in an effect keyed on Unit, so it starts once each time the composable enters
 * composition and recompositions do not restart it. Background and icon/text colours come from the
 * Material theme surface and onSurface colours, and the font family comes from LocalCommentColors.
 */
package comments.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import comments.design.LocalCommentColors
import designsystem.components.ScalableText
import kotlinx.coroutines.delay

@Composable
fun CommentsPostSuccessfulNotification(
    iconId: Int,
    message: String,
    onDismissCallback: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the flag survives recomposition; starting at true makes the row visible on
    // first composition.
    var isVisible by remember { mutableStateOf(true) }
    // Hide the notification after six seconds and notify the caller
    LaunchedEffect(Unit) {
        // If the composable leaves composition within 6000 ms, the effect is cancelled here, so
        // neither the hide nor the callback runs.
        delay(6000)
        isVisible = false
        // Called right after the flag flips, so it runs while the exit animation is still
        // starting, not after it ends.
        onDismissCallback()
    }
    AnimatedVisibility(visible = isVisible) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(MaterialTheme.colors.surface)
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null description marks the icon as decorative for accessibility.
            Icon(painter = painterResource(id = iconId), contentDescription = null, tint = MaterialTheme.colors.onSurface)
            // End padding gives the empty Spacer a width of 12 dp, which becomes the gap between
            // icon and text.
            Spacer(Modifier.padding(end = 12.dp))
            val commentTokens = LocalCommentColors.current
            ScalableText(
                text = message,
                modifier = Modifier,
                color = MaterialTheme.colors.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = commentTokens.fontFamilyPrimary,
                style = MaterialTheme.typography.body1
            )

        }
    }
}
