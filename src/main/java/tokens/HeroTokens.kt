package tokens

import androidx.compose.ui.graphics.Color

// Shading of the tablet top-story hero (tortevik.TabletHorizontalTopValsaRa): its backdrop multiplies a dark
// start-to-end gradient and a radial shade over what lies beneath, then lays the tint over it, so light text
// reads on the start side.

val HeroGradientStart: Color = Color(0xFF1A1A1A)

val HeroGradientMiddle: Color = Color(0xFF3A3A3A)

val HeroGradientEnd: Color = Color(0xFF7A7A7A)

val HeroRadialShade: Color = Color(0xFF4D4D4D)

val HeroTint: Color = Color(0xFF0B2A4A)
