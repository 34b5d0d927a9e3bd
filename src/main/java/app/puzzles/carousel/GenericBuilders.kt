/*
 * Turns home-feed block models and news stories into Compose UI, with one builder per block kind.
 * Most builders pass their width (default 0.95, or 0.9 for the two scorecards) as the fraction to
 * DefaultStoryWidthWrapper, then hand the block's fields to a design-system component styled with
 * AppTypography and colorPrimaryDark. User taps leave through optional callbacks that do nothing
 * when null. Scorecard round changes and refreshes go the other way, into TopStoriesHomeViewModel
 * as TopStoriesAction fetch events. By default that view model comes from viewModel(), so every
 * scorecard under the same ViewModelStoreOwner dispatches to one instance.
 */
package app.puzzles.carousel

import androidx.compose.ui.text.style.TextAlign
import coil.compose.AsyncImage
import android.view.MotionEvent
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.article.components.AuthorBlock
import app.article.composables.TeamCarouselItem
import app.article.composables.VideoHeroSection
import app.article.story.DateFormatter
import app.article.story.StoryMapper
import app.article.story.WebContentParser
import app.prirovan.compose.ColorPalette
import app.feed2.VisibilityListener
import app.home.blocks2.HomeBlock
import app.home.blocks2.TopStoriesAction
import app.selritia.timeline.getStoryDisplayText
import app.social.webviews.SocialWebView
import app.ui.extensions.isTablet
import com.news.weather.model.WeatherToday
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.topstories.R
import com.sylavel.taldatia.topstories.viewmodel.TopStoriesHomeViewModel
import designsystem.components.CricketScoreCardWithHeader
import designsystem.components.ScoreCardWithHeader
import app.model.DropdownItemData
import composables.TeamsCarousal
import designsystem.components.ScoreState
import tortevik.AdvertiserViewV2
import tortevik.GreetingBlockItem
import tortevik.SectionHeaderV2
import theme.AppTypography
import weather.WeatherBlockItem
import app.weather.WeatherIconMapper

/**
 * Shows a banner ad whose unit id is read from string resources and whose route is the caller's
 * targeting string. It adds 12dp padding above and below and uses a 12sp, 15sp line-height text
 * style.
 */
@Composable
fun ToAdvertisement(width: Float = 0.95f, targeting: String) {
    DefaultStoryWidthWrapper(fraction = width) {
        AdvertiserViewV2(
            Modifier.padding(
                top = 12.dp,
                bottom = 12.dp
            ),
            adUnitId = stringResource(R.string.banner_ad_unit_id),
            route = targeting,
            textStyle = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.source_sans_pro_regular)),
                lineHeight = 15.sp
            )
        )
    }
}

/**
 * Returns before drawing anything when the block has no data. AuthorBlock reports clicks with four
 * arguments, and this adapter forwards only the second one, the author id, and only when it is
 * non-null. With no onAuthorClick, AuthorBlock receives null instead of a no-op lambda. Padding is
 * 32dp on tablets and 16dp elsewhere.
 */
@Composable
fun HomeBlock.AuthorInfoBlock.ToAuthorBlock(width: Float = 0.95f, onAuthorClick: ((String) -> Unit)? = null) {
    if (data == null) return
    DefaultStoryWidthWrapper(fraction = width) {
        AuthorBlock(
            modifier = Modifier.padding(if (isTablet()) 32.dp else 16.dp),
            data = data,
            onAuthorClick = onAuthorClick?.let { click -> { _, authorId, _, _ -> authorId?.let(click) } }
        )
    }
}

/**
 * Each round becomes a dropdown entry built from its name (empty when null) and its number as a
 * string. The current round's number seeds roundText. Both picking a round (onDismiss) and
 * pressing refresh send FetchCricketScorecardFixtures with this block's sportsType, series,
 * seasonId and route. The round is parsed with toInt from item.value or from the refresh text, so
 * text that is not a number throws NumberFormatException. For example, a refresh with "3" fetches
 * round 3 of the same series and season.
 */
@Composable
fun HomeBlock.CricketScoreCardWithHeaderUIModel.ToCricketScorecardWithHeader(
    width: Float = 0.9f,
    onScoreCardClick: ((fixtureId: String, sportsType: String) -> Unit)? = null,
    model: TopStoriesHomeViewModel = viewModel()
) {
    DefaultStoryWidthWrapper(fraction = width) {
        // A scorecard tap is forwarded only when the fixture has a fixtureId. The id is converted
        // to a string and paired with this block's sportsType, not with any value taken from the
        // fixture.
        CricketScoreCardWithHeader(
            modifier = Modifier.padding(vertical = 16.dp),
            title = title,
            rounds = rounds.map { DropdownItemData(it.name.orEmpty(), it.number.toString()) },
            roundText = currentRound.number.toString(),
            scoreListUiState = scoreListUiState,
            titleTextStyle = AppTypography.titleStyle().copy(
                color = colorResource(R.color.colorPrimaryDark)
            ),
            dropdownTextStyle = AppTypography.bodyMedium().copy(
                color = colorResource(R.color.colorPrimaryDark)
            ),
            scoreTextStyle = AppTypography.headlineSmall().copy(
                color = colorResource(R.color.colorPrimaryDark)
            ),
            teamScoreTextStyle = AppTypography.titleMedium().copy(
                color = colorResource(R.color.colorPrimaryDark)
            ),
            roundTextStyle = AppTypography.bodyMedium().copy(
                color = colorResource(R.color.colorPrimaryDark)
            ),
            teamNameTextStyle = AppTypography.bodyMedium().copy(
                color = colorResource(R.color.colorPrimaryDark)
            ),
            inningTextStyle = AppTypography.bodySmall().copy(
                color = colorResource(R.color.colorPrimaryDark)
            ),
            refreshIconTint = AppTypography.bodyMedium().copy(
                color = Color.Red
            ),
            onDismiss = { item ->
                model.setEvent(
                    TopStoriesAction.FetchCricketScorecardFixtures(
                        sportsType,
                        series,
                        seasonId,
                        item.value.toInt(),
                        route
                    )
                )
            },
            refreshButtonTextStyle = AppTypography.buttonTextStyle().copy(
                color = Color.Red
            ),
            refreshButtonBorderStroke = BorderStroke(2.dp, Color.Red),
            refreshButtonTextColor = AppTypography.bodyMedium().copy(
                color = Color.Red
            ),
            dropdownTextColor = colorResource(R.color.colorPrimaryDark),
            onRefresh = { roundText ->
                model.setEvent(
                    TopStoriesAction.FetchCricketScorecardFixtures(
                        sportsType,
                        series,
                        seasonId,
                        roundText.toInt(),
                        route
                    )
                )
            },
            onScoreCardClick = {
                it.fixtureId?.let { fixtureId -> onScoreCardClick?.invoke(fixtureId.toString(), sportsType) }
            }
        )
    }
}

/**
 * Draws a plain gray horizontal rule at the shared story width and ignores every field of the
 * block.
 */
@Composable
fun HomeBlock.Divider.ToDivider(width: Float = 0.95f) {
    DefaultStoryWidthWrapper(fraction = width) {
        HorizontalDivider(color = Color.Gray)
    }
}

/**
 * Centers the greeting for userName at the story width, using the headlineSmall style in the
 * Charter font.
 */
@Composable
fun HomeBlock.GreetingBlock.ToGreetingBlock(width: Float = 0.95f) {
    DefaultStoryWidthWrapper(fraction = width) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            // The text color is chosen from the system dark-mode setting when this composes, so
            // switching the system theme recomposes it with the other palette color.
            val textColor = if (isSystemInDarkTheme()) {
                ColorPalette.darkTextColor()
            } else ColorPalette.lightTextColor()
            // The font is taken from a different module's R class, not the topstories R imported
            // above. A resource with the same name in the local R would not be used here.
            val fontFamily = FontFamily(
                Font(
                    com.sylavel.taldatia.prirovan.R.font.charter_roman
                )
            )
            GreetingBlockItem(
                modifier = Modifier.fillMaxWidth(),
                userName = userName,
                style = AppTypography.headlineSmall(),
                color = textColor,
                fontFamily = fontFamily,
            )
        }
    }
}

/**
 * Puts the greeting and today's weather side by side. Each child takes weight 1f, so each gets
 * half of the row. Unlike most builders here, it skips the width wrapper and applies its own 20dp
 * horizontal padding. Tablets add 12dp of vertical padding through the chained modifier.
 */
@Composable
fun HomeBlock.GreetingWeatherRowBlock.ToGreetingWeatherRowBlock(onClick: ((weatherData: WeatherToday) -> Unit)? = null) {
    val modifier = if (isTablet()) {
        Modifier.padding(vertical = 12.dp)
    } else Modifier
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val textColor = if (isSystemInDarkTheme()) {
            ColorPalette.darkTextColor()
        } else ColorPalette.lightTextColor()
        val fontFamily = FontFamily(
            Font(
                com.sylavel.taldatia.prirovan.R.font.charter_roman
            )
        )
        GreetingBlockItem(
            modifier = Modifier
                .weight(1f),
            userName = userName,
            horizontalArrangement = Arrangement.Start,
            textAlign = TextAlign.Start,
            style = AppTypography.headlineSmall(),
            color = textColor,
            fontFamily = fontFamily,
        )

        // Here weatherData is read without null checks, unlike ToWeatherBlock. The current
        // temperature goes through the weather_degree_format_f resource, while min and max are
        // shown as bare numbers. Highlighting is always off.
        WeatherBlockItem(
            modifier = Modifier
                .weight(1f)
                .clickable {
                    // The whole weather half is the click target, and the tap passes this block's
                    // weatherData to the caller.
                    onClick?.invoke(weatherData)
                },
            temperature = stringResource(
                R.string.weather_degree_format_f,
                weatherData.currentTemperature
            ),
            minTemp = "${weatherData.minTemperature}",
            maxTemp = "${weatherData.maxTemperature}",
            date = DateFormatter.getWeatherRowDate(),
            iconRes = WeatherIconMapper.iconFor(
                weatherData.weatherStatus,
                0
            ),
            highlight = false,
            horizontalArrangement = Arrangement.End
        )
    }
}

/**
 * Shows the widget's image scaled to fill the width, with no content description. Bottom padding
 * is 32dp on tablets and 16dp elsewhere.
 */
@Composable
fun HomeBlock.ImageWidget.ToImageWidget(
    width: Float = 0.95f,
    onClick: ((clickUrl: String, openIn: String) -> Unit)? = null
) {
    DefaultStoryWidthWrapper(fraction = width) {
        AsyncImage(
            data.imageUrl,
            null,
            Modifier
                .padding(bottom = if (isTablet()) 32.dp else 16.dp)
                .clickable {
                    // A tap does nothing unless both clickUrl and openIn are set. If either one is
                    // null, the handler returns early and the callback is never invoked.
                    val clickUrl = data.clickUrl ?: return@clickable
                    val openIn = data.openIn ?: return@clickable
                    onClick?.invoke(clickUrl, openIn)
                },
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * Follows the same flow as the cricket card, but sends FetchScorecardFixtures from onRoundSelected
 * and onRetry. Rounds are parsed with toInt in the same way, so text that is not a number throws
 * NumberFormatException. Scorecard taps are forwarded only when a fixtureId is present, paired
 * with the block's sportsType.
 */
@Composable
fun HomeBlock.ScoreCardWithHeaderUIModel.ToScorecardWithHeader(
    width: Float = 0.9f,
    onScoreCardClick: ((fixtureId: String, sportsType: String) -> Unit)? = null,
    model: TopStoriesHomeViewModel = viewModel()
) {
    DefaultStoryWidthWrapper(fraction = width) {
        // Unlike the cricket card, the refresh button text here uses colorPrimaryDark, not red.
        // A block with no scores yet shows the spinner.
        ScoreCardWithHeader(
            modifier = Modifier.padding(vertical = 16.dp),
            headerTitle = title,
            rounds = rounds.map { DropdownItemData(it.name.orEmpty(), it.number.toString()) },
            initialRoundValue = currentRound.number.toString(),
            state = scoreListUiState ?: ScoreState.LoadingState,
            selectedStyle = AppTypography.bodyMedium().copy(
                color = colorResource(R.color.colorPrimaryDark)
            ),
            headerStyle = AppTypography.titleStyle().copy(
                color = colorResource(R.color.colorPrimaryDark)
            ),
            dropdownItemStyle = AppTypography.bodyMedium().copy(
                color = colorResource(R.color.colorPrimaryDark)
            ),
            dropdownStyle = AppTypography.headlineSmall().copy(
                color = colorResource(R.color.colorPrimaryDark)
            ),
            pageValueStyle = AppTypography.titleMedium().copy(
                color = colorResource(R.color.colorPrimaryDark)
            ),
            pageTitleStyle = AppTypography.bodyMedium().copy(
                color = colorResource(R.color.colorPrimaryDark)
            ),
            pageLabelStyle = AppTypography.bodySmall().copy(
                color = colorResource(R.color.colorPrimaryDark)
            ),
            onRoundSelected = { item ->
                model.setEvent(
                    TopStoriesAction.FetchScorecardFixtures(
                        sportsType,
                        series,
                        seasonId,
                        item.value.toInt(),
                        route
                    )
                )
            },
            loadingColor = Color.Red,
            retryStyle = AppTypography.buttonTextStyle().copy(
                color = colorResource(R.color.colorPrimaryDark)
            ),
            retryBorder = BorderStroke(2.dp, Color.Red),
            borderColor = colorResource(R.color.colorPrimaryDark),
            onRetry = { roundText ->
                model.setEvent(
                    TopStoriesAction.FetchScorecardFixtures(
                        sportsType,
                        series,
                        seasonId,
                        roundText.toInt(),
                        route
                    )
                )
            },
            onScoreCardClick = {
                it.fixtureId?.let { fixtureId -> onScoreCardClick?.invoke(fixtureId.toString(), sportsType) }
            }
        )
    }
}

/**
 * The header size comes from the block's fontSize, read as sp. For example, a fontSize of 20
 * renders at 20.sp, while every other style comes from sectionHeaderStyle.
 */
@Composable
fun HomeBlock.SectionHeaderWithHighlightBar.ToSectionHeaderWithHighlightBar(
    width: Float = 0.95f
) {
    DefaultStoryWidthWrapper(fraction = width) {
        SectionHeaderV2(
            title = heading,
            textStyle = AppTypography.sectionHeaderStyle().copy(
                color = colorResource(R.color.colorPrimaryDark),
                fontSize = fontSize.sp
            )
        )
    }
}

/**
 * Only entries that are TeamCarouselItem are kept; any other type in teams is silently dropped. A
 * tap is forwarded only when the team has a route, and the route is passed as the url. Each layout
 * pass reports visibility to the listener, if one is given. This builder has no width wrapper.
 */
@Composable
fun HomeBlock.TeamsCarousalUIModel.ToTeamsCarousal(
    onClick: ((url: String) -> Unit)? = null,
    visibilityListener: VisibilityListener? = null
) {
    TeamsCarousal(
        items = teams.filterIsInstance<TeamCarouselItem>(),
        textStyle = AppTypography.sectionTitle(),
        onItemClick = { team -> team.route?.let { onClick?.invoke(it) } },
        onLayout = {
            visibilityListener?.setVisible(it)
        }
    )
}

@Composable
fun ToVideoHeroContent(
    story: NewsStory,
    width: Float = 0.95f,
    onSocialClick: ((NewsStory) -> Unit)? = null,
    onStoryClick: ((NewsStory) -> Unit)? = null,
) {
    DefaultStoryWidthWrapper(fraction = width) {
        // A new StoryMapper and WebContentParser are built and the story is mapped again on every
        // recomposition of this wrapper content. Nothing here caches the result.
        val storyUiModel = StoryMapper(WebContentParser()).map(story)
        // The timestamp text includes the byline and leaves out the updated date. The comment icon
        // and the timestamp are shown only when the story allows comments.
        val displayStoryText = getStoryDisplayText(
            story, showByline = true, showUpdatedDate = false
        )
        // The byline and the timestamp are one info section here; both went to onSocialClick.
        VideoHeroSection(
            videoHeroUiModel = storyUiModel,
            timestamp = displayStoryText,
            totalComments = story.commentsCount,
            shouldShowCommentIconAndTimestamp = story.isCommentsAllowed,
            onInfoSectionClick = {
                onSocialClick?.invoke(story)
            },
            onClick = {
                onStoryClick?.invoke(story)
            }
        )
    }
}

/**
 * Unlike the greeting row, this builder accepts a null weatherData and passes it unchanged to the
 * click callback. Highlighting follows the block's isOnDefcon flag.
 */
@Composable
fun HomeBlock.WeatherBlock.ToWeatherBlock(width: Float = 0.95f, onClick: ((weatherData: WeatherToday?) -> Unit)? = null) {
    DefaultStoryWidthWrapper(fraction = width) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            WeatherBlockItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp)
                    .clickable {
                        onClick?.invoke(weatherData)
                    },
                temperature = weatherData?.currentTemperature?.let {
                    // When there is no current temperature, the field is an empty string rather
                    // than a formatted value. Min and max fall back to empty strings through the
                    // elvis, so the text "null" is never shown.
                    stringResource(R.string.weather_degree_format_f, it)
                }.orEmpty(),
                minTemp = "${weatherData?.minTemperature ?: ""}",
                maxTemp = "${weatherData?.maxTemperature ?: ""}",
                date = DateFormatter.getWeatherRowDate(),
                iconRes = WeatherIconMapper.iconFor(
                    weatherData?.weatherStatus,
                    0
                ),
                highlight = isOnDefcon
            )
        }
    }
}

@Composable
fun HomeBlock.WebViewWidget.ToWebViewWidget(
    width: Float = 0.95f,
    onLinkClick: ((clickUrl: String, openIn: String) -> Unit)? = null
) {
    // On touch release, forward the widget's link (when both parts are set) and consume the event.
    val onTouchListener = { view: View, event: MotionEvent ->
        if (event.action == MotionEvent.ACTION_UP) {
            val clickUrl = data.clickUrl
            val openIn = data.openIn
            if (clickUrl != null && openIn != null) {
                onLinkClick?.invoke(clickUrl, openIn)
            }
            // Calling performClick keeps the view's own click and accessibility handling informed
            // of the tap. Returning true consumes ACTION_UP. Every other action returns false, so
            // down and move events, including scrolling, still reach the WebView.
            view.performClick()
            true
        } else false
    }
    // Draws nothing unless there is either a URL to load or an HTML body to render. A min height
    // of 10dp keeps the view from collapsing to zero before its content loads.
    if (data.webContentUrl != null || data.body != null) {
        DefaultStoryWidthWrapper(fraction = width) {
            SocialWebView(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 10.dp),
                webUrlValue = data.webContentUrl,
                openInnerLinksInSameWebView = data.openInnerLinksInSameWebView == false,
                onTouchListener = onTouchListener,
                htmlText = data.body,
                allLinksOpenInNewWebView = true
            )
        }
    }
}
