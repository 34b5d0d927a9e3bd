package app.alvatro.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.sylavel.taldatia.alvatro.R
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.vectorResource

// Composable lambdas used by AlvaTroTitleBar.
internal object AlvaTroTitleBarSingletons {
    /**
     * Renders nothing, because AlvaTroTitleBar draws its title through dynamicContent instead.
     */
    val titleLambda: @Composable () -> Unit = {}

    val navIconLambda: @Composable () -> Unit = {
        Icon(
            ImageVector.vectorResource(R.drawable.baseline_arrow_back_24),
            null,
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
