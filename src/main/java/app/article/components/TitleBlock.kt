/*
 * Renders an article's heading as a top-aligned column with three parts: an optional one-line
 * breadcrumb built from section and subsection, an optional live kicker with the last-updated
 * time, and the title. All spacing comes from LocalDimens, so every part reads the same dimension
 * set.
 */
package app.article.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.newsmap.joinBreadcrumb
import app.article.model2.ArticleTitleData
import app.prirovan.compose.PriroVanColors.textDarkWhenDarkElseTextLight
import app.ui.dimens.LocalDimens
import com.sylavel.taldatia.article.R
import designsystem.components.ScalableText
import designsystem.components.liveKicker
import theme.AppTheme

@Composable
fun TitleBlock(
    modifier: Modifier = Modifier.padding(horizontal = LocalDimens.current.space24),
    section: String?,
    subsection: String?,
    articleTitleData: ArticleTitleData,
) {
    val dimens = LocalDimens.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val breadcrumb = joinBreadcrumb(section, subsection)
        // The breadcrumb is drawn only when the joined text is non-empty, so an empty result takes
        // no space and adds no top padding.
        if (breadcrumb.isNotEmpty()) {
            ScalableText(
                text = breadcrumb,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = dimens.space16),
                maxLines = 1,
                style =
                    AppTheme.typography.overline.copy(
                        color = textDarkWhenDarkElseTextLight(),
                        fontWeight = FontWeight.Bold,
                    ),
            )
        }
        // A live article gets an 8-unit gap and a kicker whose text is the localized label, one
        // space, then dateUpdated exactly as given.
        if (articleTitleData.isLiveArticle) {
            Box(
                modifier = Modifier.padding(top = dimens.space08),
            ) {
                liveKicker(
                    text = stringResource(R.string.last_updated) + " " + articleTitleData.dateUpdated,
                )
            }
        }
        // The title is always drawn. Its fixed 28sp size and 35sp line height do not come from the
        // typography theme that styles the breadcrumb.
        ScalableText(
            text = articleTitleData.title,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = dimens.space16),
            style =
                TextStyle(
                    color = textDarkWhenDarkElseTextLight(),
                    fontSize = 28.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(R.font.charter_bold)),
                    lineHeight = 35.sp,
                ),
        )
    }
}
