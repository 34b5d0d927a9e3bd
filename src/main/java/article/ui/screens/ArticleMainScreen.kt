/*
 * Shows an article screen driven by ArticleViewModel's uiState. ArticleMainScreen collects that
 * state and the bottom-bar arguments, then picks one of these: a loading view, an error view with
 * retry, a web view, a video deep link, a single article or a horizontal pager of articles. Every
 * article page goes through LoadContentScreen, which shows alvaTro for blocked or invalid stories,
 * hosts a fragment for image galleries and match stories, and otherwise calls
 * DefaultContentArticleScreen. The shared storyUi state holds the article in view: the pager and
 * the video branch write it, and ArticleBottomBarContent reads it to drive the bottom bar and send
 * fetch and tracking events. A match fragment built by createDefaultContentArticleFragment
 * collects the same uiState and finds its article again by id.
 */
package article.ui.screens

import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.quasarel.QuasaRelPlayerCache
import androidx.lifecycle.viewmodel.compose.viewModel
import app.logging2.Logger2
import com.sylavel.coraltalk.model.CommentMetaData
import com.google.gson.Gson
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.Image
import com.sylavel.api.content.model.ImageGallery
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.article.R
import com.sylavel.taldatia.article.ui.fragment.DefaultContentArticleFragment
import app.article.components.ArticleTopBar
import designsystem.components.ArticleBottomBar
import designsystem.components.LoadingScreen
import designsystem.components.ScalableText
import app.ui.extensions.isTablet
import app.ui.ArticleDetailErrorScreen
import app.newsmap.getFirstImageLink
import app.article.model2.ArticleBottomBarData
import contract.BrandConfig
import app.article.model.ArticleUiModel
import app.article.ArticleAction
import app.article2.ArticleState
import app.selritia.util.commentsLabel
import app.selritia.util.toLowerPathKey
import app.selritia.util.isSelriTiaV2
import app.selritia.util.pickOrDefault
import app.selritia.util.toBasicInfo
import app.article2.ArticleViewModel

/**
 * Builds the bottom bar for the article held in currentArticle and sends the per-article events
 * for it. The click handlers capture the storyUi read during composition, so they act on whichever
 * article was current at the last recomposition.
 */
@Composable
private fun ArticleBottomBarContent(
    checkArticleSaved: Boolean,
    uiState: ArticleState,
    bottomBarData: ArticleBottomBarData,
    currentArticle: MutableState<ArticleUiModel?>,
    viewModel: ArticleViewModel,
    onShareClick: ((String, String) -> Unit)?,
    onCommentsClick: ((NewsStory, String) -> Unit)?,
    onGiftClick: ((String, String, Boolean) -> Unit)? = null
) {
    // Reading value here subscribes this composable to the state, so when the pager changes page
    // the bar recomposes with the new story.
    val storyUi = currentArticle.value
    // The bar is only shown for an article the reader may actually see
    val showBottomBar = remember(storyUi, checkArticleSaved) {
        // Example: a premium-blocked story with checkArticleSaved false gives false. The same
        // story with checkArticleSaved true gives true if isArticleValid is true. A null story
        // always hides the bar.
        storyUi != null && (!storyUi.isPremiumContentBlocked || checkArticleSaved) && storyUi.isArticleValid
    }
    val storyId = storyUi?.story?.id
    // Keyed on the story id, so both events go out once per distinct article and again when paging
    // back to an earlier one. Before any article is set, the effect still runs once with a null id
    // and a null story.
    LaunchedEffect(storyId) {
        viewModel.setEvent(
            ArticleAction.FetchStoryInCoral(
                storyUi?.story?.id
            )
        )
        viewModel.setEvent(
            ArticleAction.TrackReadArticle(
                storyUi?.story
            )
        )
    }

    // A missing id, a missing map entry or a value that is not CommentMetaData all leave
    // commentCount null, and that null is what commentsLabel then receives.
    val commentCount =
        (bottomBarData.commentsMetaData[
            storyUi?.story?.id ?: ""
        ] as? CommentMetaData)?.commentsCount

    val commentText = commentsLabel(commentCount)

    // The bar is dropped while the state is an error, even if an earlier article is still stored
    // in currentArticle.
    if (uiState !is ArticleState.ErrorMessage && showBottomBar) {
        // Comparing with true treats a null story or a null flag as comments not allowed.
        val commentsAllowed = storyUi?.story?.isCommentsAllowed == true

        ArticleBottomBar(
            onGiftClick = {
                storyUi?.story?.let {
                    // The gift callback receives, in order, the story id, the share link built by
                    // the view model, and whether premium content is blocked.
                    onGiftClick?.invoke(
                        it.id,
                        viewModel.getShareLink(it),
                        storyUi.isPremiumContentBlocked
                    )
                }
            },
            onSaveClick = {
                viewModel.setEvent(ArticleAction.ToggleSaveArticle(storyUi?.story))
            },
            onCommentsClick = {
                storyUi?.story?.let {
                    // A signed-out user, or one with no id, falls back to an empty user id for the
                    // comments callback.
                    onCommentsClick?.invoke(it, viewModel.authApiHelper.currentUser.userId ?: "")
                }
            },
            onShareClick = {
                storyUi?.story?.let {
                    // The share event is sent to the view model first, then the host callback
                    // receives the title and link.
                    viewModel.setEvent(ArticleAction.OnShareArticleClick(it, storyUi.deepLinkSlug))
                    onShareClick?.invoke(it.title, it.link)
                }
            },
            showComments = commentsAllowed,
            isSaved = bottomBarData.isArticleSaved,
            showGift = bottomBarData.isGiftingAllowed,
            totalComments = commentText
        )
    }
}

/**
 * Top-level article screen. Hilt supplies ArticleViewModel, and both uiState and the bottom-bar
 * flow are collected with collectAsStateWithLifecycle, so updates arrive only while the lifecycle
 * is at least STARTED.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ArticleMainScreen(
    checkArticleSaved: Boolean,
    onSubscribeNowClick: () -> Unit,
    onLoginClick: () -> Unit,
    onImageClick: ((String, List<Image>?) -> Unit)? = null,
    onLinkClick: ((String) -> Unit)? = null,
    onNavigate: ((String, String) -> Unit)? = null,
    onGiftClick: ((String, String, Boolean) -> Unit)? = null,
    onBackClicked: () -> Unit,
    alvaTro: @Composable (String?, String?) -> Unit,
    onShareClick: ((String, String) -> Unit)? = null,
    onCommentsClick: ((NewsStory, String) -> Unit)? = null,
    fragmentProvider: BrandConfig? = null,
    bottomContent: (@Composable (String, String) -> Unit)? = null,
    onVideoDeepLink: ((String) -> Unit)? = null
) {
    val viewModel: ArticleViewModel = hiltViewModel()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Supplies the saved flag, the gifting flag and the comment metadata that
    // ArticleBottomBarContent shows.
    val bottomBarData by viewModel.getArticleArgsFlow().collectAsStateWithLifecycle()
    val context = LocalContext.current
    // viewModel() gives a player cache scoped to the current ViewModelStoreOwner. It survives
    // recomposition and is shared by the lifecycle observer and the pager collector below.
    val quasaRelPlayerViewModel: QuasaRelPlayerCache = viewModel()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Stop the audio player when the screen goes to the background
    DisposableEffect(lifecycleOwner) {
        // Only ON_STOP triggers releaseAll. Every other event, including a later ON_START, is
        // ignored here.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> quasaRelPlayerViewModel.releaseAll()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose, or when lifecycleOwner changes, stops a screen that
        // has left composition from still releasing players.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Holds the article currently in view. It starts null, so the bottom bar stays hidden until
    // the video branch or the pager fills it.
    val storyUi = remember { mutableStateOf<ArticleUiModel?>(null) }

    Scaffold(
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        topBar = {
            val onBack: () -> Unit = remember(viewModel, onBackClicked) { { onBackClicked() } }
            ArticleTopBar(onBack)
        },
        bottomBar = {
            ArticleBottomBarContent(
                checkArticleSaved,
                uiState,
                bottomBarData,
                storyUi,
                viewModel,
                onShareClick,
                onCommentsClick,
                onGiftClick
            )
        }
    ) { innerPadding ->
        val contentPadding = if (isTablet()) {
            // On tablets the content gets 64dp side margins. Both branches keep only the
            // Scaffold's top inset and set bottom to 0dp, ignoring the bottom bar's inset.
            PaddingValues(
                start = 64.dp,
                top = innerPadding.calculateTopPadding(),
                end = 64.dp,
                bottom = 0.dp
            )
        } else {
            PaddingValues(top = innerPadding.calculateTopPadding(), bottom = 0.dp)
        }

        // Each branch renders independently. Idle, VideoUrlLoaded and the empty else produce no
        // UI, so the content area stays blank for them.
        when (uiState) {
            is ArticleState.VideoLoaded -> {
                val articleModel = (uiState as ArticleState.VideoLoaded).articleUiModel
                // trackedArticle remembers the last model copied into storyUi, so storyUi is
                // written only when a different model arrives.
                val trackedArticle = remember { mutableStateOf<ArticleUiModel?>(null) }
                LaunchedEffect(articleModel) {
                    if (trackedArticle.value != articleModel) {
                        trackedArticle.value = articleModel
                        storyUi.value = articleModel
                    }
                }
                // Wraps the nullable onImageClick in a non-null lambda, remembered per callback.
                // When onImageClick is null, image clicks do nothing.
                val onImage: (String, List<Image>?) -> Unit = remember(onImageClick) {
                    { url, images -> onImageClick?.invoke(url, images) }
                }
                LoadContentScreen(
                    checkArticleSaved = checkArticleSaved,
                    onSubscribeNowClick = onSubscribeNowClick,
                    onLoginClick = onLoginClick,
                    viewModel = viewModel,
                    articleModel = articleModel,
                    innerPadding = contentPadding,
                    onImageClick = onImage,
                    onLinkClick = onLinkClick,
                    onNavigate = onNavigate,
                    onGiftClick = onGiftClick,
                    alvaTro = alvaTro,
                    isPremiumContent = articleModel.isPremiumContentBlocked,
                    fragmentProvider = fragmentProvider,
                    currentArticle = storyUi.value,
                    bottomContent = bottomContent,
                    onBackClick = onBackClicked
                )
            }

            is ArticleState.ArticleListLoaded -> {
                val route = uiState as ArticleState.ArticleListLoaded
                val articles = route.articleUiModels
                val selectedIndex = route.centerIndex
                if (articles.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        ScalableText(
                            text = context.getString(R.string.text_error_article_content_not_found),
                            color = Color.Red
                        )
                    }
                } else {
                    // Clamps the requested index into the list. Example with 3 articles:
                    // centerIndex 5 opens page 2, and -1 opens page 0.
                    val initialPage = selectedIndex.coerceIn(0, articles.lastIndex)
                    // Shared with every page through pagerScrollEnabled, which lets page content
                    // switch pager swiping on and off.
                    val userScrollEnabled = remember { mutableStateOf(true) }
                    // initialPage is used only when the state is first created, so a later change
                    // of centerIndex does not move the pager.
                    val pagerState = rememberPagerState(initialPage) { articles.size }
                    // rememberUpdatedState lets the long-running collector below read the newest
                    // list without being restarted when articles changes.
                    val currentArticles by rememberUpdatedState(articles)
                    val lastPage = remember { mutableStateOf<Int?>(null) }
                    // Keyed on pagerState, so a single collector lives as long as the pager.
                    // snapshotFlow emits currentPage whenever it changes, starting with the
                    // initial page.
                    LaunchedEffect(pagerState) {
                        snapshotFlow { pagerState.currentPage }.collect { page ->
                            if (lastPage.value != page) {
                                lastPage.value = page
                                quasaRelPlayerViewModel.releaseAll()
                                storyUi.value = currentArticles.getOrNull(page)
                            }
                        }
                    }
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize(),
                        userScrollEnabled = userScrollEnabled.value
                    ) { page ->
                        val pageArticle = articles[page]
                        // Unlike the video branch, onImageClick is passed through unchanged. Every
                        // page receives storyUi.value so match content can tell whether it is the
                        // visible page.
                        LoadContentScreen(
                            checkArticleSaved = checkArticleSaved,
                            onSubscribeNowClick = onSubscribeNowClick,
                            onLoginClick = onLoginClick,
                            viewModel = viewModel,
                            articleModel = pageArticle,
                            innerPadding = contentPadding,
                            onImageClick = onImageClick,
                            onLinkClick = onLinkClick,
                            onNavigate = onNavigate,
                            onGiftClick = onGiftClick,
                            alvaTro = alvaTro,
                            isPremiumContent = pageArticle.isPremiumContentBlocked,
                            fragmentProvider = fragmentProvider,
                            currentArticle = storyUi.value,
                            pagerScrollEnabled = userScrollEnabled,
                            bottomContent = bottomContent,
                            onBackClick = onBackClicked
                        )
                    }
                }
            }

            is ArticleState.ErrorMessage -> {
                // Retry asks the view model to fetch the article again. The lambda is remembered
                // per view model.
                val onRetry: () -> Unit = remember(viewModel) { { viewModel.refetchArticle() } }
                ArticleDetailErrorScreen(onRetryClicked = onRetry)
            }

            is ArticleState.Idle -> {
                Logger2.forest.debug("Idle State")
            }

            is ArticleState.Loading -> {
                // Only the loading view applies the full content padding, including the tablet
                // side margins.
                Box(modifier = Modifier.padding(contentPadding)) {
                    LoadingScreen()
                }
            }

            is ArticleState.ArticleWithUrl -> {
                val articleUrl = (uiState as ArticleState.ArticleWithUrl).longFormOrRealEstateArticleUIModel
                // A null articleUrl opens "" with no token.
                WebViewArticleScreen(articleUrl?.url ?: "", articleUrl?.userIdToken)
            }

            is ArticleState.VideoUrlLoaded -> {
                // Hands the player url to onVideoDeepLink and draws nothing. With no callback set,
                // the content area stays empty.
                val videoId = (uiState as ArticleState.VideoUrlLoaded).playerUrl
                onVideoDeepLink?.invoke(videoId)
            }

            else -> {
            }
        }
    }
}

/**
 * Renders a live blog through SelriTiaComposableHost, and any other story through
 * ArticleDetailScreen.
 */
@Composable
private fun DefaultContentArticleScreen(
    checkArticleSaved: Boolean,
    onSubscribeNowClick: () -> Unit,
    onLoginClick: () -> Unit,
    viewModel: ArticleViewModel,
    articleModel: ArticleUiModel,
    innerPadding: PaddingValues,
    onImageClick: ((String, List<Image>?) -> Unit)? = null,
    onLinkClick: ((String) -> Unit)? = null,
    onNavigate: ((String, String) -> Unit)? = null,
    onGiftClick: ((String, String, Boolean) -> Unit)? = null,
    isPremiumContent: Boolean,
    pagerScrollEnabled: MutableState<Boolean>? = null,
    bottomContent: (@Composable (String, String) -> Unit)? = null,
    onBackClick: () -> Unit = {}
) {
    // The branch depends only on the story. Both callers in this file have already applied the
    // paywall and validity check before reaching here.
    if (isSelriTiaV2(articleModel.story)) {
        val story = articleModel.story
        // A fresh Section carries only the title. With a child section, pickOrDefault chooses
        // between it and mainSection; with no child section, the title stays null.
        val section = Section()
        section.title = articleModel.childSection?.let {
            pickOrDefault(it, articleModel.mainSection)
        }
        val info = story.toBasicInfo(section)
        // The basic info is serialised to JSON with Gson and then URI-encoded, so it travels to
        // the host as a single argument string.
        val finalContentString = Uri.encode(Gson().toJson(info))

        // Only the top inset is applied, so this path ignores the tablet side margins and the
        // bottom inset.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding())
        ) {
            val onGift: () -> Unit = {
                onGiftClick?.invoke(
                    articleModel.story.id,
                    viewModel.getShareLink(articleModel.story),
                    isPremiumContent
                )
            }
            // The host gets the encoded argument, the shared view model and onBackClick.
            SelriTiaComposableHost(
                encodedArgument = finalContentString,
                articleViewModel = viewModel,
                onBackClick = onBackClick
            )
        }
    } else {
        // Callbacks are remembered per input so ArticleDetailScreen receives stable lambdas. A
        // null onImageClick makes hero image clicks do nothing.
        val onHeroImageClick: (String, List<Image>?) -> Unit = remember(onImageClick) {
            { heroThumbnailUrl, list -> onImageClick?.invoke(heroThumbnailUrl, list) }
        }
        val onRefresh: () -> Unit = remember(viewModel) { { viewModel.refetchArticle() } }
        // Like clicks go to trackArticleLike with the liked flag and the story.
        val onLikeClick: (Boolean, NewsStory) -> Unit = remember(viewModel) {
            { liked, news -> viewModel.trackArticleLike(liked, news) }
        }
        // Positional arguments follow ArticleDetailScreen's parameter order up to onRefresh; the
        // remaining ones are named.
        ArticleDetailScreen(
            checkArticleSaved,
            onSubscribeNowClick,
            onLoginClick,
            articleModel,
            innerPadding,
            onHeroImageClick,
            onLinkClick,
            onNavigate,
            onGiftClick,
            onRefresh,
            isPremiumContent = isPremiumContent,
            pagerScrollEnabled = pagerScrollEnabled,
            bottomContent = bottomContent,
            viewModel = viewModel,
            onLikeClick = onLikeClick
        )
    }
}

/**
 * Chooses how one article is shown, checking in this order: blocked or invalid, image gallery,
 * match story, default content. The first check is the exact negation of the bottom bar's
 * visibility rule, so for the current article the bar is hidden exactly when alvaTro is shown
 * here.
 */
@Composable
fun LoadContentScreen(
    checkArticleSaved: Boolean,
    onSubscribeNowClick: () -> Unit,
    onLoginClick: () -> Unit,
    viewModel: ArticleViewModel,
    articleModel: ArticleUiModel,
    innerPadding: PaddingValues,
    onImageClick: ((String, List<Image>?) -> Unit)? = null,
    onLinkClick: ((String) -> Unit)? = null,
    onNavigate: ((String, String) -> Unit)? = null,
    onGiftClick: ((String, String, Boolean) -> Unit)? = null,
    alvaTro: @Composable (String?, String?) -> Unit,
    isPremiumContent: Boolean,
    fragmentProvider: BrandConfig? = null,
    currentArticle: ArticleUiModel?,
    pagerScrollEnabled: MutableState<Boolean>? = null,
    bottomContent: (@Composable (String, String) -> Unit)? = null,
    onBackClick: () -> Unit = {}
) {
    // Example: blocked with checkArticleSaved false gives alvaTro. Blocked with checkArticleSaved
    // true and isArticleValid true falls through to the content branches. isArticleValid false
    // always gives alvaTro.
    if ((articleModel.isPremiumContentBlocked && !checkArticleSaved)
        || !articleModel.isArticleValid
    ) {
        Box(
            modifier = Modifier
                .padding(innerPadding)
        ) {
            // alvaTro receives the story title and the first image link taken from the story.
            alvaTro(articleModel.story.title, getFirstImageLink(articleModel.story))
        }
    } else if (articleModel.story is ImageGallery) {
        // Without a fragmentProvider, or if it returns null, nothing is drawn for a gallery.
        val articleFragment = fragmentProvider?.createImageGalleryFragment(articleModel.story)

        if (articleFragment != null) {
            MatchGalleryArticleFragmentHost(
                tag = stringResource(id = R.string.image_gallery_fragment_tag),
                fragment = articleFragment,
                modifier = Modifier
                    .padding(
                        top = innerPadding.calculateTopPadding(),
                        bottom = innerPadding.calculateBottomPadding()
                    )
                    .fillMaxSize(),
                commitKey = checkArticleSaved
            )
        }

    } else if (articleModel.matchArticleData != null) {
        // Only the page that is currently shown hosts the match fragment
        if (currentArticle?.story?.id != articleModel.story.id) return
        val matchArticleData = articleModel.matchArticleData
        val tag = stringResource(
            id = R.string.match_article_fragment_tag,
            matchArticleData.matchId
        )
        // A null id also draws nothing, since both remembered values below are keyed on it.
        val articleId = articleModel.story.id ?: return

        // The inner fragment is rebuilt only when the article id or checkArticleSaved changes.
        // Everything else captured here, such as the callbacks, innerPadding and isPremiumContent,
        // keeps its old value until then.
        val articleFragment = remember(articleId, checkArticleSaved) {
            createDefaultContentArticleFragment(
                checkArticleSaved,
                onSubscribeNowClick,
                onLoginClick,
                viewModel,
                articleId,
                onImageClick,
                onLinkClick,
                onGiftClick,
                isPremiumContent,
                alvaTro,
                innerPadding,
                bottomContent,
                onNavigate,
                onBackClick
            )
        }

        // Also keyed on articleFragment, so a rebuilt inner fragment yields a new match fragment
        // that wraps it. The path key is built from mainSection and childSection, and is left
        // empty when there is no mainSection.
        val fragments = remember(articleId, articleFragment) {
            fragmentProvider?.createMatchArticleFragment(
                articleModel.story,
                matchArticleData.matchId,
                matchArticleData.sport,
                matchArticleData.isSoo,
                articleModel.mainSection?.let { toLowerPathKey(it, articleModel.childSection) } ?: "",
                articleFragment
            )
        }

        // With no fragmentProvider, fragments is null and the match page stays blank.
        if (fragments != null) {
            MatchGalleryArticleFragmentHost(
                tag = tag,
                fragment = fragments,
                modifier = Modifier
                    .padding(
                        top = innerPadding.calculateTopPadding(),
                        bottom = innerPadding.calculateBottomPadding()
                    )
                    .fillMaxSize(),
                commitKey = checkArticleSaved
            )
        }

    } else {
        // Positional arguments follow DefaultContentArticleScreen's parameter order through
        // bottomContent.
        DefaultContentArticleScreen(
            checkArticleSaved,
            onSubscribeNowClick,
            onLoginClick,
            viewModel,
            articleModel,
            innerPadding,
            onImageClick,
            onLinkClick,
            onNavigate,
            onGiftClick,
            isPremiumContent,
            pagerScrollEnabled,
            bottomContent,
            onBackClick
        )
    }
}

/**
 * Builds a DefaultContentArticleFragment whose content keeps only articleId, not a captured model.
 * It looks the article up in the live view-model state on each recomposition, so story updates
 * reach the fragment without rebuilding it.
 */
fun createDefaultContentArticleFragment(
    checkArticleSaved: Boolean,
    onSubscribeNowClick: () -> Unit,
    onLoginClick: () -> Unit,
    viewModel: ArticleViewModel,
    articleId: String,
    onImageClick: ((String, List<Image>?) -> Unit)?,
    onLinkClick: ((String) -> Unit)?,
    onGiftClick: ((String, String, Boolean) -> Unit)?,
    isPremiumContent: Boolean,
    alvaTro: @Composable (String?, String?) -> Unit,
    innerPadding: PaddingValues,
    bottomContent: (@Composable (String, String) -> Unit)?,
    onNavigate: ((String, String) -> Unit)?,
    onBackClick: () -> Unit = {}
): DefaultContentArticleFragment {
    val fragment = DefaultContentArticleFragment()
    // setContent receives a function that returns the composable content.
    fragment.setContent { _: Bundle? ->
        {
            // The fragment collects uiState itself instead of receiving a model from
            // LoadContentScreen.
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            // Only VideoLoaded and ArticleListLoaded can supply the article, matched by id. Any
            // other state, or an id no longer in the list, yields null, and the fragment then
            // draws nothing.
            val articleModel = when (val state = uiState) {
                is ArticleState.VideoLoaded ->
                    state.articleUiModel.takeIf { it.story.id == articleId }

                is ArticleState.ArticleListLoaded ->
                    state.articleUiModels.firstOrNull { it.story.id == articleId }

                else -> null
            }
            if (articleModel != null) {
                // Repeats LoadContentScreen's paywall and validity check against the current
                // model, because the state may change after the fragment was created. Here alvaTro
                // is drawn without a padding Box.
                if (articleModel.isPremiumContentBlocked && !checkArticleSaved || !articleModel.isArticleValid) {
                    alvaTro(articleModel.story.title, getFirstImageLink(articleModel.story))
                } else {
                    // isPremiumContent is the value captured when the fragment was built, not
                    // re-read from this model. pagerScrollEnabled is left at its default of null.
                    DefaultContentArticleScreen(
                        checkArticleSaved,
                        onSubscribeNowClick,
                        onLoginClick,
                        viewModel,
                        articleModel,
                        innerPadding,
                        onImageClick,
                        onLinkClick,
                        onNavigate,
                        onGiftClick,
                        isPremiumContent,
                        bottomContent = bottomContent,
                        onBackClick = onBackClick
                    )
                }
            }
        }
    }
    // LoadContentScreen passes this fragment to createMatchArticleFragment, which wraps it.
    return fragment
}
