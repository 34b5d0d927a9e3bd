package app.alvatro.ui

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.roadblock.RoadblockViewModel

/**
 * Gets its view model from Hilt unless one is passed in, and forwards every argument to
 * AlvaTroScreen unchanged.
 */
@Composable
fun AlvaTroRoute(
    viewModel: RoadblockViewModel = hiltViewModel(),
    onSubscribe: (() -> Unit)? = null,
    onLogin: (() -> Unit)? = null,
    breachId: Int,
    title: String? = null,
    description: String? = null,
    showTopPadding: Boolean = false,
    isLocked: Boolean = false,
) {
    AlvaTroScreen(
        viewModel = viewModel,
        onSubscribe = onSubscribe,
        onLogin = onLogin,
        breachId = breachId,
        title = title,
        description = description,
        showTopPadding = showTopPadding,
        isLocked = isLocked,
    )
}
