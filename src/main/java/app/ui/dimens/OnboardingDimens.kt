package app.ui.dimens

import androidx.compose.ui.unit.Dp

// Sizes of the DTTV onboarding pages (the defaults its intro page's own preview uses).

/** Gap between a page's text and its button. */
val SpaceValues.textHorizontalPadding: Dp get() = space80

/** Gap below a page's picture. */
val SpaceValues.textTopMargin: Dp get() = space40

/** Space around each page indicator dot. */
val SpaceValues.indicatorPadding: Dp get() = space02

/** Diameter of a page indicator dot. */
val SpaceValues.indicatorSize: Dp get() = space08
