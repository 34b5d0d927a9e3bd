package app.puzzle.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.sylavel.puzzles.R

/** Draws the back arrow icon. */
internal object BackIconContent {

    @Composable
    fun drawBackIcon() {
        // The onSurface tint matches the title text color, so the icon and title follow the same
        // theme.
        Icon(
            painter = painterResource(R.drawable.baseline_arrow_back_24),
            contentDescription = "Back",
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}
