/*
 * Renders an ArticleUiModel inside a pull-to-refresh LazyColumn. The first lazy item holds the
 * header. One lazy item follows for each content block and is chosen by the block's model type. A
 * final item is added only when bottomContent is given. Web-backed blocks such as tweets, embeds,
 * YouTube, Infogram and the MREC ad get their views from Hilt view models through getOrCreate
 * calls, each passed an id and the current context. Callbacks are passed on to the blocks or
 * started here as activities; the screen keeps no state of its own.
 */
package article.ui.screens

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.hilt.navigation.compose.hiltViewModel
import app.ads.MrecAdvertiserView
import app.article.components.ArticleQuasaRelPlayerBlock
import app.article.components.AuthorBlock
import app.article.components.BodyPromoBlock
import app.article.components.BodyText
import app.article.components.BodyVideoBlock
import app.article.components.ImageBlock
import app.article.components.MoreCoverageBlock
import app.article.components.TitleBlock
import app.article.model.ArticleQuasaRelUIModel
import app.article.model.ArticleUiModel
import app.article.model.AuthorUIModel
import app.article.model.BodyAdvertisement
import app.article.model.BlockQuoteTextModel
import app.article.model.BodyImage
import app.article.model.BodyInfogramData
import app.article.model.BodyPromo
import app.article.model.BodyTweet
import app.article.model.BodyVideo
import app.article.model.BodyYoutube
import app.article.model.BodyText as BodyTextModel
import app.article.model.BodyWebData
import app.article.model.RelatedListBlock
import app.article2.ArticleViewModel
import app.article2.ArticleWebViewViewModel
import app.article2.StoryMapper
import app.article2.TwitterWebViewViewModel
import app.news.isSubscribed
import com.sylavel.api.article.PrerollAdsVideoActivity
import com.sylavel.api.content.model.Image
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.EntitlementStore
import com.sylavel.newskit.R
import com.sylavel.taldatia.common.viewmodel.AdCacheViewModel
import androidx.compose.ui.res.stringResource
import ralmero.ArticleCustomContentWebView
import ralmero.ArticleTwitterWebView
import ralmero.TikTokWebView

/**
 * The native article page: the title block and the byline, then the article's body blocks in order (audio
 * player, text, quotes, images, promos, tweets and other embeds, videos, the MREC ad, author byline, related
 * stories), then bottomContent. A tapped body video opens in the full-screen preroll player. Pulling down refreshes the
 * article through onRefresh. Block kinds with no composable here are not drawn. The breach and
 * gallery/match cases are decided by LoadContentScreen before this is reached.
 */
@Composable
fun ArticleDetailScreen(
    checkArticleSaved: Boolean,
    onSubscribeNowClick: () -> Unit,
    onLoginClick: () -> Unit,
    articleModel: ArticleUiModel,
    innerPadding: PaddingValues,
    onHeroImageClick: (String, List<Image>?) -> Unit,
    onLinkClick: ((String) -> Unit)?,
    onNavigate: ((String, String) -> Unit)?,
    onGiftClick: ((String, String, Boolean) -> Unit)?,
    onRefresh: () -> Unit,
    isPremiumContent: Boolean,
    pagerScrollEnabled: MutableState<Boolean>? = null,
    bottomContent: (@Composable (String, String) -> Unit)? = null,
    viewModel: ArticleViewModel,
    onLikeClick: (Boolean, NewsStory) -> Unit
) {
    // The story supplies the title metadata, the gallery image list, the video intent's section
    // route and bottomContent's arguments. blocks are the body models that are already mapped.
    val story = articleModel.story
    val blocks = articleModel.contentUiModels
    // Every body image of the article (the story's own, with the caption and format the gallery
    // reads), so the gallery opened from one image can page through all.
    val images = remember(story) {
        // orEmpty turns a null body into an empty list. For example, a body holding a text, an
        // image with a link and an image with a blank link yields one image.
        story.body.orEmpty().filterIsInstance<Image>().filter { !it.link.isNullOrBlank() }
    }
    // isRefreshing is fixed at false, so this screen never holds the indicator open; a pull just
    // calls onRefresh.
    PullToRefreshBox(
        isRefreshing = false,
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize().padding(innerPadding)
    ) {
        // The test tag lets UI tests find the article list.
        LazyColumn(modifier = Modifier.fillMaxSize().testTag("article_details_list")) {
            // The title and the byline share one lazy item, so they are composed and scrolled as a
            // single unit.
            item {
                TitleBlock(
                    section = articleModel.mainSection,
                    subsection = articleModel.childSection,
                    articleTitleData = StoryMapper.articleMetadata(story)
                )
                // ArticleByline returns early when the story's byline should not show, so this
                // item can hold only the title.
                ArticleByline(articleModel, viewModel)
            }
            // items gets no key, so rows are matched by position. A block type with no branch
            // falls to else and draws nothing.
            items(blocks) { block ->
                when (block) {
                    is BodyTextModel -> block.content?.let { BodyText(rowText = it) }
                    is BlockQuoteTextModel -> block.content?.let { BodyText(rowText = it) }
                    is BodyImage -> ImageBlock(
                        imageUrl = block.imageUrl,
                        onImageClick = { url -> onHeroImageClick(url, images) },
                        caption = block.imageCaption
                    )
                    is BodyPromo -> BodyPromoBlock(promoModel = block)
                    is ArticleQuasaRelUIModel -> ArticleQuasaRelPlayerBlock(quasaRelPlayerData = block.data)
                    is BodyTweet -> hiltViewModel<TwitterWebViewViewModel>()
                        .getOrCreateTwitterWebView(LocalContext.current, block.id.orEmpty(), block.webContent, isSystemInDarkTheme())
                        ?.let { ArticleTwitterWebView(it) }
                    // A TikTok embed's own markup goes in TikTok's page; other embeds (Facebook, Instagram,
                    // SoundCloud, custom HTML) load their source address or their HTML against the story's site.
                    is BodyWebData -> if (block.data.isTikTok) {
                        // A null rowBody is handed to TikTokWebView as an empty string.
                        TikTokWebView(block.data.rowBody.orEmpty())
                    } else {
                        // hiltViewModel with no key returns the view model scoped to the current
                        // ViewModelStoreOwner, so every embed block on the screen shares this
                        // instance.
                        val embed = hiltViewModel<ArticleWebViewViewModel>()
                        // The embed's id is the identifier sent to the view model, or its
                        // webContent when the id is null. For an address embed, that is the
                        // address itself.
                        val id = block.data.id ?: block.data.webContent
                        ArticleCustomContentWebView(
                            if (block.data.isUrl) {
                                // isUrl decides whether webContent is loaded as an address or as
                                // HTML against baseUrl.
                                embed.getOrCreateBaseUrlWebView(id, LocalContext.current, block.data.webContent)
                            } else {
                                // HTML embeds are requested with JavaScript on, the system
                                // dark-mode flag and scrollEnabled set to false.
                                embed.getOrCreateHtmlWebView(
                                    id, LocalContext.current, block.data.webContent, block.data.baseUrl,
                                    javaScriptEnabled = true, isDarkMode = isSystemInDarkTheme(), scrollEnabled = false
                                )
                            }
                        )
                    }
                    // A YouTube embed loads its source address, or the video's page when only its id is given.
                    is BodyYoutube -> (block.videoUrl?.takeIf { it.isNotBlank() }
                        ?: block.videoId?.takeIf { it.isNotBlank() }?.let { stringResource(R.string.youtube_video_url, it) })
                        ?.let { url ->
                            ArticleCustomContentWebView(
                                hiltViewModel<ArticleWebViewViewModel>()
                                    .getOrCreateBaseUrlWebView(block.videoId ?: url, LocalContext.current, url)
                            )
                        }
                    is BodyVideo -> {
                        // The context is read here because onVideoClick runs outside composition,
                        // where LocalContext cannot be read.
                        val context = LocalContext.current
                        // isPurchased comes from collecting the entitlement flow as state, so the
                        // block recomposes when the subscription status changes.
                        BodyVideoBlock(
                            isPurchased = EntitlementStore.entitlementFlow.collectAsState().value.isSubscribed(),
                            onSubscribeNowClick = onSubscribeNowClick,
                            onLoginClick = onLoginClick,
                            model = block,
                            singleVideoPlayerConfigViewModel = hiltViewModel(),
                            onVideoClick = { video ->
                                context.startActivity(PrerollAdsVideoActivity.createIntent(context, video.videoId,
                                    story.primarySection?.route, AppPreferences.getEnvMode(context), video.title))
                            }
                        )
                    }
                    // The MREC's ad view comes from the screen's ad cache, which requests its ad.
                    is BodyAdvertisement -> MrecAdvertiserView(
                        articleId = block.articleId.orEmpty(),
                        placement = block.placement,
                        adView = hiltViewModel<AdCacheViewModel>()
                            .getOrCreateAdView(LocalContext.current, block.placement, block.route, block.articleId.orEmpty()),
                        hideUntilLoaded = false,
                        onAdsFirstTimeLoaded = { _, _ -> }
                    )
                    is BodyInfogramData -> ArticleCustomContentWebView(
                        hiltViewModel<ArticleWebViewViewModel>()
                            .getOrCreateBaseUrlWebView(block.id, LocalContext.current, block.url)
                    )
                    is AuthorUIModel -> AuthorBlock(data = block.data)
                    is RelatedListBlock -> if (block.isEnabled && block.items.isNotEmpty()) {
                        // A tapped related link goes to onLinkClick, and nothing happens when that
                        // callback is null.
                        MoreCoverageBlock(
                            moreCoverage = block.items,
                            onArticleClicked = { link -> onLinkClick?.invoke(link) },
                            title = block.title
                        )
                    }
                    else -> Unit
                }
            }
            // GUESS: bottomContent is handed the story's id and link.
            bottomContent?.let { content ->
                item { content(story.id.orEmpty(), story.link.orEmpty()) }
            }
        }
    }
}
