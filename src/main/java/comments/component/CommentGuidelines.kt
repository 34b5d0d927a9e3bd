/*
 * Builds a footer from two parts. The first is a pair of linked sentences for the comment
 * guidelines and the terms and conditions. The second is a centered line naming the user who is
 * commenting. CommentGuideLinesAndTerms resolves the localized sentences and their link phrases,
 * passes them with the two click callbacks to ClickableLinks inside a full-width Box, and then
 * emits StyledTextView.
 */
package comments.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.sylavel.comments.R
import comments.design.LocalCommentColors
import designsystem.components.ScalableAnnotatedText

@Composable
fun CommentGuideLinesAndTerms(
    userName: String,
    onCommentGuidelineClick: () -> Unit,
    onCommentTermsConditionClick: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        val textGuideLine = stringResource(R.string.text_comment_guidelines)
        val textTermsCondition = stringResource(R.string.text_comment_term_condition)
        // The guideline sentence is a format string filled with the same resource as
        // textGuideLine, so the phrase passed as link1 is exactly the text inserted into that
        // sentence. The terms pair on the next line follows the same pattern.
        val guide = stringResource(R.string.comment_guideline, stringResource(R.string.text_comment_guidelines))
        val term = stringResource(R.string.comment_term_condition, stringResource(R.string.text_comment_term_condition))
        ClickableLinks(
            text = guide,
            text2 = term,
            link1 = textGuideLine,
            link2 = textTermsCondition,
            color = MaterialTheme.colorScheme.primary,
            onClick1 = onCommentGuidelineClick,
            onClick2 = onCommentTermsConditionClick,
            fontSize = 12.sp,
            fontFamily = LocalCommentColors.current.fontFamilyPrimary,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        )
    }
    // This is emitted after the Box but outside it, and this function adds no Column. Its position
    // relative to the links therefore depends on the layout that calls CommentGuideLinesAndTerms.
    StyledTextView(username = userName)
}

@Composable
fun StyledTextView(username: String) {
    // The highlighted parts only switch the font family
    val text = buildAnnotatedString {
        // Only the username comes from input here; the surrounding words are fixed literals and
        // are not read from string resources.
        append("Join the ")
        withStyle(style = SpanStyle(fontFamily = LocalCommentColors.current.fontFamilySecondary)) {
            append("conversation")
        }
        append(", you are commenting as ")
        withStyle(style = SpanStyle(fontFamily = LocalCommentColors.current.fontFamilySecondary)) {
            // An empty username leaves the line ending right after "as ".
            append(username)
        }
    }
    // Spans without their own font family use fontFamilyPrimary. The line height scales with the
    // font size: 1.33em at 12sp is about 16sp.
    ScalableAnnotatedText(
        text = text,
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 12.sp,
        fontFamily = LocalCommentColors.current.fontFamilyPrimary,
        lineHeight = 1.33.em,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall,
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 8.dp)
    )
}
