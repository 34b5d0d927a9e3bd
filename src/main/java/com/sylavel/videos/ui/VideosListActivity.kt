/*
 * Runs a full-screen vertical video feed whose activity joins the Hilt graph itself and hands the
 * view model the intent's arguments before composing. VideosListScreen turns the view model's list
 * and load-more state into a VerticalPager. Each VideoPage owns one Brightcove player for its
 * video, plays it only while the page is settled and the activity resumed, and reports completion
 * so the last page can ask for more. SocialControls reads the signed-in profile to fetch and
 * toggle likes and show comment counts, while loadVideo resolves each id in the Brightcove
 * catalog.
 */
package com.sylavel.videos.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.currentStateAsState
import app.auth.AuthManager
import app.videos.viewmodel.VideoListViewModel
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.EventType
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.CommentsActivity
import com.sylavel.handset.LoginActivity
import com.sylavel.heraldsun.R
import com.sylavel.videos.ui.models.NormalVideo
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoModel
import com.sylavel.videos.util.VideoListEvent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The vertical videos feed: full-screen videos, one a page, swiped up and down. It starts on the
 * list in the "videoListMetadata" extra (the URI-encoded JSON of a VideoArguments, as the article
 * screens and the nav functions put it) at its start index; when the last video ends, the view
 * model fetches more videos and moves on to the first new one. Its view model comes from the Hilt
 * graph; close leaves it.
 */
class VideosListActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /**
     * Built on first use from this activity; by lazy is synchronized by default, so concurrent
     * first calls share one manager.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the platform factory so Hilt can supply view models with their injected dependencies;
     * viewModels() below goes through this getter.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    private val viewModel: VideoListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model keeps the arguments across recreation; a new start stores this intent's.
        if (savedInstanceState == null) {
            // The extra may be absent, so a null string can reach the view model; decoding it is
            // left there.
            viewModel.onEvent(VideoListEvent.SetVideoArgument(intent.getStringExtra("videoListMetadata")))
        }
        // Reads the current state directly: a fresh start, or a recreation that kept no videos,
        // sends Reset; a recreation that kept its list skips it, so the feed stays where it was.
        if (viewModel.uiState.value.videoList.isEmpty()) {
            viewModel.onEvent(VideoListEvent.Reset)
        }
        setContent {
            MaterialTheme {
                VideosListScreen(viewModel, onClose = ::finish)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Mirrors the activity's pause into the view model; onResume below clears the flag again.
        viewModel.setPaused(true)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setPaused(false)
    }
}

/**
 * Shows the pager only when there are videos, and lays the error text, when there is one, and the
 * close button over it.
 */
@Composable
private fun VideosListScreen(viewModel: VideoListViewModel, onClose: () -> Unit) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val loadMoreState by viewModel.loadMoreState.collectAsStateWithLifecycle()
    val videos = uiState.videoList

    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        if (videos.isNotEmpty()) {
            // The initial page is read once and clamped to the list: a selection of 7 with 5
            // videos opens page 4, a null selection page 0. The count lambda follows the list as
            // it grows.
            val pagerState = rememberPagerState(
                initialPage = (uiState.selectedVideoIndex ?: 0).coerceIn(0, videos.size - 1)
            ) { videos.size }

            // The view model moves the selection to the first new video once more have loaded.
            LaunchedEffect(uiState.selectedVideoIndex, videos.size) {
                val index = uiState.selectedVideoIndex ?: return@LaunchedEffect
                // Skips an index the list does not yet hold, and a scroll to the page already
                // shown.
                if (index in videos.indices && index != pagerState.currentPage) {
                    pagerState.animateScrollToPage(index)
                }
            }

            // A page counts as current only once the pager settles on it, so mid-swipe the old
            // page keeps playing until the new one settles.
            VerticalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                VideoPage(
                    video = videos[page],
                    viewModel = viewModel,
                    isCurrent = page == pagerState.settledPage,
                    onCompleted = {
                        if (page == videos.lastIndex && !loadMoreState.loadMore) {
                            // Only the last page's completion asks for more, and only when no load
                            // is running: with 10 videos, page 9 ending sends LoadMoreVideo(9);
                            // any other page simply ends.
                            viewModel.onEvent(VideoListEvent.LoadMoreVideo(page))
                        }
                    }
                )
            }
        }

        // The load-more error sits at the bottom, over the pager or the bare black background.
        loadMoreState.errorMessage?.let { message ->
            Text(
                text = message,
                color = Color.White,
                modifier = Modifier.align(Alignment.BottomCenter).systemBarsPadding().padding(16.dp)
            )
        }

        IconButton(
            onClick = onClose,
            modifier = Modifier.align(Alignment.TopStart).systemBarsPadding()
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = stringResource(R.string.videos_list_close),
                tint = Color.White
            )
        }
    }
}

/**
 * One video of the feed: its player, which plays while the page is the settled one and the screen
 * is resumed, and its title and description over it, beside its like and comment controls.
 */
@Composable
private fun VideoPage(video: VideoModel, viewModel: VideoListViewModel, isCurrent: Boolean, onCompleted: () -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The completion listener is attached once per player, so it calls through this holder to
    // reach the latest onCompleted, not the one from the first composition.
    val currentOnCompleted by rememberUpdatedState(onCompleted)
    // Whether the page should be playing; a video that arrives from the catalog later starts then.
    val playing = remember(video) { mutableStateOf(false) }
    // One player per video: a new video builds a new view, and the effect keyed on the view below
    // releases the old one.
    val videoView = remember(video) {
        BrightcoveExoPlayerVideoView(context).also { view ->
            view.eventEmitter.on(EventType.COMPLETED) { currentOnCompleted() }
            // The catalog answers later; the video starts then only if the page still wants to
            // play, so a page that lost focus meanwhile stays paused.
            loadVideo(view, video.brightcoveId()) { if (playing.value) view.start() }
        }
    }

    // Records the wish before acting, so a video not yet loaded starts when it arrives.
    fun play(play: Boolean) {
        playing.value = play
        if (play) videoView.start() else videoView.pause()
    }

    // Rekeyed on isCurrent: leaving the page disposes this effect and pauses, and reaching it sets
    // it up again.
    DisposableEffect(videoView, isCurrent, lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Only the current page restarts on resume; every page pauses on pause.
                Lifecycle.Event.ON_RESUME -> if (isCurrent) play(true)
                Lifecycle.Event.ON_PAUSE -> play(false)
                else -> Unit
            }
        }
        // A current page plays at once only if the screen is already resumed, else it waits for
        // ON_RESUME. addObserver then replays events up to the current state, so a resumed page
        // may be told to play twice.
        play(isCurrent && lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            play(false)
        }
    }

    // Keyed on the view alone, so the player is stopped and cleared only when it is replaced or
    // its page leaves composition, not when focus moves.
    DisposableEffect(videoView) {
        onDispose {
            videoView.stopPlayback()
            videoView.clear()
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // The factory hands back the remembered view, so recomposition makes no second player.
        AndroidView(factory = { videoView }, modifier = Modifier.fillMaxSize())
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .systemBarsPadding()
                .padding(16.dp)
        ) {
            Text(text = video.title(), color = Color.White, style = MaterialTheme.typography.titleMedium)
            Text(text = video.description(), color = Color.White, style = MaterialTheme.typography.bodyMedium)
        }
        SocialControls(
            video = video,
            viewModel = viewModel,
            modifier = Modifier.align(Alignment.BottomEnd).systemBarsPadding().padding(16.dp)
        )
    }
}

/**
 * The video's like and comment controls. Like shows whether the signed-in reader (their profile's
 * think id) liked the video and likes or unlikes it; a signed-out reader is asked to sign in. On a
 * video whose comments are allowed, the comments control shows the count and opens its comments.
 */
@Composable
private fun SocialControls(video: VideoModel, viewModel: VideoListViewModel, modifier: Modifier) {
    val context = LocalContext.current
    val capiId = video.capiId()
    // Each lifecycle change re-reads the profile, so coming back resumed from the login screen
    // picks up the new sign-in.
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateAsState()
    val userId = remember(lifecycleState) { AuthManager.getInstance().profile?.thinkId }
    // Only a vertical video can allow comments; a normal video never shows the comments control.
    val commentsAllowed = (video as? VerticalVideo)?.commentsMetaData?.isCommentAllowed == true
    // Both start false and zero for each video until the view model calls back.
    var liked by remember(video) { mutableStateOf(false) }
    var commentCount by remember(video) { mutableStateOf(0) }
    // Rekeyed on the user, so signing in refetches the reaction; a signed-out reader gets no
    // reaction request.
    LaunchedEffect(video, userId) {
        if (userId != null) viewModel.fetchUserReaction(userId, capiId) { liked = it }
        if (commentsAllowed) viewModel.loadComments(capiId, video.link()) { commentCount = it }
    }
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        IconButton(onClick = {
            if (userId == null) {
                context.startActivity(Intent(context, LoginActivity::class.java))
            } else {
                // Asks for the opposite of the shown state and shows whatever the view model
                // reports back.
                viewModel.setUserReaction(userId, capiId, !liked) { liked = it }
            }
        }) {
            Icon(
                imageVector = if (liked) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                contentDescription = stringResource(if (liked) R.string.videos_list_liked else R.string.videos_list_like),
                tint = Color.White
            )
        }
        if (commentsAllowed) {
            // The comments screen gets a story carrying only this video's capi id.
            IconButton(onClick = {
                context.startActivity(CommentsActivity.newIntent(context, NewsStory().apply { id = capiId }))
            }) {
                Icon(
                    painter = painterResource(R.drawable.ic_comments_white),
                    contentDescription = stringResource(R.string.videos_list_comments),
                    tint = Color.White
                )
            }
            Text(text = commentCount.toString(), color = Color.White, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Each of these reads covers both VideoModel subtypes with no else branch, so a new subtype stops
 * compilation here until it is handled.
 */
private fun VideoModel.brightcoveId(): String = when (this) {
    is VerticalVideo -> videoId
    is NormalVideo -> videoId
}

private fun VideoModel.capiId(): String = when (this) {
    is VerticalVideo -> capiId
    is NormalVideo -> capiId
}

private fun VideoModel.link(): String = when (this) {
    is VerticalVideo -> link
    is NormalVideo -> link
}

private fun VideoModel.title(): String = when (this) {
    is VerticalVideo -> videoTitle
    is NormalVideo -> videoTitle
}

private fun VideoModel.description(): String = when (this) {
    is VerticalVideo -> videoDescription
    is NormalVideo -> videoDescription
}

/**
 * Finds the video in the Brightcove catalog and puts it in [view], as the preroll player does: an
 * id of two 13-digit numbers is "account-video", anything else a reference id of the app's account.
 */
private fun loadVideo(view: BrightcoveExoPlayerVideoView, videoId: String, onLoaded: () -> Unit) {
    // An empty id loads nothing, so onLoaded never runs and the player stays blank.
    if (videoId.isEmpty()) return
    val resources = view.resources
    // The policy key is the first entry of its resource array and serves both lookup paths.
    val policyKey = resources.getStringArray(R.array.brightcove_pk)[0]
    val listener = object : VideoListener() {
        override fun onVideo(video: Video) {
            view.add(video)
            onLoaded()
        }
    }
    // Example: "1111111111111-2222222222222" matches and is looked up as video 2222222222222 on
    // account 1111111111111; anything else goes by reference id on the app's first account.
    if (videoId.matches(Regex("\\d{13}-\\d{13}"))) {
        // The regex allows exactly one hyphen, so the split always yields two parts.
        val (account, id) = videoId.split("-")
        Catalog.Builder(view.eventEmitter, account).setPolicy(policyKey).build().findVideoByID(id, listener)
    } else {
        val account = resources.getStringArray(R.array.brightcove_account)[0]
        Catalog.Builder(view.eventEmitter, account).setPolicy(policyKey).build()
            .findVideoByReferenceID(videoId, listener)
    }
}
