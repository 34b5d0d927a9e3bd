/*
 * Maps a headline string to a Compose Color by asking PuzzleColors with the stored context, so
 * callers only need to pass the text.
 */
package app.menu.navigation

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.sylavel.handset.utils.PuzzleColors

internal class HeadlineColorProvider(
    private val context: Context,
) : (String) -> Color {

    override fun invoke(headline: String): Color =
        PuzzleColors.getPuzzleColor(context, headline)

}
