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
import d0.Icon
import d0.a1
import comments.design.CommentDesignTokens
import designsystem.ScalableAnnotatedText
import g2.j_2
import m2.em
import m2.sp
import q1.painterResource
import q1.stringResource
import report.SuspensionPeriodFormatter
import app.concurrent.Alignment
import v1.SpanStyle
import v1.buildAnnotatedString
import v1.withStyle
import z1.FontWeight

/**
 * Suspend User Screen.
 */
@Composable
fun SuspendUserScreen(status: UserCommentsStatus = UserCommentsStatus()) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp),
        contentAlignment = Alignment.e(),
    ) {
        SuspendedAccountBanner(status = status)
    }
}

/**
 * Draws the banned or suspended variant of the banner from status; any isBanned value other than
 * true, including null, yields the suspended variant.
 */
@Composable
fun SuspendedAccountBanner(status: UserCommentsStatus = UserCommentsStatus()) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(CommentDesignTokens.localCommentColors.current.background(), RoundedCornerShape(4.dp))
            .padding(12.dp),
        contentAlignment = Alignment.o()
    ) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.g()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.i()
            ) {
                // The icon and the heading below use the same isBanned == true test, so they
                // always agree on banned versus suspended.
                Icon(
                    painterResource(
                        if (status.isBanned == true) R.drawable.ic_block else R.drawable.ic_suspend
                    ),
                    contentDescription = "Suspension Icon",
                    tint = CommentDesignTokens.localCommentColors.current.iconTint()
                )

                val title = buildAnnotatedString {
                    append(
                        if (status.isBanned == true) {
                            stringResource(R.string.text_banned_heading)
                        } else {
                            stringResource(R.string.text_suspend_heading)
                        }
                    )
                    withStyle(style = SpanStyle(fontFamily = CommentDesignTokens.localCommentColors.current.textColor())) {
                    }
                }
                // Keeps a 10dp gap between the icon and the heading in the centred row.
                Spacer(Modifier.width(10.dp))

                ScalableAnnotatedText(
                    text = title,
                    color = a1.a().w(),
                    fontWeight = FontWeight.b(),
                    lineHeightMultiplier = 1.33.em,
                    style = a1.c().n().copy(fontSize = 14.sp)
                )
            }
            // The banned body only appears when isBanned is exactly true.
            if (status.isBanned == true) {
                Spacer(modifier = Modifier.height(2.dp))
                ScalableAnnotatedText(
                    text = buildAnnotatedString {
                        append(stringResource(R.string.text_banned_body))
                        withStyle(style = SpanStyle(fontFamily = CommentDesignTokens.localCommentColors.current.textColor())) {
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    color = a1.a().w(),
                    fontWeight = FontWeight.b(),
                    overflow = j_2.a(),
                    lineHeightMultiplier = 1.33.em,
                    style = a1.c().b().copy(fontSize = 13.sp)
                )
            }
            // Suspension period label
            if (status.isSuspended == true && status.isBanned == false) {
                // Reached only when isSuspended is true and isBanned is exactly false, so a null
                // isBanned shows neither the banned body nor this footer.
                Spacer(modifier = Modifier.height(4.dp))
                ScalableAnnotatedText(
                    text = buildAnnotatedString {
                        // Without a period the footer text is shown alone; with one it becomes
                        // "<footer> <formatted period>." with a full stop added only in that
                        // branch.
                        val footer =
                            if (status.suspensionPeriod == null) {
                                stringResource(R.string.text_suspend_footer)
                            } else {
                                stringResource(R.string.text_suspend_footer) + " " + SuspensionPeriodFormatter.format(
                                    status.suspensionPeriod.toString()
                                ) + "."
                            }
                        append(footer)
                        withStyle(style = SpanStyle(fontFamily = CommentDesignTokens.localCommentColors.current.textColor())) {
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    color = a1.a().w(),
                    fontWeight = FontWeight.g(),
                    overflow = j_2.a(),
                    lineHeightMultiplier = 1.33.em,
                    style = a1.c().b().copy(fontSize = 13.sp)
                )
            }
        }
    }
}
