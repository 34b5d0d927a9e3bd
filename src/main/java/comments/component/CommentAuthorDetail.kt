/*
 * Renders the header of one comment: the author's name, an optional "you" label, the date and an
 * edited marker, or a pending-approval note for premoderated comments, followed by a report
 * control. CommentAuthorDetail owns the reporting flow. Tapping the icon in ReportComment sets
 * showDialog. Picking an issue in ReportIssueDialog stores a flag type and opens
 * ReportCommentDialog. Submitting that dialog calls reportComment and sets isReportSent, which
 * ReportComment reads to switch to its filled report icon. FeaturedTag draws the bordered star
 * badge shown above featured comments.
 */
package comments.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import com.sylavel.comments.R
import com.sylavel.coraltalk.model.Comment
import comments.util.CommentDateUtils
import comments.design.LocalCommentColors
import designsystem.components.ScalableText
import app.comments.flag.FlagActionItemType
import app.comments.flag.FlagReason
import app.graphql.types.ModerationStatus

/**
 * isOwnComment is a nullable Boolean, and each branch compares it against exactly true or exactly
 * false. With null, the name takes dateTimeColor, no "you" label appears and no report control
 * appears.
 */
@Composable
internal fun CommentAuthorDetail(
    item: Comment,
    reportComment: (String, String, String,String, FlagReason,FlagActionItemType) -> Unit,
    modifier: Modifier = Modifier,
    isOwnComment: Boolean? = false,
    hideReport: Boolean = false,
    allowSelection: Boolean = true
) {
    val showDialog = rememberSaveable { mutableStateOf(false) }
    val isReportSubmitted = rememberSaveable { mutableStateOf(false) }
    var selectedFlagType by remember { mutableStateOf(FlagActionItemType.UNKNOWN) }
    val isReportSent= remember { mutableStateOf(false) }

    // Forwards the author id, the comment id, the revision id (an empty string when it is null),
    // then the typed description, the reason and the flag type chosen in the first dialog.
    val onSubmit: (String, FlagReason) -> Unit = {
        description, reason ->
        reportComment(item.user.id, item.id, item.commentRevisionId ?: "", description, reason, selectedFlagType)
        isReportSent.value = true
    }

    val onSelect : (FlagActionItemType)->Unit={
        selectedFlagType=it
        isReportSubmitted.value=true
    }

    if (showDialog.value) {
        ReportIssueDialog(
            currentDialogState = showDialog,
            selectedIssueCallback = onSelect,
            hideUserName = allowSelection
        )
    }
    // Both conditions are needed: the second dialog opens only once a real flag type has been
    // picked, never for UNKNOWN.
    if(isReportSubmitted.value && selectedFlagType!=FlagActionItemType.UNKNOWN){
        ReportCommentDialog(selectedFlagType,isReportSubmitted, onSubmit)
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.End
    ) {
        // isFeaturedComment is nullable, so both null and false leave out the badge.
        if (item.isFeaturedComment == true) {
            FeaturedTagPreview()
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                horizontalArrangement = Arrangement.Start
            ) {
                ScalableText(
                    text = item.user.displayName ?: "", color = if (isOwnComment == false) {
                        MaterialTheme.colorScheme.onSurface
                    } else {
                        LocalCommentColors.current.dateTimeColor
                    },
                    fontFamily = LocalCommentColors.current.fontFamilyPrimary,
                    style = MaterialTheme.typography.titleMedium.copy(fontSize = 14.sp),
                )
                if (isOwnComment == true) {
                    ScalableText(
                        text = stringResource(id = R.string.you_label),
                        modifier = Modifier.padding(start = 4.dp),
                        color = LocalCommentColors.current.dateTimeColor,
                        fontWeight = FontWeight.Normal,
                        fontFamily = LocalCommentColors.current.fontFamilyPrimary,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
                if (item.status != ModerationStatus.PREMOD) {
                    ScalableText(
                        text = CommentDateUtils.format(item.createdAt, CommentDateUtils.pattern),
                        modifier = Modifier.padding(start = 8.dp),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Normal,
                        fontFamily = LocalCommentColors.current.fontFamilyPrimary,
                        style = MaterialTheme.typography.titleMedium.copy(fontSize = 14.sp)
                    )
                    // The edited label needs editing to be non-null and its edited field to be
                    // exactly true.
                    item.editing?.let {
                        if (it.edited == true) {
                            ScalableText(
                                text = stringResource(id = R.string.edited_label),
                                modifier = Modifier.padding(start = 4.dp),
                                color = MaterialTheme.colorScheme.primary,
                                fontWeight = FontWeight.Normal,
                                fontFamily = LocalCommentColors.current.fontFamilyPrimary,
                                style = MaterialTheme.typography.titleMedium.copy(fontSize = 14.sp)
                            )
                        }
                    }
                }
            }
            if (item.status == ModerationStatus.PREMOD) {
                ScalableText(
                    text = stringResource(id = R.string.text_pending_approval),
                    color = LocalCommentColors.current.dateTimeColor,
                    fontWeight = FontWeight.Normal,
                    fontFamily = LocalCommentColors.current.fontFamilyPrimary,
                    style = MaterialTheme.typography.bodyMedium
                )
            } else {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Reporting is offered only when the comment is known not to be the viewer's
                    // own (isOwnComment exactly false) and the caller has not hidden it. The
                    // lambda ignores the id it receives and just opens the issue dialog.
                    if (isOwnComment == false && !hideReport) {
                        Spacer(Modifier.width(8.dp))
                        ReportComment(item, isReportSent) { showDialog.value = true }
                    }
                }
            }
        }

    }
}

/**
 * borderWidth is used as the corner radius of the shape, and the outline stroke itself is always
 * 1dp wide. The icon and text share one colour, which defaults to the theme's dateTimeColor.
 */
@Composable
fun FeaturedTag(
    modifier: Modifier = Modifier,
    color: Color = LocalCommentColors.current.dateTimeColor,
    borderWidth: Dp = 8.dp,
    icon: ImageVector,
    label: String = "Featured"
) {
    val shape = RoundedCornerShape(borderWidth)
    val border = BorderStroke(1.dp, color)
    Surface(
        modifier = modifier,
        shape = shape,
        color = Color.Transparent,
        border = border
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 3.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(12.dp))
            Spacer(Modifier.width(2.dp))
            Text(
                text = label,
                color = color,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = LocalCommentColors.current.fontFamilyPrimary
            )
            Spacer(Modifier.width(2.dp))
        }
    }
}

/**
 * CommentAuthorDetail calls this for featured comments. It fixes the star drawable and the label
 * text, and leaves FeaturedTag's other parameters at their defaults.
 */
@Composable
fun FeaturedTagPreview() {
    FeaturedTag(
        icon = ImageVector.vectorResource(id = R.drawable.ic_star),
        label = "Featured"
    )
}



/**
 * Shows either a filled report icon, meaning already reported, or a tappable three-dots icon that
 * starts the report flow through reportComment. isCommentReportSubmitted is the parent's
 * isReportSent state, so a report sent in this session switches the icon immediately.
 */
@Composable
fun ReportComment(
    comment: Comment,
    isCommentReportSubmitted: MutableState<Boolean>,
    reportComment: (String) -> Unit
) {
    val userFlagged= rememberSaveable{ mutableStateOf(false) }
    val reported = rememberSaveable{ mutableStateOf(false) }

    // Both lookups take the first summary whose typename is FlagActionSummary. The comment's own
    // list may hold null entries, and a null list on either side gives a null summary.
    val userActionSummary=comment.user.actionSummaries?.firstOrNull { it.typename=="FlagActionSummary" }
    val actionSummary= comment.actionSummaries?.firstOrNull { it?.typename=="FlagActionSummary" }

    // Reporting is only possible if neither the comment nor its author was flagged when first shown
    val isEnabled: MutableState<Boolean> = remember {
        // remember has no key, so this value is computed once. If a different comment is later
        // passed to the same call site, the first comment's value is kept.
        mutableStateOf(actionSummary?.currentUser?.user==null && userActionSummary?.currentUser==null)
    }
   // Recomputed on every composition, which overwrites whatever value rememberSaveable restored.
   // It is true when the viewer has already flagged this comment or a report was just sent.
   userFlagged.value=if(actionSummary?.currentUser?.user!=null || isCommentReportSubmitted.value) true else false

    // True when the author's flag summary has a currentUser, or after a report was sent in this
    // session.
    reported.value = if(userActionSummary?.currentUser!=null || isCommentReportSubmitted.value) true else false

    // The filled icon has no click handler, so once either flag is true the comment cannot be
    // reported again from here.
    if(userFlagged.value || reported.value){
        Image(
            painter = painterResource(id = R.drawable.ic_report_rounded_filled),
            contentDescription = null,
        )
    }else {
        // A tap does nothing while isEnabled is false. Otherwise it passes comment.id to
        // reportComment.
        Image(
            painter = painterResource(id = R.drawable.ic_three_dots),
            contentDescription = null,
            modifier = Modifier.clickable(onClick = {
                if(isEnabled.value) reportComment(comment.id)
            }),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
        )
    }
}
