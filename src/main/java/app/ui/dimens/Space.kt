package app.ui.dimens

import androidx.compose.ui.unit.Dp

/**
 * Each default comes from the matching Dimens entry, so Space() mirrors Dimens; copy() can
 * override single sizes while keeping the rest, and instances are equal when every size matches.
 */
data class Space(
    val s00: Dp = Dp(Dimens.INSTANCE.spacing0),
    val s02: Dp = Dp(Dimens.INSTANCE.spacing2),
    val s04: Dp = Dp(Dimens.INSTANCE.spacing4),
    val s08: Dp = Dp(Dimens.INSTANCE.spacing8),
    val s12: Dp = Dp(Dimens.INSTANCE.spacing12),
    val s16: Dp = Dp(Dimens.INSTANCE.spacing16),
    val s20: Dp = Dp(Dimens.INSTANCE.spacing20),
    val s22: Dp = Dp(Dimens.INSTANCE.spacing22),
    val s24: Dp = Dp(Dimens.INSTANCE.spacing24),
    val s32: Dp = Dp(Dimens.INSTANCE.spacing32),
    val s40: Dp = Dp(Dimens.INSTANCE.spacing40),
    val s48: Dp = Dp(Dimens.INSTANCE.spacing48),
    val s64: Dp = Dp(Dimens.INSTANCE.spacing64),
    val s80: Dp = Dp(Dimens.INSTANCE.spacing80),
    val s96: Dp = Dp(Dimens.INSTANCE.spacing96),
    val s120: Dp = Dp(Dimens.INSTANCE.spacing120),
    val s128: Dp = Dp(Dimens.INSTANCE.spacing128),
    val s160: Dp = Dp(Dimens.INSTANCE.spacing160),
    val s171: Dp = Dp(Dimens.INSTANCE.spacing171),
    val s197: Dp = Dp(Dimens.INSTANCE.spacing197),
    val s230: Dp = Dp(Dimens.INSTANCE.spacing230),
    val s260: Dp = Dp(Dimens.INSTANCE.spacing260),
    val s320: Dp = Dp(Dimens.INSTANCE.spacing320),
    val s350: Dp = Dp(Dimens.INSTANCE.spacing350),
    val s400: Dp = Dp(Dimens.INSTANCE.spacing400),
    val s460: Dp = Dp(Dimens.INSTANCE.spacing460)
)
