/*
 * Declares the comment client's contract: suspend reads and writes that mostly report through
 * callbacks, and plain calls over in-memory maps of comments. Paging starts with calls that take
 * no cursor (fetchCommentsPage, fetchMyComments) and continues with calls that pass one
 * (fetchStoryComments, fetchMyCommentsPage). Counts come three ways: one asset through a callback
 * without suspending, a bulk list returned directly, or a bulk list reported through a callback.
 */
package app.comments3

import app.graphql.types.SortDirection as DataConnectionCommentsOrderDirection
import app.graphql.types.SortField as DataConnectionCommentsOrderField
import app.comments4.CommentSortOrder
import com.sylavel.coraltalk.model.BulkCommentsCountResponseData
import com.sylavel.coraltalk.model.Comment
import com.sylavel.coraltalk.model.CommentMetaData
import com.sylavel.coraltalk.model.CommentsPage
import com.sylavel.coraltalk.model.LikeAction
import com.sylavel.coraltalk.model.UserCommentsStatus

/**
 * Reads and writes the comments of stories: pages of a story's comments and of the user's own,
 * single comments, counts, posting, editing and reactions, and the comments kept in memory.
 * CommentServiceFactory hands out an implementation for the chosen client.
 */
interface CommentLoader {
    /**
     * Takes both the story id and its asset URL. The cursor is typed Any, so the implementation
     * decides which cursor forms work. Parent and level carry the sort direction and the sort
     * field.
     */
    suspend fun fetchStoryComments(
        storyId: String,
        assetUrl: String,
        count: Int,
        cursor: Any,
        parent: DataConnectionCommentsOrderDirection?,
        level: DataConnectionCommentsOrderField?,
        sortOrder: CommentSortOrder,
        callback: (CommentsPage?, Throwable?) -> Unit
    )

    suspend fun fetchCommentById(commentId: String, callback: (CommentsPage?, Throwable?) -> Unit)

    suspend fun fetchCommentsPage(
        storyId: String,
        count: Int,
        parent: DataConnectionCommentsOrderDirection,
        level: DataConnectionCommentsOrderField?,
        sortOrder: CommentSortOrder,
        callback: (CommentsPage?, Throwable?) -> Unit
    )

    /**
     * Each Triple stands for one asset, and all results arrive together as the return value.
     */
    suspend fun fetchBulkCommentCounts(
        assetCount: List<Triple<String, String, String>>
    ): MutableList<BulkCommentsCountResponseData>

    suspend fun createComment(
        storyId: String,
        rootId: String?,
        parentId: String?,
        body: String,
        callback: (Comment?) -> Unit
    )

    fun storeComment(comment: Comment)

    fun getCachedComments(): HashMap<String, Comment>

    /**
     * This callback's second slot is a String, not a Throwable as in the page reads.
     */
    suspend fun fetchUserCommentsStatus(
        storyId: String,
        callback: (UserCommentsStatus?, String?) -> Unit
    )

    suspend fun removeCommentReaction(
        commentId: String,
        actionKey: String?,
        callback: (String?) -> Unit
    )

    suspend fun fetchMyComments(
        limit: Int,
        sortOrder: DataConnectionCommentsOrderDirection,
        sortField: DataConnectionCommentsOrderField?,
        sortOption: CommentSortOrder,
        callback: (CommentsPage?, Throwable?) -> Unit
    )

    fun storeLocalComment(comment: Comment)

    fun clearCache()

    suspend fun likeComment(
        commentId: String,
        actionKey: String?,
        callback: ((LikeAction?) -> Unit)
    )

    /**
     * This is the one fetch here that isn't suspend, so it can be started outside a coroutine.
     */
    fun fetchCommentCount(
        assetId: String,
        url: String,
        callback: (CommentMetaData?, Throwable?) -> Unit
    )

    fun getLocalComments(): HashMap<String, Comment>

    /**
     * Follows fetchMyComments with the same sort inputs plus a cursor, and here the direction may
     * be null.
     */
    suspend fun fetchMyCommentsPage(
        limit: Int,
        sortOrder: DataConnectionCommentsOrderDirection?,
        cursor: Any,
        sortField: DataConnectionCommentsOrderField?,
        sortOption: CommentSortOrder,
        callback: (CommentsPage?, Throwable?) -> Unit
    )

    /** Each story's count comes back through [callback] as a Success (id, count) or a Failure. */
    suspend fun fetchCommentCounts(
        assetCount: List<Triple<String, String, String>>,
        callback: ((Any?) -> Unit)?
    )

    suspend fun editComment(
        commentId: String,
        editId: String,
        body: String,
        callback: (Comment?) -> Unit
    )
}
