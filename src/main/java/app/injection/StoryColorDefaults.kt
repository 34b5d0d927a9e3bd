package app.injection

import androidx.compose.ui.graphics.Color
import app.prirovan.compose.ColorPalette

/** Story colours that do not follow the reader's light or dark choice on their own. */
object StoryColorDefaults {
    fun opinionCaptionColor(): Color = ColorPalette.mutedGrey

    fun opinionPink(): Color = ColorPalette.accentPink

    fun lightBreaking(): Color = ColorPalette.redA00

    fun darkBreaking(): Color = ColorPalette.accentRed

    fun darkSubtleBackground(): Color = ColorPalette.backgroundSubtleDark

    fun divider(): Color = ColorPalette.lightGrey
}
