/*
 * Renders a live coverage card as a vertical stack: the kicker, the headline, the stand-first with
 * its HTML reduced to plain text, one row per timeline entry, and then a footer row. In the
 * footer, the comment icon is pinned to the start by HeadlineConstraints, the count sits right
 * after the icon through TimestampConstraints, and the label is pinned to the end by
 * CommentCountConstraints. Colours and spacings come from PriroVanLocals and font families from
 * DesignTypography. Every nullable string argument falls back to an empty string, so the card
 * never shows the text "null".
 */
package selritia.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.sylavel.selritia.R
import com.sylavel.selritia.models.pojo.LiveCoverageTimeLine
import selritia.text.htmlToPlainText
import selritia.ui.design.PriroVanLocals
import selritia.ui.design.DesignTypography
import selritia.util.TimeFormatter

/**
 * A composable function that displays a live coverage story block item.
 *
 * @param modifier Modifier for styling the composable.
 * @param kicker The kicker text.
 * @param headline The headline text.
 * @param standFirst The stand first text.
 * @param timeline The list of LiveCoverageTimeLine objects shown as a timeline.
 * @param commentCount The comment count.
 * @param showCount Whether to show the comment count.
 * @param commentLabel The comment label.
 */
@Composable
fun LiveCoverageValsaRaItem(
  modifier: Modifier = Modifier,
  kicker: String? = "",
  headline: String? = "",
  standFirst: String? = "",
  timeline: List<LiveCoverageTimeLine>? = null,
  commentCount: Int? = 0,
  showCount: Boolean = false,
  commentLabel: String? = "",
) {
  // Both values are composition locals, so the nearest enclosing provider decides every colour,
  // spacing and font used below.
  val priroVan = PriroVanLocals.current
  val typography = DesignTypography.current

  // Using Column to display the UI elements vertically
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top
  ) {
    // Display the kicker text
    LiveKicker(
      "Live",
      kicker ?: "",
      Modifier.padding(end = 8.dp),
      priroVan.liveCoverageLargeCardKickerFontColor,
      priroVan.liveCoverageLargeCardLiveFontColor,
      FontWeight.Normal,
      12.sp
    )
    // Display a spacer with specified height
    Spacer(modifier = Modifier.height(priroVan.liveCoverageLargeValsaRaPaddingSmall))
    Text(
      text = headline ?: "",
      color = priroVan.liveCoverageLargeCardHeadlineFontColor,
      fontSize = 28.sp,
      fontWeight = FontWeight.Bold,
      fontFamily = typography.headlineFontFamily
    )
    Spacer(modifier = Modifier.height(priroVan.liveCoverageLargeValsaRaPaddingSmall))
    // Null gives an empty line of text; otherwise any markup in the stand-first is stripped before
    // display, so tags never appear on screen.
    Text(
      text = standFirst?.let { htmlToPlainText(it) } ?: "",
      style = TextStyle(
        color = priroVan.liveCoverageLargeCardStandFirstFontColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = typography.bodyFontFamily
      )
    )
    // The medium gap separates the stand-first from the timeline, while the small gaps above sit
    // between the kicker, headline and stand-first.
    Spacer(modifier = Modifier.height(priroVan.liveCoverageLargeValsaRaPaddingMedium))
    // Timeline entries, one row each
    Column {
      // A null timeline still composes the inner Column, which stays empty; a list of three
      // entries gives three rows in list order.
      if (timeline != null) {
        for (line in timeline) {
          // Each row's time comes from TimeFormatter applied to the entry's timestamp, and a null
          // entry headline shows as empty text.
          LiveCoverageTimeLineItem(
            modifier = Modifier.fillMaxWidth(),
            time = TimeFormatter.formatTimestamp(line.timestamp),
            lineColor = priroVan.liveCoverageTimeLineColor,
            timeStyle = TextStyle(
              color = priroVan.liveCoverageTimeLineTimestampFontColor,
              fontSize = 14.sp,
              fontWeight = FontWeight.SemiBold,
              fontStyle = FontStyle.Normal,
              fontFamily = typography.bodyFontFamily
            ),
            headlineStyle = TextStyle(
              color = priroVan.liveCoverageTimeLineHeadlineFontColor,
              fontSize = 14.sp,
              fontWeight = FontWeight.Normal,
              fontStyle = FontStyle.Normal,
              fontFamily = typography.bodyFontFamily
            ),
            headline = line.headline ?: "",
            dotColor = priroVan.liveCoverageTimeLineDotColor
          )
        }
      }
    }
    // && binds tighter than ||, so this reads (count > 0) || label not empty. For example, count 0
    // with label "Comments" still adds the gap, and count 3 with a null label adds it too.
    if (commentCount != null && commentCount > 0 || !commentLabel.isNullOrEmpty()) {
      Spacer(modifier = Modifier.height(priroVan.liveCoverageLargeValsaRaPaddingMedium))
    }
    // Comment icon and count at the start, comment label at the end
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
      // Three references are created on every composition, but only the label is always bound;
      // icon and count are bound only when that branch runs.
      val (icon, count, label) = createRefs()
      if (commentCount != null) {
        // Both icon and count need showCount true and a positive count. With count 0 the start of
        // the row stays empty while the label still shows at the end.
        if (showCount && commentCount > 0) {
          Icon(
            painter = painterResource(R.drawable.ic_comment_outlined),
            contentDescription = "number of comments",
            modifier = Modifier.constrainAs(icon, HeadlineConstraints),
            tint = priroVan.liveCoverageCommentIconColor
          )
          // Keyed on the icon reference, the same TimestampConstraints instance is reused across
          // recompositions until that reference changes. It links the count's start to the icon's
          // end.
          val countConstraints = remember(icon) { TimestampConstraints(icon) }
          Text(
            text = commentCount.toString(),
            modifier = Modifier
              .constrainAs(count, countConstraints)
              .padding(start = 8.dp),
            style = TextStyle(
              color = priroVan.liveCoverageCommentCountFontColor,
              fontSize = 12.sp,
              fontWeight = FontWeight.Normal,
              fontStyle = FontStyle.Normal,
              fontFamily = typography.bodyFontFamily
            )
          )
        }
      }
      // The label is composed even when it is empty, so it always holds the end slot of the row.
      Text(
        text = commentLabel ?: "",
        modifier = Modifier.constrainAs(label, CommentCountConstraints),
        style = TextStyle(
          color = priroVan.liveCoverageCommentLabelFontColor,
          fontSize = 12.sp,
          fontWeight = FontWeight.Normal,
          fontStyle = FontStyle.Normal,
          fontFamily = typography.bodyFontFamily
        )
      )
    }
  }
}
