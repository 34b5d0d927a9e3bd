package app.menu.navigation

import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.news.ContentSection
import app.news.isSubscribed
import breach.navigateToAlvaTro
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.utils.UriCodec
import app.videos.feed.buildVideoListJson
import com.sylavel.videos.ui.VideosListActivity
import kotlinx.coroutines.flow.StateFlow

/**
 * Opens the vertical videos list on [encodeArg]: the URI-encoded JSON of the screen's
 * VideoArguments, as the DTTV hub and the feeds' view models encode it. It goes under
 * "videoListMetadata", the key the article screens use for the same list.
 */
fun NavController.openVideosList(encodeArg: String) {
    context.startActivity(
        Intent(context, VideosListActivity::class.java).putExtra("videoListMetadata", encodeArg)
    )
}

/**
 * Opens the videos list when the entitlement held by [entitlement] is a subscription; otherwise
 * the video breach page (type 8, as the DTTV hub's no-access videos). [state] is the host's
 * screen state, handed along with the flow.
 */
fun Navigation.openVideosListGated(
    state: MutableState<*>,
    entitlement: StateFlow<*>,
    navController: NavController,
    encodeArg: String,
) {
    if ((entitlement.value as? ContentSection)?.isSubscribed() == true) {
        navController.openVideosList(encodeArg)
    } else {
        navController.navigateToAlvaTro(breachType = 8)
    }
}

/** A DTTV news item of a feed opens the videos list on its encoded arguments, behind the gate. */
fun onDTTVNewsItemClick(
    state: MutableState<*>,
    entitlement: StateFlow<*>,
    navController: NavController,
    encodeArg: String,
) {
    Navigation.openVideosListGated(state, entitlement, navController, encodeArg)
}

/** A video shorts item opens the videos list on its encoded arguments, behind the same gate. */
fun onVideoShortsItemClick(
    state: MutableState<*>,
    entitlement: StateFlow<*>,
    navController: NavController,
    encodeArg: String,
) {
    Navigation.openVideosListGated(state, entitlement, navController, encodeArg)
}

/**
 * The video shorts carousel's see-more: the videos list on all its [items], from the first, behind
 * the same gate. [route] and [title] name the carousel; the list screen shows no title of its own.
 */
fun Navigation.openVideoShorts(
    entitlement: StateFlow<*>,
    navController: NavController,
    state: MutableState<*>,
    route: String,
    title: String,
    items: List<NewsStory>,
) {
    openVideosListGated(state, entitlement, navController, items.buildVideoListJson(UriCodec(), null))
}
