/*
 * Turns a NewsStory, or a short list of them, into the timeline's Compose blocks. Most builders
 * follow one path. They read the story's player from VideoSnippetViewModel.bodyPlayers by id, turn
 * HTML fields into plain text and choose styles and colours. Then they hand everything to one
 * design-system composable, forwarding click, long-click and video events (model::eventHandler).
 * The helpers at the end are shared across the builders. getCommentCount reads live counts from
 * TopStoriesHomeViewModel, valsaRaColors and thumbnailHeadlineColor switch colours for stories
 * listed in LocalKeysProvider, and toONRKickerV2OrNull builds the kicker slot. No builder keeps
 * state of its own: each recomposition derives everything again from the story and the collected
 * flows.
 */
package app.selritia.timeline

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import app.article.story.DateFormatter
import app.article.story.getPreferredImage
import app.article.story.htmlToPlainText
import app.article.story.latestLiveTimelines
import app.designsystem.palette.GenericColor
import app.prirovan.compose.BasicValsaRaColor
import app.prirovan.compose.ColorPalette
import app.prirovan.compose.LocalBasicValsaRaColor
import app.selritia.util.bylineText
import app.content2.toBulletItems as buildBulletItems
import app.content2.findAnimationImage
import app.videos.feed.getCustomDateOrNull
import app.videos.feed.getLiveDateOrNull
import app.videos.feed.getUpdatedDateOrNull
import app.content2.hasAnimationImage as hasAnimatedImage
import app.ui.util.horizontalScrollObserver
import app.ui.util.visibleFraction
import coil.compose.AsyncImage
import com.sylavel.api.article.component.SectionRow
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.getAspectRatioInFloat
import com.sylavel.prirovan.R
import com.sylavel.taldatia.topstories.viewmodel.TopStoriesHomeViewModel
import app.home.VideoSnippetViewModel2 as VideoSnippetViewModel
import designsystem.components.ScalableText
import alrevia.HorizontalValsaRaItemImageToRight
import alrevia.HorizontalValsaRaItemImageToRightHeadingTop
import alrevia.OpinionValsaRaItem
import alrevia.toONRKickerOrNull
import tortevik.BreakingNewsBlockV2
import tortevik.CenteredHeroBlockV2
import tortevik.CommentaryHeroBlockItem
import tortevik.TabletFullScreenDefconBlock as DefconBlockV2
import tortevik.FullScreenDefconBlockV2
import tortevik.CommentaryHeroBlockItem as HeroValsaRa
import storyblocks6.LiveTimelineCard
import alrevia.ONRKicker
import tortevik.TabletHorizontalTopValsaRa
import theme.AppTypography
import theme.fontsize.FontSizeTokens
import theme.lineheight.LineHeightTokens
import topstories.theme.LocalKeys as LocalKeysProvider
import ui.theme.TextStyles

/**
 * Kicker style built from the shared size and line-height tokens. The centred hero, both heroes,
 * the image-right item, the tablet top item and the thumbnail pass it to toONRKickerV2OrNull, so
 * changing it restyles all of their kickers at once.
 */
private val primaryTextStyle = TextStyle(
    fontSize = FontSizeTokens.kicker,
    fontWeight = FontWeight.SemiBold,
    fontFamily = AppTypography.textFontFamily,
    lineHeight = LineHeightTokens.kicker
)

/**
 * Headline style used only by ToBreakingNewsBlock. It uses fixed sizes (18sp text on 22.5sp
 * lines), not FontSizeTokens, so token changes do not reach it.
 */
private val titleTextStyle = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight(700),
    fontFamily = AppTypography.displayFontFamily,
    lineHeight = 22.5.sp
)

/**
 * Second text style of the breaking-news block, passed right after the dot colour: 14sp semi-bold
 * on 17sp lines.
 */
private val subtitleTextStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight(600),
    fontFamily = AppTypography.textFontFamily,
    lineHeight = 17.sp
)

/**
 * Builds the full-width defcon block and passes 27 positional arguments to
 * FullScreenDefconBlockV2, so this order must match that function's parameter list. Swapping two
 * arguments of the same type, such as the two Color.White values or the two pixel sizes, would
 * still compile. onTimelineScroll has no default and goes straight to the live row's scroll
 * observer.
 */
@Composable
fun NewsStory.FullScreenDefconBlock(
    onClick: ((NewsStory) -> Unit)? = null,
    onLongClick: ((NewsStory) -> Unit)? = null,
    showLive: Boolean = false,
    onTimelineScroll: ((Boolean) -> Unit)?,
    model: VideoSnippetViewModel = hiltViewModel()
) {
    // Looks up this story's player in the bodyPlayers map by id. collectAsState makes the block
    // recompose when the map changes, and a story with no entry gets null.
    val player = model.bodyPlayers.collectAsState().value[id]
    // Read through the composable helper at the end of the file, so the number follows
    // TopStoriesHomeViewModel's counts as they change and is 0 for a story with no entry.
    val commentCount = getCommentCount()

    val titleText = title.htmlToPlainText()
    val standFirstText = standFirst?.htmlToPlainText().orEmpty()
    val caption = primarySection?.caption
    // Live posts are looked up only when showLive is set. Otherwise the value is null, and the
    // live row below is never built.
    val selriTiaTimeline = if (showLive) {
        liveCoveragePosts?.latestLiveTimelines()
    } else null
    val date = getStoryDisplayText(this, true, false)
    // Width of each live card: 95% of the screen minus 48dp, divided so about 2.2 cards fit. For a
    // 400dp screen: 400 × 0.95 = 380, 380 − 48 = 332, and 332 / 2.2 ≈ 150.9dp.
    val imageWidth = (LocalConfiguration.current.screenWidthDp.dp * 0.95f - 48.dp) / 2.2f

    // This block uses the story's defcon-specific image, not getPreferredImage as the other
    // builders do. When it is absent the URL becomes "" and both pixel sizes become 0, and these
    // go to FullScreenDefconBlockV2 unchanged.
    val defconImage = primaryImageForDefcon
    // Both gestures always report this story. With null callbacks the area stays clickable, but
    // the lambdas do nothing.
    val modifier = Modifier.combinedClickable(
        onLongClick = { onLongClick?.invoke(this) },
        onClick = { onClick?.invoke(this) }
    )
    val imageUrl = defconImage?.link ?: ""
    val imageWidthPx = defconImage?.width ?: 0
    val imageHeightPx = defconImage?.height ?: 0

    // All text on this block is white because it is drawn over the full-screen image. The
    // stand-first alone is dimmed to 80% alpha.
    val titleStyle = TextStyles.heroHeadline.copy(color = Color.White, fontWeight = FontWeight.Bold)
    val standFirstStyle = TextStyles.standFirst.copy(
        color = Color.White.copy(alpha = 0.8f),
        fontWeight = FontWeight.Normal
    )
    val captionStyle = TextStyles.overlayMeta.copy(color = Color.White)
    val commentCountStyle = TextStyles.overlayMeta.copy(color = Color.White)
    // A missing bullet list becomes an empty one, so the block never receives null bullets.
    val bulletItems = buildBulletItems() ?: emptyList()
    val bulletStyle = TextStyles.itemTitle.copy(
        color = Color.White,
        fontWeight = FontWeight.Normal,
        fontFamily = AppTypography.displayFontFamily
    )
    // Passing true means a live article shows its ordinary kicker rather than the LIVE label. A
    // live article whose kicker is null then gets no kicker slot at all.
    val kickerContent = toONRKickerV2OrNull(TextStyles.defconKicker, true)
    val isGif = hasAnimatedImage()
    val animatedImageUrl = findAnimationImage()?.link
    // Stories without an animation image fall back to a 16:9 ratio, about 1.778. The same fallback
    // appears in every builder that shows a video.
    val aspectRatio = findAnimationImage()?.getAspectRatioInFloat() ?: (16f / 9f)

    // Horizontal row of the latest live posts, shown only for live stories that have some
    val liveContent: (@Composable () -> Unit)? = if (showLive && !selriTiaTimeline.isNullOrEmpty()) {
        {
            // Gap between the block's content and the row of live cards.
            Spacer(Modifier.height(16.dp))
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScrollObserver(onTimelineScroll),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // selriTiaTimeline is a local val checked by isNullOrEmpty in the enclosing
                // condition, so it is smart-cast to non-null inside this lambda.
                items(selriTiaTimeline) { post ->
                    LiveTimelineCard(post, Modifier.width(imageWidth))
                }
            }
        }
    } else null

    // The caption falls back to an empty string. The placeholder drawable in the last argument is
    // the only fixed resource this block passes.
    FullScreenDefconBlockV2(
        modifier,
        imageUrl,
        titleText,
        titleStyle,
        caption ?: "",
        captionStyle,
        standFirstText,
        standFirstStyle,
        commentCount,
        commentCountStyle,
        Color.White,
        Color.White,
        date,
        kickerContent,
        bulletItems,
        bulletStyle,
        isGif,
        model::eventHandler,
        id,
        player,
        aspectRatio,
        animatedImageUrl,
        showLive,
        liveContent,
        imageWidthPx,
        imageHeightPx,
        R.drawable.nca_placeholder
    )
}

/**
 * Breaking-news banner, full width and without a view model. It takes no image, date or comment
 * count, and its colours follow the system theme.
 */
@Composable
fun NewsStory.ToBreakingNewsBlock(
    onClick: ((NewsStory) -> Unit)? = null,
    onLongClick: ((NewsStory) -> Unit)? = null
) {
    val systemDarkMode = isSystemInDarkTheme()
    val modifier = Modifier
        .fillMaxWidth()
        .combinedClickable(
            onLongClick = { onLongClick?.invoke(this) },
            onClick = { onClick?.invoke(this) }
        )
    // In dark theme the dot is black and the headline uses GenericColor.swatch125. In light theme
    // both are white. The two background colours stay the same in either theme.
    val dotColor = if (systemDarkMode) Color.Black else Color.White
    val headlineTextColor = if (systemDarkMode) GenericColor.swatch125 else Color.White
    // Every argument is positional, including the closing 24dp and 12dp, so their meaning comes
    // entirely from BreakingNewsBlockV2's parameter order.
    BreakingNewsBlockV2(
        modifier,
        title,
        titleTextStyle,
        dotColor,
        subtitleTextStyle,
        headlineTextColor,
        GenericColor.breakingItemBgColor,
        GenericColor.breakingKickerBgColor,
        24.dp,
        12.dp
    )
}

/**
 * Centred hero block. Its headline and bullet colours come from valsaRaColors, so stories listed
 * in LocalKeysProvider get the local highlight there.
 */
@Composable
fun NewsStory.ToCenteredHeroBlock(
    onClick: ((NewsStory) -> Unit)? = null,
    onLongClick: ((NewsStory) -> Unit)? = null,
    model: VideoSnippetViewModel = hiltViewModel()
) {
    val player = model.bodyPlayers.collectAsState().value[id]
    val colors = valsaRaColors()
    val modifier = Modifier.combinedClickable(
        onLongClick = { onLongClick?.invoke(this) },
        onClick = { onClick?.invoke(this) }
    )
    val imageUrl = getPreferredImage()?.link.orEmpty()
    // Section caption with each space-separated word capitalised, so "world news" becomes "World
    // News". A missing section or caption gives an empty string.
    val kickerText = primarySection?.caption?.capitalizeWords().orEmpty()
    val date = getStoryDisplayText(this, false, true)
    val titleText = title.htmlToPlainText()
    val subtitle = standFirst?.htmlToPlainText().orEmpty()
    val commentsAllowed = isCommentsAllowed

    val commentCount = getCommentCount()
    // Called without showLive, so a live article gets the "live" kicker in this block.
    val kickerContent = toONRKickerV2OrNull(primaryTextStyle)
    val headlineColor = colors.headingColor
    val headlineStyle = TextStyles.centeredHeroHeadline.copy(
        color = colors.headingColor,
        fontFamily = TextStyles.headlineFontFamily
    )
    val subtitleStyle = TextStyles.standFirst.copy(
        color = ColorPalette.centeredHeroStandFirst,
        fontFamily = TextStyles.bodyFontFamily
    )
    // Kicker, comment and date colours are read straight from LocalBasicValsaRaColor, not from the
    // highlighted colours above, so local stories keep the normal colours here.
    val kickerStyle = TextStyles.meta.copy(color = LocalBasicValsaRaColor.current.captionColor)
    val commentCountStyle = TextStyles.meta.copy(color = LocalBasicValsaRaColor.current.dateTimeColor)
    val dateStyle = TextStyles.meta.copy(color = LocalBasicValsaRaColor.current.dateTimeColor)
    val isGif = hasAnimatedImage()
    val animatedImageUrl = findAnimationImage()?.link
    val aspectRatio =
        findAnimationImage()?.getAspectRatioInFloat() ?: (16f / 9f)
    // Kept nullable here; the call below turns null into an empty list with orEmpty.
    val bulletItems = buildBulletItems()
    val byline = bylineText()
    val bylineFontFamily = TextStyles.bodyFontFamily
    val bulletStyle = TextStyles.itemTitle.copy(color = colors.bulletListColor)

    // Only the first four arguments are positional and so depend on CenteredHeroBlockV2's
    // parameter order. The display date is passed as commentsText.
    CenteredHeroBlockV2(
        modifier,
        imageUrl,
        false,
        commentsAllowed,
        headline = titleText,
        category = kickerText,
        subtitle = subtitle,
        commentsCount = commentCount,
        commentsText = date,
        headlineStyle = headlineStyle,
        headlineColor = headlineColor,
        categoryStyle = kickerStyle,
        subtitleStyle = subtitleStyle,
        secondaryTextStyle = dateStyle,
        commentsStyle = commentCountStyle,
        showVideo = isGif,
        onVideoEvent = model::eventHandler,
        videoId = id,
        videoAspectRatio = aspectRatio,
        player = player,
        videoUrl = animatedImageUrl,
        categoryIcon = kickerContent,
        bulletPoints = bulletItems?.map { it.text }.orEmpty(),
        bulletPointStyle = bulletStyle,
        author = byline,
        authorFontFamily = bylineFontFamily
    )
}

/**
 * Commentary hero. It picks one author profile, shows that author's photo and name, falls back to
 * the byline text when the profile has no usable name, and labels the block "Hero Commentary".
 */
@Composable
fun NewsStory.ToCommentaryHeroValsaRa(
    onClick: ((NewsStory) -> Unit)? = null,
    onLongClick: ((NewsStory) -> Unit)? = null,
    model: VideoSnippetViewModel = hiltViewModel()
) {
    val player = model.bodyPlayers.collectAsState().value[id]
    // Prefer the author matching the byline, then any named author, then the first one
    val primaryAuthor = authorsProfiles?.firstOrNull { it.name.isNullOrBlank().not() && it.name.equals(byline, true) }
        ?: authorsProfiles?.firstOrNull { it.name.isNullOrBlank().not() }
        ?: authorsProfiles?.getOrNull(0)
    val modifier = Modifier.combinedClickable(
        onLongClick = { onLongClick?.invoke(this) },
        onClick = { onClick?.invoke(this) }
    )
    val imageUrl = getPreferredImage()?.link.orEmpty()
    // Slide image links with link-less entries dropped. The value is null, not empty, when the
    // story has no slide images.
    val imageList = slideImages?.mapNotNull { x -> x.link }
    val imageSpacing = 8.dp
    val date = getStoryDisplayText(this, true, false)
    val titleText = title.htmlToPlainText()
    val subtitle = standFirst?.htmlToPlainText().orEmpty()

    // Converted to text because CommentaryHeroBlockItem takes its count as a String.
    val commentCount = getCommentCount().toString()
    // The author's photo comes first, then the dinkus URL. The value is null when there is no
    // profile or the profile has neither.
    val authorImage = primaryAuthor?.photo ?: primaryAuthor?.dinkusUrl
    var authorName = primaryAuthor?.name
    // A null or blank profile name is replaced by the byline, which can itself be null or blank.
    if (authorName.isNullOrBlank()) authorName = byline
    val authorNameStyle = TextStyles.meta.copy(color = ColorPalette.textOnDark)
    val kickerContent = toONRKickerV2OrNull(primaryTextStyle, true)
    val contentPadding = PaddingValues(6.dp)
    val titleStyle = TextStyles.heroHeadline.copy(color = ColorPalette.textOnDark)
    val subtitleStyle = TextStyles.standFirst.copy(color = ColorPalette.textOnDark)
    val dateStyle = TextStyles.meta.copy(color = ColorPalette.textOnDark)
    val commentCountStyle = TextStyles.meta.copy(color = ColorPalette.textOnDark)
    val backgroundColor = ColorPalette.heroBackground
    val isGif = hasAnimatedImage()
    val animatedImageUrl = findAnimationImage()?.link
    val aspectRatio = findAnimationImage()?.getAspectRatioInFloat() ?: (16f / 9f)
    val bulletItems = buildBulletItems() ?: emptyList()
    val bulletStyle = TextStyles.itemTitle.copy(
        color = Color.White,
        fontWeight = FontWeight.Normal,
        fontFamily = AppTypography.displayFontFamily
    )

    // HeroValsaRa is an import alias of this same composable, so ToHeroValsaRa draws the same
    // layout, only with "Hero News" and different slot contents.
    CommentaryHeroBlockItem(
        modifier,
        imageUrl,
        "Hero Commentary",
        titleText,
        titleStyle,
        authorImageUrl = authorImage,
        authorSubtitle = authorName,
        authorSubtitleStyle = authorNameStyle,
        commentary = subtitle,
        commentaryStyle = subtitleStyle,
        commentCounts = commentCount,
        commentCountsStyle = commentCountStyle,
        dateTime = date,
        timeStyle = dateStyle,
        isFeatured = true,
        topContent = kickerContent,
        contentPadding = contentPadding,
        isVideo = isGif,
        onVideoAction = model::eventHandler,
        videoId = id,
        player = player,
        videoAspectRatio = aspectRatio,
        videoTitle = animatedImageUrl,
        bulletPoints = bulletItems?.map { it.text },
        bulletStyle = bulletStyle,
        imageUrls = imageList
    )
}

/**
 * News hero on the dark hero background. It uses the same composable as the commentary hero, but
 * the author slot holds the section caption and no author image is passed. It also reports
 * visibility through onVisible.
 */
@Composable
fun NewsStory.ToHeroValsaRa(
    onClick: ((NewsStory) -> Unit)? = null,
    onLongClick: ((NewsStory) -> Unit)? = null,
    model: VideoSnippetViewModel = hiltViewModel(),
    showLive: Boolean = true,
    onVisible: (String, String?) -> Unit = { _, _ -> }
) {
    val player = model.bodyPlayers.collectAsState().value[id]
    valsaRaColors()

    // onGloballyPositioned runs after every layout pass that places or moves the item. onVisible
    // can therefore be called many times with the same id while the story stays at least 60% on
    // screen, and callers must tolerate repeats.
    val modifier = Modifier
        .onGloballyPositioned { coordinates ->
            // Reports the story once at least 60% of it is on screen
            if (visibleFraction(coordinates) >= 0.6f) onVisible(id, layoutTitle)
        }
        .combinedClickable(
            onLongClick = { onLongClick?.invoke(this) },
            onClick = { onClick?.invoke(this) }
        )
    val imageUrl = getPreferredImage()?.link.orEmpty()
    val imageList = slideImages?.mapNotNull { x -> x.link }
    val imageSpacing = 8.dp
    val kickerText = primarySection?.caption?.capitalizeWords().orEmpty()
    val date = getStoryDisplayText(this, true, false)
    val titleText = title.htmlToPlainText()
    val subtitle = standFirst?.htmlToPlainText().orEmpty()
    val commentCount = getCommentCount().toString()
    val kickerContent = toONRKickerV2OrNull(primaryTextStyle, true)
    val contentPadding = PaddingValues(6.dp)
    val titleStyle = TextStyles.heroHeadline.copy(color = ColorPalette.textOnDark)
    val subtitleStyle = TextStyles.standFirst.copy(color = ColorPalette.textOnDark)
    val kickerStyle = TextStyles.meta.copy(color = ColorPalette.textOnDark)
    val dateStyle = TextStyles.meta.copy(color = ColorPalette.textOnDark)
    val commentCountStyle = TextStyles.meta.copy(color = ColorPalette.textOnDark)
    val backgroundColor = ColorPalette.heroBackground
    val isGif = hasAnimatedImage()
    val animatedImageUrl = findAnimationImage()?.link
    val aspectRatio = findAnimationImage()?.getAspectRatioInFloat() ?: (16f / 9f)
    val bulletItems = buildBulletItems() ?: emptyList()
    val bulletStyle = TextStyles.itemTitle.copy(
        color = Color.White,
        fontWeight = FontWeight.Normal,
        fontFamily = AppTypography.displayFontFamily
    )

    // The capitalised section caption goes into authorSubtitle, styled as meta text. The bullets
    // were already defaulted to an empty list, so the safe call on bulletItems always receives a
    // list.
    HeroValsaRa(
        modifier,
        imageUrl,
        "Hero News",
        titleText,
        titleStyle,
        authorSubtitle = kickerText,
        authorSubtitleStyle = kickerStyle,
        commentary = subtitle,
        commentaryStyle = subtitleStyle,
        commentCounts = commentCount,
        commentCountsStyle = commentCountStyle,
        dateTime = date,
        timeStyle = dateStyle,
        isFeatured = true,
        topContent = kickerContent,
        contentPadding = contentPadding,
        isVideo = isGif,
        onVideoAction = model::eventHandler,
        videoId = id,
        player = player,
        videoAspectRatio = aspectRatio,
        videoTitle = animatedImageUrl,
        bulletPoints = bulletItems?.map { it.text },
        bulletStyle = bulletStyle,
        imageUrls = imageList,
    )
}

/**
 * Image-right list item. onlyForTopNews turns the kicker and date white and is also passed to the
 * kicker builder as its showLive flag. InVisibilePrecentage (0.6 by default) is used as the item's
 * image weight.
 */
@Composable
fun NewsStory.ToHorizontalValsaRaItemImageToRight(
    onClick: ((NewsStory) -> Unit)? = null,
    onLongClick: ((NewsStory) -> Unit)? = null,
    model: VideoSnippetViewModel = hiltViewModel(),
    InVisibilePrecentage: Float = 0.6f,
    onVisible: (String, String?) -> Unit = { _, _ -> },
    onlyForTopNews: Boolean = false,
    showLive: Boolean = true
) {
    val player = model.bodyPlayers.collectAsState().value[id]

    val headlinesColors = valsaRaColors()

    // The visibility threshold is the literal 0.6 here and does not read InVisibilePrecentage. As
    // in the hero, onVisible can fire after every layout pass.
    val modifier = Modifier
        .onGloballyPositioned { coordinates ->
            if (visibleFraction(coordinates) >= 0.6f) onVisible(id, layoutTitle)
        }
        .combinedClickable(
            onLongClick = { onLongClick?.invoke(this) },
            onClick = { onClick?.invoke(this) }
        )
    val imageUrl = getPreferredImage()?.link.orEmpty()
    val imageList = slideImages?.mapNotNull { x -> x.link }
    val kickerText = primarySection?.caption?.capitalizeWords().orEmpty()
    val date = getStoryDisplayText(this, false, true)
    val titleText = title.htmlToPlainText()
    val subtitle = standFirst?.htmlToPlainText().orEmpty()
    val commentsAllowed = isCommentsAllowed
    val commentCount = getCommentCount()
    // With onlyForTopNews true, a live article shows its ordinary kicker. With false, it shows the
    // live label.
    val kickerContent = toONRKickerV2OrNull(primaryTextStyle, onlyForTopNews)
    val headlineStyle = TextStyles.listHeadline.copy(color = headlinesColors.headingColor)
    val subtitleStyle = TextStyles.standFirst.copy(color = headlinesColors.standFirstColor)

    // For example, onlyForTopNews true gives white kicker and date text for the top-news
    // background. False takes the caption and date colours from LocalBasicValsaRaColor.
    val kickerColor = if (onlyForTopNews) Color.White else LocalBasicValsaRaColor.current.captionColor
    val kickerStyle = TextStyles.meta.copy(color = kickerColor)
    val dateColor = if (onlyForTopNews) Color.White else LocalBasicValsaRaColor.current.dateTimeColor
    val dateStyle = TextStyles.meta.copy(color = dateColor)
    val isGif = hasAnimatedImage()
    val animatedImageUrl = findAnimationImage()?.link
    val aspectRatio = findAnimationImage()?.getAspectRatioInFloat() ?: (16f / 9f)
    val bulletItems = buildBulletItems()
    val bulletStyle = TextStyles.itemTitle.copy(
        color = headlinesColors.bulletListColor,
        fontWeight = FontWeight.Normal,
        fontFamily = AppTypography.displayFontFamily
    )

    // The fourth positional argument is the story's comment permission. bullets falls back to an
    // empty list when buildBulletItems returned null.
    HorizontalValsaRaItemImageToRight(
        modifier,
        imageUrl,
        false,
        commentsAllowed,
        headline = titleText,
        category = kickerText,
        description = subtitle,
        commentCount = commentCount,
        dateTime = date,
        headlineStyle = headlineStyle,
        categoryStyle = kickerStyle,
        descriptionStyle = subtitleStyle,
        dateTimeStyle = dateStyle,
        imageWeight = InVisibilePrecentage,
        showVideoPlayer = isGif,
        aspectRatio = aspectRatio,
        onVideoEvent = model::eventHandler,
        snippetText = id,
        videoPlayer = player,
        videoUrl = animatedImageUrl,
        categoryIcon = kickerContent,
        bullets = bulletItems?.map { it.text }.orEmpty(),
        bulletStyle = bulletStyle,
        imageUrls = imageList,
    )
}

/**
 * Heading-top variant of the image-right item. It takes a Modifier and no click or visibility
 * callbacks, so the caller attaches gestures and layout constraints, as ToTwoThumbnailRowValsaRa
 * does. inVisibilePrecentage, 0.5 by default, becomes the guideline fraction.
 */
@Composable
fun NewsStory.ToHorizontalValsaRaItemImageToRightHeadingTop(
    modifier: Modifier = Modifier,
    model: VideoSnippetViewModel = hiltViewModel(),
    inVisibilePrecentage: Float = 0.5f
) {
    val player = model.bodyPlayers.collectAsState().value[id]

    val colors = valsaRaColors()

    val imageUrl = getPreferredImage()?.link.orEmpty()
    val kickerText = primarySection?.caption?.capitalizeWords().orEmpty()
    val date = getStoryDisplayText(this, false, true)
    val titleText = title.htmlToPlainText()
    val subtitle = standFirst?.htmlToPlainText().orEmpty()

    val commentCount = getCommentCount()
    val commentsAllowed = isCommentsAllowed
    // This uses the alrevia kicker builder with no style argument, unlike the other blocks.
    val kickerContent = toONRKickerOrNull()
    val headlineStyle = TextStyles.headingTopHeadline.copy(color = colors.headingColor)
    val subtitleStyle = TextStyles.compactHeadline.copy(color = colors.standFirstColor)
    val kickerStyle = TextStyles.standFirst.copy(color = LocalBasicValsaRaColor.current.captionColor)
    val commentCountStyle = TextStyles.standFirst.copy(color = LocalBasicValsaRaColor.current.dateTimeColor)
    val dateStyle = TextStyles.standFirst.copy(color = LocalBasicValsaRaColor.current.dateTimeColor)
    val isGif = hasAnimatedImage()
    val animatedImageUrl = findAnimationImage()?.link

    val aspectRatio = findAnimationImage()?.getAspectRatioInFloat() ?: (16f / 9f)
    val bulletItems = buildBulletItems() ?: emptyList()
    // Bullets here reuse the list-headline style in the stand-first colour, unlike the
    // itemTitle-based bullets of the other builders.
    val bulletStyle = TextStyles.listHeadline.copy(color = colors.standFirstColor)

    HorizontalValsaRaItemImageToRightHeadingTop(
        modifier,
        imageUrl,
        false,
        commentsAllowed,
        headline = titleText,
        category = kickerText,
        subtitle = subtitle,
        commentCount = commentCount,
        dateTime = date,
        headlineStyle = headlineStyle,
        categoryStyle = kickerStyle,
        subtitleStyle = subtitleStyle,
        dateTimeStyle = dateStyle,
        commentStyle = commentCountStyle,
        guidelineFraction = inVisibilePrecentage,
        isSnippet = isGif,
        aspectRatio = aspectRatio,
        onSnippetEvent = model::eventHandler,
        snippetTitle = id,
        exoPlayer = player,
        snippetDescription = animatedImageUrl,
        badgeContent = kickerContent,
        bulletPoints = bulletItems?.map { it.text }.orEmpty(),
        snippetStyle = bulletStyle
    )
}

/**
 * Opinion row. It always takes the first author profile, with no byline fallback, so the publisher
 * name is null when the story has no profiles or the first has no name.
 */
@Composable
fun NewsStory.ToOpinionValsaRaItem(
    onClick: ((NewsStory) -> Unit)? = null,
    onLongClick: ((NewsStory) -> Unit)? = null,
    model: VideoSnippetViewModel = hiltViewModel(),
    showLive: Boolean = true
) {

    val primaryAuthor = authorsProfiles?.getOrNull(0)
    val player = model.bodyPlayers.collectAsState().value[id]

    val colors = valsaRaColors()
    val modifier = Modifier.combinedClickable(
        onLongClick = { onLongClick?.invoke(this) },
        onClick = { onClick?.invoke(this) }
    )
    val imageUrl = getPreferredImage()?.link.orEmpty()
    val kickerLabel = primarySection?.caption?.capitalizeWords().orEmpty()
    val date = getStoryDisplayText(this, false, true)
    val titleText = title.htmlToPlainText()
    val subtitle = standFirst?.htmlToPlainText().orEmpty()
    val commentsAllowed = isCommentsAllowed

    val commentCount = getCommentCount()
    val authorImage = primaryAuthor?.photo ?: primaryAuthor?.dinkusUrl
    val authorName = primaryAuthor?.name
    val headlineStyle = TextStyles.compactHeadline.copy(color = colors.headingColor)
    val subtitleStyle = TextStyles.standFirst.copy(color = colors.standFirstColor)
    // The caption uses opinionCaptionColor; no other builder in this file uses that colour.
    val kickerStyle = TextStyles.standFirst.copy(color = LocalBasicValsaRaColor.current.opinionCaptionColor)
    val commentCountStyle = TextStyles.standFirst.copy(color = LocalBasicValsaRaColor.current.dateTimeColor)
    val dateStyle = TextStyles.standFirst.copy(color = LocalBasicValsaRaColor.current.dateTimeColor)
    val authorNameStyle = TextStyles.label.copy(color = colors.dateTimeColor)
    val isGif = hasAnimatedImage()
    val animatedImageUrl = findAnimationImage()?.link

    val aspectRatio = findAnimationImage()?.getAspectRatioInFloat() ?: (16f / 9f)

    val bulletItems = buildBulletItems() ?: emptyList()
    val bulletStyle = TextStyles.itemTitle.copy(
        color = colors.bulletListColor,
        fontWeight = FontWeight.Normal,
        fontFamily = AppTypography.displayFontFamily
    )

    // imageSize is fixed at 0.3 for this layout. Bullets were defaulted above, so bodyItems is an
    // empty list rather than null when there are none.
    OpinionValsaRaItem(
        modifier,
        imageUrl,
        false,
        commentsAllowed,
        headline = titleText,
        category = kickerLabel,
        subtitle = subtitle,
        commentsCount = commentCount,
        lastModified = date,
        headlineStyle = headlineStyle,
        categoryStyle = kickerStyle,
        subHeadingStyle = subtitleStyle,
        lastModStyle = dateStyle,
        commentsCountStyle = commentCountStyle,
        imageSize = 0.3f,
        showVideoPlayer = isGif,
        onPlayerEvent = model::eventHandler,
        videoId = id,
        playerManager = player,
        videoTitle = animatedImageUrl,
        aspectRatio = aspectRatio,
        authorImageUrl = authorImage,
        publisherName = authorName,
        publisherNameStyle = authorNameStyle,
        bodyItems = bulletItems?.map { it.text },
        bodyStyle = bulletStyle,
    )
}

/**
 * Tablet full-screen defcon. The live-row logic is the same as in FullScreenDefconBlock, but the
 * image comes from getPreferredImage and the image share from inVisibilePrecentage, and the
 * divider shows only when showLive is set.
 */
@Composable
fun NewsStory.ToTabletFullScreenDefconBlock(
    onClick: ((NewsStory) -> Unit)? = null,
    onLongClick: ((NewsStory) -> Unit)? = null,
    model: VideoSnippetViewModel = hiltViewModel(),
    inVisibilePrecentage: Float = 0.6f,
    onTimelineScroll: ((Boolean) -> Unit)?,
    showLive: Boolean = false
) {
    val player = model.bodyPlayers.collectAsState().value[id]
    val commentCount = getCommentCount()
    val titleText = title.htmlToPlainText()
    val subtitle = standFirst?.htmlToPlainText().orEmpty()
    val caption = primarySection?.caption

    val selriTiaTimeline = if (showLive) {
        liveCoveragePosts?.latestLiveTimelines()
    } else null
    val date = getStoryDisplayText(this, true, false)
    // Card width from the part of the screen left beside the image. For a 400dp screen with the
    // default 0.6: 400 × 0.95 = 380, 380 × 0.4 = 152, 152 − 24 = 128, and 128 / 1.15 ≈ 111.3dp.
    val imageWidth =
        ((LocalConfiguration.current.screenWidthDp.dp * 0.95f) * (1f - inVisibilePrecentage) - 24.dp) / 1.15f

    val modifier = Modifier.combinedClickable(
        onLongClick = { onLongClick?.invoke(this) },
        onClick = { onClick?.invoke(this) }
    )
    val imageUrl = getPreferredImage()?.link ?: ""
    val titleStyle = TextStyles.heroHeadline.copy(color = Color.White, fontWeight = FontWeight.Bold)
    // The stand-first is full white here, where the phone defcon block dims it to 80% alpha.
    val subtitleStyle = TextStyles.standFirst.copy(color = Color.White, fontWeight = FontWeight.Normal)
    val captionText = caption ?: ""
    val captionStyle = TextStyles.overlayMeta.copy(color = Color.White)
    val commentCountStyle = TextStyles.overlayMeta.copy(color = Color.White)
    val bulletItems = buildBulletItems() ?: emptyList()
    val bulletStyle = TextStyles.itemTitle.copy(
        color = Color.White,
        fontWeight = FontWeight.Normal,
        fontFamily = AppTypography.displayFontFamily
    )
    val kickerContent = toONRKickerV2OrNull(TextStyles.defconKicker, true)
    val isGif = hasAnimatedImage()
    val animatedImageUrl = findAnimationImage()?.link
    val aspectRatio = findAnimationImage()?.getAspectRatioInFloat() ?: (16f / 9f)

    // Horizontal row of the latest live posts, shown only for live stories that have some
    val liveContent: (@Composable () -> Unit)? = if (showLive && !selriTiaTimeline.isNullOrEmpty()) {
        {
            Spacer(Modifier.height(16.dp))
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScrollObserver(onTimelineScroll),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                items(selriTiaTimeline) { post ->
                    LiveTimelineCard(post, Modifier.width(imageWidth))
                }
            }
        }
    } else null

    // DefconBlockV2 is an import alias of TabletFullScreenDefconBlock. The first fourteen
    // arguments are positional, with all text before the styles, unlike the phone block's order,
    // so they must follow that function's parameter list.
    DefconBlockV2(
        modifier,
        imageUrl,
        titleText,
        captionText,
        subtitle,
        commentCount,
        date,
        titleStyle,
        captionStyle,
        subtitleStyle,
        commentCountStyle,
        Color.White,
        Color.White,
        inVisibilePrecentage,
        showVideo = isGif,
        aspectRatio = aspectRatio,
        onAction = model::eventHandler,
        videoTitle = id,
        player = player,
        videoCaption = animatedImageUrl,
        tags = bulletItems?.map { it.text }.orEmpty(),
        listStyle = bulletStyle,
        dateContent = kickerContent,
        showDivider = showLive,
        footerContent = liveContent
    )
}

/**
 * Tablet top item on the dark hero background, with two modes chosen by showQuote. Quote mode
 * replaces the kicker with the first author's avatar and name, blanks the caption and adds the
 * quote icon. The standard mode uses the kicker builder and the section caption.
 */
@Composable
fun NewsStory.ToTabletHorizontalTopValsaRa(
    onClick: ((NewsStory) -> Unit)? = null,
    onLongClick: ((NewsStory) -> Unit)? = null,
    model: VideoSnippetViewModel = hiltViewModel(),
    inVisibilePrecentage: Float = 0.6f,
    showQuote: Boolean = false,
    showLive: Boolean = true,
    onVisible: (String, String?) -> Unit = { _, _ -> }
) {

    val player = model.bodyPlayers.collectAsState().value[id]

    val authorProfiles = authorsProfiles?.getOrNull(0)

    // Quote layouts show the author's avatar and name instead of the kicker
    val trailingContent: (@Composable () -> Unit)? = if (showQuote) {
        {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Photo first, then the dinkus URL. The value is null when there is no author or
                // the author has neither image.
                val image = authorProfiles?.let { it.photo ?: it.dinkusUrl }
                // 24dp avatar clipped fully round over light grey. The same placeholder drawable
                // serves while the image loads and when loading fails.
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(RoundedCornerShape(100))
                        .background(Color.LightGray),
                    contentAlignment = Alignment.TopStart
                ) {
                    AsyncImage(
                        model = image,
                        contentDescription = "Author",
                        placeholder = painterResource(R.drawable.ic_placeholder_temp),
                        error = painterResource(R.drawable.ic_placeholder_temp),
                        contentScale = ContentScale.FillWidth
                    )
                }
                Spacer(Modifier.width(8.dp))
                val authorName = authorProfiles?.name
                // With no author name, the row holds only the avatar and the 8dp gap.
                if (authorName != null) {
                    ScalableText(
                        authorName,
                        fontWeight = FontWeight.Normal,
                        style = TextStyles.label.copy(color = ColorPalette.textOnDark)
                    )
                }
            }
        }
    } else toONRKickerV2OrNull(primaryTextStyle, true)

    val modifier = Modifier
        .onGloballyPositioned { coordinates ->
            if (visibleFraction(coordinates) >= 0.6f) onVisible(id, layoutTitle)
        }
        .combinedClickable(
            onLongClick = { onLongClick?.invoke(this) },
            onClick = { onClick?.invoke(this) }
        )
    val imageUrl = getPreferredImage()?.link.orEmpty()
    val imageList = slideImages?.mapNotNull { x -> x.link }
    // Empty in quote mode, where the author row takes the kicker's place.
    val kickerLabel = if (showQuote) "" else primarySection?.caption?.capitalizeWords().orEmpty()
    val date = getStoryDisplayText(this, false, true)
    val titleText = title.htmlToPlainText()
    val subtitle = standFirst?.htmlToPlainText().orEmpty()
    val commentsAllowed = isCommentsAllowed

    val commentCount = getCommentCount()
    val headlineStyle = TextStyles.heroHeadline.copy(color = ColorPalette.textOnDark)
    val subtitleStyle = TextStyles.standFirst.copy(color = ColorPalette.textOnDark)
    val kickerStyle = TextStyles.meta.copy(color = ColorPalette.textOnDark)
    val commentCountStyle = TextStyles.meta.copy(color = ColorPalette.textOnDark)
    val dateStyle = TextStyles.meta.copy(color = ColorPalette.textOnDark)
    val backgroundColor = ColorPalette.heroBackground
    val isGif = hasAnimatedImage()
    val animatedImageUrl = findAnimationImage()?.link

    val aspectRatio = findAnimationImage()?.getAspectRatioInFloat() ?: (16f / 9f)
    val bulletItems = buildBulletItems()
    val bulletStyle = TextStyles.itemTitle.copy(
        color = Color.White,
        fontWeight = FontWeight.Normal,
        fontFamily = AppTypography.displayFontFamily
    )
    // Quote icon for the headline only in quote mode; null otherwise.
    val trailingIcon = if (showQuote) R.drawable.icon_quote else null

    TabletHorizontalTopValsaRa(
        modifier,
        imageUrl,
        false,
        commentsAllowed,
        headline = titleText,
        category = kickerLabel,
        subtitle = subtitle,
        commentCount = commentCount,
        dateTime = date,
        titleStyle = headlineStyle,
        categoryStyle = kickerStyle,
        subtitleStyle = subtitleStyle,
        dateStyle = dateStyle,
        commentStyle = commentCountStyle,
        backgroundColor = backgroundColor,
        imageWidthFraction = inVisibilePrecentage,
        isVideo = isGif,
        videoAspectRatio = aspectRatio,
        onVideoEvent = model::eventHandler,
        videoId = id,
        player = player,
        videoUrl = animatedImageUrl,
        categoryIcon = trailingContent,
        tags = bulletItems?.map { it.text },
        tagStyle = bulletStyle,
        imageUrls = imageList,
        headlineIconRes = trailingIcon,
    )
}

/**
 * Thumbnail row drawn by HorizontalValsaRaItemImageToRight. Its colours depend on showLive, the
 * system theme and the local-key list, and its headline comes from the plain headline field rather
 * than the HTML title.
 */
@Composable
fun NewsStory.ToThumbnailValsaRa(
    onClick: ((NewsStory) -> Unit)? = null,
    onLongClick: ((NewsStory) -> Unit)? = null,
    showLive: Boolean = false,
    model: VideoSnippetViewModel = hiltViewModel(),
    showLiveIndicator: Boolean = true,
    onVisible: (String, String?) -> Unit = { _, _ -> }
) {

    val player = model.bodyPlayers.collectAsState().value[id]
    findAnimationImage()
    val colors = valsaRaColors()

    val modifier = Modifier
        .onGloballyPositioned { coordinates ->
            if (visibleFraction(coordinates) >= 0.6f) onVisible(id, layoutTitle)
        }
        .fillMaxWidth()
        .combinedClickable(
            onLongClick = { onLongClick?.invoke(this) },
            onClick = { onClick?.invoke(this) }
        )
    val imageUrl = getPreferredImage()?.link.orEmpty()
    val imageList = slideImages?.mapNotNull { x -> x.link }
    val imageSpacing = 8.dp
    // Uses the headline field as it is, without HTML conversion. A null headline becomes an empty
    // string.
    val titleText = headline.orEmpty()
    val kickerText = primarySection?.caption?.capitalizeWords().orEmpty()

    val commentCount = getCommentCount().toString()
    val date = getStoryDisplayText(this, true, false)
    // showLive doubles as the kicker builder's flag. A live thumbnail shows its ordinary kicker; a
    // live article shown with showLive false gets the live label.
    val kickerContent = toONRKickerV2OrNull(primaryTextStyle, showLive)
    val contentPadding = PaddingValues(6.dp)

    // Live thumbnails use the live background colour for the kicker. Otherwise the system theme
    // chooses between text-on-dark and text-on-light.
    val kickerColor = if (showLive) {
        ColorPalette.liveBackground()
    } else {
        val systemDarkMode = isSystemInDarkTheme()
        if (systemDarkMode) ColorPalette.textOnDark else ColorPalette.textOnLight
    }
    val kickerStyle = TextStyles.label.copy(
        fontWeight = FontWeight.Normal,
        fontFamily = TextStyles.labelFontFamily,
        lineHeight = 17.5.sp
    )
    // showLive is passed as showDarkHeadline, so a live thumbnail gets headlineOnDark unless the
    // story is local, in which case localHeadline wins.
    val headlineColor = thumbnailHeadlineColor(showLive)
    val headlineStyle = TextStyles.itemTitle.copy(
        fontWeight = FontWeight.Bold,
        fontFamily = AppTypography.displayFontFamily,
        lineHeight = 20.sp
    )
    val metaStyle = TextStyles.meta
    // Same rule as the kicker colour but with the headline palette. A non-live thumbnail in light
    // theme gets headlineOnLight.
    val metaColor = if (showLive) {
        ColorPalette.liveBackground()
    } else {
        val systemDarkMode = isSystemInDarkTheme()
        if (systemDarkMode) ColorPalette.headlineOnDark else ColorPalette.headlineOnLight
    }
    // Play-icon background: the live colour for live thumbnails, thumbnailIcon otherwise.
    val iconColor = if (showLive) ColorPalette.liveBackground() else ColorPalette.thumbnailIcon
    val bulletItems = buildBulletItems() ?: emptyList()
    val bulletStyle = TextStyles.itemTitle.copy(
        color = colors.bulletListColor,
        fontWeight = FontWeight.Normal,
        fontFamily = AppTypography.displayFontFamily
    )
    val isGif = hasAnimatedImage()
    val animatedImageUrl = findAnimationImage()?.link

    val aspectRatio = findAnimationImage()?.getAspectRatioInFloat() ?: (16f / 9f)

    // The thumbnail card is drawn by the image-right item: its colours go into the styles, the
    // comment count (a String here) into the item's Int count.
    HorizontalValsaRaItemImageToRight(
        modifier,
        imageUrl,
        false,
        true,
        headline = titleText,
        category = kickerText,
        commentCount = commentCount.toIntOrNull() ?: 0,
        dateTime = date,
        headlineStyle = headlineStyle.copy(color = headlineColor),
        categoryStyle = kickerStyle.copy(color = kickerColor),
        dateTimeStyle = metaStyle.copy(color = metaColor),
        playIconBackground = iconColor,
        imageSpacing = imageSpacing,
        categoryIcon = kickerContent,
        bullets = bulletItems.map { it.text },
        bulletStyle = bulletStyle,
        imageUrls = imageList,
        showVideoPlayer = isGif,
        videoUrl = animatedImageUrl,
        snippetText = id,
        videoPlayer = player,
        aspectRatio = aspectRatio,
        onVideoEvent = model::eventHandler
    )
}

/**
 * Lays out the first two stories of the list side by side. The list must not be empty, since
 * first() throws NoSuchElementException on an empty list. A one-item list draws the first story
 * and the divider only, and items after the second are ignored.
 */
@Composable
fun List<NewsStory>.ToTwoThumbnailRowValsaRa(
    onClick: ((NewsStory) -> Unit)? = null,
    onLongClick: ((NewsStory) -> Unit)? = null
) {
    // Two stories side by side, separated by a thin vertical divider
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // Constraint references for the first story, the second story and the divider between
        // them.
        val (firstRef, secondRef, dividerRef) = createRefs()

        // The first item's gestures are attached here, since the heading-top builder takes only a
        // Modifier. first() is evaluated again each time a gesture fires.
        first().ToHorizontalValsaRaItemImageToRightHeadingTop(
            modifier = Modifier
                .constrainAs(firstRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(dividerRef.start)
                    // fillToConstraints stretches the first story from the parent start to the
                    // divider, so the two stories share the width the divider leaves.
                    width = Dimension.fillToConstraints
                }
                .combinedClickable(
                    onLongClick = { onLongClick?.invoke(first()) },
                    onClick = { onClick?.invoke(first()) }
                )
        )

        Box(
            modifier = Modifier
                .constrainAs(dividerRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // The divider sits between the end of the first story and the start of the
                    // second. It spans from the parent's top to its bottom, so it is as tall as
                    // the taller item. The 16dp padding on each side surrounds a 0.5dp line.
                    linkTo(start = firstRef.end, end = secondRef.start)
                    height = Dimension.fillToConstraints
                }
                .padding(horizontal = 16.dp)
                .width(0.5.dp)
                .background(ColorPalette.divider)
        )

        // The second story is drawn only when the list has one. Inside this branch get(1) always
        // exists. This item gets a plain click and no long-click.
        val secondStory = getOrNull(1)
        if (secondStory != null) {
            secondStory.ToHorizontalValsaRaItemImageToRightHeadingTop(
                modifier = Modifier
                    .constrainAs(secondRef) {
                        top.linkTo(parent.top)
                        start.linkTo(dividerRef.end)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                    .clickable { onClick?.invoke(get(1)) }
                    .wrapContentHeight()
            )
        }
    }
}

/**
 * Comment count for this story from TopStoriesHomeViewModel's commentCounts map. It is collected
 * as state, so the calling block recomposes when counts change, and a story missing from the map
 * counts as 0. hiltViewModel returns the instance scoped to the current ViewModelStoreOwner.
 */
@Composable
fun NewsStory.getCommentCount(model: TopStoriesHomeViewModel = hiltViewModel()): Int {
    val counts by model.commentCounts.collectAsState()
    val storyCount = counts[id] ?: 0
    return storyCount

}

/**
 * Base colours from LocalBasicValsaRaColor, with the local highlight switched on when the current
 * LocalKeysProvider set contains this story's id.
 */
@Composable
fun NewsStory.valsaRaColors(): BasicValsaRaColor {
    val localKeys = LocalKeysProvider.current
    val isLocal = localKeys.contains(id)
    return LocalBasicValsaRaColor.current.withLocalHighlight(isLocal)

}

/**
 * Thumbnail headline colour, checked in order. A local story gets localHeadline whatever the other
 * inputs are. Otherwise showDarkHeadline forces headlineOnDark, and failing that the system theme
 * picks dark or light. For example, a non-local story with showDarkHeadline false in light theme
 * gets headlineOnLight.
 */
@Composable
fun NewsStory.thumbnailHeadlineColor(showDarkHeadline: Boolean): Color {
    val localKeys = LocalKeysProvider.current
    val isLocal = localKeys.contains(id)

    return if (isLocal) {
        ColorPalette.localHeadline
    } else if (showDarkHeadline) {
        ColorPalette.headlineOnDark
    } else {
        if (isSystemInDarkTheme()) ColorPalette.headlineOnDark else ColorPalette.headlineOnLight
    }

}

/**
 * Returns a slot lambda, or null when there is nothing to show. The elvis return belongs to the
 * else branch only, so a live article with showLive false always gets "live". A null receiver, or
 * a story whose kicker is null, returns null. For example, a live story with showLive true and
 * kicker "Politics" yields ONRKicker("Politics", style).
 */
@Composable
private fun NewsStory?.toONRKickerV2OrNull(style: TextStyle, showLive: Boolean = false): (@Composable () -> Unit)? {
    // A live article shows the LIVE kicker unless the block draws its own live view (showLive);
    // then, as for any other story, its kicker (none gives null).
    val kickerName = if (this?.isLiveArticle == true && !showLive) "live" else this?.kicker ?: return null
    return { ONRKicker(kickerName, style) }
}

/**
 * Splits on single spaces and upper-cases the first character of each piece, leaving the rest
 * unchanged, so "world NEWS" becomes "World NEWS". Consecutive spaces give empty pieces that are
 * joined back as they were, so the spacing is kept.
 */
private fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }
