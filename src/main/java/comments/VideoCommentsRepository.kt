package comments

import api.ApiResult
import app.comments3.CommentLoader
import app.preference.PreferenceRepository

/**
 * The [VideoCommentsHelper] of the videos screen: counts and commenter status from the comments
 * service ([commentLoader]), likes and follows from the reader's preference service
 * ([preferenceRepository], on [domain]).
 */
class VideoCommentsRepository(
    private val commentLoader: CommentLoader,
    private val preferenceRepository: PreferenceRepository,
    private val domain: String,
) : VideoCommentsHelper {

    override suspend fun getCommentsCount(capiId: String, articleLink: String, callback: (Int) -> Unit) {
        // A failed count is shown as no comments.
        commentLoader.fetchCommentCount(capiId, articleLink) { data, error ->
            callback(if (error == null && data != null && data.commentsCount > 0) data.commentsCount else 0)
        }
    }

    override suspend fun getUserReaction(userId: String, capiId: String, callback: (Boolean) -> Unit) {
        preferenceRepository.fetchLikedVideoIds(userId, domain).collect { result ->
            callback(result is ApiResult.Success && capiId in result.value)
        }
    }

    override suspend fun setUserReaction(userId: String, capiId: String, liked: Boolean, callback: (Boolean) -> Unit) {
        val request = if (liked) preferenceRepository.likeVideo(userId, capiId, domain)
        else preferenceRepository.unlikeVideo(userId, capiId, domain)
        request.collect { result ->
            // A request that failed leaves the video as it was.
            callback(if (result is ApiResult.Success && result.value) liked else !liked)
        }
    }

    override suspend fun getUserFollowing(userId: String, callback: (List<String?>) -> Unit) {
        val preference = preferenceRepository.fetchPreferences(userId, domain)
        callback(preference?.facets?.map { it.facetId }.orEmpty())
    }

    override suspend fun getCommentStatus(userId: String, capiId: String, callback: (Boolean) -> Unit) {
        commentLoader.fetchUserCommentsStatus(capiId) { status, _ ->
            // A status that could not be read does not let the reader comment.
            callback(status != null && !status.getUserBanStatus())
        }
    }
}
