/*
 * Wires the Brightcove video player from per-environment credentials. The intended order is
 * createBrightcoveCredentials, then createBrightcoveConfigBuilder, then createBrightcoveClient,
 * each result feeding the next. createPlayerOptions stands apart from that chain.
 */
package app.di2

import com.sylavel.handset.utils.ApiConfig
import video.player.models.BrightcoveCredentials
import video.player.models.PlayerOptions
import videos.player.brightcove.Brightcove
import videos.player.brightcove.BrightcoveDefaultConfig

object BrightcoveModule {

    /**
     * The builder is built only here, so every setting must already be applied to it.
     */
    fun createBrightcoveClient(brightcoveConfigBuilder: BrightcoveDefaultConfig.Builder): Brightcove {
        return Brightcove(brightcoveConfigBuilder.build())
    }

    fun createPlayerOptions(): PlayerOptions {
        return PlayerOptions(true, false)
    }

    /**
     * The account ID and policy key are copied into two new credential objects: one as the main
     * config and one in the extra map under "BRIGHTCOVE_CREDENTIALS". Autoplay is off, controls
     * and full screen are on, and debug mode follows the flag.
     */
    fun createBrightcoveConfigBuilder(brightcoveCredentials: BrightcoveCredentials, debug: Boolean): BrightcoveDefaultConfig.Builder {
        return BrightcoveDefaultConfig.Builder()
                .autoPlay(false)
                .credentials(
                        config = BrightcoveCredentials(
                                accountId = brightcoveCredentials.accountId,
                                policyKey = brightcoveCredentials.policyKey
                        ),
                        extra = mapOf(
                                "BRIGHTCOVE_CREDENTIALS" to BrightcoveCredentials(
                                        accountId = brightcoveCredentials.accountId,
                                        policyKey = brightcoveCredentials.policyKey
                                )
                        )
                )
                .showControls(true)
                .allowFullScreen(true)
                .debugMode(debug)
    }

    /**
     * Both values come from ApiConfig for the same environment number, so they stay paired.
     */
    fun createBrightcoveCredentials(environment: Int): BrightcoveCredentials {
        return BrightcoveCredentials(
                accountId = ApiConfig.getBrightcoveAccountId(environment),
                policyKey = ApiConfig.getBrightcovePolicyKey(environment)
        )
    }
}
