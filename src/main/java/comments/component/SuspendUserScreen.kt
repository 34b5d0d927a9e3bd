/*
 * Renders the notice shown to a user who may not comment, choosing between a banned and a
 * suspended variant from a UserCommentsStatus. SuspendUserScreen only pads and centres the banner,
 * and SuspendedAccountBanner does all the branching. The banner draws a rounded coloured box
 * holding an icon-and-heading row, then either the banned body or the suspension footer. The
 * nullable flags are tested with == true, so a null flag takes the same path as false.
 */
package comments.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sylavel.comments.R
import com.sylavel.coraltalk.model.UserCommentsStatus
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import comments.design.LocalCommentColors
import designsystem.components.ScalableAnnotatedText
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import report.SuspensionPeriodFormatter
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Suspend User Screen.
 */
@Composable
fun SuspendUserScreen(status: UserCommentsStatus = UserCommentsStatus()) {
    // Adds 16dp of padding around the banner and centres it, and wrapContentHeight lets the
    // banner's text decide the height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The status is passed on unchanged, and every decision about what to show is made inside
        // the banner.
        SuspendedAccountBanner(status = status)
    }
}

/**
 * Icon, heading and body depend only on isBanned, and the footer also needs isSuspended. For
 * example, isBanned=true with isSuspended=true gives ic_block, the banned heading and the banned
 * body with no footer. With isBanned=null and isSuspended=true it shows ic_suspend, the suspend
 * heading and the footer. If both flags are false or null, only the icon and the suspend heading
 * appear.
 */
@Composable
fun SuspendedAccountBanner(status: UserCommentsStatus = UserCommentsStatus()) {
    // The background comes before the padding in the modifier chain, so the 12dp inset falls
    // inside the rounded coloured area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalCommentColors.current.suspendBannerBackColor, RoundedCornerShape(4.dp))
            .padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Stacks the heading row above the optional body or footer lines, all centred
        // horizontally.
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon follows the same isBanned == true test as the heading, so the two
                // always match.
                Icon(
                    painterResource(
                        if (status.isBanned == true) R.drawable.ic_block else R.drawable.ic_suspend
                    ),
                    contentDescription = "Suspension Icon",
                    tint = LocalCommentColors.current.commentOnSurface
                )

                // The heading is built as an AnnotatedString because ScalableAnnotatedText takes
                // annotated text. stringResource may be called here because the builder runs
                // inline inside this composable.
                val title = buildAnnotatedString {
                    append(
                        if (status.isBanned == true) {
                            stringResource(R.string.text_banned_heading)
                        } else {
                            stringResource(R.string.text_suspend_heading)
                        }
                    )
                    withStyle(style = SpanStyle(fontFamily = LocalCommentColors.current.fontFamilyPrimary)) {
                    }
                }
                // Leaves a fixed 10dp gap between the icon and the heading text.
                Spacer(Modifier.width(10.dp))

                ScalableAnnotatedText(
                    text = title,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 1.33.em,
                    style = MaterialTheme.typography.titleMedium.copy(fontSize = 14.sp)
                )
            }
            // The body is added only when isBanned is exactly true, with 2dp of space below the
            // heading.
            if (status.isBanned == true) {
                Spacer(modifier = Modifier.height(2.dp))
                ScalableAnnotatedText(
                    text = buildAnnotatedString {
                        append(stringResource(R.string.text_banned_body))
                        withStyle(style = SpanStyle(fontFamily = LocalCommentColors.current.fontFamilyPrimary)) {
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Clip,
                    lineHeight = 1.33.em,
                    style = MaterialTheme.typography.bodyMedium.copy(fontSize = 13.sp)
                )
            }
            // Suspension period label
            if (status.isSuspended == true && status.isBanned != true) {
                // Reached only when isSuspended is true and isBanned is not true, so a null
                // isBanned shows this footer like the suspended heading above.
                Spacer(modifier = Modifier.height(4.dp))
                ScalableAnnotatedText(
                    text = buildAnnotatedString {
                        // When suspensionPeriod is null, the footer is the base string on its own.
                        // Otherwise the period is turned into text with toString() and formatted,
                        // then appended after a space with a closing full stop. For example, if
                        // the formatter returns "3 days", the footer reads "<footer> 3 days.".
                        val footer =
                            if (status.suspensionPeriod == null) {
                                stringResource(R.string.text_suspend_footer)
                            } else {
                                stringResource(R.string.text_suspend_footer) + " " + SuspensionPeriodFormatter.format(
                                    status.suspensionPeriod.toString()
                                ) + "."
                            }
                        append(footer)
                        withStyle(style = SpanStyle(fontFamily = LocalCommentColors.current.fontFamilyPrimary)) {
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Clip,
                    lineHeight = 1.33.em,
                    style = MaterialTheme.typography.bodyMedium.copy(fontSize = 13.sp)
                )
            }
        }
    }
}
