/*
 * Collects the emoji reaction icons as a data class whose default tokens each join a key under the
 * "icon.emoji" prefix with a style made from a filled and an outlined drawable. The namespace
 * defaults to that same prefix, and copy lets a theme swap single tokens while the others keep
 * their defaults.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.icon

import com.sylavel.enterprise.core.ui.theme.R
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.iconStyle
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection.IconToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace

/**
 * In every entry here, iconStyle receives the filled drawable first and the outlined one second; a
 * new emoji needs both resources and a key constant below.
 */
data class EmojiIcon(
  override val namespace: String = BASE,
  val thumbsUp: IconToken = IconToken(
    THUMBS_UP,
    iconStyle(
      R.drawable.ic_emoji_thumbs_up_filled,
      R.drawable.ic_emoji_thumbs_up_outlined
    )
  ),
  val clap: IconToken = IconToken(
    CLAP,
    iconStyle(
      R.drawable.ic_emoji_clap_filled,
      R.drawable.ic_emoji_clap_outlined
    )
  ),
  val heart: IconToken = IconToken(
    HEART, iconStyle(
      R.drawable.ic_emoji_heart_filled,
      R.drawable.ic_emoji_heart_outlined
    )
  ),
  val shock: IconToken = IconToken(
    SHOCK,
    iconStyle(
      R.drawable.ic_emoji_shock_filled,
      R.drawable.ic_emoji_shock_outlined
    )
  ),
  val cry: IconToken = IconToken(
    CRY,
    iconStyle(
      R.drawable.ic_emoji_cry_filled,
      R.drawable.ic_emoji_cry_outlined
    )
  ),
  val fire: IconToken = IconToken(
    FIRE,
    iconStyle(
      R.drawable.ic_emoji_fire_filled,
      R.drawable.ic_emoji_fire_outlined
    )
  ),
  val angry: IconToken = IconToken(
    ANGRY,
    iconStyle(
      R.drawable.ic_emoji_angry_filled,
      R.drawable.ic_emoji_angry_outlined
    )
  ),
  val laughingCrying: IconToken = IconToken(
    LAUGHING_CRYING,
    iconStyle(
      R.drawable.ic_emoji_laughing_crying_filled,
      R.drawable.ic_emoji_laughing_crying_outlined
    )
  )
) : Namespace {
  companion object {
    /**
     * Keys are built from this prefix by string templates at compile time, so THUMBS_UP becomes
     * "icon.emoji.thumbsUp" and LAUGHING_CRYING "icon.emoji.laughingCrying"; NAMESPACE makes the
     * private prefix public.
     */
    private const val BASE = "icon.emoji"
    const val NAMESPACE = BASE
    const val ANGRY = "$BASE.angry"
    const val CLAP = "$BASE.clap"
    const val CRY = "$BASE.cry"
    const val FIRE = "$BASE.fire"
    const val HEART = "$BASE.heart"
    const val SHOCK = "$BASE.shock"
    const val THUMBS_UP = "$BASE.thumbsUp"
    const val LAUGHING_CRYING = "$BASE.laughingCrying"
  }
}
