// Stand-in for the audio-article player SDK's event listener (the SDK is not served by any registry):
// told of each player event with the player's settings after it.
package io.quasarel.player

interface EventListener {
    fun onEvent(playerEvent: PlayerEvent, playerSettings: PlayerSettings)
}
