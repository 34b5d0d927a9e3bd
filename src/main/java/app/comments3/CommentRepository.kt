/*
 * Turns comment data from a GraphQL-style query service into Comment trees and sends results back
 * through callbacks. Each fetch or mutation builds a query string with CommentQueries and sends it
 * with the shared apiHostConfig. It then parses response.data with Gson into CommentJsonData or
 * Node and converts that through buildCommentsPage, buildComment and the reply-page builders.
 * Comment counts come from a separate REST call, either launched on the repository's own IO scope
 * or run in parallel with async by the bulk methods. Two in-memory maps hold comments handed in by
 * callers, and only clearCache empties them.
 */
package app.comments3

import android.util.Log
import androidx.core.text.HtmlCompat
import app.api.CommentQueries
import app.graphql.types.ModerationStatus as GqlModerationStatus
import app.graphql.types.SortDirection as DataConnectionCommentsOrderDirection
import app.graphql.types.SortField as DataConnectionCommentsOrderField
import app.comments4.CallResult
import app.comments4.CommentMode
import app.comments4.CommentSortOrder
import app.comments4.ModerationStatus
import app.comments4.ReportReason
import app.comments4.executeQuery
import app.comments4.executeRest
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sylavel.coraltalk.model.ActionSummary
import com.sylavel.coraltalk.model.ApiHostConfig
import com.sylavel.coraltalk.model.Asset
import com.sylavel.coraltalk.model.Author
import com.sylavel.coraltalk.model.BulkCommentsCountResponseData
import com.sylavel.coraltalk.model.Comment
import com.sylavel.coraltalk.model.CommentJsonData
import com.sylavel.coraltalk.model.CommentMetaData
import com.sylavel.coraltalk.model.CommentType
import com.sylavel.coraltalk.model.Comments
import com.sylavel.coraltalk.model.CommentsPage
import com.sylavel.coraltalk.model.CurrentUser
import com.sylavel.coraltalk.model.Editing
import com.sylavel.coraltalk.model.Failure
import com.sylavel.coraltalk.model.LikeAction
import com.sylavel.coraltalk.model.Node
import com.sylavel.coraltalk.model.Parent
import com.sylavel.coraltalk.model.Replies
import com.sylavel.coraltalk.model.Success
import com.sylavel.coraltalk.model.User
import com.sylavel.coraltalk.model.UserCommentsStatus
import com.sylavel.coraltalk.service.CommentApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.apollographql.apollo.api.Error

/**
 * Implements CommentLoader. Every result except the bulk count list goes through a callback, so
 * callers must not expect a return value from the suspend methods.
 */
class CommentRepository(
    private val apiHostConfig: ApiHostConfig,
    private val commentsApi: CommentApiService
) : CommentLoader {

    /**
     * Filled only by storeLocalComment and returned as the same live instance by getLocalComments,
     * so a caller's edits change this map directly.
     */
    private val localComments = HashMap<String, Comment>()
    /**
     * Keyed by comment id, so storing a comment with an existing id replaces the earlier one.
     */
    private val cachedComments = HashMap<String, Comment>()
    /**
     * A SupervisorJob keeps one failed launch in fetchCommentCount from cancelling the other
     * launches on the scope.
     */
    private val job = SupervisorJob()
    /**
     * fetchCommentCount launches here, so its callback runs on an IO dispatcher thread, not the
     * caller's thread.
     */
    private val scope = CoroutineScope(job + Dispatchers.IO)

    // Convert raw API JSON data into list of comments (with replies nested)
    private fun buildCommentsPage(data: CommentJsonData, mode: CommentMode): CommentsPage {
        // Story mode reads the story's comment connection and its published total. Every other
        // mode reads the viewer's own comments, which have no total, so commentsCount becomes 0.
        val commentsList = ArrayList<Comment>()
        val commentsConnData: Comments?
        val totalCommentCount: Long?
        when (mode) {
            CommentMode.ALLCOMMENTS -> {
                commentsConnData = data.story?.comments
                totalCommentCount = data.story?.commentCounts?.totalPublished
            }
            else -> {
                commentsConnData = data.viewer?.comments
                totalCommentCount = null
            }
        }
        // For MYCOMMENTS every comment is credited to the viewer, so the page carries the viewer
        // id and username. Story mode leaves them empty and buildComment uses each node's own
        // author.
        val commentType = when (mode) {
            CommentMode.ALLCOMMENTS -> CommentType(mode, "", "")
            else -> CommentType(mode, data.viewer?.id ?: "", data.viewer?.username ?: "")
        }
        commentsConnData?.edges?.forEach { edge ->
            val node = edge.node
            // findRootId returns null for a top-level comment, and null is not "". So parent stays
            // node.parent, which is null there, and rootCommentId is also null.
            val rootId = findRootId(node)
            val parent = if (rootId == "") null else node.parent
            val rootCommentId = if (rootId == "") null else rootId
            val comment = buildComment(node, null, parent, rootCommentId, commentType)
            // Top-level comments are level 0. Reply levels start at 1 and stop at 3, so a fourth
            // level of nesting in the response is dropped.
            comment.level = 0
            //get replies from child comment recursively if any
            comment.replyPage = buildReplyPage(node.replies, 1, 3)
            commentsList.add(comment)
        }

        // The same endCursor fills both cursor arguments. When pageInfo is missing, hasNextPage is
        // false and both cursors are null.
        return CommentsPage(
            commentsList,
            commentsConnData?.pageInfo?.hasNextPage == true,
            commentsConnData?.pageInfo?.endCursor,
            commentsConnData?.pageInfo?.endCursor,
            commentsCount = totalCommentCount ?: 0
        )
    }

    // Convert single node comment (includes replies if any)
    private fun buildSingleCommentPage(node: Node): CommentsPage {
        // Built with the default CommentType, so the author comes from the node and no parent
        // comment is attached.
        val comment = buildComment(node, null)
        comment.level = 0
        //fetch replies attached to current comment
        val replies = buildRepliesPage(node.replies, 1)
        comment.replyPage = replies

        // A single-comment page never paginates, and its count is 0.
        return CommentsPage(
            listOf(comment),
            false,
            null,
            null,
            commentsCount = 0
        )
    }

    // Convert a comment node to a Comment object with its details and parent comment (if any)
    private fun buildComment(
        node: Node,
        parentId: String?,
        parentNode: Node? = null,
        rootId: String? = null,
        commentType: CommentType = CommentType(CommentMode.DEFAULT)
    ): Comment {
        // Turns one node into a Comment. parentNode, when given, becomes a shallow parent Comment
        // through buildCommentFromNode, and commentType decides whether the user is the node's
        // author or the viewer.
        val author = node.author

        var userId: String
        var userName: String

        val isMyComments = commentType.mode == CommentMode.MYCOMMENTS

        // Counts only the reply edges in this response, not the server's total. A node with 2
        // loaded replies gets 2 even when more exist.
        var replies = 0
        val repliesEdges = node.replies?.edges
        if (repliesEdges != null)
            replies = repliesEdges.size

        // In the viewer's own list the user fields come from the viewer, whatever the node's
        // author holds.
        if (isMyComments) {
            userId = commentType.viewerId
            userName = commentType.viewerUsername
        } else {
            userId = author?.id ?: ""
            userName = author?.username ?: ""
        }

        // fromHtml in legacy mode followed by toString strips markup, so the body is plain text.
        // For example, "<p>Hi</p>" becomes "Hi" plus trailing whitespace from the paragraph. A
        // missing status maps through UNKNOWN__, and a comment is featured only when a tag has the
        // code "FEATURED".
        return Comment(replies,
            User(
                userId,
                userName,
                if (isMyComments) commentType.viewerUsername else author?.username,
            ),
            node.createdAt ?: "",
            HtmlCompat.fromHtml(node.body ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
            node.id,
            if (node.parent != null) Parent(node.id, parentId) else null,
            rootId,
            if (parentNode != null) buildCommentFromNode(
                parentNode,
                parentNode.id
            ) else null,
            buildActionSummaries(
                node, author
            ),
            Asset(
                node.story?.id,
                node.story?.url,
                node.story?.metadata?.title
            ),
            status = mapStatus(
                node.status
                    ?: ModerationStatus.UNKNOWN__
            ),
            editing = Editing(
                edited = node.editing?.edited,
                editableUntil = node.editing?.editableUntil
            ),
            commentRevisionId = node.revision?.id ?: "",
            isFeaturedComment = node.tags?.any { it.code == "FEATURED" } ?: false
        )
    }

    /**
     * A shallow copy used for a parent comment. It has no root id, no parent comment of its own
     * and no action summaries, and its asset title is the fixed text "Title" rather than the story
     * metadata.
     */
    private fun buildCommentFromNode(
        node: Node,
        parentId: String?
    ): Comment {
        val author = node.author
        var replies = 0
        val repliesEdges = node.replies?.edges
        if (repliesEdges != null)
            replies = repliesEdges.size
        return Comment(replies,
            User(
                author?.id ?: "",
                author?.username ?: "",
                author?.username,
            ),
            node.createdAt ?: "",
            HtmlCompat.fromHtml(node.body ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
            node.id,
            if (node.parent != null) Parent(null, parentId) else null,
            null,
            null,
            asset = Asset(
                node.story?.id,
                node.story?.url,
                "Title"
            ),
            status = mapStatus(
                node.status
                    ?: ModerationStatus.UNKNOWN__
            ),
            editing = Editing(
                edited = node.editing?.edited,
                editableUntil = node.editing?.editableUntil
            )
        )
    }

    /**
     * Depth-limited reply builder. Each reply gets the current level, and recursion continues only
     * while level < maxLevel. With level 1 and maxLevel 3, replies at levels 1, 2 and 3 are built,
     * and level 3 gets a null replyPage.
     */
    private fun buildReplyPage(
        repliesData: Replies?,
        level: Int,
        maxLevel: Int
    ): CommentsPage? {
        val edges = repliesData?.edges
        // A missing or empty reply connection gives null, not an empty page, so callers test
        // replyPage for null.
        if (repliesData == null || edges.isNullOrEmpty())
            return null

        val repliesList = ArrayList<Comment>()

        edges.forEach { edge ->
            val comment = buildComment(edge.node, edge.node.id)
            comment.level = level

            comment.replyPage = if (level < maxLevel)
                buildReplyPage(edge.node.replies, level + 1, maxLevel)
            else null

            repliesList.add(comment)
        }

        return CommentsPage(
            repliesList,
            repliesData.pageInfo.hasNextPage == true,
            repliesData.pageInfo.endCursor,
            repliesData.pageInfo.endCursor
        )
    }

    // Builds the reply tree of a single comment without a depth limit
    private fun buildRepliesPage(
        repliesData: Replies?,
        level: Int
    ): CommentsPage? {
        // A null or empty reply list also gives null here, because the list stays empty.
        val repliesList = ArrayList<Comment>()

        repliesData?.edges?.forEach { edge ->
            val comment = buildComment(edge.node, edge.node.id)
            comment.level = level
            comment.replyPage = buildRepliesPage(edge.node.replies, level + 1)

            repliesList.add(comment)
        }
        if (repliesList.isEmpty())
            return null

        return CommentsPage(
            repliesList,
            repliesData?.pageInfo?.hasNextPage == true,
            repliesData?.pageInfo?.endCursor,
            repliesData?.pageInfo?.endCursor
        )
    }

    /**
     * Maps the local moderation enum onto the GraphQL enum. APPROVED becomes ACCEPTED, and both
     * NONE and ALL become NONE. The when is exhaustive, so a new local value needs a branch here.
     */
    private fun mapStatus(status: ModerationStatus): GqlModerationStatus {
        return when (status) {
            ModerationStatus.APPROVED -> GqlModerationStatus.ACCEPTED
            ModerationStatus.REJECTED -> GqlModerationStatus.REJECTED
            ModerationStatus.PREMOD -> GqlModerationStatus.PREMOD
            ModerationStatus.SYSTEM_WITHHELD -> GqlModerationStatus.SYSTEM_WITHHELD
            ModerationStatus.NONE -> GqlModerationStatus.NONE
            ModerationStatus.ALL -> GqlModerationStatus.NONE
            ModerationStatus.UNKNOWN__ -> GqlModerationStatus.UNKNOWN__
        }
    }

    /**
     * Builds at most two summaries: a like summary when the reaction total is above zero and a
     * flag summary when the viewer has flagged. A list with nothing in it is returned as null.
     */
    private fun buildActionSummaries(
        node: Node,
        author: Author?
    ): MutableList<ActionSummary>? {
        val actionSummaries = ArrayList<ActionSummary>()
        //liked(reaction) summary
        if ((node.actionCounts?.reaction?.total ?: 0) > 0) {
            // The count is the server's reaction total, cast from Long to Int. The CurrentUser
            // part is set only when the viewer has reacted.
            val likeActionSummary = ActionSummary(
                "LikeActionSummary",
                (node.actionCounts?.reaction?.total ?: 0).toInt(),
                if (node.viewerActionPresence?.reaction == true) CurrentUser(
                    User(
                        author?.id ?: "",
                        author?.username ?: "",
                        author?.username
                    ), node.id
                ) else null
            )
            actionSummaries.add(likeActionSummary)
        }

        //flagged summary
        if (node.viewerActionPresence?.flag == true) {
            // The flag count is always 1, because it only records the viewer's own flag.
            val flagActionSummary = ActionSummary(
                "FlagActionSummary",
                1, CurrentUser(
                    User(
                        author?.id ?: "",
                        author?.username ?: "",
                        author?.username
                    ), node.id
                )
            )
            actionSummaries.add(flagActionSummary)
        }
        return if (actionSummaries.isNotEmpty()) actionSummaries else null
    }

    // Id of the furthest known ancestor, looking up to five levels up
    private fun findRootId(node: Node): String? {
        // The first non-null id wins, starting from the deepest ancestor. For a reply whose parent
        // P has parent G, and G has no parent, the first three chains are null and G.id is
        // returned. Chains deeper than five levels still stop at the fifth ancestor.
        return node.parent?.parent?.parent?.parent?.parent?.id
            ?: node.parent?.parent?.parent?.parent?.id
            ?: node.parent?.parent?.parent?.id
            ?: node.parent?.parent?.id
            ?: node.parent?.id
    }

    /**
     * The elvis binds tighter than the comparison, so a null token counts as length 0 and gives
     * false. A 20-character token gives false and a 21-character token gives true.
     */
    fun hasValidToken(): Boolean {
        if (apiHostConfig.token?.length ?: 0 > 20) {
            return true
        }
        return false
    }

    /**
     * The callback gets the createCommentFlag object from an error-free response, or the thrown
     * exception. A response with errors gives no callback.
     */
    suspend fun flagComment(
        storyId: String,
        commentId: String,
        message: String,
        reason: ReportReason,
        callback: (Any?) -> Unit
    ) {
        val createFlag = CommentQueries.createCommentFlagRequest(
            storyId, commentId,
            reason.name, message
        )
        try {
            val response = commentsApi.executeQuery(apiHostConfig, createFlag)
            if (response.errors == null) {
                val editCommentJson = response.data.asJsonObject.getAsJsonObject("createCommentFlag")
                callback(editCommentJson)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback(e)
        }
    }

    /**
     * The raw token is stored with a "Bearer " prefix, so callers must pass it without the prefix.
     */
    fun setToken(token: String) {
        apiHostConfig.updateToken("Bearer $token")
    }

    /**
     * Loads a further page of story comments from the given cursor, which is sent as its toString
     * form. The result is built in ALLCOMMENTS mode, so replies are limited to three levels.
     */
    override suspend fun fetchStoryComments(
        storyId: String,
        assetUrl: String,
        count: Int,
        cursor: Any,
        parent: DataConnectionCommentsOrderDirection?,
        level: DataConnectionCommentsOrderField?,
        sortOrder: CommentSortOrder,
        callback: (CommentsPage?, Throwable?) -> Unit
    ) {
        val fetchComments = CommentQueries.commentsPaginationRequest(
            storyId, cursor.toString(), sortOrder
        )
        // Any exception, including a Gson parse failure, is caught, and the callback receives the
        // exception's cause rather than the exception itself.
        try {
            val response = commentsApi.executeQuery(apiHostConfig, fetchComments)
            if (response.errors == null) {
                val responseData = response.data
                val commentsDataModel: CommentJsonData = Gson().fromJson(
                    responseData, CommentJsonData::class.java
                )
                val commentsData = buildCommentsPage(
                    commentsDataModel,
                    CommentMode.ALLCOMMENTS,
                )

                callback(commentsData, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback(null, e.cause)
        }
    }

    /**
     * Reads the "comment" object from the response and builds a one-comment page with its whole
     * reply tree.
     */
    override suspend fun fetchCommentById(commentId: String, callback: (CommentsPage?, Throwable?) -> Unit) {
        val fetchComments = CommentQueries.fetchSingleCommentRequest(commentId)
        try {
            val response = commentsApi.executeQuery(apiHostConfig, fetchComments)
            if (response.errors == null) {
                val commentJson = response.data.asJsonObject.getAsJsonObject("comment")
                val commentsDataModel: Node = Gson().fromJson(
                    commentJson, Node::class.java
                )
                val commentsData = buildSingleCommentPage(commentsDataModel)

                callback(commentsData, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback(null, e.cause)
        }
    }

    /**
     * Loads the first page of a story's comments in the chosen sort order. The result is built
     * like fetchStoryComments, but no cursor is sent.
     */
    override suspend fun fetchCommentsPage(
        storyId: String,
        count: Int,
        parent: DataConnectionCommentsOrderDirection,
        level: DataConnectionCommentsOrderField?,
        sortOrder: CommentSortOrder,
        callback: (CommentsPage?, Throwable?) -> Unit
    ) {
        val fetchComments = CommentQueries.allCommentsTabRequest(storyId, sortOrder)
        try {
            val response = commentsApi.executeQuery(apiHostConfig, fetchComments)
            if (response.errors == null) {
                val responseData = response.data
                val commentsDataModel: CommentJsonData = Gson().fromJson(
                    responseData, CommentJsonData::class.java
                )
                val commentsData = buildCommentsPage(
                    commentsDataModel,
                    CommentMode.ALLCOMMENTS
                )

                callback(commentsData, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback(null, e.cause)
        }
    }

    /**
     * Fetches counts for many assets at once. Each triple supplies the asset id and url, and its
     * third part is the key put on the result. Failed assets are only logged, so the returned list
     * can be shorter than the input.
     */
    override suspend fun fetchBulkCommentCounts(
        assetCount: List<Triple<String, String, String>>
    ): MutableList<BulkCommentsCountResponseData> {
        return coroutineScope {
            val countList: MutableList<BulkCommentsCountResponseData> = mutableListOf()
            try {
                // Each asset gets its own async call, and awaitAll returns the results in input
                // order. That order is what lets index i be matched back to assetCount[i].
                val countCall = assetCount.map { (assetId, url) ->
                    async { fetchCommentCountResult(assetId, url) }
                }

                val myData = countCall.awaitAll()
                for (i in myData.indices) {
                    when (val result = myData[i]) {
                        is CallResult.GenericError ->
                            Log.w(
                                "CommentsRepository",
                                "Comments count fetch error. Error: " + result.error
                            )
                        is CallResult.Success2<*> -> {
                            val plainResult = result.value
                            // Only CommentMetaData values are kept. Other successful values and
                            // other CallResult types are dropped.
                            if (plainResult is CommentMetaData) {
                                countList.add(
                                    BulkCommentsCountResponseData(
                                        assetCount[i].third,
                                        plainResult.commentsCount
                                    )
                                )
                            }
                        }
                        else -> {}
                    }
                }
            } catch (ex: Exception) {
                Log.w(
                    "CommentsRepository",
                    "Comments count fetch error. Error: " + ex.message
                )
            }
            countList
        }
    }

    /**
     * Sends a reply when parentId is non-empty and a top-level comment otherwise. The response key
     * differs for the two cases, so prefix must change with the request.
     */
    override suspend fun createComment(
        storyId: String,
        rootId: String?,
        parentId: String?,
        body: String,
        callback: (Comment?) -> Unit
    ) {
        val newComment: String
        var prefix = "createComment"
        // An empty parentId counts as no parent. A null rootId is sent as an empty string.
        if (parentId != null && parentId.length > 0) {
            newComment = CommentQueries.createReplyRequest(
                storyId, rootId ?: "",
                parentId, body
            )
            prefix = "createCommentReply"
        } else {
            newComment = CommentQueries.createCommentRequest(storyId, body)
        }
        try {
            val response = commentsApi.executeQuery(apiHostConfig, newComment)
            if (response.errors == null) {
                val responseData = response.data as JsonObject
                // The comment sits at <prefix>.edge.node. A missing or differently shaped key
                // throws a cast or null exception, which is caught below and reported as null.
                val nodeJson = ((responseData.asJsonObject[prefix] as JsonObject)["edge"] as JsonObject)["node"]
                val node: Node = Gson().fromJson(nodeJson, Node::class.java)
                // Built with no parent comment and the default CommentType, so the author fields
                // come from the returned node.
                callback(buildComment(node, null))
            } else {
                callback(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback(null)
        }
    }

    /**
     * Keyed by comment id, so a later store of the same id overwrites the earlier one.
     */
    override fun storeComment(comment: Comment) {
        cachedComments[comment.id] = comment
    }

    /**
     * Returns the live map, not a copy.
     */
    override fun getCachedComments(): HashMap<String, Comment> {
        return cachedComments
    }

    /**
     * Reads the viewer's status list. Banned and suspended are true when "BANNED" or "SUSPENDED"
     * appears in it. All three values stay null when the viewer or status is absent.
     */
    override suspend fun fetchUserCommentsStatus(
        storyId: String,
        callback: (UserCommentsStatus?, String?) -> Unit
    ) {
        val fetchComments = CommentQueries.streamRequest(storyId)
        try {
            val response = commentsApi.executeQuery(apiHostConfig, fetchComments)
            if (response.errors == null) {
                val responseData = response.data
                val commentsDataModel: CommentJsonData = Gson().fromJson(
                    responseData, CommentJsonData::class.java
                )
                val isBanned =
                    commentsDataModel.viewer?.status?.current?.any { item -> item == "BANNED" }
                val isSuspended =
                    commentsDataModel.viewer?.status?.current?.any { item -> item == "SUSPENDED" }
                val suspendedUntil =
                    commentsDataModel.viewer?.status?.suspension?.until

                callback(
                    UserCommentsStatus(
                        isBanned,
                        isSuspended,
                        suspendedUntil
                    ), null
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the message is the cause's toString, so a missing cause gives the text
            // "null".
            callback(null, e.cause.toString())
        }
    }

    /**
     * On success the callback gets the id of the comment returned under
     * removeCommentReaction.comment. Errors and exceptions give null.
     */
    override suspend fun removeCommentReaction(
        commentId: String,
        actionKey: String?,
        callback: (String?) -> Unit
    ) {
        // A null actionKey is sent as an empty string.
        val reactionQuery = CommentQueries.removeCommentReactionRequest(commentId, actionKey ?: "")
        try {
            val response = commentsApi.executeQuery(apiHostConfig, reactionQuery)
            if (response.errors == null) {
                val responseData = response.data as JsonObject
                val editCommentJson =
                    (responseData.asJsonObject["removeCommentReaction"] as JsonObject)["comment"] as JsonObject
                val returnId = Gson().fromJson(editCommentJson, Node::class.java).id
                callback(returnId)
            } else callback(null)
        } catch (e: Exception) {
            e.printStackTrace()
            callback(null)
        }
    }

    /**
     * Loads the viewer's comment history. Unlike the other list fetches, a response with errors
     * still calls back, with an empty page that has no next page.
     */
    override suspend fun fetchMyComments(
        count: Int,
        parent: DataConnectionCommentsOrderDirection,
        level: DataConnectionCommentsOrderField?,
        sortOrder: CommentSortOrder,
        callback: (CommentsPage?, Throwable?) -> Unit
    ) {
        val fetchComments = CommentQueries.profileRequest(sortOrder)
        try {
            val response = commentsApi.executeQuery(apiHostConfig, fetchComments)
            if (response.errors == null) {
                val responseData = response.data
                val commentsDataModel: CommentJsonData = Gson().fromJson(
                    responseData, CommentJsonData::class.java
                )
                val commentsData = buildCommentsPage(
                    commentsDataModel,
                    CommentMode.MYCOMMENTS
                )

                callback(commentsData, null)
            } else
                callback(CommentsPage(emptyList(), false), null)
        } catch (e: Exception) {
            e.printStackTrace()
            callback(null, e.cause)
        }
    }

    /**
     * Same id-keyed overwrite as storeComment, but in the separate local map.
     */
    override fun storeLocalComment(comment: Comment) {
        localComments[comment.id] = comment
    }

    /**
     * Empties both maps. Callers holding the maps returned by the getters see them emptied too,
     * because the same instances are returned.
     */
    override fun clearCache() {
        localComments.clear()
        cachedComments.clear()
    }

    /**
     * On success the LikeAction carries the returned comment's id in both id positions, plus that
     * comment's author. Errors and exceptions give null.
     */
    override suspend fun likeComment(
        commentId: String,
        actionKey: String?,
        callback: ((LikeAction?) -> Unit)
    ) {
        val reactionQuery = CommentQueries.createCommentReactionRequest(commentId, actionKey ?: "")
        try {
            val response = commentsApi.executeQuery(apiHostConfig, reactionQuery)
            if (response.errors == null) {
                val responseData = response.data as JsonObject
                val editCommentJson =
                    (responseData.asJsonObject["createCommentReaction"] as JsonObject)["comment"] as JsonObject
                val returnId: Node = Gson().fromJson(editCommentJson, Node::class.java)
                callback(
                    LikeAction(returnId.id, returnId.id, User(
                        returnId.author?.id ?: "",
                        returnId.author?.username ?: "",
                        returnId.author?.username
                    )
                ))
            } else {
                callback(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback(null)
        }
    }

    /**
     * Returns at once and delivers the result later from the repository scope. A failed HTTP
     * response or an exception gives a count of -1 with an error.
     */
    override fun fetchCommentCount(
        assetId: String,
        url: String,
        callback: (CommentMetaData?, Throwable?) -> Unit
    ) {
        scope.launch {
            try {
                val countCall = commentsApi.executeRest(assetId)
                if (countCall.isSuccessful) {

                    // Reads the count as the integer under the first key of the JSON body. For
                    // example, {"x": 12} gives 12. An empty object makes next() throw, which ends
                    // in the -1 branch.
                    val myData = JSONObject(countCall.body()?.string().toString())
                    val commentCount = myData.getInt(myData.keys().next().toString())
                    callback(CommentMetaData(commentCount, false), null)
                    Log.d(CommentRepository.logTag, "Response data fetch: $commentCount")
                } else {
                    callback(
                        CommentMetaData(
                            -1,
                            false
                        ), ApolloException("null count")
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                callback(
                    CommentMetaData(-1, false),
                    ex
                )
            }
        }
    }

    /**
     * Returns the live local map, not a copy.
     */
    override fun getLocalComments(): HashMap<String, Comment> {
        return localComments
    }

    /**
     * Pages through the viewer's history using count and the cursor's toString form, and builds
     * the result in MYCOMMENTS mode.
     */
    override suspend fun fetchMyCommentsPage(
        count: Int,
        parent: DataConnectionCommentsOrderDirection?,
        cursor: Any,
        level: DataConnectionCommentsOrderField?,
        sortOrder: CommentSortOrder,
        callback: (CommentsPage?, Throwable?) -> Unit
    ) {
        val fetchComments = CommentQueries.commentHistoryPaginationRequest(
            count, cursor.toString(), sortOrder
        )
        try {
            val response = commentsApi.executeQuery(apiHostConfig, fetchComments)
            if (response.errors == null) {
                val responseData = response.data
                val commentsDataModel: CommentJsonData = Gson().fromJson(
                    responseData, CommentJsonData::class.java
                )
                val commentsData = buildCommentsPage(
                    commentsDataModel,
                    CommentMode.MYCOMMENTS
                )

                callback(commentsData, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback(null, e.cause)
        }
    }

    /**
     * Like fetchBulkCommentCounts, but it reports each asset as it is processed: Success with the
     * triple's third part and the count, or Failure. With a null callback, nothing is delivered
     * and errors are still logged.
     */
    override suspend fun fetchCommentCounts(
        assetCount: List<Triple<String, String, String>>,
        callback: ((Any?) -> Unit)?
    ) {
        coroutineScope {
            val countCall = assetCount.map { (assetId, url) ->
                async { fetchCommentCountResult(assetId, url) }
            }
            try {
                val myData = countCall.awaitAll()
                for (i in myData.indices) {
                    when (val result = myData[i]) {
                        is CallResult.GenericError -> {
                            val error = result.error
                            // A GenericError with a null message gives a Failure with an empty
                            // error list. Otherwise the message becomes a single Error with no
                            // locations and no extra fields.
                            val errorList = if (error == null) {
                                listOf()
                            } else {
                                listOf(Error(
                                    error,
                                    listOf(),
                                    emptyMap()
                                )
                                )
                            }
                            callback?.invoke(
                                Failure(
                                error = errorList,
                            )
                            )
                            Log.w(
                                "CommentRepository",
                                "Comments count fetch error. Error: " + result.error
                            )
                        }
                        is CallResult.Success2<*> -> {
                            val plainResult = result.value
                            if (plainResult is CommentMetaData) {
                                callback?.invoke(Success(assetCount[i].third, plainResult.commentsCount))
                            }
                        }
                        else -> Log.w("CommentsRepository", "Comments count fetch error")
                    }
                }
            } catch (ex: Exception) {
                // An exception during awaiting or processing sends one Failure holding the
                // exception text. Results after the failing point are not reported.
                callback?.invoke(
                    Failure(
                    error = listOf(Error(
                        ex.toString(),
                        listOf(),
                        emptyMap()
                    )),
                )
                )
                Log.d(
                    CommentRepository.logTag,
                    "Comments count fetch error. Error: " + ex.message
                )
            }
        }
    }

    /**
     * The suspend form of the count request that the bulk methods share. It returns Success2 with
     * CommentMetaData, or GenericError with "api failed" or the exception text, instead of
     * throwing.
     */
    suspend fun fetchCommentCountResult(assetId: String, url: String): CallResult {

        try {
            val countCall = commentsApi.executeRest(assetId)
            if (countCall.isSuccessful) {

                // Uses the same first-key parsing as fetchCommentCount, so a body {"x": 5} gives
                // 5.
                val myData = JSONObject(countCall.body()?.string().toString())
                val commentCount = myData.getInt(myData.keys().next().toString())
                return CallResult.Success2(CommentMetaData(commentCount, false))
            } else {
                return CallResult.GenericError(error = "api failed")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return CallResult.GenericError(error = ex.toString())
        }
    }

    /**
     * Sends the new body and rebuilds the comment from editComment.comment in the response, with
     * the default CommentType. Errors or exceptions give null.
     */
    override suspend fun editComment(
        commentId: String,
        userId: String,
        body: String,
        callback: (Comment?) -> Unit
    ) {
        val editComment = CommentQueries.editCommentRequest(commentId, body)
        try {
            val response = commentsApi.executeQuery(apiHostConfig, editComment)
            if (response.errors == null) {
                val responseData = response.data as JsonObject
                val editCommentJson =
                    (responseData.asJsonObject["editComment"] as JsonObject)["comment"] as JsonObject
                val node: Node = Gson().fromJson(
                    editCommentJson, Node::class.java
                )
                callback(buildComment(node, null))
            } else {
                callback(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback(null)
        }
    }


    /**
     * The tag is nullable because simpleName is nullable.
     */
    companion object {
        /**
         * Two of the count logs use literal tags instead of this one, and they are spelled in two
         * ways, so log filters must match all of them.
         */
        val logTag: String? = CommentRepository::class.simpleName
    }
}
