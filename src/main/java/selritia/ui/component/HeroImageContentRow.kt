/*
 * Renders a full-width clickable column with an optional remotely loaded hero image, a title line
 * that may carry a kicker prefix, and a gray divider. The image appears only after Coil reports a
 * successful load, so until then, or if loading fails, the column starts with the title.
 */
package selritia.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.sylavel.selritia.R
import selritia.ui.design.LocalSelriTiaDimens
import selritia.ui.design.LocalSelriTiaStyle

/**
 * Both the click payload and the displayed title come from the same nullable title argument.
 */
@Composable
fun HeroImageContentRow(
  modifier: Modifier = Modifier,
  imageUrl: String?,
  title: String?,
  kicker: String? = null,
  onImageClick: (String, String) -> Unit,
) {
  Column(
    modifier = modifier.clickable {
      // A click does nothing while imageUrl is null; a null title is passed on as an empty string.
      imageUrl?.let { onImageClick(it, title ?: "") }
    }
      .fillMaxWidth()
      .wrapContentHeight()
      .padding(bottom = 20.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // Size.ORIGINAL asks Coil for the image at its own resolution rather than scaled to the layout
    // bounds.
    val imageRequest = coil.request.ImageRequest.Builder(LocalContext.current)
      .data(imageUrl)
      .placeholder(R.drawable.ic_placeholder_temp)
      .size(coil.size.Size.ORIGINAL)
      .build()

    val image: AsyncImagePainter =
      rememberAsyncImagePainter(model = imageRequest)

    // The hero image is only shown once it has loaded
    if (image.state is AsyncImagePainter.State.Success) {
      Image(
        painter = image,
        contentDescription = "title image",
        modifier = Modifier
          .clip(RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp))
          .fillMaxWidth()
          .wrapContentHeight()
          .padding(top = LocalSelriTiaDimens.current.heroImageContentTopPadding),
        contentScale = ContentScale.FillWidth
      )
    }
    // A null or blank kicker takes the plain Text branch. Otherwise kicker and title are joined
    // with one space, so kicker "Live" and title "Final" render as "Live Final".
    if (kicker.isNullOrBlank()) {

      // A null title draws no text at all, whereas an empty title still adds a padded Text.
      title?.let {
          Text(
            text = title,
            modifier = Modifier
              .padding(vertical = 8.dp, horizontal = 26.dp),
            color = LocalSelriTiaStyle.current.textColor,
            fontSize = 14.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Bold,
            fontFamily = LocalSelriTiaStyle.current.fontFamily,
            letterSpacing = 0.75.sp,
            lineHeight = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
          )
      }
    } else {
      title?.let {
        // The font is loaded from the style's font resource here, and the numbers passed are the
        // same 14, 14, 0.75 and 2 used in the plain Text branch.
        TextViewWithUnicode(
          "$kicker $title",
          Modifier
            .padding(vertical = 8.dp, horizontal = 26.dp),
          ResourcesCompat.getFont(LocalContext.current, LocalSelriTiaStyle.current.fontRes),
          LocalSelriTiaStyle.current.textColor,
          14.0f,
          14f,
          0.75f,
          2
        )
      }
    }

    // The gray background follows the horizontal padding, so it covers only the width inset by
    // 26dp on each side, lining up with the text.
    Divider(modifier = Modifier
      .fillMaxWidth()
      .height(1.dp)
      .padding(horizontal = 26.dp)
      .background(
        color = Color.Gray
      ))
  }
}
