package comments

/**
 * What the vertical videos screen asks about a video's social side: its comment count, whether the
 * reader liked it (and liking or unliking it), which sources the reader follows and whether the reader may comment.
 */
interface VideoCommentsHelper {

    /** Hands [callback] the comment count of the article [capiId] at [articleLink]. */
    suspend fun getCommentsCount(capiId: String, articleLink: String, callback: (Int) -> Unit)

    /** Hands [callback] whether [userId] liked the video of [capiId]. */
    suspend fun getUserReaction(userId: String, capiId: String, callback: (Boolean) -> Unit)

    /** Likes ([liked]) or unlikes the video of [capiId] for [userId]; hands [callback] whether it is liked then. */
    suspend fun setUserReaction(userId: String, capiId: String, liked: Boolean, callback: (Boolean) -> Unit)

    /** Hands [callback] the ids of what [userId] follows. */
    suspend fun getUserFollowing(userId: String, callback: (List<String?>) -> Unit)

    /** Hands [callback] whether [userId] may comment on [capiId] (neither banned nor suspended). */
    suspend fun getCommentStatus(userId: String, capiId: String, callback: (Boolean) -> Unit)
}
