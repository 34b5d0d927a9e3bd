/*
 * Builds each request body as a string by splicing shared selection fragments into the query text
 * and pairing it with a variables object through request. Paged queries come from storyComments
 * and viewerComments, each in a first-page form and a form that takes an after cursor, so a first
 * page and a following page select the same fields. The next page is asked for with the endCursor
 * that PAGE_INFO returns. The object holds no state between calls, and each call returns a new
 * string.
 */
package app.api

import android.view.View
import app.comments4.CommentSortOrder
import org.json.JSONObject

/**
 * Bodies of the GraphQL requests that CommentRepository posts to the comment server: each is
 * {"query": ..., "variables": ...}, the values always passed as variables. The selections match
 * the shapes the repository reads back (CommentJsonData, Node).
 */
object CommentQueries {

    /** The one instance, for callers that reach the object through it. */
    @JvmStatic
    val instance: CommentQueries
        get() = this

    /** Shows the view, or takes it out of the layout (GONE). */
    @JvmStatic
    fun applyVisibility(view: View, visible: Boolean) {
        // False gives GONE rather than INVISIBLE, so the view takes no room and the views around
        // it close up.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The page size for a story's top-level comments (written into the query text) and for the
     * first page of the viewer's history in profileRequest.
     */
    private const val PAGE_SIZE = 10
    /**
     * The number of replies fetched at each level of COMMENT_WITH_REPLIES.
     */
    private const val REPLY_PAGE_SIZE = 5

    /**
     * GraphQL selections can't recurse, so the parent chain is nested by hand: a comment's
     * ancestors are selected by id up to five levels above it.
     */
    private const val NODE_FIELDS =
        "id body createdAt status canReply author { id username } editing { edited editableUntil } " +
            "tags { code } actionCounts { reaction { total } } viewerActionPresence { reaction flag } " +
            "revision { id } story { id url metadata { title } } " +
            "parent { id parent { id parent { id parent { id parent { id } } } } }"

    /**
     * endCursor is what the paging requests take as their cursor; hasNextPage false means there is
     * no further page.
     */
    private const val PAGE_INFO = "pageInfo { endCursor hasNextPage }"

    /** A comment with its replies three levels deep, as buildReplyPage reads them. */
    private val COMMENT_WITH_REPLIES =
        "$NODE_FIELDS replies(first: $REPLY_PAGE_SIZE) { edges { cursor node { $NODE_FIELDS " +
            "replies(first: $REPLY_PAGE_SIZE) { edges { cursor node { $NODE_FIELDS " +
            "replies(first: $REPLY_PAGE_SIZE) { edges { cursor node { $NODE_FIELDS } } $PAGE_INFO } " +
            "} } $PAGE_INFO } } } $PAGE_INFO }"

    /**
     * The viewer's id, name and moderation status, with the end of any suspension; streamRequest
     * puts it beside the story.
     */
    private val VIEWER_STATUS = "viewer { id username status { current suspension { until } } }"

    /**
     * JSONObject.toString escapes quotes and line breaks in both the query text and the variables,
     * so a comment body full of quotes still gives valid JSON. With no variables given, the body
     * carries "variables":{}.
     */
    private fun request(query: String, variables: JSONObject = JSONObject()): String =
        JSONObject().put("query", query).put("variables", variables).toString()

    /**
     * One flag adds both the $after declaration and the after: argument, so the two always appear
     * together. For example, false gives comments(first: 10, orderBy: $orderBy), and true gives
     * comments(first: 10, orderBy: $orderBy, after: $after).
     */
    private fun storyComments(after: Boolean): String =
        "query StoryComments(\$storyID: ID!, \$orderBy: COMMENT_SORT${if (after) ", \$after: Cursor" else ""}) { " +
            "story(id: \$storyID) { id url metadata { title } commentCounts { totalPublished } " +
            "comments(first: $PAGE_SIZE, orderBy: \$orderBy${if (after) ", after: \$after" else ""}) { " +
            "edges { cursor node { $COMMENT_WITH_REPLIES } } $PAGE_INFO } } }"

    /**
     * Unlike storyComments, the page size here is the $first variable, and each comment is
     * selected without its replies.
     */
    private fun viewerComments(after: Boolean): String =
        "query ViewerComments(\$first: Int!, \$orderBy: COMMENT_SORT${if (after) ", \$after: Cursor" else ""}) { " +
            "viewer { id username status { current suspension { until } } " +
            "comments(first: \$first, orderBy: \$orderBy${if (after) ", after: \$after" else ""}) { " +
            "edges { cursor node { $NODE_FIELDS } } $PAGE_INFO } } }"

    /**
     * The first page of a story's comments, in the order given by sortOrder.rawValue.
     */
    fun allCommentsTabRequest(storyId: String, sortOrder: CommentSortOrder): String =
        request(storyComments(false), JSONObject().put("storyID", storyId).put("orderBy", sortOrder.rawValue))

    /**
     * cursor is the endCursor from the page before.
     */
    fun commentsPaginationRequest(storyId: String, cursor: String, sortOrder: CommentSortOrder): String =
        request(
            storyComments(true),
            JSONObject().put("storyID", storyId).put("orderBy", sortOrder.rawValue).put("after", cursor)
        )

    /**
     * One comment with its replies three levels deep, the same shape as a comment in a story page.
     */
    fun fetchSingleCommentRequest(commentId: String): String =
        request(
            "query Comment(\$commentID: ID!) { comment(id: \$commentID) { $COMMENT_WITH_REPLIES } }",
            JSONObject().put("commentID", commentId)
        )

    /**
     * comments(first: 0) asks for no comment edges, so the answer carries the viewer's status, the
     * story's published-comment count and pageInfo.
     */
    fun streamRequest(storyId: String): String =
        request(
            "query Stream(\$storyID: ID!) { $VIEWER_STATUS story(id: \$storyID) { id url " +
                "commentCounts { totalPublished } comments(first: 0) { edges { cursor node { id } } $PAGE_INFO } } }",
            JSONObject().put("storyID", storyId)
        )

    /**
     * The first PAGE_SIZE of the viewer's own comments.
     */
    fun profileRequest(sortOrder: CommentSortOrder): String =
        request(viewerComments(false), JSONObject().put("first", PAGE_SIZE).put("orderBy", sortOrder.rawValue))

    /**
     * Here the caller chooses the page size (count); cursor is the endCursor from the last page.
     */
    fun commentHistoryPaginationRequest(count: Int, cursor: String, sortOrder: CommentSortOrder): String =
        request(
            viewerComments(true),
            JSONObject().put("first", count).put("orderBy", sortOrder.rawValue).put("after", cursor)
        )

    fun createCommentRequest(storyId: String, body: String): String =
        request(
            "mutation CreateComment(\$storyID: ID!, \$body: String!) { createComment(input: " +
                "{ storyID: \$storyID, body: \$body }) { edge { cursor node { $NODE_FIELDS } } } }",
            JSONObject().put("storyID", storyId).put("body", body)
        )

    fun createReplyRequest(storyId: String, rootId: String, parentId: String, body: String): String =
        request(
            "mutation CreateCommentReply(\$storyID: ID!, \$parentID: ID!, \$body: String!) { " +
                "createCommentReply(input: { storyID: \$storyID, parentID: \$parentID, body: \$body }) " +
                "{ edge { cursor node { $NODE_FIELDS } } } }",
            JSONObject().put("storyID", storyId).put("parentID", parentId).put("body", body)
        )

    fun editCommentRequest(commentId: String, body: String): String =
        request(
            "mutation EditComment(\$commentID: ID!, \$body: String!) { editComment(input: " +
                "{ commentID: \$commentID, body: \$body }) { comment { $NODE_FIELDS } } }",
            JSONObject().put("commentID", commentId).put("body", body)
        )

    /**
     * revisionId is the revision { id } read from NODE_FIELDS, so the reaction goes to that
     * revision of the comment.
     */
    fun createCommentReactionRequest(commentId: String, revisionId: String): String =
        request(
            "mutation CreateCommentReaction(\$commentID: ID!, \$commentRevisionID: ID!) { createCommentReaction(" +
                "input: { commentID: \$commentID, commentRevisionID: \$commentRevisionID }) { comment { $NODE_FIELDS } } }",
            JSONObject().put("commentID", commentId).put("commentRevisionID", revisionId)
        )

    fun removeCommentReactionRequest(commentId: String, revisionId: String): String =
        request(
            "mutation RemoveCommentReaction(\$commentID: ID!) { removeCommentReaction(" +
                "input: { commentID: \$commentID }) { comment { id } } }",
            JSONObject().put("commentID", commentId).put("commentRevisionID", revisionId)
        )

    /**
     * reason must be a value of the server's COMMENT_FLAG_REPORTED_REASON enum; message is sent as
     * additionalDetails.
     */
    fun createCommentFlagRequest(storyId: String, commentId: String, reason: String, message: String): String =
        request(
            "mutation CreateCommentFlag(\$commentID: ID!, \$reason: COMMENT_FLAG_REPORTED_REASON!, " +
                "\$additionalDetails: String) { createCommentFlag(input: { commentID: \$commentID, " +
                "reason: \$reason, additionalDetails: \$additionalDetails }) { comment { id } flag { id } } }",
            JSONObject().put("commentID", commentId).put("reason", reason)
                .put("additionalDetails", message)
        )
}
