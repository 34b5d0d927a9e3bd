/*
 * Renders home-screen UI blocks as composables: an ad, a divider, an image, a section header, a
 * video hero, a weather row and a web view. Each builder places its content inside
 * defaultStoryWidthWrapper and passes it a width fraction that defaults to 0.95. Click handlers
 * are optional and get values read from the block's own data. Web-view touches go through
 * handleTouch, which acts only when the finger is lifted.
 */
package app.home.carousel

import android.view.MotionEvent
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.article.composables.VideoHeroSection
import app.article.story.DateFormatter
import app.article.story.StoryMapper
import app.article.story.WebContentParser
import app.social.webviews.SocialWebView
import composables.WeatherBlockItem
import designsystem.components.SectionHeader
import designsystem.components.RemoteImage
import app.weather.WeatherIconMapper
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.ui.states.HomeView.UiBlock
import com.sylavel.heraldsun.R
import theme.AppColors
import theme.AppTypography

@Composable
fun ToAdvertisement(width: Float = 0.95f) {
  // The ad builder reads no block data, so only the width fraction can change what it shows.
  defaultStoryWidthWrapper(width = width) {
    ComposableSingletons.bannerAdContent()
  }
}

@Composable
fun UiBlock.Divider.ToDivider(width: Float = 0.95f) {
  defaultStoryWidthWrapper(width) {
    // Both thickness and colorResId come from the Divider block, and the color resource is
    // resolved at composition time.
    Divider(thickness = thickness, color = colorResource(colorResId))
  }
}

@Composable
fun UiBlock.ImageWidget.ToImageWidget(
  width: Float = 0.95f,
  onClick: ((id: String, openIn: String) -> Unit)? = null,
) {
  defaultStoryWidthWrapper(width) {
    RemoteImage(
      url = data.imageUrl,
      contentDescription = null,
      modifier = Modifier
        .padding(bottom = 32.dp)
        .clickable {
          // The modifier is clickable even when onClick is null; a tap then does nothing.
          // Otherwise it passes the image's clickUrl and openIn.
          onClick?.invoke(data.clickUrl, data.openIn)
        },
      contentScale = ContentScale.FillWidth,
    )
  }
}

@Composable
fun UiBlock.SectionHeaderWithHighlightBar.ToSectionHeaderWithHighlightBar(
  width: Float = 0.95f,
) {
  defaultStoryWidthWrapper(width) {
    SectionHeader(
      title = heading,
      textStyle = AppTypography.sectionTitle().copy(color = colorResource(id = R.color.colorPrimaryDark), fontSize = fontSize.sp),
      iconTint = AppColors.highlight(),
    )
  }
}

@Composable
fun ToVideoHeroContent(
  story: NewsStory,
  width: Float = 0.95f,
  onClick: ((NewsStory) -> Unit)? = null,
  onFooterClick: ((NewsStory) -> Unit)? = null,
  onHeadlineClick: ((NewsStory) -> Unit)? = null,
) {
  defaultStoryWidthWrapper(width) {
    // StoryMapper turns the NewsStory into the model VideoHeroSection takes, and each handler
    // below gets the original story back.
    val storyMapper = StoryMapper(webContentParser = WebContentParser())

    // The built hero has no separate headline tap: the third handler goes to its long press.
    VideoHeroSection(
      videoHeroUiModel = storyMapper.map(story),
      onClick = { onClick?.invoke(story) },
      onInfoSectionClick = { onFooterClick?.invoke(story) },
      onLongPress = { onHeadlineClick?.invoke(story) },
    )
  }
}

@Composable
fun UiBlock.WeatherBlock.ToWeatherBlock(
  width: Float = 0.95f,
  onClick: (() -> Unit)? = null,
) {
  defaultStoryWidthWrapper(width) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      WeatherBlockItem(
        modifier = Modifier
          .fillMaxWidth()
          .clickable {
            onClick?.invoke()
          },
        temperature = stringResource(id = R.string.weather_degree_format_f, weatherData.currentTemperature),
        minTemp = weatherData.minTemperature.toString(),
        maxTemp = weatherData.maxTemperature.toString(),
        date = DateFormatter.getWeatherRowDate(),
        iconId = WeatherIconMapper.iconFor(weatherData.weatherStatus, 0),
      )
    }
  }
}

@Composable
fun UiBlock.WebViewBlock.ToWebViewBlock(
  width: Float = 0.95f,
  onClick: ((id: String, openIn: String) -> Unit)? = null,
) {
  defaultStoryWidthWrapper(width) {
    // When webContentUrl is null, nothing is drawn inside the wrapper.
    data.webContentUrl?.let {
      SocialWebView(
        webUrlValue = it,
        openInnerLinksInSameWebView = data.openInnerLinksInSameWebView == false,
        onTouchListener = { view, event ->
          handleTouch(this@ToWebViewBlock, onClick, view, event)
        },
      )
    }
  }
}

// On touch release, reports the block's click target and performs the view's click.
private fun handleTouch(
  block: UiBlock.WebViewBlock,
  onClick: ((id: String, openIn: String) -> Unit)?,
  view: View,
  motionEvent: MotionEvent,
): Boolean {
  // Only ACTION_UP is handled; down and move events return false, so they are not consumed here.
  return when (motionEvent.action) {
    MotionEvent.ACTION_UP -> {
      // A null clickUrl skips onClick, but performClick still runs below.
      block.data.clickUrl?.let { clickUrl ->
        onClick?.invoke(clickUrl, block.data.openIn)
      }
      // The result of performClick becomes the listener's return value for the release event.
      view.performClick()
    }
    else -> {
      false
    }
  }
}
