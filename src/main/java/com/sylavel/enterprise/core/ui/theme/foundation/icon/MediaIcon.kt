/*
 * Defines the media icon set as a data class of IconToken values. Each token pairs a string key
 * under the "icon.media" namespace with an iconStyle built from a filled drawable, then an outline
 * drawable. The keys come from the companion constants, so each token's key is the same string as
 * its constant. Because every field has a default, MediaIcon() yields the full set, and copy()
 * swaps a single token while keeping the rest.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.icon

import com.sylavel.enterprise.core.ui.theme.R
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.iconStyle
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection.IconToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace

/**
 * Implements Namespace through the namespace parameter. Default argument expressions run on each
 * constructor call that omits them, so each new instance builds fresh IconToken objects. Passing a
 * different namespace does not change any token key, because the keys are fixed by the companion
 * constants rather than read from this property.
 */
data class MediaIcon(
    override val namespace: String = NAMESPACE,

    val mute: IconToken = IconToken(
        MUTE,
        iconStyle(
            R.drawable.ic_media_sound_off_filled,
            R.drawable.ic_media_sound_off_outline
        )
    ),
    val unmute: IconToken = IconToken(
        UNMUTE,
        iconStyle(
            R.drawable.ic_media_sound_on_filled,
            R.drawable.ic_media_sound_on_outline
        )
    ),
    val play: IconToken = IconToken(
        PLAY,
        iconStyle(
            R.drawable.ic_media_play_filled,
            R.drawable.ic_media_play_outline
        )
    ),
    val queue: IconToken = IconToken(
        QUEUE,
        iconStyle(
            R.drawable.ic_media_queue_filled,
            R.drawable.ic_media_queue_outline
        )
    ),
    val pause: IconToken = IconToken(
        PAUSE,
        iconStyle(
            R.drawable.ic_media_pause_filled,
            R.drawable.ic_media_pause_outline
        )
    ),
    val stop: IconToken = IconToken(
        STOP,
        iconStyle(
            R.drawable.ic_media_stop_filled,
            R.drawable.ic_media_stop_outline
        )
    ),
    val listen: IconToken = IconToken(
        LISTEN,
        iconStyle(
            R.drawable.ic_media_listen_filled,
            R.drawable.ic_media_listen_outline
        )
    ),
    val previous: IconToken = IconToken(
        PREVIOUS,
        iconStyle(
            R.drawable.ic_media_previous_filled,
            R.drawable.ic_media_previous_outline
        )
    ),
    val next: IconToken = IconToken(
        NEXT,
        iconStyle(
            R.drawable.ic_media_next_filled,
            R.drawable.ic_media_next_outline
        )
    ),
    val back15: IconToken = IconToken(
        BACK15,
        iconStyle(
            R.drawable.ic_media_back_medium_filled,
            R.drawable.ic_media_back_medium_outline
        )
    ),
    val forward15: IconToken = IconToken(
        FORWARD15,
        iconStyle(
            R.drawable.ic_media_forward_medium_filled,
            R.drawable.ic_media_forward_medium_outline
        )
    ),
    val voice: IconToken = IconToken(
        VOICE,
        iconStyle(
            R.drawable.ic_media_voice_selection_filled,
            R.drawable.ic_media_voice_selection_outline
        )
    ),
    val cast: IconToken = IconToken(
        CAST,
        iconStyle(
            R.drawable.ic_media_cast_filled,
            R.drawable.ic_media_cast_outline
        )
    ),
    val speedx05: IconToken = IconToken(
        SPEED_X05,
        iconStyle(
            R.drawable.ic_media_speed_x05_filled,
            R.drawable.ic_media_speed_x05_outline
        )
    ),
    val speedx075: IconToken = IconToken(
        SPEED_X075,
        iconStyle(
            R.drawable.ic_media_speed_x075_filled,
            R.drawable.ic_media_speed_x075_outline
        )
    ),
    val speedx1: IconToken = IconToken(
        SPEED_X1,
        iconStyle(
            R.drawable.ic_media_speed_x1_filled,
            R.drawable.ic_media_speed_x1_outline
        )
    ),
    val speedx125: IconToken = IconToken(
        SPEED_X125,
        iconStyle(
            R.drawable.ic_media_speed_x125_filled,
            R.drawable.ic_media_speed_x125_outline
        )
    ),
    val speedx175: IconToken = IconToken(
        SPEED_X175,
        iconStyle(
            R.drawable.ic_media_speed_x175_filled,
            R.drawable.ic_media_speed_x175_outline
        )
    ),
    val speedx2: IconToken = IconToken(
        SPEED_X2,
        iconStyle(
            R.drawable.ic_media_speed_x2_filled,
            R.drawable.ic_media_speed_x2_outline
        )
    ),

    val mic: IconToken = IconToken(
        MIC,
        iconStyle(
            R.drawable.ic_media_mic_filled,
            R.drawable.ic_media_mic_outline
        )
    ),
) : Namespace {

    // Keys are const vals so they can serve as the constructor's default arguments. A string
    // template over const values is still a compile-time constant, so each key can be compared by
    // equality wherever a token's key is matched.
    companion object {
        /**
         * BASE is private, so NAMESPACE is the public name for the same prefix. Every key below is
         * NAMESPACE, then a dot, then a suffix.
         */
        private const val BASE = "icon.media"
        const val NAMESPACE = BASE
        /**
         * For example, MUTE resolves to icon.media.mute, the key handed to the mute token above.
         */
        const val MUTE = "$NAMESPACE.mute"
        const val UNMUTE = "$NAMESPACE.unmute"
        const val PLAY = "$NAMESPACE.play"
        const val QUEUE = "$NAMESPACE.queue"
        const val PAUSE = "$NAMESPACE.pause"
        const val STOP = "$NAMESPACE.stop"
        const val LISTEN = "$NAMESPACE.listen"
        const val PREVIOUS = "$NAMESPACE.previous"
        const val NEXT = "$NAMESPACE.next"
        /**
         * The BACK15 and FORWARD15 keys are paired with the back_medium and forward_medium
         * drawables, so the key suffix and the drawable name differ. Search by either one when
         * editing.
         */
        const val BACK15 = "$NAMESPACE.back15"
        const val FORWARD15 = "$NAMESPACE.forward15"
        const val VOICE = "$NAMESPACE.voice"
        const val CAST = "$NAMESPACE.cast"
        /**
         * The six speed keys each get their own drawable pair, and their suffixes carry no inner
         * dot; for example, SPEED_X125 is icon.media.speedx125.
         */
        const val SPEED_X05 = "$NAMESPACE.speedx05"
        const val SPEED_X075 = "$NAMESPACE.speedx075"
        const val SPEED_X1 = "$NAMESPACE.speedx1"
        const val SPEED_X125 = "$NAMESPACE.speedx125"
        const val SPEED_X175 = "$NAMESPACE.speedx175"
        const val SPEED_X2 = "$NAMESPACE.speedx2"
        /**
         * MIC's token sits after a blank line in the constructor. Any new key needs both a
         * constant here and a matching constructor field with a default, or the token has no key
         * to reference.
         */
        const val MIC = "$NAMESPACE.mic"
    }
}
