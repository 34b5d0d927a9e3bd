// Stand-in for the audio-article player SDK's settings (the SDK is not served by any registry): what the
// player is set to play and where it stands, as its views read and write it.
package io.quasarel.player

data class PlayerSettings(
    val playerId: Int? = null,
    val projectId: String? = null,
    val source: String? = null,
    val isDurationTimeTitleEnabled: Boolean = true,
    val playbackState: String? = null,
    val playbackRate: Float? = null,
    val currentTime: Float? = null,
    val duration: Float? = null,
)
