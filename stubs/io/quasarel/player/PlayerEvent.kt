// Stand-in for the audio-article player SDK's event (the SDK is not served by any registry): the kind of
// change the player reports to its listeners.
package io.quasarel.player

data class PlayerEvent(val type: String)
