/*
 * Registers a navigation destination for the user's own comments and provides a NavController
 * extension that builds its route. navigateToMyComments URI-encodes the terms URL, the guideline
 * URL and a Gson JSON of CommentsArgs into one route string. The destination reads those arguments
 * back, which navigation has already decoded, and passes them to MyCommentsRoute. MyCommentsRoute
 * gives the JSON to MyCommentsViewModel, parses its own copy for the guideline URL and Coral flag,
 * and shows a top bar with a sort dropdown above MyActivityScreen. The dropdown's selected index
 * drives both the top bar's sort label and the SortComment events sent to the view model.
 */
package app.menu.navigation

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.comments.report.isDarkTheme
import comments.design.CommentTheme
import comments.design.LocalCommentColors
import comments.ui.MyActivityScreen
import comments.ui.SortingDropDown
import comments.ui2.CommentsEvent
import com.google.gson.Gson
import com.sylavel.comments.models.CommentsArgs
import com.sylavel.comments.models.CoralUpgradeData
import com.sylavel.heraldsun.R
import app.comments5.CommentsViewModel
import app.comments5.MyCommentsViewModel
import designsystem.components.ScalableText

/**
 * Registers the my comments destination and its route arguments in this navigation graph.
 */
fun NavGraphBuilder.myCommentsScreen(onNavigationUpClicked: () -> Unit) {
    // The terms URL is a path segment, while the guideline URL and the JSON are query parameters,
    // so the terms URL must arrive encoded to keep its slashes from splitting the path.
    composable(
        route  = "my_comments_screen/" + "{terms_condition_url}" + "?guideline_url={guideline_url}" + "&commentsArg={commentsArg}",
        arguments = listOf(
            navArgument("terms_condition_url") {
                // Nullable with a default of "", so a missing argument becomes an empty string
                // rather than failing the route match.
                nullable = true
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument("guideline_url") {
                nullable = true
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument("commentsArg") {
                nullable = true
                type = NavType.StringType
                defaultValue = ""
            }
        )
    ) { backStackEntry ->
        val termsConditionUrl =  backStackEntry.arguments?.getString("terms_condition_url") ?: ""
        // Each read also falls back to "" in case the arguments bundle or the value is null.
        val guidelineUrl =  backStackEntry.arguments?.getString("guideline_url") ?: ""
        // The JSON is passed on as received, because navigation has already decoded it before
        // parsing.
        val commentsArgsJson = backStackEntry.arguments?.getString("commentsArg") ?: ""
        MyCommentsRoute(
            onNavigationUpClicked = onNavigationUpClicked,
            termsAndConditionUrl = termsConditionUrl,
            guidelineUrl = guidelineUrl,
            commentsArgsJson = commentsArgsJson,
            )
    }
}



fun NavController.navigateToMyComments(
    termsAndConditionUrl: String,
    guidelineUrl: String,
    isAppUpdateRequired: Boolean,
    isMaintenanceMode: Boolean,
    isCoralEnabled : Boolean,
    maintenanceMessage : String,
    updateAppMessage : String,
    linkTextWord: String,
    ) {
    val encodedTermsUrl = Uri.encode(termsAndConditionUrl)
    val encodedGuidelineUrl = Uri.encode(guidelineUrl)
    // Maps the caller's flags onto CoralUpgradeData names: isAppUpdateRequired becomes
    // isUpdateMessageEnabled, isMaintenanceMode becomes isCoralMaintenanceEnabled, and
    // isCoralEnabled becomes isCoralV9Enabled.
    val coralUpgradeConfigData = CoralUpgradeData(
        isUpdateMessageEnabled = isAppUpdateRequired,
        isCoralMaintenanceEnabled = isMaintenanceMode,
        isCoralV9Enabled = isCoralEnabled,
        maintenanceMessage = maintenanceMessage,
        updateAppMessage = updateAppMessage,
        linkTextWord = linkTextWord
    )
    // The terms URL travels twice, as the path segment and again inside this JSON.
    val commentsArgs = CommentsArgs(
        termsAndConditionUrl = termsAndConditionUrl,
        guidelines = guidelineUrl,
        coralUpgradeConfigData = coralUpgradeConfigData
    )
    val gson = Gson()
    val commentsArgsJson: String = gson.toJson(commentsArgs)
    // The JSON holds quotes, braces and the URLs' own reserved characters, so it needs encoding as
    // a whole before it is appended after "commentsArg=".
    val encodedcommentsArgsJson = Uri.encode(commentsArgsJson)
    navigate("my_comments_screen/$encodedTermsUrl" + "?guideline_url=$encodedGuidelineUrl" + "&commentsArg=" + encodedcommentsArgsJson)
}


/**
 * Both view models come from hiltViewModel, which inside a navigation composable scopes them to
 * this back stack entry.
 */
@Composable
private fun MyCommentsRoute(
    onNavigationUpClicked: () -> Unit,
    termsAndConditionUrl : String,
    guidelineUrl : String,
    commentsArgsJson : String,
    commentsViewModel: CommentsViewModel = hiltViewModel(),
    myCommentsViewModel: MyCommentsViewModel = hiltViewModel()
) {

    // This reruns only when the JSON string changes, not on every recomposition. The view model
    // keeps and decodes URI-encoded JSON, so the decoded argument is encoded for it.
    LaunchedEffect(key1 = commentsArgsJson) {
        myCommentsViewModel.setInitialArgs(Uri.encode(commentsArgsJson))
    }

    // Parsed once for each distinct JSON string. If Gson throws, the fallback keeps only the two
    // URLs, and the later `?.` on coralUpgradeConfigData treats the missing config as Coral V9
    // being off.
    val commentsArgs = remember(commentsArgsJson) {
        try {
            val decodedJson = commentsArgsJson
            Gson().fromJson(decodedJson, CommentsArgs::class.java)
        } catch (e: Throwable) {
            CommentsArgs(
                termsAndConditionUrl = termsAndConditionUrl,
                guidelines = guidelineUrl
            )
        }
    }

    // Collected with lifecycle awareness, so updates stop while the screen is below STARTED. Only
    // userName is read from it here.
    val uiState by myCommentsViewModel.uiState.collectAsStateWithLifecycle()
    CommentTheme(isDarkTheme = isDarkTheme()) {
        Scaffold(
            topBar = {
                Column {
                    val context = LocalContext.current
                    // This is plain remember, so the dropdown closes after a configuration change,
                    // while the index and the label below are saveable and survive it.
                    var expanded by remember { mutableStateOf(false) }
                    val sortingList =
                        listOf(
                            stringResource(R.string.comments_sort_newest),
                            stringResource(R.string.comments_sort_oldest),
                            stringResource(R.string.comments_sort_likes)
                        )
                    // The index follows sortingList's order: 0 is newest, 1 is oldest and 2 is
                    // likes. The screen starts on newest.
                    var selectedItemIndex by
                        rememberSaveable { mutableIntStateOf(0) }
                    // Formatted once from the initial index, then rewritten only when an item is
                    // picked.
                    var topBarText by rememberSaveable {
                        mutableStateOf(
                            context.getString(R.string.comments_sort_title_format, sortingList[selectedItemIndex])
                        )
                    }

                    // The callback sends SortComment only when the index actually changes, so
                    // picking the current sort again does nothing. For example, moving from 0 to 2
                    // sends SortComment(2) and sets the label from the likes string.
                    SortingDropDown(
                        sortingList,
                        expanded,
                        onDismissRequest = {
                            expanded = false
                        },
                        selectedItemIndex
                    ) { index ->
                        if (selectedItemIndex != index) {
                            // selected index changed
                            myCommentsViewModel.setEvent(CommentsEvent.SortComment(index))
                        }
                        // setting new selected index
                        selectedItemIndex = index
                        expanded = false
                        // This runs after selectedItemIndex is assigned, so the label uses the
                        // newly picked entry.
                        topBarText = context.getString(R.string.comments_sort_title_format, sortingList[selectedItemIndex])
                    }
                    // The trailing lambda is the label tap, which opens the dropdown.
                    MyCommentsTopBar(
                        title = topBarText,
                        onNavigationUpClicked = onNavigationUpClicked
                    ) {
                        expanded = true
                    }
                }
            }
        ) { innerPadding ->
            Column(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // An empty Spacer whose 16dp top padding only adds a gap under the top bar.
                Spacer(modifier = Modifier.padding(top = 16.dp))
                // The guideline URL comes from the parsed args, but the terms URL comes from the
                // route parameter. navigationType is always "SETTINGS", and coralV9 is false when
                // no upgrade config was parsed.
                MyActivityScreen(
                    userName = uiState.userName,
                    commentPriroVan = commentsViewModel.commentPriroVan,
                    viewModel = myCommentsViewModel,
                    termsAndConditionUrl = termsAndConditionUrl,
                    navigationType = "SETTINGS",
                    guidelineUrl = commentsArgs.guidelines,
                    coralV9 = commentsArgs.coralUpgradeConfigData?.isCoralV9Enabled ?: false
                )
            }
        }
    }
}


/**
 * A Box overlays three children: the close button at the start, the fixed screen title in the
 * centre and the tappable sort label at the end. A divider sits below them.
 */
@Composable
private fun MyCommentsTopBar(
    title: String,
    onNavigationUpClicked: () -> Unit,
    onTitleClickAction: () -> Unit)
{
    // Set after the first tap so navigating up is only triggered once
    val clickAllowed = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            IconButton(
                modifier = Modifier.align(Alignment.CenterStart),
                onClick = {
                    if (!clickAllowed.value) {
                        // The flag stays true for as long as this bar remains in composition, so
                        // every later tap is ignored. It is not saveable, so it resets if the bar
                        // is recreated.
                        clickAllowed.value = true
                        onNavigationUpClicked()
                    }
                }
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Back"
                )
            }

            Text(
                text = stringResource(R.string.comments_my_comments_title),
                modifier = Modifier.align(Alignment.Center),
                fontFamily = LocalCommentColors.current.fontFamilyPrimary,
                fontSize = 16.sp,
                color = MaterialTheme.colorScheme.onSurface
            )

            // The sort label can be tapped, and the tap calls onTitleClickAction, which opens the
            // dropdown in MyCommentsRoute.
            ScalableText(
                text = title,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.CenterEnd)
                    .clickable { onTitleClickAction() },
                fontFamily = LocalCommentColors.current.fontFamilyPrimary,
                fontSize = 12.sp,
                color = LocalCommentColors.current.actionColorPrimary,
            )
        }

        // A 1dp outline-coloured line that separates the bar from the content below.
        HorizontalDivider(
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.outline
        )
    }
}
