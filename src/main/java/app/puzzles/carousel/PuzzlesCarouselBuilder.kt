/*
 * Shows a home block's puzzles as a horizontal row of cards and routes each tap either straight to
 * the puzzle or, for a premium puzzle when the reader is not a subscriber, through the breach
 * (login) screen first. ToPuzzlesCarousel owns the shared state: the list scroll state, the
 * mirrored scrolling flag, the collected subscriber flag and the pending puzzle. CarouselContent
 * renders the cards from that state, and a gated tap stores the pending puzzle before starting
 * BreachActivity. When that activity returns RESULT_OK, refreshAfterBreach opens and clears the
 * pending puzzle. openPuzzle either hands the puzzle to the caller's handler or starts
 * PuzzleWebViewActivity with the mapped URL, the puzzle fields, a headline-based colour and the
 * AnalyticsSession fields.
 */
package app.puzzles.carousel

import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.composables.icons.lucide.ArrowRight
import com.composables.icons.lucide.Lucide
import com.sylavel.taldatia.topstories.viewmodel.TopStoriesHomeViewModel
import com.sylavel.puzzles.R
import com.sylavel.puzzles.ui.PuzzleWebViewActivity
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsSession
import components.RoundedBoxCompose
import app.home.blocks2.HomeBlock
import app.home.blocks2.PuzzlesResult
import com.news.metroreel.ui.breach.BreachActivity
import app.logging2.Logger2
import app.puzzle.Puzzle
import kotlinx.coroutines.launch
import ui.theme.charterFamily
import ui.theme.robotoFamily

/**
 * One puzzle tile of fixed width: a 143dp coloured top area holding the puzzle image, or an emoji
 * when there is no image URL, over a 91dp text area with the headline and standfirst, each cut to
 * two lines. The whole card is the click target. The top colour comes from fallbackColor, so it
 * matches the colour later sent to the web view for the same headline.
 */
@Composable
private fun PuzzleCard(
    puzzle: Puzzle,
    onClick: () -> Unit
) {
    // Background color picked from the puzzle headline
    val backgroundColor = fallbackColor(puzzle.headline)

    // The fixed 190dp width sets how many cards show at once in the LazyRow, since the row does
    // not size its items.
    Card(
        modifier = Modifier
            .width(190.dp)

            .clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        // Read once per composition and used only for the headline colour; the standfirst follows
        // the theme's onSurfaceVariant instead.
        val darkMode = isSystemInDarkTheme();
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Top section - Puzzle background with image
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(143.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(backgroundColor),
                contentAlignment = Alignment.Center
            ) {
                // Use imageUrl from API if available
                if (!puzzle.imageUrl.isNullOrBlank()) {
                    // A null, empty or whitespace-only imageUrl goes to the else branch, so the
                    // image is only requested for a non-blank URL, and it fills the coloured box.
                    AsyncImage(
                        model = puzzle.imageUrl,
                        contentDescription = puzzle.headline,
                        modifier = Modifier.fillMaxSize()
                    )
                } else {
                    // Fallback to emoji placeholder
                    Text(
                        text = "\ud83e\udde9",
                        style = MaterialTheme.typography.displayLarge.copy(
                            fontSize = 80.sp,
                        )
                    )
                }
            }

            // Bottom section - Content
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(91.dp)
                    .padding(start = 8.dp, top = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Headline
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = puzzle.headline,
                    color = if (darkMode) Color.White else Color(0xFF000000),
                    style = androidx.compose.ui.text.TextStyle(
                        fontSize = 18.sp,
                        fontWeight = androidx.compose.ui.text.font.FontWeight(700),
                        fontFamily = charterFamily,
                        textAlign = TextAlign.Left,
                        lineHeight = 24.sp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                // Standfirst
                Spacer(modifier = Modifier.height(8.dp))
                // The line height (16sp) equals the font size, so two lines fit inside the fixed
                // 91dp text area under the headline.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = puzzle.standfirst,
                    style = androidx.compose.ui.text.TextStyle(
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 16.sp,
                        fontWeight = androidx.compose.ui.text.font.FontWeight(400),
                        fontFamily = robotoFamily,
                        textAlign = TextAlign.Left,
                        lineHeight = 16.sp,
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
}

/**
 * Trailing tile of the row: fixed 120 by 276dp, content centred, with the whole column clickable,
 * including its padding. The label parameter is accepted but the shown text is the fixed "See
 * more".
 */
@Composable
private fun SeeMoreCard(
    label: String,
    onClick: () -> Unit
) {
    // Dark mode changes only the text colour; the circle background and the arrow tint stay fixed
    // in both themes.
    val darkMode = isSystemInDarkTheme()

    // Column container with specific dimensions
    Column(
        modifier = Modifier
            .width(120.dp)
            .height(276.dp)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // "See more" text
        Text(
            text = "See more",
            style = androidx.compose.ui.text.TextStyle(
                fontFamily = charterFamily,
                fontWeight = androidx.compose.ui.text.font.FontWeight(800),
                fontSize = 14.sp,
                lineHeight = 17.5.sp,
                textAlign = TextAlign.Center,
                color = if (darkMode) Color.White else Color(0xFF1A1A1A)
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Button container with specific styling
        Box(
            modifier = Modifier
                .size(56.dp)
                .background(
                    color = Color(0xFFE8E8E8),
                    shape = CircleShape
                )
            ,
            contentAlignment = Alignment.Center
        ) {
            // Arrow icon
            Icon(
                imageVector = Lucide.ArrowRight,
                contentDescription = "See more",
                modifier = Modifier.size(24.dp),
                tint = Color(0xFF1A1A1A)
            )
        }
    }
}

/**
 * Entry point for a puzzles carousel block. A non-null onPuzzleClick replaces the built-in web
 * view launch for every puzzle that passes the subscription gate. onSeeMore adds the trailing tile
 * only when set. onScrollInProgressChanged hears only real changes of the row's scrolling state.
 * model defaults to the view model scoped to the current owner and supplies the subscriber flag.
 */
@Composable
fun HomeBlock.PuzzlesCarouselBlock.ToPuzzlesCarousel(
    widthFraction: Float = 0.9f,
    onPuzzleClick: ((Puzzle) -> Unit)? = null,
    onSeeMore: (() -> Unit)? = null,
    onScrollInProgressChanged: ((Boolean) -> Unit)? = null,
    model: TopStoriesHomeViewModel = viewModel(),
) {
    // Remembered here and passed down, so the scroll position survives recompositions of
    // CarouselContent.
    val listState = rememberLazyListState()
    // Local copy of the scrolling flag, kept so the callback below fires only on a transition and
    // not on every relaunch of the effect.
    var isScrollInProgress by remember { mutableStateOf(false) }
    // Captured once and shared by the launcher result callback and the tap handlers, which run
    // outside composition where LocalContext cannot be read.
    val context = LocalContext.current       // cache context once
    val coroutineScope = rememberCoroutineScope()

    // Collect subscription state for auth flow
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collected as Compose state, so cards recompose with the current value and the gate at tap
    // time sees the latest subscription status.
    val isSubscriber by model.isSubscriber().collectAsState()

    // Store the puzzle that needs to be opened after successful login
    var pendingPuzzleToOpen by remember { mutableStateOf<Puzzle?>(null) }

    // Observe lifecycle to refresh subscription status when app comes back to foreground
    DisposableEffect(lifecycleOwner) {
        // Runs on the lifecycle owner's events; only ON_RESUME acts, so returning to the screen
        // re-checks the subscription, for example after the reader subscribes elsewhere.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                Logger2.forest.verbose("PuzzlesCarousel: Screen resumed, refreshing subscription status")
                model.checkSubscriberStatus()
            }
        }

        // Added inside DisposableEffect keyed on the owner, so a new owner gets a fresh observer
        // and the old one is removed first.
        lifecycleOwner.lifecycle.addObserver(observer)

        // Removing the observer on dispose stops checkSubscriberStatus calls after the carousel
        // leaves composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Track scroll state
    LaunchedEffect(listState.isScrollInProgress) {
        // On first composition both values are false, so the callback is not called until the row
        // actually starts scrolling.
        if (isScrollInProgress != listState.isScrollInProgress) {   // only update when changed
            isScrollInProgress = listState.isScrollInProgress
            onScrollInProgressChanged?.invoke(isScrollInProgress)
        }
    }

    // Registered once per composition site and kept across configuration changes by the activity
    // result API. Its callback is the only place that consumes the pending puzzle after the breach
    // screen closes.
    val breachLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val resultPuzzle = pendingPuzzleToOpen  // Capture puzzle in result context

        Logger2.forest.verbose("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
        Logger2.forest.verbose("Returned from BreachScreenActivityV2")
        Logger2.forest.verbose("Result code: ${result.resultCode}")
        Logger2.forest.verbose("Pending puzzle: ${resultPuzzle?.headline}")
        Logger2.forest.verbose("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")

        // Only RESULT_OK counts as a successful login; any other code, including a back press,
        // drops the pending puzzle, so a later unrelated login cannot open it.
        if (result.resultCode == android.app.Activity.RESULT_OK) {

            // User logged in successfully
            // Refresh subscription status, then handle the pending puzzle
            model.checkSubscriberStatus()
            // refreshAfterBreach is a plain function; launching it in the composition's scope only
            // defers it, and it is cancelled if the carousel leaves composition first.
            coroutineScope.launch {
                // The pending puzzle is passed as a getter and a clearer over the remembered
                // state, so refreshAfterBreach reads and clears the live value, not a copy taken
                // when the callback was built.
                refreshAfterBreach(
                    model = model,
                    context = context,
                    onPuzzleClick = onPuzzleClick,
                    pendingPuzzle = { pendingPuzzleToOpen },
                    clearPendingPuzzle = { pendingPuzzleToOpen = null }
                )
            }
        } else {

            // User cancelled login
            pendingPuzzleToOpen = null
        }
    }

    // Container box with full width and card styling
    RoundedBoxCompose(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        text = title
    ) {
        // Arguments are positional and must stay in CarouselContent's parameter order. The last
        // argument is the setter a gated tap uses to store the pending puzzle.
        CarouselContent(
            listState,
            this@ToPuzzlesCarousel,
            model,
            context,
            onPuzzleClick,
            onSeeMore,
            breachLauncher,
            isSubscriber,
            pendingPuzzleToOpen,
            { pendingPuzzleToOpen = it },
        )
    }
}

/**
 * The carousel row: a card for each loaded puzzle, then the see-more tile when [onSeeMore] is set.
 * A premium puzzle tapped by a reader who is not a subscriber is kept as the pending puzzle
 * ([setPendingPuzzle]) and the breach (login) screen is started on [breachLauncher]; any other
 * tap opens the puzzle.
 */
@Composable
private fun CarouselContent(
    listState: LazyListState,
    block: HomeBlock.PuzzlesCarouselBlock,
    model: TopStoriesHomeViewModel,
    context: Context,
    onPuzzleClick: ((Puzzle) -> Unit)?,
    onSeeMore: (() -> Unit)?,
    breachLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    isSubscriber: Boolean,
    pendingPuzzleToOpen: Puzzle?,
    setPendingPuzzle: (Puzzle?) -> Unit,
) {
    // Only successful results contribute puzzles, in result order; failed or other results are
    // dropped. If none succeed, the row holds at most the see-more tile.
    val puzzles = block.puzzles.filterIsInstance<PuzzlesResult.Success>().flatMap { it.puzzles }
    LazyRow(
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Puzzle ids serve as LazyRow keys, which Compose requires to be unique. Two results
        // containing the same id in the flattened list would make the row fail.
        items(puzzles, key = { it.id }) { puzzle ->
            PuzzleCard(puzzle = puzzle) {
                // The gate needs both conditions: a non-premium puzzle always opens, and a premium
                // one opens directly only when the collected subscriber flag is true.
                if (isPremium(puzzle) && !isSubscriber) {
                    Logger2.forest.verbose("PuzzlesCarousel: ${puzzle.headline} needs a subscription, opening breach")
                    // Set before launching, so the result callback can find the puzzle when
                    // BreachActivity returns.
                    setPendingPuzzle(puzzle)
                    breachLauncher.launch(Intent(context, BreachActivity::class.java))
                } else {
                    openPuzzle(context, puzzle, onPuzzleClick)
                }
            }
        }
        // Without an onSeeMore callback there is no tile, because SeeMoreCard needs a click
        // handler.
        if (onSeeMore != null) {
            item {
                SeeMoreCard(label = block.title, onClick = onSeeMore)
            }
        }
    }
}

/**
 * After a successful login: opens the pending puzzle if the reader may now play it, and clears it
 * either way.
 */
private fun refreshAfterBreach(
    model: TopStoriesHomeViewModel,
    context: Context,
    onPuzzleClick: ((Puzzle) -> Unit)?,
    pendingPuzzle: () -> Puzzle?,
    clearPendingPuzzle: () -> Unit
) {
    // A null pending puzzle, for example one already cleared, ends here without opening anything.
    val puzzle = pendingPuzzle() ?: return
    // Cleared before the puzzle is opened, so it is consumed once whether or not access is granted
    // below.
    clearPendingPuzzle()
    // Reads the subscriber flow's current value at this moment. A premium puzzle opens only if it
    // is already true; otherwise the case is just logged and the reader stays on the carousel.
    if (!isPremium(puzzle) || model.isSubscriber().value) {
        openPuzzle(context, puzzle, onPuzzleClick)
    } else {
        Logger2.forest.verbose("PuzzlesCarousel: still no access to ${puzzle.headline} after login")
    }
}

/** The caller's click handler when it has one, else the puzzle web view. */
private fun openPuzzle(context: Context, puzzle: Puzzle, onPuzzleClick: ((Puzzle) -> Unit)?) {
    // A caller-supplied handler takes over completely, so neither AnalyticsSession.update nor the
    // web view launch runs in that case.
    if (onPuzzleClick != null) {
        onPuzzleClick(puzzle)
    } else {
        // Runs before launchPuzzleWebView, which then reads the session's environment and user
        // fields into the intent.
        AnalyticsSession.update(context)
        launchPuzzleWebView(context, puzzle)
    }
}

/** Premium as the breach manager reads a paid status. */
private fun isPremium(puzzle: Puzzle): Boolean = puzzle.paidStatus.equals("premium", ignoreCase = true)

/**
 * Builds and starts the puzzle web view intent. The whole body sits in one try block, so a failure
 * in mapping, formatting or startActivity is logged at debug level and the tap then has no visible
 * effect.
 */
private fun launchPuzzleWebView(context: android.content.Context, puzzle: Puzzle) {
    try {
        Logger2.forest.verbose("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
        Logger2.forest.verbose("openPuzzle() called")
        Logger2.forest.verbose("Puzzle: ${puzzle.headline}")
        Logger2.forest.verbose("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")

        // Map API URL to the puzzle page URL
        val urlService = AnalyticsEvents
        val analyticsSession = AnalyticsSession
        // The prefix comes from string resources, so the mapped URL can differ by build or locale
        // resources without changing this code.
        val pagePrefix = context.getString(R.string.analytics_page_name_prefix)
        // The API link is turned into the page URL using the session's environment; an empty
        // result is treated as a mapping failure below.
        val mappedUrl = urlService.mapPuzzleUrl(
            apiUrl = puzzle.link,
            environment = analyticsSession.environment,
            pagePrefix = pagePrefix
        )

        Logger2.forest.verbose("Mapping URL: ${puzzle.link}")
        Logger2.forest.verbose("Mapped URL: $mappedUrl")

        // An empty mapped URL skips the launch and only logs the original link.
        if (mappedUrl.isNotEmpty()) {
            val backgroundColor: Color = fallbackColor(puzzle.headline)

            // Formats the colour as eight hex digits in alpha-red-green-blue order. For a Sudoku
            // headline, 0xFFE9F3DA gives "FFE9F3DA"; %X prints the negative ARGB Int as its
            // unsigned bits, so the leading FF alpha is kept.
            val hexBackground = String.format("%08X", backgroundColor.toArgb())
            Logger2.forest.verbose("\ud83c\udfa8 Putting color as HEX: $hexBackground for puzzle: ${puzzle.headline}")

            // DEBUG: Check cache state before launching WebView
            Logger2.forest.verbose("\ud83d\udd11 \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
            // Logs whether the token is empty rather than the token itself; the other session
            // fields are logged as they are.
            Logger2.forest.verbose("\ud83d\udd11 launchPuzzleWebview() \u2014 Cache State:")
            Logger2.forest.verbose("\ud83d\udd11 PuzzleAuthCache.jwtToken empty: ${analyticsSession.jwtToken.isNullOrEmpty()}")
            Logger2.forest.verbose("\ud83d\udd11 PuzzleAuthCache.userId: ${analyticsSession.userId}")
            Logger2.forest.verbose("\ud83d\udd11 PuzzleAuthCache.userAccessLevel: ${analyticsSession.userAccessLevel}")
            Logger2.forest.verbose("\ud83d\udd11 PuzzleAuthCache.environment: ${analyticsSession.environment}")
            Logger2.forest.verbose("\ud83d\udd11 PuzzleAuthCache.deviceId: ${analyticsSession.deviceId}")
            Logger2.forest.verbose("\ud83d\udd11 \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")

            // Extra keys are plain string literals, so each name here has to match the name the
            // receiving activity reads.
            val intent = Intent(context, PuzzleWebViewActivity::class.java).apply {
                putExtra("EXTRA_URL", mappedUrl)
                putExtra("EXTRA_TITLE", puzzle.headline)
                // Source puzzle data
                putExtra("EXTRA_PUZZLE_ID", puzzle.id)
                // The unmapped API link is sent alongside the mapped URL in EXTRA_URL.
                putExtra("EXTRA_PUZZLE_LINK", puzzle.link)
                // Nullable text fields are sent as empty strings, so the receiver gets a String
                // rather than a missing extra.
                putExtra("EXTRA_BYLINE", puzzle.byline ?: "")
                putExtra("EXTRA_ORIGINAL_SOURCE", puzzle.originalSource ?: "")
                putExtra("EXTRA_DATE_UPDATED", puzzle.dateUpdated ?: "")
                putExtra("EXTRA_DATE_LIVE", puzzle.dateLive ?: "")
                putExtra("EXTRA_PAID_STATUS", puzzle.paidStatus ?: "")
                putExtra("EXTRA_COMMENTS_ALLOWED", puzzle.commentsAllowed)

                // Pass background color
                putExtra("EXTRA_BACKGROUND_COLOR_HEX", hexBackground)

                // Pass authentication data for WebView session
                putExtra("EXTRA_JWT_TOKEN", analyticsSession.jwtToken)
                // Session values are put in as they are; unlike the puzzle fields above, they get
                // no empty-string default.
                putExtra("EXTRA_USER_ID", analyticsSession.userId)
                putExtra("EXTRA_USER_ACCESS_LEVEL", analyticsSession.userAccessLevel)
                putExtra("EXTRA_ENVIRONMENT", analyticsSession.environment)
                putExtra("EXTRA_DEVICE_ID", analyticsSession.deviceId)
            }
            // Any exception from starting the activity is caught by the handler below, and the
            // success log then does not run.
            context.startActivity(intent)
            Logger2.forest.verbose("PuzzleWebViewActivity launched successfully")
        } else {
            // Logged at debug level rather than verbose, so a mapping failure is visible at a
            // lower log threshold than the tracing lines.
            Logger2.forest.debug("Failed to map puzzle URL: ${puzzle.link}")
        }
    } catch (e: Exception) {
        Logger2.forest.debug(e, "Failed to launch WebView for puzzle: ${puzzle.headline}")
    }
}


/**
 * Picks a tile colour from keywords in the headline, ignoring case, and logs every call, which
 * includes each PuzzleCard composition. The first matching branch wins, so "Cryptic Crossword"
 * gets the Cryptic colour 0xFFE9D0E9, not the Crossword one. A headline with no keyword gets
 * 0xFFFCD9EB, the same colour as Jigsaw.
 */
private fun fallbackColor(headline: String): Color {
    Logger2.forest.verbose("\u26a0\ufe0f Using fallback hardcoded color for: $headline")
    return when {
        headline.contains("Cryptic", ignoreCase = true) -> Color(0xFFE9D0E9)
        headline.contains("Shark", ignoreCase = true) -> Color(0xFFD0E0F3)
        headline.contains("Wordrow", ignoreCase = true) -> Color(0xFFD5EFFC)
        headline.contains("Crossword", ignoreCase = true) -> Color(0xFFFFE9D5)
        headline.contains("Jigsaw", ignoreCase = true) -> Color(0xFFFCD9EB)
        headline.contains("Sudoku", ignoreCase = true) -> Color(0xFFE9F3DA)
        else -> Color(0xFFFCD9EB)
    }
}
