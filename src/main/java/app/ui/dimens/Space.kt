package app.ui.dimens

import androidx.compose.ui.unit.Dp

/**
 * Each default comes from the matching Dimens entry, so SpaceValues() mirrors Dimens; copy() can
 * override single sizes while keeping the rest, and instances are equal when every size matches.
 */
data class SpaceValues(
    val space00: Dp = Dp(Dimens.INSTANCE.spacing0),
    val space02: Dp = Dp(Dimens.INSTANCE.spacing2),
    val space04: Dp = Dp(Dimens.INSTANCE.spacing4),
    val space08: Dp = Dp(Dimens.INSTANCE.spacing8),
    val space12: Dp = Dp(Dimens.INSTANCE.spacing12),
    val space16: Dp = Dp(Dimens.INSTANCE.spacing16),
    val space20: Dp = Dp(Dimens.INSTANCE.spacing20),
    val space22: Dp = Dp(Dimens.INSTANCE.spacing22),
    val space24: Dp = Dp(Dimens.INSTANCE.spacing24),
    val space32: Dp = Dp(Dimens.INSTANCE.spacing32),
    val space40: Dp = Dp(Dimens.INSTANCE.spacing40),
    val space48: Dp = Dp(Dimens.INSTANCE.spacing48),
    val space64: Dp = Dp(Dimens.INSTANCE.spacing64),
    val space80: Dp = Dp(Dimens.INSTANCE.spacing80),
    val space96: Dp = Dp(Dimens.INSTANCE.spacing96),
    val space120: Dp = Dp(Dimens.INSTANCE.spacing120),
    val space128: Dp = Dp(Dimens.INSTANCE.spacing128),
    val space160: Dp = Dp(Dimens.INSTANCE.spacing160),
    val space171: Dp = Dp(Dimens.INSTANCE.spacing171),
    val space197: Dp = Dp(Dimens.INSTANCE.spacing197),
    val space230: Dp = Dp(Dimens.INSTANCE.spacing230),
    val space260: Dp = Dp(Dimens.INSTANCE.spacing260),
    val space320: Dp = Dp(Dimens.INSTANCE.spacing320),
    val space350: Dp = Dp(Dimens.INSTANCE.spacing350),
    val space400: Dp = Dp(Dimens.INSTANCE.spacing400),
    val space460: Dp = Dp(Dimens.INSTANCE.spacing460)
)
