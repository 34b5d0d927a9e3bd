/*
 * Pairs the Brightcove account ID and policy key as two required strings.
 */
package video.player.models

data class BrightcoveCredentials(
    val accountId: String,
    val policyKey: String
)
