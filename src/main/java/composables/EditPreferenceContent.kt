/*
 * Lays out a full-screen preference editor with a header, a paged list of checkable menus below
 * it, and a save bar pinned to the bottom. The header holds a top bar that hides while a search
 * query is typed, a search box and a tab row. The tab row and the pager share one pager state, so
 * tapping a tab and swiping pages stay in step. All content comes from the ui state, and user
 * actions go out through the callbacks.
 */
package composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import app.sports.model.CheckableMenuData
import com.sylavel.handset.ui.states.EditPreferenceUiState
import commonui.composables.ExpandableCheckableMenuList
import commonui.composables.PreferenceSaveBar
import theme.AppTheme
import theme.AppColors
import theme.AppTypography

/**
 * The opt-in is required because the accompanist pager APIs are marked experimental.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun EditPreferenceContent(
    uiState: EditPreferenceUiState,
    onEditOrderClicked: () -> Unit,
    onSearchBoxValueChange: (String) -> Unit,
    onMenuItemClick: ((Boolean, CheckableMenuData) -> Unit)? = null,
    onMenuItemCheckedChange: ((Boolean, CheckableMenuData) -> Unit)? = null,
    onSaveClick: (() -> Unit)? = null
) {

    // The pager state is remembered, so the current page survives recomposition.
    val pagerState = rememberPagerState()

    // The navigation bar padding on the outer column keeps the save bar above the system
    // navigation bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.background)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Weight 1 gives this column all the height left after the save bar is measured, which
        // keeps the bar at the bottom.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The background is applied before the status bar padding, so the surface colour also
            // fills the area behind the status bar.
            Column(
                modifier = Modifier
                    .background(color = AppTheme.colors.surface)
                    .statusBarsPadding()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // An empty query shows the top bar. Any typed text animates it away, leaving more
                // room for results.
                AnimatedVisibility(
                    visible = uiState.searchQuery.isEmpty()
                ) {
                    EditPreferenceTopBar(onEditOrderClicked)
                }

                Spacer(Modifier.height(16.dp))

                PreferenceSearchBox(onSearchBoxValueChange, uiState.searchQuery)

                Spacer(Modifier.height(16.dp))

                EditPreferenceTabRow(
                    pagerState = pagerState,
                    tabItems = uiState.sectionPages
                )
            }

            // The page count is the size of the section list, so every page index passed in is
            // valid for the lookup below.
            HorizontalPager(
                count = uiState.sectionPages.size,
                state = pagerState
            ) { page ->
                ExpandableCheckableMenuList(
                    modifier = Modifier
                        .background(color = AppTheme.colors.cardBackground)
                        .padding(horizontal = 16.dp)
                        .fillMaxSize(),
                    menuData = uiState.sectionPages[page].menuData,
                    color = AppColors.menuItemColor(),
                    onCheckedChange = onMenuItemCheckedChange,
                    onItemCheckedChange = onMenuItemClick,
                )
            }
        }

        // Merging with a colour-only style keeps the typography and replaces its colour. The save
        // text uses the card background colour on a primary-text-coloured button.
        PreferenceSaveBar(
            selectedCount = uiState.selectedCount,
            selectedTextStyle = AppTypography.titleStyle.merge(TextStyle(color = AppTheme.colors.primaryText)),
            saveTextStyle = AppTypography.subtitleStyle.merge(TextStyle(color = AppTheme.colors.cardBackground)),
            onSave = onSaveClick,
            buttonColor = AppTheme.colors.primaryText
        )
    }
}
