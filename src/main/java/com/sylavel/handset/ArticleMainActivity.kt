package com.sylavel.handset

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.article.ArticleAction
import app.article2.ArticleState
import app.article2.ArticleViewModel
import app.navigation.BrandConfigProvider
import article.ui.screens.ArticleMainScreen
import article.ui.screens.MatchGalleryArticleFragmentHost
import com.sylavel.api.article.GalleryActivity
import com.sylavel.api.article.PrerollAdsVideoActivity
import com.sylavel.api.content.model.Image
import com.sylavel.handset.feature.GiftingBottomSheetFragment
import com.sylavel.handset.fragment.RoadblockFragment
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.videos.ui.models.NormalVideo
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.util.JsonConverter

/**
 * The Compose article screen (ArticleMainScreen). It opens the article given by [EXTRA_ARTICLE_ID],
 * or pages through [EXTRA_ARTICLE_IDS] starting at [EXTRA_SELECTION]. A paywalled article shows the
 * roadblock fragment with the story's title and image; a video story opens in the preroll player.
 */
open class ArticleMainActivity : Hilt_ArticleMainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val firstLoad = firstLoad()
        setContent {
            // The same activity-scoped instance ArticleMainScreen gets.
            val viewModel: ArticleViewModel = hiltViewModel()
            LaunchedEffect(Unit) {
                // A fresh start loads, and so does a restore whose new view model is still idle;
                // a recreated activity otherwise keeps the view model's state.
                if (savedInstanceState != null && viewModel.uiState.value !is ArticleState.Idle) return@LaunchedEffect
                firstLoad?.let { viewModel.setEvent(it) }
            }
            ArticleMainScreen(
                checkArticleSaved = false,
                onSubscribeNowClick = { openRoadblock() },
                onLoginClick = { openRoadblock() },
                onLinkClick = { url -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) },
                onBackClicked = { finish() },
                alvaTro = { title, imageUrl ->
                    val roadblock = remember(title, imageUrl) { RoadblockFragment.newInstance(title, imageUrl) }
                    MatchGalleryArticleFragmentHost(
                        tag = ROADBLOCK_TAG,
                        fragment = roadblock,
                        modifier = Modifier.fillMaxSize(),
                        commitKey = true
                    )
                },
                onShareClick = { title, link -> share(title, link) },
                onCommentsClick = { story, _ -> startActivity(CommentsActivity.newIntent(this, story)) },
                onGiftClick = { id, shareLink, _ -> showGift(viewModel.uiState.value, id, shareLink) },
                onImageClick = { url, images -> openGallery(url, images) },
                fragmentProvider = BrandConfigProvider(application),
                onVideoDeepLink = { playerUrl -> playVideo(playerUrl) }
            )
        }
    }

    /** What a fresh start loads: the [EXTRA_ARTICLE_IDS] pages at [EXTRA_SELECTION], else the [EXTRA_ARTICLE_ID] article. */
    protected open fun firstLoad(): ArticleAction? {
        val articleIds = intent.getStringArrayListExtra(EXTRA_ARTICLE_IDS)
        val articleId = intent.getStringExtra(EXTRA_ARTICLE_ID)
        return when {
            !articleIds.isNullOrEmpty() -> ArticleAction.FetchArticleByIds(articleIds, intent.getIntExtra(EXTRA_SELECTION, 0))
            articleId != null -> ArticleAction.FetchArticleById(articleId)
            else -> null
        }
    }

    /** The subscribe / log in screen; its roadblock offers both. */
    private fun openRoadblock() {
        startActivity(Intent(this, RoadblockActivity::class.java))
    }

    /** The gift sheet of the shown article [id] (the bar offers it only on an article the reader may see). */
    private fun showGift(state: ArticleState, id: String, shareLink: String) {
        val story = when (state) {
            is ArticleState.ArticleListLoaded -> state.articleUiModels.firstOrNull { it.story.id == id }?.story
            is ArticleState.VideoLoaded -> state.articleUiModel.story.takeIf { it.id == id }
            else -> null
        } ?: return
        GiftingBottomSheetFragment.newInstance(story, shareLink, story.primarySection?.route)
            .show(supportFragmentManager, GiftingBottomSheetFragment.TAG)
    }

    /** The gallery of the article's [images], open at the tapped one (a gif opens none). */
    private fun openGallery(url: String, images: List<Image>?) {
        if (images.isNullOrEmpty()) return
        val index = images.indexOfFirst { it.link == url }.coerceAtLeast(0)
        GalleryActivity.createIntent(this, images, index)?.let { startActivity(it) }
    }

    /**
     * A video story's video ([playerUrl]: the encoded arguments of its player) in the full-screen preroll player;
     * this screen, opened only for it, closes.
     */
    private fun playVideo(playerUrl: String) {
        val video = JsonConverter.parser().fromJson(Uri.decode(playerUrl), VideoArguments::class.java)
            ?.videoList?.firstOrNull() ?: return
        val intent = when (video) {
            is NormalVideo -> PrerollAdsVideoActivity.createIntent(this, video.videoId, video.route,
                AppPreferences.getEnvMode(this), video.videoTitle)
            is VerticalVideo -> PrerollAdsVideoActivity.createIntent(this, video.videoId, video.route,
                AppPreferences.getEnvMode(this), video.videoTitle)
        }
        startActivity(intent)
        finish()
    }

    private fun share(title: String?, link: String?) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, "$title\n\n$link")
        }
        startActivity(Intent.createChooser(send, getString(com.sylavel.heraldsun.R.string.share)))
    }

    companion object {
        const val EXTRA_ARTICLE_ID = "article_id"
        const val EXTRA_ARTICLE_IDS = "article_ids"
        const val EXTRA_SELECTION = "selection"
        private const val ROADBLOCK_TAG = "article_roadblock"
    }
}
