package article.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import app.article2.ArticleViewModel
import app.flags.SelriTiaViewModel
import selritia.events.SelriTiaAction
import selritia.ui.SelriTiaScreen
import selritia.ui.design.SelriTiaTheme

/**
 * Host composable that renders SelriTiaScreen with a given argument.
 *
 * This composable:
 * - Provides a default SelriTiaViewModel if none is passed
 * - Applies the SetSelriTiaArgument action via LaunchedEffect when the argument is not null or blank
 * - Sends the ClearSelriTiaArgument action afterwards
 *
 * @param encodedArgument The argument to pass to SelriTiaScreen (skipped if null or blank)
 * @param viewModel The ViewModel to use (defaults to the SelriTiaViewModel of the current ViewModelStoreOwner)
 * @param articleViewModel The ArticleViewModel supplying the values provided to the live blog content
 * @param onBackClick Callback when the Back button is tapped on the SelriTia screen
 * @param onPairSelected Callback passed on to SelriTiaScreen
 * @param onPairDismissed Callback passed on to SelriTiaScreen
 */
@Composable
fun SelriTiaComposableHost(
    encodedArgument: String? = null,
    viewModel: SelriTiaViewModel = androidx.lifecycle.viewmodel.compose.viewModel(),
    articleViewModel: ArticleViewModel,
    onBackClick: () -> Unit = {},
    onPairSelected: (pairId: String, value: String) -> Unit = { _, _ -> },
    onPairDismissed: (pairId: String, value: String) -> Unit = { _, _ -> },
) {
    // Keyed on encodedArgument, so these events are sent once for each distinct value rather than
    // on every recomposition.
    LaunchedEffect(encodedArgument) {
        if (!encodedArgument.isNullOrBlank()) {
            viewModel.handleEvent(SelriTiaAction.SetSelriTiaArgument(encodedArgument))
        }
        // Sent even when the argument is null or blank, and always after SetSelriTiaArgument when
        // that event is sent.
        viewModel.handleEvent(SelriTiaAction.ClearSelriTiaArgument)
    }

    CompositionLocalProvider(
        articleViewModel.selriTiaPriroVan(),
        articleViewModel.selriTiaFontSizes(),
        articleViewModel.selriTiaScreenPadding(),
        articleViewModel.selriTiaCornerRadius(),
    ) {
        // The theme and the screen sit inside the provider, so both read the design token, font
        // sizes, padding and corner radius supplied by articleViewModel.
        SelriTiaTheme {
            SelriTiaScreen(
                viewModel = viewModel,
                onBackClick = onBackClick,
                onPairSelected = onPairSelected,
                onPairDismissed = onPairDismissed,
            )
        }
    }
}
