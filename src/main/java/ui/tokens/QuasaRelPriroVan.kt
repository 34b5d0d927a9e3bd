/*
 * Holds the resource ids that theme a media player (colors, drawables and fonts) plus one tint
 * flag. Each field defaults to an app resource, so callers override only what differs. The
 * @ColorRes, @DrawableRes and @FontRes annotations let lint flag an id of the wrong resource type.
 * As a data class, it supports copy for deriving variants and compares all fields for equality.
 */
package ui.tokens

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import com.sylavel.quasarel.R

data class QuasaRelPriroVan(
    // color tokens
    @ColorRes val playerBackgroundColor: Int = R.color.player_background_color,
    @ColorRes val playerPrimaryTextColor: Int = R.color.player_primary_text_color,
    @ColorRes val playerSecondaryTextColor: Int = R.color.player_secondary_text_color,
    @ColorRes val seekSliderActiveColor: Int = R.color.slider_active_color,
    @ColorRes val seekSliderInActiveColor: Int = R.color.slider_inactive_color,
    // drawable tokens
    @DrawableRes val playerParentBgDrawable: Int = R.drawable.bg_button_rounded,
    @DrawableRes val playerIntroPlayIcon: Int = R.drawable.bw_player_intro_play_icon,
    @DrawableRes val playerExpandPlayIcon: Int = R.drawable.ic_bw_expand_play,
    @DrawableRes val playerExpandPauseIcon: Int = R.drawable.player_controls_pause_button,
    @DrawableRes val playerAudioWavesIdleIcon: Int = R.drawable.audio_waves_off,
    @DrawableRes val seekSliderThumbDrawable: Int = R.drawable.bw_player_slider_thumb,
    // font tokens
    @FontRes val playerPrimaryTextFont: Int = R.font.times_classic_text_bold,
    @FontRes val playerSecondaryTextFont: Int = R.font.times_classic_text_regular,
    // background tint for player
    val isplayerBackgroundTint: Boolean = true
) {
    // The names the player view reads the tokens by.
    fun textColor() = playerPrimaryTextColor
    /**
     * Duration text and timeFont use the secondary tokens, while textColor and textFont use the
     * primary ones.
     */
    fun durationTextColor() = playerSecondaryTextColor
    /**
     * The controller background returns the same token as the player background, so overriding
     * playerBackgroundColor changes it too.
     */
    fun controllerBackgroundColor() = playerBackgroundColor
    fun trackActiveColor() = seekSliderActiveColor
    fun trackInactiveColor() = seekSliderInActiveColor
    fun introBackgroundDrawable() = playerParentBgDrawable
    fun introPlayButtonDrawable() = playerIntroPlayIcon
    fun playButtonDrawable() = playerExpandPlayIcon
    fun pauseButtonDrawable() = playerExpandPauseIcon
    fun soundIdleDrawable() = playerAudioWavesIdleIcon
    fun thumbDrawable() = seekSliderThumbDrawable
    fun textFont() = playerPrimaryTextFont
    fun timeFont() = playerSecondaryTextFont
    /**
     * Defaults to true, so tinting stays on unless a caller passes false.
     */
    fun hasControllerBackgroundTint() = isplayerBackgroundTint
}
