package video

import java.io.Serializable

/**
 * The video a player screen is started with (the "MEDIA_ITEM" extra): its id or account-video
 * pair, the Brightcove environment, and the account ids and policy keys of PROD, SIT and UAT.
 */
class MediaItem(
    val videoId: String,
    val environment: Environment,
    val accountIds: Array<String>,
    val publicKeys: Array<String>
) : Serializable
