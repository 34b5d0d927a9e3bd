package app.puzzle.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.sylavel.puzzles.R

/** Draws the back arrow icon. */
internal object BackIconContent {

    @Composable
    fun drawBackIcon() {
        // The tint matches the title text color, so the icon and title follow the system setting,
        // as the bar's background does.
        Icon(
            painter = painterResource(R.drawable.baseline_arrow_back_24),
            contentDescription = "Back",
            tint = if (isSystemInDarkTheme()) Color.White else Color.Black,
        )
    }
}
