package app.alvatro.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.sylavel.taldatia.alvatro.R
import d0.a1
import d0.y0_2
import q1.i_2

// Composable lambdas used by AlvaTroTitleBar.
internal object AlvaTroTitleBarSingletons {
    /**
     * Renders nothing, because AlvaTroTitleBar draws its title through dynamicContent instead.
     */
    val titleLambda: @Composable () -> Unit = {}

    val navIconLambda: @Composable () -> Unit = {
        y0_2.b(
            i_2.b(ImageVector.Companion, R.drawable.baseline_arrow_back_24),
            null,
            tint = a1.a().w()
        )
    }
}
