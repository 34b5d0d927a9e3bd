/*
 * Draws a wrapping row of bordered chips, one for each SportIconMetadata, each with an optional
 * icon and an optional bold title. FlowRow places chips left to right and starts a new line when
 * the width runs out, with 8dp between chips on both axes. Icons load through
 * SelriTiaAsyncImageLoader, and every load reports to one shared listener that logs the result
 * with Timber. A null or blank iconUrl or iconTitle drops that part of the chip.
 */
package selritia.ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size
import com.google.accompanist.flowlayout.FlowRow
import com.sylavel.selritia.R
import com.sylavel.selritia.ui.uimodels.SportIconMetadata
import selritia.ui.design.LocalSelriTiaColors
import selritia.ui.design.LocalSelriTiaFontSizes
import timber.log.Timber

/**
 * With an empty list the FlowRow still fills the width and keeps its 32dp top padding, so a gap
 * remains with no chips in it.
 */
@Composable
fun SportIconsRow(sportIconList: List<SportIconMetadata>) {

  // Logs the outcome of every icon download
  val imageListener =
      object : ImageRequest.Listener {
        // Logs the request data with the throwable message; a null message is joined into the text
        // as null.
        override fun onError(request: ImageRequest, result: ErrorResult) {
          super.onError(request, result)
          Timber.d(
              "download image: " +
                  request.data.toString() +
                  " failed with error: " +
                  result.throwable.message)
        }

        // dataSource.name is the Coil DataSource enum name, which tells whether the image came
        // from memory, disk or the network.
        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
          super.onSuccess(request, result)
          Timber.d(
              "download image: " +
                  request.data.toString() +
                  " success with: " +
                  result.dataSource.name)
        }
      }
  val coroutineScope = rememberCoroutineScope()
  FlowRow(
      modifier =
          Modifier.fillMaxWidth()
              .wrapContentHeight()
              .padding(top = 32.dp)
              .testTag("sport_icon_row"),
      mainAxisSpacing = 8.dp,
      crossAxisSpacing = 8.dp) {
        // Each chip has a fixed 40dp height and a width that wraps its content. The border is
        // applied before the padding, so the 12dp side padding sits inside the border. Both
        // gradient stops use the same color, so the border draws as one solid color.
        sportIconList.forEachIndexed { _, metadata ->
          Box(
              modifier =
                  Modifier.height(40.dp)
                      .wrapContentWidth()
                      .border(
                          width = 1.dp,
                          brush =
                              Brush.horizontalGradient(
                                  listOf(
                                      LocalSelriTiaColors.current.gradientColor,
                                      LocalSelriTiaColors.current.gradientColor,
                                  )),
                          shape = RoundedCornerShape(2.dp))
                      .padding(start = 12.dp, end = 12.dp),
              contentAlignment = Alignment.Center) {

                if (metadata.iconUrl != null && metadata.iconUrl.isNotBlank()) {

                  // The 34dp icon is pinned to the chip's start, and the one shared listener is
                  // passed to every icon load.
                  SelriTiaAsyncImageLoader(
                      modifier = Modifier.size(34.dp).align(Alignment.CenterStart),
                      imageUrl = metadata.iconUrl,
                      contentScale = ContentScale.FillWidth,
                      contentDescription = stringResource(R.string.sport_icon_description),
                      requestSize = Size(50, 50),
                      imageLoadListener = imageListener)
                }
                if (metadata.iconTitle != null && metadata.iconTitle.isNotBlank()) {

                  // When an icon is shown, the end-aligned title gets 40dp of start padding, which
                  // is 34dp of icon plus a 6dp gap. Because the Box wraps its width, the padded
                  // title sets the chip width: a 60dp title gives 100dp, plus 24dp of side
                  // padding, for a 124dp chip.
                  Text(
                      text = metadata.iconTitle,
                      modifier =
                          Modifier.wrapContentWidth()
                              .wrapContentHeight()
                              .align(Alignment.CenterEnd)
                              .padding(
                                  start =
                                      if (metadata.iconUrl != null &&
                                          metadata.iconUrl.isNotBlank())
                                          40.dp
                                      else 0.dp),
                      color = LocalSelriTiaColors.current.titleColor,
                      fontSize = LocalSelriTiaFontSizes.current.kickerFontSize,
                      fontStyle = FontStyle.Normal,
                      fontWeight = FontWeight.Bold,
                      fontFamily = LocalSelriTiaColors.current.titleFontFamily,
                      textAlign = TextAlign.Center)
                }
              }
        }
      }
}
