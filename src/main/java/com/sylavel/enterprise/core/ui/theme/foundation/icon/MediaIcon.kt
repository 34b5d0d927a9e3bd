package com.sylavel.enterprise.core.ui.theme.foundation.icon

import com.sylavel.enterprise.core.ui.theme.R
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.iconStyle
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection.IconToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace

/**
 * Each default token pairs a filled and an outline drawable under an identifier of the form
 * "icon.media.<name>". Any single token can be replaced with copy(play = ...) while the rest keep
 * their defaults. Passing a different namespace does not change the identifiers, because they are
 * built from the constant, not from the property.
 */
data class MediaIcon(
    override val namespace: String = NAMESPACE,

    val mute: IconToken = IconToken(
        identifier = MUTE,
        iconStyle = iconStyle(
            filled = R.drawable.ic_media_sound_off_filled,
            outline = R.drawable.ic_media_sound_off_outline
        )
    ),
    val unmute: IconToken = IconToken(
        identifier = UNMUTE,
        iconStyle = iconStyle(
            filled = R.drawable.ic_media_sound_on_filled,
            outline = R.drawable.ic_media_sound_on_outline
        )
    ),
    val play: IconToken = IconToken(
        identifier = PLAY,
        iconStyle = iconStyle(
            filled = R.drawable.ic_media_play_filled,
            outline = R.drawable.ic_media_play_outline
        )
    ),
    val queue: IconToken = IconToken(
        identifier = QUEUE,
        iconStyle = iconStyle(
            filled = R.drawable.ic_media_queue_filled,
            outline = R.drawable.ic_media_queue_outline
        )
    ),
    val pause: IconToken = IconToken(
        identifier = PAUSE,
        iconStyle = iconStyle(
            filled = R.drawable.ic_media_pause_filled,
            outline = R.drawable.ic_media_pause_outline
        )
    ),
    val stop: IconToken = IconToken(
        identifier = STOP,
        iconStyle = iconStyle(
            filled = R.drawable.ic_media_stop_filled,
            outline = R.drawable.ic_media_stop_outline
        )
    ),
    val listen: IconToken = IconToken(
        identifier = LISTEN,
        iconStyle = iconStyle(
            filled = R.drawable.ic_media_listen_filled,
            outline = R.drawable.ic_media_listen_outline
        )
    ),
    val previous: IconToken = IconToken(
        identifier = PREVIOUS,
        iconStyle = iconStyle(
            filled = R.drawable.ic_media_previous_filled,
            outline = R.drawable.ic_media_previous_outline
        )
    ),
    val next: IconToken = IconToken(
        identifier = NEXT,
        iconStyle = iconStyle(
            filled = R.drawable.ic_media_next_filled,
            outline = R.drawable.ic_media_next_outline
        )
    ),
    val back15: IconToken = IconToken(
        identifier = BACK15,
        iconStyle = iconStyle(
            filled = R.drawable.ic_media_back_medium_filled,
            outline = R.drawable.ic_media_back_medium_outline
        )
    ),
    val forward15: IconToken = IconToken(
        identifier = FORWARD15,
        iconStyle = iconStyle(
            filled = R.drawable.ic_media_forward_medium_filled,
            outline = R.drawable.ic_media_forward_medium_outline
        )
    ),
    val voice: IconToken = IconToken(
        identifier = VOICE,
        iconStyle = iconStyle(
            filled = R.drawable.ic_media_voice_selection_filled,
            outline = R.drawable.ic_media_voice_selection_outline
        )
    ),
    val cast: IconToken = IconToken(
        identifier = CAST,
        iconStyle = iconStyle(
            filled = R.drawable.ic_media_cast_filled,
            outline = R.drawable.ic_media_cast_outline
        )
    ),
    val speedx05: IconToken = IconToken(
        identifier = SPEED_X05,
        iconStyle = iconStyle(
            filled = R.drawable.ic_media_speed_x05_filled,
            outline = R.drawable.ic_media_speed_x05_outline
        )
    ),
    val speedx075: IconToken = IconToken(
        identifier = SPEED_X075,
        iconStyle = iconStyle(
            filled = R.drawable.ic_media_speed_x075_filled,
            outline = R.drawable.ic_media_speed_x075_outline
        )
    ),
    val speedx1: IconToken = IconToken(
        identifier = SPEED_X1,
        iconStyle = iconStyle(
            filled = R.drawable.ic_media_speed_x1_filled,
            outline = R.drawable.ic_media_speed_x1_outline
        )
    ),
    val speedx125: IconToken = IconToken(
        identifier = SPEED_X125,
        iconStyle = iconStyle(
            filled = R.drawable.ic_media_speed_x125_filled,
            outline = R.drawable.ic_media_speed_x125_outline
        )
    ),
    val speedx175: IconToken = IconToken(
        identifier = SPEED_X175,
        iconStyle = iconStyle(
            filled = R.drawable.ic_media_speed_x175_filled,
            outline = R.drawable.ic_media_speed_x175_outline
        )
    ),
    val speedx2: IconToken = IconToken(
        identifier = SPEED_X2,
        iconStyle = iconStyle(
            filled = R.drawable.ic_media_speed_x2_filled,
            outline = R.drawable.ic_media_speed_x2_outline
        )
    ),

    val mic: IconToken = IconToken(
        identifier = MIC,
        iconStyle = iconStyle(
            filled = R.drawable.ic_media_mic_filled,
            outline = R.drawable.ic_media_mic_outline
        )
    ),
) : Namespace {

    // These are const vals, so callers compile the strings in directly. A changed value only
    // reaches other modules once they are rebuilt.
    companion object {
        /**
         * NAMESPACE is an alias of this private value. Changing it moves both the default
         * namespace and every identifier below.
         */
        private const val BASE = "icon.media"
        /**
         * Every identifier below is interpolated from this, e.g. MUTE becomes "icon.media.mute".
         * Keep the suffixes distinct, or two tokens would share one identifier.
         */
        const val NAMESPACE = BASE
        const val MUTE = "$NAMESPACE.mute"
        const val UNMUTE = "$NAMESPACE.unmute"
        const val PLAY = "$NAMESPACE.play"
        const val QUEUE = "$NAMESPACE.queue"
        const val PAUSE = "$NAMESPACE.pause"
        const val STOP = "$NAMESPACE.stop"
        const val LISTEN = "$NAMESPACE.listen"
        const val PREVIOUS = "$NAMESPACE.previous"
        const val NEXT = "$NAMESPACE.next"
        const val BACK15 = "$NAMESPACE.back15"
        const val FORWARD15 = "$NAMESPACE.forward15"
        const val VOICE = "$NAMESPACE.voice"
        const val CAST = "$NAMESPACE.cast"
        /**
         * Suffixes have no separator inside the number. SPEED_X05 is "icon.media.speedx05" and
         * SPEED_X075 is "icon.media.speedx075".
         */
        const val SPEED_X05 = "$NAMESPACE.speedx05"
        const val SPEED_X075 = "$NAMESPACE.speedx075"
        const val SPEED_X1 = "$NAMESPACE.speedx1"
        const val SPEED_X125 = "$NAMESPACE.speedx125"
        const val SPEED_X175 = "$NAMESPACE.speedx175"
        const val SPEED_X2 = "$NAMESPACE.speedx2"
        const val MIC = "$NAMESPACE.mic"
    }
}
