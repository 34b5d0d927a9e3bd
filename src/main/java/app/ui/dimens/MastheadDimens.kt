package app.ui.dimens

import androidx.compose.ui.unit.Dp

// Sizes of the Top Stories masthead row (topstories.ui.MastheadLogoHeader).

/** Size of the search icon, and of the empty box that balances it. */
val SpaceValues.logoSize: Dp get() = space24

/** Space left and right of the row. */
val SpaceValues.horizontalPadding: Dp get() = space16

/** Space below the row. */
val SpaceValues.bottomPadding: Dp get() = space08
