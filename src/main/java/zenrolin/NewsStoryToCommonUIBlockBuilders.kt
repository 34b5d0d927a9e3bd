/*
 * Turns a NewsStory into one of several shared card composables, such as a large hero, a
 * live-coverage row, image-beside-text rows, an opinion card, a breaking-news banner and a
 * two-story row. Every block except the breaking-news banner follows the same path. It flattens
 * the HTML title and standfirst to plain text, takes the preferred image link and the primary
 * section caption, and gets its date from formatUpdatedDate. It also links inline video to the
 * story's animation image. The player for that video is looked up by story id in the bodyPlayers
 * state of VideoSnippetViewModel2, and the view model's eventHandler receives the video events.
 * Click and long-click are forwarded with the story through combinedClickable, except in the
 * heading-top row, which takes a caller modifier instead; toTwoThumbnailRowValsaRa relies on that
 * to place and wire two of those rows.
 */
package zenrolin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import app.article.story.DateFormatter
import app.article.story.getPreferredImage
import app.article.story.htmlToPlainText
import app.article.story.latestLiveTimelines
import app.content2.findAnimationImage
import app.content2.hasAnimationImage
import app.content2.toBulletItems
import app.home.VideoSnippetViewModel2
import app.injection.StoryColorDefaults
import com.sylavel.api.article.component.SectionRow
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.getAspectRatioInFloat
import commonui.composables.DefaultColors
import selritia.ui.design.DesignColors
import zenbenix.BigHeroValsaRa
import zenbenix.BreakingNewsBlock
import zenbenix.HorizontalLiveCoverageValsaRaItem
import zenbenix.HorizontalValsaRaItemImageToRight
import zenbenix.HorizontalValsaRaItemImageToRightHeadingTop
import zenbenix.OpinionBlockPinkKicker
import zenbenix.OpinionValsaRaItem
import zenbenix.toONRKickerOrNull
import theme.AppTypography
import ui.story.ValsaRaColors

/**
 * Get horizontal coverage story block
 * @param story NewsStory
 * @param onClick Function
 * @param onLongClick Function
 * @param viewModel VideoSnippetViewModel2
 * @return Unit
 */
@Composable
fun toHorizontalLiveCoverageValsaRa(
  story: NewsStory,
  onClick: ((NewsStory) -> Unit)? = null,
  onLongClick: ((NewsStory) -> Unit)? = null,
  viewModel: VideoSnippetViewModel2 = hiltViewModel(),
) {
  // Collecting bodyPlayers as state makes this block recompose whenever the view model publishes a
  // new player map. A lookup by story.id gives null when no player exists for this story.
  // hiltViewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so blocks
  // under the same owner share one map.
  val bodyPlayers by viewModel.bodyPlayers.collectAsState()

  // showLiveIndicator is always false here. The inline player is driven only by the animation image, and
  // when there is none the aspect ratio falls back to 16/9, about 1.78.
  HorizontalLiveCoverageValsaRaItem(
    imageUrl = story.let { it.getPreferredImage()?.link } ?: "",
    showLiveIndicator = false,
    category = story.primarySection?.caption ?: "",
    dateTime = formatUpdatedDate(story),
    headline = story.title.htmlToPlainText(),
    subtitle = story.standFirst?.htmlToPlainText().orEmpty(),
    isHighlighted = story.isCommentsAllowed,
    viewCount = story.commentsCount,
    bias = 0.50f,
    showVideo = story.hasAnimationImage(),
    videoSource = story.findAnimationImage()?.link,
    onVideoEvent = viewModel::eventHandler,
    videoLabel = story.id,
    player = bodyPlayers[story.id],
    aspectRatio = story.findAnimationImage()?.getAspectRatioInFloat() ?: (16f / 9f),
    tags = story.liveCoveragePosts?.latestLiveTimelines()?.mapNotNull { it.headline } ?: emptyList(),
    modifier =
      Modifier.combinedClickable(
        onLongClick = { onLongClick?.invoke(story) },
        onClick = { onClick?.invoke(story) },
      ),
  )
}

/**
 * Builds the large hero card from the same story fields as the other blocks. It also passes the
 * story's kicker, its bullet texts and explicit text styles. Each style copies an AppTypography
 * style and recolours it from ValsaRaColors.defaultColors.current, so the colours follow whatever
 * that holder provides at composition time.
 */
@Composable
fun toBigHeroValsaRa(
  story: NewsStory,
  onClick: ((NewsStory) -> Unit)? = null,
  onLongClick: ((NewsStory) -> Unit)? = null,
  viewModel: VideoSnippetViewModel2 = hiltViewModel(),
) {
  // The player is keyed by story.id, and the same id is passed as videoTitle, so the player and
  // the label always refer to the same story.
  val bodyPlayers by viewModel.bodyPlayers.collectAsState()

  // Unlike the heading-top and opinion blocks, bullets is passed as null when toBulletItems()
  // returns null, rather than as an empty list.
  BigHeroValsaRa(
    imageUrl = story.let { it.getPreferredImage()?.link } ?: "",
    showIconBadge = false,
    category = story.primarySection?.caption ?: "",
    dateTime = formatUpdatedDate(story),
    headline = story.title.htmlToPlainText(),
    subtitle = story.standFirst?.htmlToPlainText().orEmpty(),
    showComments = story.isCommentsAllowed,
    commentCount = story.commentsCount,
    categoryLeadingContent = story.toONRKickerOrNull(),
    bullets = story.toBulletItems()?.map { it.text },
    exoPlayer = bodyPlayers[story.id],
    showVideo = story.hasAnimationImage(),
    videoSource = story.findAnimationImage()?.link,
    onAction = viewModel::eventHandler,
    videoTitle = story.id,
    homeVideoAspectRatio = story.findAnimationImage()?.getAspectRatioInFloat() ?: (16f / 9f),
    headlineStyle =
      AppTypography.headline().copy(
        color = ValsaRaColors.defaultColors.current.headingColor,
      ),
    commentCountStyle =
      AppTypography.caption().copy(
        color = ValsaRaColors.defaultColors.current.dateTimeColor,
      ),
    dateTimeStyle =
      AppTypography.caption().copy(
        color = ValsaRaColors.defaultColors.current.dateTimeColor,
      ),
    categoryStyle =
      AppTypography.caption().copy(
        color = ValsaRaColors.defaultColors.current.captionColor,
      ),
    bulletStyle =
      AppTypography.bulletList().copy(
        color = ValsaRaColors.defaultColors.current.bulletListColor,
      ),
    subtitleStyle =
      AppTypography.standFirst().copy(
        color = ValsaRaColors.defaultColors.current.standFirstColor,
      ),
    modifier =
      Modifier.combinedClickable(
        onLongClick = { onLongClick?.invoke(story) },
        onClick = { onClick?.invoke(story) },
      ),
  )
}

/**
 * The title goes to the banner unchanged, without htmlToPlainText, and this block neither reads a
 * view model nor shows video. fillMaxWidth comes before combinedClickable in the chain, so the
 * click and long-click area spans the full width rather than only the text.
 */
@Composable
fun toBreakingNewsBlock(
  story: NewsStory,
  onClick: ((NewsStory) -> Unit)? = null,
  onLongClick: ((NewsStory) -> Unit)? = null,
) {
  // The banner text colour comes from DesignColors.breakingNewsTextColor() instead of the
  // ValsaRaColors holder used by the other blocks.
  BreakingNewsBlock(
    title = story.title,
    textStyle =
      AppTypography.headline().copy(
        color = DesignColors.breakingNewsTextColor(),
      ),
    modifier =
      Modifier
        .fillMaxWidth()
        .combinedClickable(
          onLongClick = { onLongClick?.invoke(story) },
          onClick = { onClick?.invoke(story) },
        ),
  )
}

/**
 * Builds a row with the image to the right of the text. Two different ratios reach the callee. The
 * caller's imageAspectRatio becomes imageWidthFraction, while the animation image's own ratio, or
 * 16/9 when there is none, becomes the callee's imageAspectRatio. With a caller value of 0.60f and
 * a 4:3 animation image, for example, the callee receives 0.60 and about 1.33.
 */
@Composable
fun toHorizontalValsaRaItemImageToRight(
  story: NewsStory,
  onClick: ((NewsStory) -> Unit)? = null,
  onLongClick: ((NewsStory) -> Unit)? = null,
  viewModel: VideoSnippetViewModel2 = hiltViewModel(),
  imageAspectRatio: Float = 0.60f,
) {
  // The default imageAspectRatio of 0.60f is passed on as imageWidthFraction.
  val bodyPlayers by viewModel.bodyPlayers.collectAsState()
  // The kicker is computed once here and passed as playerBlock. A null result leaves that slot
  // empty.
  val safeKicker = story.toONRKickerOrNull()

  // accentColor is fixed to Color.Red instead of being taken from the colour holder.
  HorizontalValsaRaItemImageToRight(
    imageUrl = story.let { it.getPreferredImage()?.link } ?: "",
    showIcon = false,
    category = story.primarySection?.caption ?: "",
    dateTime = formatUpdatedDate(story),
    headline = story.title.htmlToPlainText(),
    subtitle = story.standFirst?.htmlToPlainText().orEmpty(),
    showCommentTime = story.isCommentsAllowed,
    commentCount = story.commentsCount,
    headlineStyle =
      AppTypography.headline().copy(
        color = ValsaRaColors.defaultColors.current.headingColor,
      ),
    categoryStyle =
      AppTypography.caption().copy(
        color = ValsaRaColors.defaultColors.current.captionColor,
      ),
    subtitleStyle =
      AppTypography.standFirst().copy(
        color = ValsaRaColors.defaultColors.current.standFirstColor,
      ),
    dateStyle =
      AppTypography.caption().copy(
        color = ValsaRaColors.defaultColors.current.dateTimeColor,
      ),
    commentStyle =
      AppTypography.caption().copy(
        color = ValsaRaColors.defaultColors.current.dateTimeColor,
      ),
    accentColor = Color.Red,
    videoPlayer = bodyPlayers[story.id],
    imageWidthFraction = imageAspectRatio,
    showVideo = story.hasAnimationImage(),
    videoDescription = story.findAnimationImage()?.link,
    recipeBlock = viewModel::eventHandler,
    videoTitle = story.id,
    imageAspectRatio = story.findAnimationImage()?.getAspectRatioInFloat() ?: (16f / 9f),
    playerBlock = safeKicker,
    bullets = story.toBulletItems()?.map { it.text },
    bulletStyle =
      AppTypography.bulletList().copy(
        color = ValsaRaColors.defaultColors.current.bulletListColor,
      ),
    modifier =
      Modifier.combinedClickable(
        onLongClick = { onLongClick?.invoke(story) },
        onClick = { onClick?.invoke(story) },
      ),
  )
}

/**
 * Takes no click callbacks, so any click handling has to arrive in the caller's modifier, which is
 * passed on unchanged. toTwoThumbnailRowValsaRa attaches combinedClickable to that modifier. The
 * headline uses AppTypography.title() here, whereas the other rows use headline().
 */
@Composable
fun toHorizontalValsaRaItemImageToRightHeadingTop(
  story: NewsStory,
  modifier: Modifier = Modifier.Companion,
  viewModel: VideoSnippetViewModel2 = hiltViewModel(),
  imageAspectRatio: Float = 0.50f,
) {
  // imageAspectRatio, 0.50f by default, is passed on as startOffset. A null bullet list
  // is replaced with an empty one before it is passed on.
  val bodyPlayers by viewModel.bodyPlayers.collectAsState()

  // When the story has no animation image, useVideoPlayer is false and videoId is null. The player
  // from bodyPlayers is still passed, and may be null.
  HorizontalValsaRaItemImageToRightHeadingTop(
    imageUrl = story.let { it.getPreferredImage()?.link } ?: "",
    showPlayIcon = false,
    category = story.primarySection?.caption ?: "",
    dateTime = formatUpdatedDate(story),
    headline = story.title.htmlToPlainText(),
    subtitle = story.standFirst?.htmlToPlainText().orEmpty(),
    showCommentTime = story.isCommentsAllowed,
    commentCount = story.commentsCount,
    headlineStyle =
      AppTypography.title().copy(
        color = ValsaRaColors.defaultColors.current.headingColor,
      ),
    commentStyle =
      AppTypography.caption().copy(
        color = ValsaRaColors.defaultColors.current.dateTimeColor,
      ),
    subtitleStyle =
      AppTypography.standFirst().copy(
        color = ValsaRaColors.defaultColors.current.standFirstColor,
      ),
    categoryStyle =
      AppTypography.caption().copy(
        color = ValsaRaColors.defaultColors.current.captionColor,
      ),
    dateTimeStyle =
      AppTypography.caption().copy(
        color = ValsaRaColors.defaultColors.current.dateTimeColor,
      ),
    videoSource = bodyPlayers[story.id],
    startOffset = imageAspectRatio,
    useVideoPlayer = story.hasAnimationImage(),
    videoId = story.findAnimationImage()?.link,
    onVideoEvent = viewModel::eventHandler,
    videoTitle = story.id,
    aspectRatio = story.findAnimationImage()?.getAspectRatioInFloat() ?: (16f / 9f),
    leadingContent = story.toONRKickerOrNull(),
    bullets = story.toBulletItems()?.map { it.text } ?: listOf(),
    bulletStyle =
      AppTypography.bulletList().copy(
        color = ValsaRaColors.defaultColors.current.bulletListColor,
      ),
    modifier = modifier,
  )
}

/**
 * Builds an opinion card that shows the first author's avatar and name next to the story fields.
 * Its category caption uses the opinionCaptionColor instead of the usual caption colour. The
 * headline is set in italic byline type with includeFontPadding turned off. The image height
 * fraction is fixed at 0.50f rather than coming from a parameter.
 */
@Composable
fun toOpinionValsaRaItem(
  story: NewsStory,
  onClick: ((NewsStory) -> Unit)? = null,
  onLongClick: ((NewsStory) -> Unit)? = null,
  viewModel: VideoSnippetViewModel2 = hiltViewModel(),
) {
  val bodyPlayers by viewModel.bodyPlayers.collectAsState()
  // getOrNull(0) gives null both when authorsProfiles is null and when it is empty. In either case
  // the avatar and author name are null.
  val authorPrimary = story.authorsProfiles?.getOrNull(0)

  // avatarUrl uses the author's photo and falls back to dinkusUrl. It is null only when there is
  // no first author or when both fields are null.
  OpinionValsaRaItem(
    // Media
    imageUrl = story.let { it.getPreferredImage()?.link } ?: "",
    showPlayIcon = false,
    avatarUrl = authorPrimary?.let { p -> p.photo ?: p.dinkusUrl },
    category = story.primarySection?.caption ?: "",
    dateTime = formatUpdatedDate(story),
    headline = story.title.htmlToPlainText(),
    subtitle = story.standFirst?.htmlToPlainText().orEmpty(),
    authorName = authorPrimary?.name,
    showCommentTime = story.isCommentsAllowed,
    commentCount = story.commentsCount,
    headlineStyle =
      AppTypography.byline().copy(
        color = ValsaRaColors.defaultColors.current.headingColor,
        fontStyle = FontStyle.Italic,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
      ),
    authorStyle =
      AppTypography.caption().copy(
        color = ValsaRaColors.defaultColors.current.dateTimeColor,
      ),
    subtitleStyle =
      AppTypography.standFirst().copy(
        color = ValsaRaColors.defaultColors.current.standFirstColor,
      ),
    categoryStyle =
      AppTypography.caption().copy(
        color = ValsaRaColors.defaultColors.current.opinionCaptionColor,
      ),
    dateTimeStyle =
      AppTypography.caption().copy(
        color = ValsaRaColors.defaultColors.current.dateTimeColor,
      ),
    player = bodyPlayers[story.id],
    imageHeightFraction = 0.50f,
    isVideo = story.hasAnimationImage(),
    videoId = story.findAnimationImage()?.link,
    onVideoEvent = viewModel::eventHandler,
    videoTitle = story.id,
    videoAspectRatio = story.findAnimationImage()?.getAspectRatioInFloat() ?: (16f / 9f),
    leadingContent =
      if (story.kicker?.uppercase() == "OPINION") {
        { story.OpinionBlockPinkKicker() }
      } else {
        // Reached when the kicker, uppercased, is not exactly "OPINION". For example, "Opinion"
        // and "opinion" both choose the pink opinion kicker, while "Opinion piece" and a null
        // kicker come here. A null kicker compares as null, which is not equal to "OPINION".
        story.toONRKickerOrNull()
      },
    bullets = story.toBulletItems()?.map { it.text } ?: listOf(),
    bulletStyle =
      AppTypography.bulletList().copy(
        color = ValsaRaColors.defaultColors.current.bulletListColor,
      ),
    modifier =
      Modifier.combinedClickable(
        onLongClick = { onLongClick?.invoke(story) },
        onClick = { onClick?.invoke(story) },
      ),
  )
}

/** Shows the first two stories side by side, separated by a vertical divider. */
@Composable
fun toTwoThumbnailRowValsaRa(
  stories: List<NewsStory>,
  onClick: ((NewsStory) -> Unit)? = null,
  onLongClick: ((NewsStory) -> Unit)? = null,
) {
  // stories.first() throws NoSuchElementException on an empty list, so callers must pass at least
  // one story. Any stories after the second are ignored.
  ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
    // The references are laid out as a horizontal chain: first story, then divider, then second
    // story.
    val (vStory, hStory, divider) = createRefs()
    // Click handling for each story is added through the modifier, because this row takes no
    // callback parameters.
    toHorizontalValsaRaItemImageToRightHeadingTop(
      story = stories.first(),
      modifier =
        Modifier
          .constrainAs(vStory) {
            start.linkTo(parent.start)
            end.linkTo(divider.start)
            top.linkTo(parent.top)
            // With fillToConstraints, the story's width is the space between the parent start and
            // the divider, so the two stories share whatever width the divider leaves.
            width = Dimension.fillToConstraints
          }.combinedClickable(
            onLongClick = { onLongClick?.invoke(stories.first()) },
            onClick = { onClick?.invoke(stories.first()) },
          ),
    )
    // Padding is applied before width and background, so the divider takes 16 + 0.5 + 16 = 32.5dp
    // of the row. Only the inner 0.5dp is painted in the divider colour.
    Box(
      modifier =
        Modifier
          .constrainAs(divider) {
            start.linkTo(vStory.end)
            top.linkTo(parent.top)
            end.linkTo(hStory.start)
            bottom.linkTo(parent.bottom)
            // The divider is pinned to the parent's top and bottom with fillToConstraints, so it
            // runs the full height of the row, which the taller story sets.
            height = Dimension.fillToConstraints
          }.padding(
            horizontal = 16.dp,
          ).width(0.5.dp)
          .background(StoryColorDefaults.divider()),
    )
    // When the list holds only one story, nothing is drawn in the second slot.
    stories.getOrNull(1)?.let { story ->
      toHorizontalValsaRaItemImageToRightHeadingTop(
        story = story,
        modifier =
          Modifier
            .constrainAs(hStory) {
              start.linkTo(divider.end)
              end.linkTo(parent.end)
              top.linkTo(parent.top)
              width = Dimension.fillToConstraints
            }.combinedClickable(
              onLongClick = { onLongClick?.invoke(stories[1]) },
              onClick = { onClick?.invoke(stories[1]) },
            )
            .wrapContentHeight(),
      )
    }
  }
}

/** Formats the first available of the updated, custom and live dates, or returns an empty string. */
private fun formatUpdatedDate(story: NewsStory?): String {
  // The first non-null of dateUpdated, dateCustom and dateLive is used, in that order. For
  // example, a story with dateUpdated null and dateCustom set shows dateCustom, even if dateLive
  // is also set. A null story makes all three lookups null.
  val date = story?.dateUpdated ?: story?.dateCustom ?: story?.dateLive
  // When no date is found, the let block is skipped and the elvis returns "". The formatter is
  // always called with SectionRow.dateStyle, showLiveDate false and timestamp true, so every block
  // renders dates the same way.
  return date?.let {
    DateFormatter.format(
      date = it,
      style = SectionRow.dateStyle,
      showLiveDate = false,
      timestamp = true,
    )
  } ?: ""
}
