/*
 * Wraps an Apollo GraphQL client to load, count, post, like, report and edit comments, and turns
 * the generated query types into the app's Comment and CommentsPage models. The paged fetches
 * enqueue a call and report later through a callback; a response that carries GraphQL errors
 * becomes an ApolloException built from the first error's message. The bulk count methods instead
 * await fetchCommentCount for every asset at once inside a coroutineScope. mapCommentsPage and
 * mapThreadComments walk up to four levels of nesting, call mapComment for every node, and set
 * each comment's level and reply page. Two plain HashMaps hold stored and cached comments until
 * clearCaches empties both, and the getters return these same map instances.
 */
package app.comments3

import android.util.Log
import app.comments.CommentConnection
import app.comments.CommentFragment
import app.comments4.CallResult
import app.comments4.CommentSortOrder
import app.lannenia.AllCommentsQuery
import app.lannenia.CommentByIdQuery
import app.lannenia.CommentCountQuery
import app.lannenia.CommentRepliesPageQuery
import app.lannenia.CommentsPageQuery
import app.lannenia.CreateLikeActionMutation
import app.lannenia.LanneNiaMutation
import app.lannenia.EditCommentMutation
import app.lannenia.ParentIdQuery
import app.lannenia.PostCommentMutation
import app.lannenia.PostFlagMutation
import app.lannenia.ThreadPageQuery
import app.graphql.types.ContentScope
import app.graphql.types.CreateLikeActionInput
import app.graphql.types.EditCommentInput
import app.graphql.types.ReportReason
import app.graphql.types.SortDirection
import app.graphql.types.SortField
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException
import com.sylavel.coraltalk.model.Asset
import com.sylavel.coraltalk.model.BulkCommentsCountResponseData
import com.sylavel.coraltalk.model.Comment
import com.sylavel.coraltalk.model.CommentMetaData
import com.sylavel.coraltalk.model.CommentsPage
import com.sylavel.coraltalk.model.CurrentUser
import com.sylavel.coraltalk.model.Editing
import com.sylavel.coraltalk.model.Failure
import com.sylavel.coraltalk.model.LikeAction
import com.sylavel.coraltalk.model.Parent
import com.sylavel.coraltalk.model.Success
import com.sylavel.coraltalk.model.User
import com.sylavel.coraltalk.model.UserCommentsStatus
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlin.collections.HashMap

/**
 * Implements CommentLoader. The overrides at the end of the class map that interface onto the
 * concrete fetch and mutation methods above, reordering arguments on the way, so a change to a
 * concrete method's parameter order must be matched in its override.
 */
class CommentsRepository(private val client: ApolloClient) : CommentLoader {

    /**
     * Filled only by storeComment, which storeLocalComment also calls, and keyed by Comment.id, so
     * storing a second comment with the same id replaces the first. getLocalComments returns this
     * map itself, so callers see later changes.
     */
    private val localComments = HashMap<String, Comment>()
    /**
     * Filled by cacheComment and keyed the same way. It is emptied together with localComments by
     * clearCaches.
     */
    private val cachedComments = HashMap<String, Comment>()

    companion object {
        // The simple class name. Only the debug log in fetchCommentCounts uses it; every other log
        // call passes a literal tag.
        val TAG = CommentsRepository::class.simpleName
    }

    /**
     * Builds one Comment from a comment fragment. The bodyText argument becomes Parent.parentId. A
     * parentComment, when given, is mapped by mapCommentWithoutParent, which never maps further
     * up, so following a parent stops after one step. extractedBodyText is passed on unchanged.
     */
    private fun mapComment(author: CommentFragment, bodyText: String?, parentComment: CommentFragment? = null, extractedBodyText: String? = null): Comment {
        // The author's user fragment. When it is null, the User below gets empty id and username,
        // a null display name and null action summaries.
        val userFields = author.author?.fragments?.userFragment
        val commentId = author.legacyId ?: 0 // Handle null legacyId properly
        
        // Convert action summaries from GraphQL to internal model
        val actionSummaries = userFields?.actionSummaries?.map { summary ->
            com.sylavel.coraltalk.model.ActionSummary(
                typename = summary.typename,
                count = summary.count ?: 0,
                currentUser = summary.currentUser?.let {
                    CurrentUser(
                        user = userFields?.let { user ->
                            User(
                                id = user.id,
                                username = user.username,
                                displayName = user.displayName
                            )
                        },
                        id = it.id
                    )
                }
            )
        }
        
        // Only id and username fall back to empty strings. displayName may stay null.
        val user = User(
            id = userFields?.id ?: "",
            username = userFields?.username ?: "",
            displayName = userFields?.displayName,
            actionSummaries = actionSummaries
        )
        
        val timestamp: String = author.createdAt.toString()
        val text = author.body
        val commentIdString = author.id
        // Parent.id is the id of the fragment's parent, and Parent.parentId is the bodyText
        // argument. When the fragment has no parent, parent stays null and bodyText is dropped.
        val parent = author.parent?.let { parentComment -> Parent(id = parentComment.id, parentId = bodyText) }
        
        // Named parentComment here, but it fills the child-comment slot of the result and is
        // mapped with its own id as bodyText.
        val childComment = parentComment?.let { 
            mapCommentWithoutParent(it, it.id) 
        }
        // These are the comment's own action summaries, as distinct from the author's summaries
        // above. Every list element gives one entry, null elements included.
        val actionsDetail = arrayListOf<com.sylavel.coraltalk.model.ActionSummary>()

        author.actionSummaries.forEach {
            val newCurrentUser =
                it?.currentUser?.let { it1 ->
                    CurrentUser(
                        user = userFields?.let { it2 ->
                            User(
                                id = it2.id,
                                username = it2.username,
                                displayName = it2.displayName
                            )
                        },
                        id = it1.id

                    )
                }
            // A null element turns into an ActionSummary with typename "", count 0 and no current
            // user. For example, the list [likeSummary, null] yields two entries, and the second
            // is that empty one.
            val classFields = com.sylavel.coraltalk.model.ActionSummary(it?.typename?:"", count = it?.count?:0, currentUser = newCurrentUser)
            actionsDetail.add(classFields)
        }

        val moderationStatus = author.moderationStatus
        // editedAt is cast with as String?, so it has to be a String or null. A non-null value of
        // any other type makes the cast throw ClassCastException.
        val editing = Editing(author.editing?.edited, author.editing?.editedAt as String?)
        // An Asset is always built. When the fragment has no asset, all three of its fields are
        // null.
        val asset = Asset(author.asset?.id, author.asset?.url, author.asset?.title)

        return Comment(commentId,user,timestamp, text, commentIdString,parent, extractedBodyText,childComment,actionsDetail, asset, status = moderationStatus, editing = editing)
    }

    // Maps a comment without resolving its parent comment
    private fun mapCommentWithoutParent(author: CommentFragment, bodyText: String?): Comment {
        val userFields = author.author?.fragments?.userFragment
        val commentId = author.legacyId ?: 0
        
        val actionSummaries = userFields?.actionSummaries?.map { summary ->
            com.sylavel.coraltalk.model.ActionSummary(
                typename = summary.typename,
                count = summary.count ?: 0,
                currentUser = summary.currentUser?.let {
                    CurrentUser(
                        user = userFields?.let { user ->
                            User(
                                id = user.id,
                                username = user.username,
                                displayName = user.displayName
                            )
                        },
                        id = it.id
                    )
                }
            )
        }
        
        val user = User(
            id = userFields?.id ?: "",
            username = userFields?.username ?: "",
            displayName = userFields?.displayName,
            actionSummaries = actionSummaries
        )
        
        val timestamp: String = author.createdAt.toString()
        val text = author.body
        val commentIdString = author.id
        // The rule is the same as in mapComment: bodyText is kept only when the fragment reports a
        // parent.
        val parent = author.parent?.let { parentComment -> 
            Parent(id = parentComment.id, parentId = bodyText)
        }

        val actionsDetail = arrayListOf<com.sylavel.coraltalk.model.ActionSummary>()
        author.actionSummaries.forEach {
            val newCurrentUser = it?.currentUser?.let { it1 ->
                CurrentUser(
                    user = userFields?.let { it2 ->
                        User(
                            id = it2.id,
                            username = it2.username,
                            displayName = it2.displayName
                        )
                    },
                    id = it1.id
                )
            }
            val classFields = com.sylavel.coraltalk.model.ActionSummary(
                it?.typename ?: "", 
                count = it?.count ?: 0, 
                currentUser = newCurrentUser
            )
            actionsDetail.add(classFields)
        }

        val moderationStatus = author.moderationStatus
        val editing = Editing(author.editing?.edited, author.editing?.editedAt as String?)
        val asset = Asset(author.asset?.id, author.asset?.url, author.asset?.title)

        // Named arguments are used here. The first value, legacyId or 0, goes into replyCount.
        return Comment(
            replyCount = commentId,
            user = user,
            createdAt = timestamp,
            body = text,
            id = commentIdString,
            parent = parent,
            myCommentParent = null,
            actionSummaries = actionsDetail,
            asset = asset,
            status = moderationStatus,
            editing = editing
        )
    }

    /**
     * Returns a page whose list holds only the thread root at level 0, or nothing at all. Every
     * reply hangs off root.replyPage, down to level 3. For example, a root with two replies, where
     * the first reply has three replies of its own, gives commentsList size 1,
     * root.replyPage.comments size 2 and firstReply.replyPage.comments size 3.
     */
    private fun mapThreadComments(thread: ThreadPageQuery.Data?): CommentsPage {
        val commentsList = arrayListOf<Comment>()
        // With null thread data, or a root without a comment fragment, the result is an empty
        // page.
        if (thread != null) {
            val rootComment = thread?.root
            if (rootComment != null) {
                rootComment?.fragments?.commentFragment?.let { it2 ->
                    var comment = this.mapComment(it2, null).apply {
                        this.level = 0
                    }
                    commentsList.add(comment)
                    val nestedReplies = arrayListOf<Comment>()
                    val repliesLv1 = thread.replies.nodes
                    repliesLv1.forEach { levelOne ->
                        var subComment = this.mapComment(levelOne.fragments.commentFragment, comment.id).apply {
                            this.level = 1
                        }
                        nestedReplies.add(subComment)
                        // A reply page is attached only when there are nested nodes. A reply
                        // without nested nodes keeps whatever default replyPage Comment gives it,
                        // even if that empty connection reports hasNextPage.
                        if (levelOne.replies.nodes.isNotEmpty()) {
                            val nestedRepliesLv2 = arrayListOf<Comment>()
                            val repliesLv2 = levelOne.replies.nodes
                            repliesLv2.forEach { levelTwo ->
                                val commentLvl2 = this.mapComment(levelTwo.fragments.commentFragment, comment.id).apply { this.level = 2 }
                                nestedRepliesLv2.add(commentLvl2)
                                if (levelTwo.replies.nodes.isNotEmpty()) {
                                    val nestedRepliesLv3 = arrayListOf<Comment>()
                                    val repliesLv3 = levelTwo.replies.nodes
                                    repliesLv3.forEach { levelThree ->
                                        nestedRepliesLv3.add(this.mapComment(levelThree.fragments.commentFragment, comment.id).apply { this.level = 3 })
                                    }
                                    // Each nested page keeps its own hasNextPage and cursors,
                                    // converted with toString(), so the caller can page deeper
                                    // levels on their own.
                                    commentLvl2.replyPage = CommentsPage(nestedRepliesLv3, levelTwo.replies.hasNextPage, levelTwo.replies.startCursor.toString(), levelTwo.replies.endCursor.toString())
                                }
                            }
                            subComment.replyPage = CommentsPage(nestedRepliesLv2, levelOne.replies.hasNextPage, levelOne.replies.startCursor.toString(), levelOne.replies.endCursor.toString())
                        }
                    }
                    // Unlike the nested levels, the root always gets a replyPage here, even when
                    // the thread has no replies.
                    comment.replyPage = CommentsPage(nestedReplies, thread.replies.hasNextPage, thread.replies.startCursor.toString(), thread.replies.endCursor.toString())
                }
            }
        }
        // Paging state lives only on the nested pages. The outer page always reports hasNextPage
        // false and empty cursors.
        return CommentsPage(commentsList, false, "", "")
    }

    // Returns the id of the outermost loaded ancestor of the node's parent
    private fun extractBodyText(node: CommentConnection.CommentNode): String? {
        // Tries the longest chain first and goes up at most five parent steps. Take a node with
        // parent P1, P1 with parent P2, and P2 with no parent: the first three expressions are
        // null, so P2's id is returned. The result is null when the node has no parent.
        return node.parent?.parent?.parent?.parent?.parent?.id
            ?: node.parent?.parent?.parent?.parent?.id
            ?: node.parent?.parent?.parent?.id
            ?: node.parent?.parent?.id
            ?: node.parent?.id
    }

    /**
     * Maps a comment connection into a page. Each top-level node is placed at level 0, together
     * with its mapped parent and the ancestor id from extractBodyText. Its replies are mapped down
     * to level 3, all with the top-level comment's id as bodyText. Unlike mapThreadComments, the
     * returned page carries the connection's own hasNextPage and cursors.
     */
    private fun mapCommentsPage(queryCommentsPage: CommentConnection?): CommentsPage {
        val commentsList = arrayListOf<Comment>()
        
        // A null connection or null node list skips the loop. The result is then an empty page
        // with hasNextPage false and null cursors, which the fetch methods pass on as a success.
        queryCommentsPage?.nodes?.forEach { node ->
            val extractedBodyText = extractBodyText(node)
            val commentList: CommentFragment = node.fragments.commentFragment
            val parentComment = node.parent?.fragments?.commentFragment
            // Top-level comments get a null bodyText, so their Parent.parentId is null. Their
            // parent's data reaches the Comment through parentComment instead.
            val comment = this.mapComment(commentList, null, parentComment, extractedBodyText).apply {
                this.level = 0
            }
            commentsList.add(comment)
            
            // As in mapThreadComments, a replyPage is set only when nested replies exist, at each
            // of the three levels below.
            if (node.replies.nodes.isNotEmpty()) {
                val nestedReplies = arrayListOf<Comment>()
                node.replies.nodes.forEach { reply ->
                    val replyComment = this.mapComment(reply.fragments.commentFragment, comment.id).apply {
                        this.level = 1
                    }
                    nestedReplies.add(replyComment)
                    
                    // Handle nested replies (level 2)
                    if (reply.replies.nodes.isNotEmpty()) {
                        val levelTwoReplies = arrayListOf<Comment>()
                        reply.replies.nodes.forEach { nestedReply ->
                            val levelTwoComment = this.mapComment(nestedReply.fragments.commentFragment, comment.id).apply {
                                this.level = 2
                            }
                            levelTwoReplies.add(levelTwoComment)
                            
                            // Handle deeply nested replies (level 3)
                            if (nestedReply.replies.nodes.isNotEmpty()) {
                                val levelThreeReplies = arrayListOf<Comment>()
                                nestedReply.replies.nodes.forEach { deepestReply ->
                                    val levelThreeComment = this.mapComment(deepestReply.fragments.commentFragment, comment.id).apply {
                                        this.level = 3
                                    }
                                    levelThreeReplies.add(levelThreeComment)
                                }
                                levelTwoComment.replyPage = CommentsPage(
                                    comments = levelThreeReplies,
                                    hasNextPage = nestedReply.replies.hasNextPage,
                                    startCursor = nestedReply.replies.startCursor.toString(),
                                    endCursor = nestedReply.replies.endCursor.toString()
                                )
                            }
                        }
                        replyComment.replyPage = CommentsPage(
                            comments = levelTwoReplies,
                            hasNextPage = reply.replies.hasNextPage,
                            startCursor = reply.replies.startCursor.toString(),
                            endCursor = reply.replies.endCursor.toString()
                        )
                    }
                }
                comment.replyPage = CommentsPage(
                    comments = nestedReplies,
                    hasNextPage = node.replies.hasNextPage,
                    startCursor = node.replies.startCursor.toString(),
                    endCursor = node.replies.endCursor.toString()
                )
            }
        }
        
        // Cursors are passed through without toString() here, so null stays null rather than
        // turning into text.
        return CommentsPage(
            comments = commentsList,
            hasNextPage = queryCommentsPage?.hasNextPage ?: false,
            startCursor = queryCommentsPage?.startCursor,
            endCursor = queryCommentsPage?.endCursor
        )
    }

    // Specific method for comments page query
    suspend fun fetchCommentsPage(assetId: String?, articleUrl: String?, first: Int, after: Any?, orderBy: SortDirection?, orderByField: SortField?, sortOrderBy: CommentSortOrder?,callback: (result: CommentsPage?, error: Throwable?) -> Unit) {
        // The query takes assetId as a plain argument and wraps the rest with Input.c, in an order
        // that differs from this method's parameters. sortOrderBy is not sent. The method returns
        // once the call is enqueued, and the callback runs later on Apollo's callback thread.
        val commentsPageQuery = CommentsPageQuery(assetId, Input.c(articleUrl), Input.c(first), Input.c(orderBy), Input.c(orderByField), Input.c(after))
        val apolloCall = client.query(commentsPageQuery)
        apolloCall.enqueue(object:
            ApolloCall.Callback<CommentsPageQuery.Data>() {
            // This method passes the ApolloException itself, while the other enqueued fetches pass
            // e.cause, which can be null.
            override fun onFailure(e: ApolloException) {
             callback(null, e)
            }

            override fun onResponse(response: Response<CommentsPageQuery.Data>) {
               if(!response.hasErrors()) {
                   val responseData = response.data
                   // Any null along data, data, fragments and commentsPage yields an empty page
                   // with a null error. A missing connection therefore reaches the callback as an
                   // empty success.
                   callback(mapCommentsPage(responseData?.data?.fragments?.commentsPage), null)
               } else {
                   // Only the first error's message is used. When the error list or its message is
                   // null, the exception message is an empty string.
                   val error = response.errors?.firstOrNull()?.message ?: ""
                   callback(null, ApolloException(error))
               }
            }
        })
    }

    // Specific method for thread page query
    override suspend fun fetchCommentById(parentId:String, callback: (result: CommentsPage?, error: Throwable?) -> Unit) {
        Log.e("ParentCommentIddd", parentId)
        // The given id is the thread query's only argument. The callback gets the page from
        // mapThreadComments, whose list holds just the root.
        val threadPageQuery = ThreadPageQuery(parentId)
        val apolloCall = client.query(threadPageQuery)
        apolloCall.enqueue(object:
            ApolloCall.Callback<ThreadPageQuery.Data2>() {
            override fun onFailure(e: ApolloException) {
                // e.cause can be null, and then the callback receives null for both result and
                // error.
                callback(null, e.cause)
            }

            override fun onResponse(response: Response<ThreadPageQuery.Data2>) {
                if(response.hasErrors()) {
                    val error = response.errors?.firstOrNull()?.message ?: ""
                    // callback returns Unit, so this return only leaves onResponse after the error
                    // has been delivered.
                    return callback(null, ApolloException(error))
                } else {
                    val responseData = response.data
                    callback(mapThreadComments(responseData?.data), null)
                }
            }
        })
    }

    // Specific method for comment by ID query
    suspend fun fetchCommentDetails(
        id: String,
        depth: Int,
        orderBy: SortDirection?,
        orderByField: SortField?,
        sortOrderBy: CommentSortOrder?,
        callback: (result: CommentsPage?, error: Throwable?) -> Unit
    ) {
        // depth and the sort arguments are sent with the id. sortOrderBy is not sent.
        val commentByIdQuery = CommentByIdQuery(id, Input.c(depth), Input.c(orderBy), Input.c(orderByField))
        val apolloCall = client.query(commentByIdQuery)
        apolloCall.enqueue(object:
            ApolloCall.Callback<CommentByIdQuery.Data>() {
            override fun onFailure(e: ApolloException) {
               callback(null, e.cause)
            }

            override fun onResponse(response: Response<CommentByIdQuery.Data>) {
                if(response.hasErrors()) {
                    val error = response.errors?.firstOrNull()?.message ?: ""
                    return callback(null, ApolloException(error))
                } else {
                    val responseData = response.data
                    // Only the replies connection of the fetched comment is mapped. The comment
                    // itself is not in the page, and a missing comment gives an empty page.
                    callback(mapCommentsPage(responseData?.comment?.replies?.fragments?.commentsPage), null)
                }
            }
        })
    }

    /**
     * Loads the first page of comments, without an asset or a cursor. fetchMyComments forwards
     * here. sortOrderBy is not sent to the server.
     */
    suspend fun fetchAllComments(
        first: Int,
        orderBy: SortDirection?,
        orderByField: SortField?,
        sortOrderBy: CommentSortOrder?,
        callback: (result: CommentsPage?, error: Throwable?) -> Unit
    ) {
        val allCommentsQuery = AllCommentsQuery(Input.c(first), Input.c(orderBy), Input.c(orderByField))
        val apolloCall = client.query(allCommentsQuery)
        apolloCall.enqueue(object:
            ApolloCall.Callback<AllCommentsQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                callback(null, e.cause)
            }

            override fun onResponse(response: Response<AllCommentsQuery.Data>) {
                if(response.hasErrors()) {
                    val error = response.errors?.firstOrNull()?.message ?: ""
                    return callback(null, ApolloException(error))
                } else {
                    val responseData = response.data
                    // The connection is read from data.comments.fragments.commentsPage, and any
                    // null along the way gives an empty page.
                    callback(mapCommentsPage(responseData?.data?.comments?.fragments?.commentsPage), null)
                }
            }
        })
    }

    /**
     * Runs one fetchCommentCount per triple at the same time and returns one entry for each
     * successful non-null count, keyed by the triple's first value. The second value is sent as
     * the URL, and the third is never read. Failures are only logged, so the list can be shorter
     * than the input. For example, with three triples where the second fails, the list holds the
     * first and third asset ids.
     */
    override suspend fun fetchBulkCommentCounts(assetUrlPairs: List<Triple<String,String,String>>): MutableList<BulkCommentsCountResponseData>
    {
        return coroutineScope {
            var bulkCountResults = arrayListOf<BulkCommentsCountResponseData>()
            try {
                // Execute all count queries concurrently
                val results = assetUrlPairs.map { pair ->
                    async { fetchCommentCount(pair.first, pair.second) }
                }.awaitAll()

                // Process results in request order
                results.forEachIndexed { index, result ->
                    when (result) {
                        is CallResult.Success2<*>-> {
                            // Success2 wraps the whole Response returned by await, so its data is
                            // cast back to the count query's data type. The count is then narrowed
                            // with toInt().
                            val responseData = (result.value as Response<*>).data as CommentCountQuery.Data?
                            val itemCount = responseData?.item?.count?.toInt()
                            // A successful response with a null item or count is skipped without a
                            // log line.
                            if (itemCount != null) {
                                val assetId = assetUrlPairs[index].first
                                bulkCountResults.add(BulkCommentsCountResponseData(assetId, itemCount))
                            }
                        }
                        is CallResult.GenericError -> {
                            Log.w("CommentsRepository",
                                "Comments count fetch error. Error: ${result.error}"
                            )
                        }
                        else -> Log.w("CommentsRepository", "Comments count fetch error")
                    }
                }
            } catch (ex: Exception) {
                // bulkCountResults is declared outside the try block, so entries added before an
                // exception are still returned.
                Log.w("CommentsRepository",
                    "Comments count fetch error. Error: ${ex.message}"
                )
            }
            bulkCountResults
        }
    }

    /**
     * Runs one count query per triple at the same time and then reports each result separately.
     * The callback is called once for every non-null count, as Success(first triple value, count),
     * and once for every GenericError, as Failure. A null count produces no call. With a null
     * callback the queries still run and only logging happens.
     */
    override suspend fun fetchCommentCounts(assetUrlPairs: List<Triple<String,String,String>>, callback: ((result: Any?) -> Unit)?)
    {
        coroutineScope {
            // Execute all count queries concurrently
            val deferredResults = assetUrlPairs.map { pair ->
                async { fetchCommentCount(pair.first, pair.second) }
            }
            try {
                // Only awaiting and processing are inside the try block. An exception there
                // reaches the callback once as a Failure after any results already delivered.
                val results = deferredResults.awaitAll()

                // Process results in request order
                results.forEachIndexed { index, result ->
                    when (result) {
                        is CallResult.Success2<*> -> {
                            val responseData = (result.value as Response<*>).data as CommentCountQuery.Data?
                            val itemCount = responseData?.item?.count?.toInt()
                            if (itemCount != null) {
                                val articleUrl = assetUrlPairs[index].first
                                callback?.invoke(Success(articleUrl, itemCount))
                            }
                        }
                        is CallResult.GenericError -> {
                            // Each Error is built with the message alone and empty locations and
                            // custom attributes. A null error string gives a Failure with an empty
                            // list.
                            val errors = result.error?.let { listOf(Error(it, emptyList(), emptyMap())) } ?: emptyList()
                            callback?.invoke(Failure(errors))
                            Log.w("CommentsRepository",
                                "Comments count fetch error. Error: ${result.error}"
                            )
                        }
                        else -> Log.w("CommentsRepository", "Comments count fetch error")
                    }
                }
            } catch (ex: Exception) {
                // The whole exception text, ex.toString(), becomes the single Error message.
                callback?.invoke(Failure(listOf(Error(ex.toString(), emptyList(), emptyMap()))))
                Log.d(TAG,
                    "Comments count fetch error. Error: ${ex.message}"
                )
            }
        }
    }

    suspend fun fetchCommentsReplies(first: Int, orderBy: SortDirection?, after: Any?, orderByField: SortField?, sortOrderBy: CommentSortOrder?,
                                              callback: (result: CommentsPage?, error: Throwable?) -> Unit
    ) {
        // The query gets only the cursor, the page size and the sort arguments, with no comment or
        // asset id. fetchMyCommentsPage forwards here, so this pages the same comments connection
        // that fetchAllComments starts.
        val commentRepliesPageQuery = CommentRepliesPageQuery(Input.c(after), Input.c(first), Input.c(orderBy), Input.c(orderByField))
        val apolloCall = client.query(commentRepliesPageQuery)
        apolloCall.enqueue(object:
            ApolloCall.Callback<CommentRepliesPageQuery.Data>() {
            override fun onFailure(e: ApolloException) {
               callback(null, e.cause)
            }
            override fun onResponse(response: Response<CommentRepliesPageQuery.Data>) {
                if(response.hasErrors()) {
                    val error = response.errors?.firstOrNull()?.message ?: ""
                    return callback(null, ApolloException(error))
                } else {
                    val responseData = response.data
                    callback(mapCommentsPage(responseData?.data?.comments?.fragments?.commentsPage), null)
                }
            }
        })
    }

    /**
     * Put under the comment's id, so a later call with the same id replaces the entry.
     */
    fun cacheComment(comment: Comment) {
        cachedComments[comment.id] = comment
    }

    /**
     * Returns the live map itself, so callers that change it change the repository's cache.
     */
    override fun getCachedComments(): HashMap<String, Comment> {
        return cachedComments
    }

    suspend fun extractCommentTag(bodyText: String?, callback: (result: Any?, error: Any?) -> Unit) {
        callback(null, "")
    }

    /**
     * Sends ParentIdQuery through client.mutate. The callback gets the ApolloException on
     * transport failure, the first error's translationKey when the payload has errors, and
     * otherwise the parentId that was passed in.
     */
    suspend fun fetchReplies(parentId: String, bodyText: String, callback: (result: Any?) -> Unit) {
        val parentIdQuery = ParentIdQuery(parentId)
        val apolloCall = client.mutate(parentIdQuery)
        apolloCall.enqueue(object:
            ApolloCall.Callback<ParentIdQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                callback(e)
            }
            override fun onResponse(response: Response<ParentIdQuery.Data>) {
                val responseData = response.data
                val errors = responseData?.data?.errors

                if (errors != null && errors.isNotEmpty()) {
                    callback(errors.first().translationKey)
                } else {
                    callback(parentId)
                }
            }
        })
    }

    /**
     * Keyed by id, like cacheComment, but stored in the separate localComments map.
     */
    override fun storeComment(comment: Comment) {
        localComments[comment.id] = comment
    }

    /**
     * Empties both maps together. clearCache on the interface forwards here.
     */
    fun clearCaches() {
        localComments.clear()
        cachedComments.clear()
    }

    /**
     * Sends CreateLikeActionMutation for the comment id. A transport failure also calls back with
     * null, so callers get the same value for a failed call and for a server-side error.
     */
    override suspend fun likeComment(commentId: String, token: String?, callback: (LikeAction?) -> Unit) {
        val createLikeActionInput = CreateLikeActionInput(commentId)
        val createLikeActionMutation = CreateLikeActionMutation(createLikeActionInput)
        val apolloCall = client.mutate(createLikeActionMutation)
        apolloCall.enqueue(object:
            ApolloCall.Callback<CreateLikeActionMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                callback(null)
            }
            override fun onResponse(response: Response<CreateLikeActionMutation.Data>) {
                val responseData = response.data
                val createLikeAction = responseData?.createLikeAction
                val errors = createLikeAction?.errors
                // Errors call back with null. When there are no errors but
                // createLikeAction or its like is null, the callback is not invoked.
                if (errors != null && errors.isNotEmpty()) {
                    callback(null)
                } else if (createLikeAction != null) {
                    val likeData = createLikeAction.like
                    if (likeData != null) {
                        val likeAction = LikeAction(
                            id = likeData.id,
                            itemId = likeData.item_id,
                            user = User(
                                id = likeData.user?.id!!,
                                displayName = likeData.user?.displayName,
                                username = likeData.user?.username!!
                            )
                        )
                        callback(likeAction)
                    }
                }
            }
        })
    }

    /**
     * The callback always receives a CommentMetaData. A count of -1 with false marks failure,
     * either on transport failure or on a null count, and then an ApolloException comes as the
     * second argument. On success the count comes with the item's isLiked value and a null error.
     */
    fun fetchAssetMetaData(assetId: String, url: String, callback: (result: Any?, error: Throwable?) -> Unit) {
        val commentCountQuery = CommentCountQuery(assetId, url)
        val apolloCall = client.query(commentCountQuery)
        apolloCall.enqueue(object: ApolloCall.Callback<CommentCountQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                callback(CommentMetaData(-1,false), e)
            }
            override fun onResponse(response: Response<CommentCountQuery.Data>) {
                val responseData = response.data
                val totalComments = responseData?.item?.count?.toInt()
                val responseDataLike = response.data
                val isLikedStatus = responseDataLike?.item?.isLiked
                if(totalComments != null) {
                    callback(CommentMetaData(totalComments, isLikedStatus!!), null)
                } else {
                    callback(CommentMetaData(-1, false), ApolloException("null count"))
                }
            }
        })
    }

    override fun getLocalComments(): HashMap<String, Comment> {
        return localComments
    }

    /**
     * Suspends on await and returns Any rather than throwing. The result is either
     * CallResult.Success2 wrapping the whole Response, or CallResult.GenericError with a text
     * message. Every Exception, including one thrown by await, becomes a GenericError.
     */
    suspend fun fetchCommentCount(assetId: String?, url: String): Any {
        return try {
            val commentCountQuery = CommentCountQuery(assetId, url)
            val apolloCall = client.query(commentCountQuery)
            val result = apolloCall.await()
            if (result.hasErrors()) {
                // The message is the whole errors list turned into text, not just the first
                // message as in the paged fetches.
                val error = result.errors.toString()
                CallResult.GenericError(error = error)
            } else {
                CallResult.Success2(result)
            }
        } catch (e: Exception) {
            CallResult.GenericError(error = e.toString())
        }
    }

    /**
     * Sends LanneNiaMutation with the comment id, the message and the item scope. The callback
     * gets an ApolloException on transport failure, the first error's translation_key when errors
     * are present, and otherwise the dontagree value, which can be null.
     */
    fun postComment(commentId: String, message: String, itemType: ContentScope, callback: (result: Any?) -> Unit) {
        val createDontAgreeMutation = LanneNiaMutation(commentId, Input.c(message), itemType)
        val apolloCall = client.mutate(createDontAgreeMutation)
        apolloCall.enqueue(object:
            ApolloCall.Callback<LanneNiaMutation.Data>() {
            override fun onFailure(e: ApolloException) {
               callback(e)
            }
            override fun onResponse(response: Response<LanneNiaMutation.Data>) {
               val responseData = response.data
               val createDontAgree = responseData?.createDontAgree
                // Errors take precedence over the result
                if (createDontAgree?.errors != null && createDontAgree.errors.isNotEmpty()) {
                    callback(createDontAgree.errors.first().translation_key)
                } else {
                    callback(createDontAgree?.dontagree)
                }
            }
        })
    }

    /**
     * Follows the same shape as postComment, using PostFlagMutation with a report reason. The
     * callback gets the ApolloException, the first error's translation_key, or the flag value,
     * which can be null.
     */
    fun reportComment(commentId: String, message: String, reason:ReportReason, itemType: ContentScope, callback: (result: Any?) -> Unit) {
        val createFlagMutation = PostFlagMutation(commentId, Input.c(message), Input.c(reason), itemType)
        val apolloCall = client.mutate(createFlagMutation)
        apolloCall.enqueue(object:
            ApolloCall.Callback<PostFlagMutation.PostFlagData>() {
            override fun onFailure(e: ApolloException) {
                callback(e)
            }
            override fun onResponse(response: Response<PostFlagMutation.PostFlagData>) {
                val responseData = response.data
                val createFlag = responseData?.createFlag
                // Errors take precedence over the result
                if (createFlag?.errors != null && createFlag.errors.isNotEmpty()) {
                    callback(createFlag.errors.first().translation_key)
                } else {
                    callback(createFlag?.flag)
                }
            }
        })
    }

    /**
     * Builds EditCommentInput from the status value and sends EditCommentMutation with commentId
     * and itemType. The callback gets the ApolloException, the first error's translationKey
     * string, or the edited comment mapped by mapComment. It is not invoked when editComment or
     * its comment fragment is null.
     */
    suspend fun flagComment(commentId: String, itemType: String, status: String,callback: (result: Any?) -> Unit) {
        val editCommentInput = EditCommentInput(status, status)
        val editCommentMutation = EditCommentMutation(commentId, itemType, Input.c(editCommentInput))
        val apolloCall = client.mutate(editCommentMutation)
        apolloCall.enqueue(object:
            ApolloCall.Callback<EditCommentMutation.Data2>() {
            override fun onFailure(e: ApolloException) {
                callback(e)
            }
            override fun onResponse(response: Response<EditCommentMutation.Data2>) {
                val responseData = response.data
                val editComment = responseData?.editComment
                val errors = editComment?.errors
                if (errors != null && errors.isNotEmpty()) {
                    callback(errors.first().translationKey)
                } else if (editComment != null) {
                    val comment = editComment.comment?.fragments?.commentFragment
                    if (comment != null) {
                        // The comment is mapped with a null bodyText, so its Parent.parentId is
                        // null.
                        callback(mapComment(comment, null))
                    }
                }
            }
        })
    }

    /**
     * The callback gets null on transport failure or on payload errors, and the new comment mapped
     * by mapComment on success. It is not invoked when createComment or its comment fragment is
     * null, so callers that wait for the callback can wait forever in that case.
     */
    override suspend fun createComment(assetId: String, rootId: String?, parentId: String?, body: String, callback: (Comment?) -> Unit) {
        // A null parentId is sent through Input.c as is. The rootId argument is not part of the
        // mutation.
        val postCommentMutation = PostCommentMutation(assetId, Input.c(parentId), body)
        val apolloCall = client.mutate(postCommentMutation)
        apolloCall.enqueue(object:
            ApolloCall.Callback<PostCommentMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                callback(null)
            }
            override fun onResponse(response: Response<PostCommentMutation.Data>) {
                val responseData = response.data
                val createComment = responseData?.createComment
                val errors = createComment?.errors
                if (errors != null && errors.isNotEmpty()) {
                    callback(null)
                } else if (createComment != null) {
                    val comment = createComment.comment?.fragments?.commentFragment
                    if (comment != null) {
                        // The comment is mapped with a null bodyText and no parentComment, so
                        // Parent.parentId is null and there is no mapped parent.
                        callback(mapComment(comment, null))
                    }
                }
            }
        })
    }

    /**
     * storyId becomes assetId and assetUrl becomes articleUrl. cursor is sent as after, parent as
     * the sort direction and level as the sort field.
     */
    override suspend fun fetchStoryComments(storyId: String, assetUrl: String, count: Int, cursor: Any, parent: SortDirection?,
                                            level: SortField?, sortOrder: CommentSortOrder, callback: (CommentsPage?, Throwable?) -> Unit) =
        fetchCommentsPage(storyId, assetUrl, count, cursor, parent, level, sortOrder, callback)

    /**
     * Passes no URL and no cursor, so this always asks for the first page of the asset's comments.
     */
    override suspend fun fetchCommentsPage(storyId: String, count: Int, parent: SortDirection, level: SortField?,
                                           sortOrder: CommentSortOrder, callback: (CommentsPage?, Throwable?) -> Unit) =
        fetchCommentsPage(storyId, null, count, null, parent, level, sortOrder, callback)

    /**
     * Loads the first page of comments without an asset. fetchMyCommentsPage continues from a
     * cursor.
     */
    override suspend fun fetchMyComments(count: Int, parent: SortDirection, level: SortField?, sortOrder: CommentSortOrder,
                                         callback: (CommentsPage?, Throwable?) -> Unit) =
        fetchAllComments(count, parent, level, sortOrder, callback)

    /**
     * The arguments are reordered to match fetchCommentsReplies, with cursor moved into its after
     * position.
     */
    override suspend fun fetchMyCommentsPage(count: Int, parent: SortDirection?, cursor: Any, level: SortField?,
                                             sortOrder: CommentSortOrder, callback: (CommentsPage?, Throwable?) -> Unit) =
        fetchCommentsReplies(count, parent, cursor, level, sortOrder, callback)

    /**
     * The cast cannot fail, because fetchAssetMetaData only ever passes a CommentMetaData as its
     * result.
     */
    override fun fetchCommentCount(assetId: String, url: String, callback: (CommentMetaData?, Throwable?) -> Unit) =
        fetchAssetMetaData(assetId, url) { result, error -> callback(result as CommentMetaData?, error) }

    /**
     * as? turns the translationKey string and the ApolloException into null. Callers therefore see
     * null both for server errors and for transport failures, and a Comment only on success.
     */
    override suspend fun editComment(commentId: String, userId: String, body: String, callback: (Comment?) -> Unit) =
        flagComment(commentId, userId, body) { callback(it as? Comment) }

    /**
     * Stores into localComments through storeComment, keyed by the comment's id.
     */
    override fun storeLocalComment(comment: Comment) = storeComment(comment)

    /**
     * Empties both localComments and cachedComments.
     */
    override fun clearCache() = clearCaches()

    // The Apollo client has no operation for the user's status or for taking a reaction back:
    // both answer as a failed call does.
    override suspend fun fetchUserCommentsStatus(storyId: String, callback: (UserCommentsStatus?, String?) -> Unit) =
        callback(null, "not available through the Apollo client")

    override suspend fun removeCommentReaction(commentId: String, actionKey: String?, callback: (String?) -> Unit) =
        callback(null)
}

// Input.c of the compiled code: an input that is sent even when its value is null.
private fun <V> Input.Companion.c(value: V?): Input<V> = Input.fromNullable(value)
