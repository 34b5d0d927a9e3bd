package colors

import androidx.compose.ui.graphics.Color

// Colours of the hero blocks' byline and comment count (tortevik/CenteredHeroBlockV2): the grey of
// the design's bylines (DefaultColors.bylineColor) and of its comment icons (GenericColor.swatch110).

fun bylineTextColor(): Color = Color(0xFF5C5C5C)

fun commentsIconColor(): Color = Color(4288784041L)
