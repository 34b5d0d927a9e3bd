/*
 * Renders the fallback shown when no comments are listed, either because loading failed or because
 * the thread is empty. The guidelines and terms links always come first, a suspension notice is
 * added for banned users, and isServerError picks the image, title and description together.
 */
package comments.component

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.comments.R
import com.sylavel.coraltalk.model.UserCommentsStatus
import androidx.compose.material3.MaterialTheme
import comments.design.LocalCommentColors
import designsystem.components.ScalableText

@Composable
fun EmptyComments(
    userName: String,
    onCommentGuidelineClicked: () -> Unit,
    onCommentTermsConditionClicked: () -> Unit,
    isServerError: Boolean = true,
    userCommentsStatus: UserCommentsStatus = UserCommentsStatus()
) {
    // When the user is banned the content starts at the top under the notice; otherwise it is
    // centered vertically.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = if (userCommentsStatus.getUserBanStatus()) Arrangement.Top else Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CommentGuideLinesAndTerms(userName, onCommentGuidelineClicked, onCommentTermsConditionClicked)
        //User restricted screen
        if (userCommentsStatus.getUserBanStatus()) {
            SuspendUserScreen(userCommentsStatus)
        }
        // isServerError defaults to true, so a caller that omits it gets the error icon and error
        // strings rather than the empty-thread ones.
        Image(
            painter = painterResource(id = if (isServerError) R.drawable.ic_error else R.drawable.ic_comment),
            contentDescription = "Comments",
            modifier = Modifier.padding(top = 80.dp)
        )
        // Title and description share the empty_comment_text_color resource and the primary font
        // from LocalCommentColors, each with an explicit size next to its theme style.
        ScalableText(
            text = stringResource(if (isServerError) R.string.error_loading_comments else R.string.empty_comment_title),
            modifier = Modifier.padding(top = 20.dp),
            color = colorResource(id = R.color.empty_comment_text_color),
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
            fontFamily = LocalCommentColors.current.fontFamilyPrimary,
            style = MaterialTheme.typography.titleMedium
        )
        // Switches between try_again_later and empty_comment_desc on the same isServerError flag
        // as the image and title, so all three always describe the same state.
        ScalableText(
            text = stringResource(if (isServerError) R.string.try_again_later else R.string.empty_comment_desc),
            modifier = Modifier.padding(top = 8.dp),
            color = colorResource(id = R.color.empty_comment_text_color),
            fontSize = 14.sp,
            fontFamily = LocalCommentColors.current.fontFamilyPrimary,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
