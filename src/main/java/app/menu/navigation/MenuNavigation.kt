/*
 * Registers a nested navigation graph whose start destination, "menu", builds the menu screen and
 * hands everything to MenuContent. The screen reads four sources: menu lists from MenuViewModel,
 * recent articles from RecentlyViewedViewModel, saved resources from SelectionViewModel, and the
 * caller's entitlement flow. It reshapes the article lists into RecentlyViewedItem and
 * SavedArticleItem rows. Each click runs the caller's handler or starts an activity, then reports
 * an analytics event through MenuViewModel. navigateToMenu opens the "menu" destination directly.
 */
package app.menu.navigation

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.home.MenuViewModel
import app.home.RecentlyViewedViewModel
import app.home.SavedArticlesViewModelFactory
import app.home.SelectionViewModel
import app.logging2.Logger2
import app.news.ContentSection
import app.news.NetworkResource
import app.news.isSubscribed
import app.sports.model.MenuData
import app.webutil.MenuItemType
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.LoginActivity
import com.sylavel.handset.SectionActivity
import com.sylavel.handset.data.PagedContentRepository
import com.sylavel.heraldsun.R
import composables.MenuContent
import kotlinx.coroutines.flow.StateFlow
import tortevik.RecentlyViewedItem
import tortevik.SavedArticleItem

/**
 * The route strings "menu_route_graph" and "menu" are fixed here, and navigateToMenu depends on
 * the second. Most item callbacks run before the matching analytics call, so tracking happens
 * after the caller has reacted.
 */
fun NavGraphBuilder.addMenuGraph(
    entitlementStatusFlow: StateFlow<ContentSection>,
    onMenuItemClick: (MenuData, Int?) -> Unit,
    onSettingsClick: () -> Unit,
    onSavedArticleClick: (SavedArticleItem) -> Unit,
    onSavedViewAllClick: () -> Unit,
    onFollowingViewAllClick: () -> Unit,
    onRecentlyViewedItemClick: (RecentlyViewedItem) -> Unit,
    onRecentlyViewedViewAllClick: () -> Unit,
    onCloseButtonClick: () -> Unit,
    nestedGraph: NavGraphBuilder.() -> Unit
) {
    // Navigating to "menu_route_graph" lands on "menu" because it is the start destination.
    // Popping the graph removes "menu" and every destination that nestedGraph adds.
    navigation(
        startDestination = "menu",
        route = "menu_route_graph"
    ) {
        composable("menu") {
            val context = LocalContext.current
            // Inside a Navigation Compose destination this owner is the back stack entry. The
            // resume observer below therefore follows this destination's lifecycle, not the
            // activity's.
            val lifecycleOwner = LocalLifecycleOwner.current
            // Inside a navigation destination, hiltViewModel() and viewModel() are scoped to this destination's back
            // stack entry, so these instances survive recomposition and are cleared when "menu" is
            // popped.
            val menuViewModel: MenuViewModel = hiltViewModel()
            val recentlyViewedViewModel: RecentlyViewedViewModel = hiltViewModel()
            // The factory, with its new PagedContentRepository, is built on every recomposition.
            // viewModel() only uses it when no SelectionViewModel exists yet for this entry;
            // otherwise the stored instance is returned and the factory is ignored.
            val savedArticlesViewModel: SelectionViewModel = viewModel(
                factory = SavedArticlesViewModelFactory(PagedContentRepository())
            )

            // Reset the saved articles index when the screen resumes
            DisposableEffect(lifecycleOwner) {
                // The index is set back to 0 on every ON_RESUME, including the first one and each
                // return to this destination from another screen.
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        savedArticlesViewModel.selectedIndex.value = 0
                    }
                }
                // A lifecycle that is already resumed replays events up to ON_RESUME to a newly
                // added observer. So the reset also runs right after the first composition.
                lifecycleOwner.lifecycle.addObserver(observer)
                // Removal is tied to this effect. A different lifecycleOwner disposes the old
                // observer before registering a new one, so two observers never run at once.
                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }

            // These collections pause while the lifecycle is below STARTED and keep the last
            // value. The screen shows stale data rather than empty lists while it is stopped.
            val exploreItems by menuViewModel.exploreMenu.collectAsStateWithLifecycle()
            val siteSections by menuViewModel.siteSections.collectAsStateWithLifecycle()
            val followingItems by menuViewModel.facetMenuItems.collectAsStateWithLifecycle()

            val recentlyViewedArticles by recentlyViewedViewModel.recentArticles.collectAsStateWithLifecycle()
            val savedResourcesFlow = savedArticlesViewModel.items
            // asFlow turns the LiveData into a flow. Until the first emission the list is empty,
            // so the saved row starts with no items.
            val itemList: List<NetworkResource> by savedResourcesFlow.asFlow().collectAsState(initial = emptyList())

            val entitlementStatus: ContentSection by entitlementStatusFlow.collectAsStateWithLifecycle()
            // This is recomputed on each entitlement emission. It chooses both the isSubscribed
            // display flag and the account click target below.
            val isSubscribed = entitlementStatus.isSubscribed()

            // Mapping reruns only when the article list changes by equality. Each field is copied
            // one to one.
            val recentlyViewedItems = remember(recentlyViewedArticles) {
                recentlyViewedArticles.map { article ->
                    RecentlyViewedItem(
                        id = article.id,
                        title = article.title,
                        imageUrl = article.imageUrl,
                        kicker = article.kicker,
                        category = article.category,
                        standFirst = article.standFirst,
                        dateTime = article.dateTime,
                        commentCount = article.commentCount,
                    )
                }
            }

            // Resources with ERROR status are dropped. Then any whose data is not a NewsStory, or
            // whose id is null or blank, are dropped too. take(5) applies after filtering: eight
            // resources with two errors and one blank id leave five rows, and three valid ones
            // leave three. A missing title becomes an empty string.
            val savedArticleItems = remember(itemList) {
                itemList
                    .filter { it.status != NetworkResource.ResourceStatus.ERROR }
                    .mapNotNull { resource ->
                        val story = resource.data as? NewsStory
                        story?.id?.takeIf { it.isNotBlank() }?.let { id ->
                            SavedArticleItem(
                                id = id,
                                title = story.title.orEmpty(),
                                imageUrl = story.primaryImage?.link
                            )
                        }
                    }.take(5)
            }

            // Explore clicks report the raw index, falling back to 0 when it is null. The saved,
            // following and recently viewed rows report index + 1, so their first item is logged
            // as 1.
            MenuContent(
                explore_menu = exploreItems,
                siteSections = siteSections,
                onExploreMenuItemClicked = { item, i ->
                    onMenuItemClick(item, i)
                    menuViewModel.trackMenuItemClick(
                        eventPrefix = context.getString(R.string.analytics_page_name_prefix),
                        pageName = "explore",
                        index = i ?: 0,
                        selectedItem = item.title.lowercase()
                    )
                    if (item.id == MenuItemType.PODCASTS.id) {
                        // Podcast items send this extra event after the regular menu click event.
                        menuViewModel.trackCustomEvent("openpodcasts")
                    }
                },
                onSiteSectionClicked = onCloseButtonClick,
                isSubscribed = isSubscribed,
                viewAllLabel = context.getString(R.string.saved_items),
                items = savedArticleItems,
                onSavedArticleClicked = { article, index ->
                    onSavedArticleClick(article)
                    menuViewModel.trackMenuItemClick(
                        eventPrefix = context.getString(R.string.analytics_page_name_prefix),
                        pageName = "saved-items",
                        index = index + 1,
                        selectedItem = article.title.lowercase()
                    )
                },
                onViewAllClicked = {
                    onSavedViewAllClick()
                    menuViewModel.trackMenuItemClick(
                        eventPrefix = context.getString(R.string.analytics_page_name_prefix),
                        pageName = "saved-items",
                        selectedItem = "view-all"
                    )
                    menuViewModel.trackCustomEvent("readlinglist")
                },
                onManageMySources = onCloseButtonClick,
                followingViewAllLabel = context.getString(R.string.following),
                facetMenuItems = followingItems,
                onEditMyNews = {
                    onFollowingViewAllClick()
                    menuViewModel.trackMenuItemClick(
                        eventPrefix = context.getString(R.string.analytics_page_name_prefix),
                        pageName = "my-news",
                        selectedItem = "edit-my-news"
                    )
                },
                onFollowingItemClicked = { item, i ->
                    val section = menuViewModel.findSectionBySlug(item.id)
                    if (section != null) {
                        // The slug lookup result decides the whole action. A matching section
                        // opens SectionActivity, and no caller callback runs for this row.
                        val intent = SectionActivity.newIntent(section, context)
                        context.startActivity(intent)
                    } else {
                        // When no section matches, nothing opens and only a warning is logged. The
                        // click is still tracked below.
                        Logger2.forest.warn("Following section not found for topic ID: %s", item.id)
                    }
                    menuViewModel.trackMenuItemClick(
                        eventPrefix = context.getString(R.string.analytics_page_name_prefix),
                        pageName = "my-news",
                        index = i + 1,
                        selectedItem = item.title.lowercase()
                    )
                },
                recentlyViewedViewAllLabel = context.getString(R.string.recently_viewed_title),
                recentlyViewedItems = recentlyViewedItems,
                onRecentlyViewedItemClicked = { item, index ->
                    onRecentlyViewedItemClick(item)
                    menuViewModel.trackMenuItemClick(
                        eventPrefix = context.getString(R.string.analytics_page_name_prefix),
                        pageName = "recently-viewed",
                        index = index + 1,
                        selectedItem = item.title.lowercase()
                    )
                },
                onRecentlyViewedViewAllClicked = {
                    onRecentlyViewedViewAllClick()
                    menuViewModel.trackMenuItemClick(
                        eventPrefix = context.getString(R.string.analytics_page_name_prefix),
                        pageName = "recently-viewed",
                        selectedItem = "view-all"
                    )
                },
                onCloseClicked = {
                    onSettingsClick()
                    menuViewModel.trackMenuItemClick(
                        eventPrefix = context.getString(R.string.analytics_page_name_prefix)
                    )
                },
                onAccountClick = {
                    if (isSubscribed) {
                        // Subscribers get the account URL opened with ACTION_VIEW. The
                        // isSubscribed value comes from the recomposition that built this lambda.
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(context.getString(R.string.my_account_url))
                        )
                        context.startActivity(intent)
                    } else {
                        // Non-subscribers are sent to LoginActivity. In either branch the click is
                        // tracked with the fixed index 2.
                        val intent = Intent(context, LoginActivity::class.java)
                        context.startActivity(intent)
                    }
                    menuViewModel.trackMenuItemClick(
                        eventPrefix = context.getString(R.string.analytics_page_name_prefix),
                        index = 2,
                        selectedItem = "my-account"
                    )
                },
            )
        }
        // Destinations added here sit in the same graph as "menu" after it, so they share the
        // graph's route and pop together with it.
        nestedGraph()
    }
}

/**
 * This navigates to the "menu" destination itself, not the graph route. Passing null navOptions
 * uses the NavController defaults.
 */
fun NavController.navigateToMenu(navOptions: NavOptions?) {
    navigate("menu", navOptions)
}
