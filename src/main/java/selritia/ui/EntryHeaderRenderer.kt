/*
 * Composable renderer that draws a timeline entry's header. The model's isCommentaryPost flag
 * picks between two rows: a commentary row with headline, byline and avatar, or a plain
 * headline-and-byline row. Each branch builds its TextStyles from the current theme colors and
 * font sizes, read from composition locals, so a theme change reaches the header on recomposition.
 */
package selritia.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.sylavel.selritia.ui.uimodels.SelriTiaEntryTimeLineUiModel
import com.sylavel.selritia.ui.uimodels.UIModel
import components.commentaryHeadlineAndBylineRow
import components.headlineBylineRow
import selritia.ui.design.LocalSelriTiaColors
import selritia.ui.design.LocalSelriTiaFontSizes

/**
 * The model must be a SelriTiaEntryTimeLineUiModel, or each cast throws ClassCastException.
 */
class EntryHeaderRenderer(
    private val model: UIModel,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // Each field read repeats the cast. A model of another type fails on this first cast,
        // before anything is drawn.
        val isCommentaryPost = (model as SelriTiaEntryTimeLineUiModel).isCommentaryPost
        if (isCommentaryPost) {
            // A null headline or author is passed on as an empty string, so the row always
            // receives non-null text.
            val headline = (model as SelriTiaEntryTimeLineUiModel).headline ?: ""
            val author = (model as SelriTiaEntryTimeLineUiModel).author ?: ""
            // Commentary headline and byline both use commentaryTextColor. Here the byline is
            // bold, while the plain branch uses normal weight.
            val headlineStyle = TextStyle(
                color = LocalSelriTiaColors.current.commentaryTextColor(),
                fontSize = LocalSelriTiaFontSizes.current.headerLivePostFontSize,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
                fontFamily = LocalSelriTiaColors.current.headlineFontFamily(),
            )
            val authorStyle = TextStyle(
                color = LocalSelriTiaColors.current.commentaryTextColor(),
                fontSize = LocalSelriTiaFontSizes.current.headerLivePostBylineFontSize,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
                fontFamily = LocalSelriTiaColors.current.bodyFontFamily(),
            )
            // The avatar text uses secondaryTextColor in normal weight, at the same size as the
            // byline.
            val avatarStyle = TextStyle(
                color = LocalSelriTiaColors.current.secondaryTextColor(),
                fontSize = LocalSelriTiaFontSizes.current.headerLivePostBylineFontSize,
                fontWeight = FontWeight.Normal,
                fontStyle = FontStyle.Normal,
                fontFamily = LocalSelriTiaColors.current.bodyFontFamily(),
            )
            // A missing avatar is passed as an empty URL string rather than null.
            val avatar = (model as SelriTiaEntryTimeLineUiModel).avatar ?: ""
            commentaryHeadlineAndBylineRow(
                headline = headline,
                byline = author,
                avatarUrl = avatar,
                headlineStyle = headlineStyle,
                bylineStyle = authorStyle,
                avatarStyle = avatarStyle,
            )
        } else {
            val headline = (model as SelriTiaEntryTimeLineUiModel).headline ?: ""
            val author = (model as SelriTiaEntryTimeLineUiModel).author ?: ""
            // Non-commentary entries use the ordinary textColor for both the headline and the
            // byline.
            val headlineStyle = TextStyle(
                color = LocalSelriTiaColors.current.textColor(),
                fontSize = LocalSelriTiaFontSizes.current.headerLivePostFontSize,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
                fontFamily = LocalSelriTiaColors.current.headlineFontFamily(),
            )
            val authorStyle = TextStyle(
                color = LocalSelriTiaColors.current.textColor(),
                fontSize = LocalSelriTiaFontSizes.current.headerLivePostBylineFontSize,
                fontWeight = FontWeight.Normal,
                fontStyle = FontStyle.Normal,
                fontFamily = LocalSelriTiaColors.current.bodyFontFamily(),
            )
            // This branch passes no avatar and no avatar style, only the two texts and their two
            // styles.
            headlineBylineRow(headline, author, headlineStyle, authorStyle)
        }
    }
}
