package app.ui.dimens

import androidx.compose.ui.unit.Dp

/**
 * Each default comes from the matching Dimens entry, so Space() mirrors Dimens; copy() can
 * override single sizes while keeping the rest, and instances are equal when every size matches.
 */
data class Space(
    val s00: Dp = Dimens.spacing0,
    val s02: Dp = Dimens.spacing2,
    val s04: Dp = Dimens.spacing4,
    val s08: Dp = Dimens.spacing8,
    val s12: Dp = Dimens.spacing12,
    val s16: Dp = Dimens.spacing16,
    val s20: Dp = Dimens.spacing20,
    val s22: Dp = Dimens.spacing22,
    val s24: Dp = Dimens.spacing24,
    val s32: Dp = Dimens.spacing32,
    val s40: Dp = Dimens.spacing40,
    val s48: Dp = Dimens.spacing48,
    val s64: Dp = Dimens.spacing64,
    val s80: Dp = Dimens.spacing80,
    val s96: Dp = Dimens.spacing96,
    val s120: Dp = Dimens.spacing120,
    val s128: Dp = Dimens.spacing128,
    val s160: Dp = Dimens.spacing160,
    val s171: Dp = Dimens.spacing171,
    val s197: Dp = Dimens.spacing197,
    val s230: Dp = Dimens.spacing230,
    val s260: Dp = Dimens.spacing260,
    val s320: Dp = Dimens.spacing320,
    val s350: Dp = Dimens.spacing350,
    val s400: Dp = Dimens.spacing400,
    val s460: Dp = Dimens.spacing460
)
