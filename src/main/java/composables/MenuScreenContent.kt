/*
 * Lays the menu out as a fixed header over one scrolling column of sections, all inside a
 * full-screen surface that starts below the status bar. Everything the menu shows comes in as
 * parameters, and every tap goes out through a callback, except site section rows, which start the
 * section's activity themselves. Some sections are drawn only when their list has items, while
 * saved articles and both explore lists are always drawn.
 */
package composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.palette.MenuSectionTextStyles
import app.sports.model.MenuData
import app.webutil.MenuItemType
import com.sylavel.api.config.model.Section
import com.sylavel.handset.SectionActivity
import com.sylavel.heraldsun.R
import tortevik.FollowingTopicItem
import tortevik.FollowingTopicsMenuSection
import tortevik.MenuHeader
import tortevik.RecentlyViewedItem
import tortevik.RecentlyViewedMenu
import tortevik.SavedArticleItem
import tortevik.SavedArticlesMenuSection
import zenbenix.ExploreMenuList

/**
 * The menu route's form of the navigation menu (app.menu.navigation.addMenuGraph): the same
 * sections as the other MenuContent, with a click for each row that reports the item and its
 * position, an account row (my account for subscribers, log in for everyone else) and the site
 * sections under the explore list (a site section opens its page, then [onSiteSectionClicked]).
 */
@Composable
fun MenuContent(
    explore_menu: List<Section>,
    siteSections: List<Section>,
    onExploreMenuItemClicked: (MenuData, Int?) -> Unit,
    onSiteSectionClicked: () -> Unit,
    isSubscribed: Boolean,
    viewAllLabel: String,
    items: List<SavedArticleItem>,
    onSavedArticleClicked: (SavedArticleItem, Int) -> Unit,
    onViewAllClicked: () -> Unit,
    onManageMySources: () -> Unit,
    followingViewAllLabel: String,
    facetMenuItems: List<FollowingTopicItem>,
    onEditMyNews: () -> Unit,
    onFollowingItemClicked: (FollowingTopicItem, Int) -> Unit,
    recentlyViewedViewAllLabel: String,
    recentlyViewedItems: List<RecentlyViewedItem>,
    onRecentlyViewedItemClicked: (RecentlyViewedItem, Int) -> Unit,
    onRecentlyViewedViewAllClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onAccountClick: () -> Unit,
) {
    // Read here because LocalContext.current can only be read in composition, not inside the click
    // callbacks that start activities.
    val context = LocalContext.current
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        color = colorResource(R.color.bg_mode)
    ) {
        // The 24dp horizontal padding applies to the header and the scrolling sections alike.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // The header sits outside the scrolling column, so it stays put. Its edit action calls
            // onManageMySources and its close action calls onCloseClicked.
            MenuHeader(
                title = stringResource(R.string.bottom_nav_menu),
                editClick = onManageMySources,
                closeClick = onCloseClicked
            )
            Spacer(modifier = Modifier.height(24.dp))
            // weight(1f) gives this column whatever height the header and spacers leave, which
            // lets verticalScroll scroll within the fixed-size screen.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Both labels run the same onAccountClick; which label shows depends only on
                // isSubscribed.
                Text(
                    text = stringResource(if (isSubscribed) R.string.label_my_account else R.string.login),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onAccountClick() },
                    style = MenuSectionTextStyles.menuSectionPillActionTextStyle
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The whole Following block and its gap are skipped when there are no followed
                // topics.
                if (facetMenuItems.isNotEmpty()) {
                    // sections is left empty and the rows are drawn through listItem instead, each
                    // reporting its item and its index in facetMenuItems. The section's more
                    // action opens Edit My News.
                    FollowingTopicsMenuSection(
                        sections = emptyList(),
                        rowTitle = followingViewAllLabel,
                        onMoreClick = onEditMyNews,
                        listItem = {
                            Column {
                                facetMenuItems.forEachIndexed { index, item ->
                                    Text(
                                        text = item.title,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable { onFollowingItemClicked(item, index) }
                                            .padding(vertical = 8.dp),
                                        style = MenuSectionTextStyles.menuSectionArticleTitleTextStyle
                                    )
                                }
                            }
                        }
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                }
                // Unlike Following and Recently Viewed, saved articles are drawn even when items
                // is empty.
                SavedArticlesMenuSection(
                    items = items,
                    title = viewAllLabel,
                    onViewAllClick = onViewAllClicked,
                    onArticleClick = onSavedArticleClicked
                )
                Spacer(modifier = Modifier.height(24.dp))
                if (recentlyViewedItems.isNotEmpty()) {
                    RecentlyViewedMenu(
                        items = recentlyViewedItems,
                        title = recentlyViewedViewAllLabel,
                        onViewAllClick = onRecentlyViewedViewAllClicked,
                        onItemClick = onRecentlyViewedItemClicked
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                }
                // Saved articles, settings and horoscope entries are left out, as in the other form
                ExploreMenuList(
                    items = explore_menu.toMenuItems().filterNot {
                        // A row is dropped when its id equals the saved-articles or settings menu
                        // id, or when its data is a Section whose icon is ic_horoscope. Rows whose
                        // additionalData is not a Section give null here, so only the id checks
                        // can drop them.
                        val section = it.additionalData as? Section
                        it.id == MenuItemType.SAVED_ARTICLES.id ||
                                it.id == MenuItemType.SETTINGS.id ||
                                section?.icon == "ic_horoscope"
                    },
                    onItemClick = { item, index -> onExploreMenuItemClicked(item, index) }
                )
                Spacer(modifier = Modifier.height(24.dp))
                // This runs on every recomposition, before toMenuItems maps the same list.
                siteSections.assignSectionMenuIds()
                // The row index is ignored here, unlike the explore list above, which passes the
                // index on to onExploreMenuItemClicked.
                ExploreMenuList(
                    items = siteSections.toMenuItems(),
                    title = null,
                    // A row opens its section (as the Following rows do), then the menu closes.
                    onItemClick = { item, _ ->
                        (item.additionalData as? Section)?.let { context.startActivity(SectionActivity.newIntent(it, context)) }
                        onSiteSectionClicked()
                    }
                )
                // Leaves a gap under the last list so it can scroll clear of the screen's bottom
                // edge.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
