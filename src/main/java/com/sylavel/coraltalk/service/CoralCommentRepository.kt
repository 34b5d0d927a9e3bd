package com.sylavel.coraltalk.service

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloException
import com.sylavel.api.content.comments.CommentCountQuery
import com.sylavel.api.content.comments.CommentsQuery
import com.sylavel.api.content.comments.CreateCommentMutation
import com.sylavel.api.content.comments.CreateLikeActionMutation
import com.sylavel.api.content.comments.DeleteLikeActionMutation
import com.sylavel.api.content.comments.LanneNiaMutation
import com.sylavel.api.content.comments.EditCommentMutation
import com.sylavel.api.content.comments.LoadMoreCommentsQuery
import com.sylavel.api.content.comments.PaginatedCommentsSortedByCreatedQuery
import com.sylavel.api.content.comments.PostFlagMutation
import com.sylavel.api.content.comments.fragment.Connection
import com.sylavel.api.content.comments.fragment.SingleComment
import com.sylavel.api.content.comments.type.ACTION_ITEM_TYPE
import com.sylavel.api.content.comments.type.CreateLikeActionInput
import com.sylavel.api.content.comments.type.EditCommentInput
import com.sylavel.api.content.comments.type.FLAG_REASON
import com.sylavel.api.content.comments.type.SORT_COMMENTS_BY
import com.sylavel.api.content.comments.type.SORT_ORDER
import com.sylavel.coraltalk.model.ActionSummary
import com.sylavel.coraltalk.model.Asset
import com.sylavel.coraltalk.model.Comment
import com.sylavel.coraltalk.model.CommentMetaData
import com.sylavel.coraltalk.model.CommentsPage
import com.sylavel.coraltalk.model.CurrentUser
import com.sylavel.coraltalk.model.Editing
import com.sylavel.coraltalk.model.LikeAction
import com.sylavel.coraltalk.model.Parent
import com.sylavel.coraltalk.model.User
import okhttp3.ResponseBody
import retrofit2.Callback
import retrofit2.Retrofit

/**
 * Its only state is the ApolloClient passed in; the public methods other than checkStory send
 * their operations through it and keep nothing between calls, so they can be called in any order.
 */
class CoralCommentRepository(val client: ApolloClient) {

    // Maps up to four levels of nested replies, each level with its own reply page.
    private fun processComments(commentsConnection: Connection?): CommentsPage {

        // Collects only top-level comments, in the order the server returned them; it stays empty
        // when the connection is null.
        val list = ArrayList<Comment>()
        if (commentsConnection != null) {

            // A null nodes list is treated as empty, so the result is an empty page that still
            // carries the connection's paging flags.
            for (node in commentsConnection.nodes() ?: emptyList()) {
                val singleComment = node.fragments().singleComment()
                val domainModel = singleComment.toDomainModel()
                // Levels 0 to 3 record nesting depth on each Comment, so a flat view can still
                // indent replies by depth.
                domainModel.level = 0
                list.add(domainModel)
                // replyPage is assigned only when at least one reply came back; a comment without
                // replies keeps whatever replyPage Comment starts with.
                if (node.replies().nodes().size > 0) {
                    val repliesPage = ArrayList<Comment>()
                    for (node1 in node.replies().nodes()) {
                        val subReply = node1.fragments().singleComment()
                        val subReplyItem = subReply.toDomainModel()
                        subReplyItem.level = 1
                        repliesPage.add(subReplyItem)
                        // Same pattern one level down: a level-1 reply gets its own page only if
                        // it has replies.
                        if (node1.replies().nodes().size > 0) {
                            val subSubRepliesPage = ArrayList<Comment>()
                            for (node2 in node1.replies().nodes()) {
                                val subSubReply = node2.fragments().singleComment()
                                val subSubReplyItem = subSubReply.toDomainModel()
                                subSubReplyItem.level = 2
                                subSubRepliesPage.add(subSubReplyItem)
                                if (node2.replies().nodes().size > 0) {
                                    val subSubSubRepliesPage = ArrayList<Comment>()
                                    // Level 3 is the deepest level read; these items never get a
                                    // replyPage here, even if their connection had more replies.
                                    for (node3 in node2.replies().nodes()) {
                                        val subSubSubReply = node3.fragments().singleComment()
                                        val subSubSubReplyItem = subSubSubReply.toDomainModel()
                                        subSubSubReplyItem.level = 3
                                        subSubSubRepliesPage.add(subSubSubReplyItem)
                                    }
                                    // The page is attached after the inner loop ends, so it holds
                                    // every level-3 item of this node. For example, a node2 with
                                    // three replies and hasNextPage true gives a page of three
                                    // level-3 comments with hasNextPage true.
                                    subSubReplyItem.replyPage =
                                        CommentsPage(
                                            subSubSubRepliesPage,
                                            node2.replies().hasNextPage(),
                                            node2.replies().startCursor().toString(),
                                            node2.replies().endCursor().toString()
                                        )
                                }
                            }
                            // Each reply page takes hasNextPage and both cursors from the reply
                            // connection it was built from, not from the outer connection.
                            subReplyItem.replyPage =
                                CommentsPage(
                                    subSubRepliesPage,
                                    node1.replies().hasNextPage(),
                                    node1.replies().startCursor().toString(),
                                    node1.replies().endCursor().toString()
                                )
                        }
                    }
                    // The top-level comment's page holds its level-1 replies, each already
                    // carrying its own nested page.
                    domainModel.replyPage =
                        CommentsPage(
                            repliesPage,
                            node.replies().hasNextPage(),
                            node.replies().startCursor().toString(),
                            node.replies().endCursor().toString()
                        )
                }
            }
        }
        // The outer page is built even when the loop was skipped, using the connection's own
        // paging flags and cursors, or no next page when the connection is missing.
        return CommentsPage(
            list,
            commentsConnection?.hasNextPage() ?: false,
            commentsConnection?.startCursor().toString(),
            commentsConnection?.endCursor().toString()
        )
    }

    /**
     * Converts the shared comment fragment into the Comment model; used by processComments and
     * directly by createComment, editComment and fetchComments, so any field added here reaches
     * all of them.
     */
    private fun SingleComment.toDomainModel(): Comment =
        let { singleComment: SingleComment ->
            Comment(
                user = singleComment.user().let {
                    // A User is always built; when the fragment has no user, id and username
                    // become empty strings and displayName is null.
                    User(
                        id = it?.fragments()?.user()?.id() ?: "",
                        username = it?.fragments()?.user()?.username() ?: "",
                        displayName = it?.fragments()?.user()?.displayName()
                    )
                },
                createdAt = singleComment.created_at().toString(),
                body = singleComment.body(),
                id = singleComment.id(),
                parent = singleComment.parent()?.id()?.let(::Parent),
                actionSummaries = singleComment.action_summaries()
                    .map {
                        // One ActionSummary per summary, keeping the GraphQL typename so kinds of
                        // action can be told apart; a null count becomes 0, and CurrentUser is
                        // created only when current_user is present, taking its id.
                        ActionSummary(
                            typename = it.__typename(),
                            count = it.count() ?: 0,
                            currentUser = it.current_user()?.let { currentUser ->
                                CurrentUser(
                                    user = singleComment.user()?.fragments()?.user()
                                        ?.let { singleUser ->
                                            User(
                                                id = singleUser.id(),
                                                username = singleUser.username(),
                                                displayName = singleUser.displayName()
                                            )
                                        },
                                    id = currentUser.id()
                                )
                            }
                        )
                    },
                asset = singleComment.asset().let { Asset(it?.id(), it?.url(), it?.title()) },
                status = singleComment.status(),
                editing = Editing(
                    edited = singleComment.editing()?.edited(),
                    editableUntil = singleComment.editing()?.editableUntil() as String?
                )
            )
        }

    /**
     * Builds a new Retrofit instance on every call, with no converter added, so the result reaches
     * the Retrofit callback as a raw ResponseBody.
     */
    fun checkStory(articleId: String, callback: Callback<ResponseBody>) {
        val retrofit = Retrofit.Builder()
            .baseUrl("https://comments.example")
            .build()

        val service = retrofit.create(CoralCheckService::class.java)
        // enqueue returns at once; success and failure go straight to the caller's callback
        // without passing through this class.
        service.checkStory(articleId).enqueue(callback)
    }

    /**
     * The callback receives an ApolloException on failure or an empty payload, the first error's
     * translation key when the server reports errors, or the new Comment; parentId is passed
     * through as given.
     */
    fun createComment(
        assetId: String,
        parentId: String? = null,
        body: String,
        callback: (Any) -> Unit
    ) {
        // apply is used because the builder setters mutate the builder, so their return values can
        // be ignored before build().
        val mutation = CreateCommentMutation.builder().apply {
            this.asset_id(assetId)
            parent_id(parentId)
            body(body)
        }.build()

        client.mutate(mutation).enqueue(object : ApolloCall.Callback<CreateCommentMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                callback(e)
            }

            override fun onResponse(response: com.apollographql.apollo.api.Response<CreateCommentMutation.Data>) {
                val createComment = response.data?.createComment()
                val error = createComment?.errors()
                // Only the first error's translation key is reported; any further errors are
                // dropped.
                if (!error.isNullOrEmpty()) {
                    callback(error[0].translation_key())
                } else {
                    // If the payload has neither errors nor a comment, the callback gets an
                    // ApolloException.
                    createComment?.comment()?.fragments()?.let { fragments ->
                        callback(
                            fragments.singleComment().toDomainModel()
                        )
                    } ?: callback(ApolloException("null comment"))
                }
            }
        })
    }

    /**
     * Sends the comment id, message and item type through LanneNiaMutation and reads the
     * createDontAgree payload from the response.
     */
    fun lanneNia(
        commentId: String,
        message: String,
        itemType: ACTION_ITEM_TYPE,
        callback: (Any?) -> Unit
    ) {
        val mutation = LanneNiaMutation.builder().apply {
            commentID(commentId)
            message(message)
            itemType(itemType)
        }.build()

        client.mutate(mutation).enqueue(object : ApolloCall.Callback<LanneNiaMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                callback(e)
            }

            // Same three outcomes as the other mutations, except the success value may be null.
            override fun onResponse(response: com.apollographql.apollo.api.Response<LanneNiaMutation.Data>) {
                val dontAgreement = response.data?.createDontAgree()
                val error = dontAgreement?.errors()
                if (!error.isNullOrEmpty()) {
                    callback(error[0].translation_key())
                } else {
                    // When the response has no data or no payload, this reports null, so callers
                    // must accept null here.
                    callback(dontAgreement?.dontagree())
                }
            }
        })
    }

    /**
     * The callback receives an ApolloException, the first error's translation key, or the edited
     * Comment.
     */
    fun editComment(
        commentId: String,
        articleId: String,
        editedBody: String,
        callback: (Any) -> Unit
    ) {
        // The same text is sent as both body and richTextBody, so both fields hold identical
        // content after an edit.
        val editedText = EditCommentInput.builder().apply {
            body(editedBody)
            richTextBody(editedBody)
        }.build()

        val editCommentMutation =
            EditCommentMutation.builder().id(commentId).asset_id(articleId).edit(editedText).build()

        client.mutate(editCommentMutation)
            .enqueue(object : ApolloCall.Callback<EditCommentMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    callback(e)
                }

                override fun onResponse(response: com.apollographql.apollo.api.Response<EditCommentMutation.Data>) {
                    val editedComment = response.data?.editComment()
                    val errorList = editedComment?.errors()
                    if (!errorList.isNullOrEmpty()) {
                        callback(errorList[0].translation_key())
                    } else {
                        editedComment?.comment()?.fragments()?.let { fragments ->
                            callback(fragments.singleComment().toDomainModel())
                        }
                    }
                }
            })
    }

    /**
     * Returns a flat list with no paging info and no reply nesting; replies are not processed and
     * level is not set.
     */
    fun fetchComments(
        assetId: String,
        limit: Int,
        cursor: String?,
        callback: (List<Comment>, Any?) -> Unit
    ) {
        val queryBuilder =
            PaginatedCommentsSortedByCreatedQuery.builder().asset_id(assetId).limit(limit)
        // A null cursor is left unset, so the query uses its own default and fetches the first
        // page.
        if (cursor != null) {
            queryBuilder.cursor(cursor)
        }
        val query = queryBuilder.build()
        client.query(query).enqueue(object :
            ApolloCall.Callback<PaginatedCommentsSortedByCreatedQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                // Failure yields an empty list plus the cause, or the exception itself when it
                // has no cause.
                callback(emptyList(), e.cause ?: e)
            }

            override fun onResponse(response: com.apollographql.apollo.api.Response<PaginatedCommentsSortedByCreatedQuery.Data>) {
                response.data?.comments()?.nodes()?.let { nodes: List<PaginatedCommentsSortedByCreatedQuery.Node> ->
                    callback(nodes.map { node -> node.fragments().singleComment().toDomainModel() }, null)
                }
            }
        })

    }

    /**
     * A count of -1 with isClosed false is the sentinel on every failure path, always paired with
     * a non-null exception.
     */
    fun getCommentMetaData(assetId: String, callback: (CommentMetaData, Exception?) -> Unit) {
        val query = CommentCountQuery.builder().asset_id(assetId).build()
        client.query(query).enqueue(object : ApolloCall.Callback<CommentCountQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                callback(CommentMetaData(-1, false), e)
            }

            override fun onResponse(response: com.apollographql.apollo.api.Response<CommentCountQuery.Data>) {
                // For example, totalCommentCount 42 and isClosed true give CommentMetaData(42,
                // true) with a null exception.
                val count = response.data?.asset()?.totalCommentCount()
                val isClosed = response.data?.asset()?.isClosed()
                // A missing count, from no data or no asset, reports the sentinel with an
                // ApolloException saying the count was null.
                count?.let {
                    callback(CommentMetaData(count, isClosed!!), null)
                } ?: callback(
                    CommentMetaData(-1, false),
                    ApolloException("null count")
                )
            }
        })
    }

    /**
     * Fetches the first page of top-level comments for an asset, with limit as the page size, and
     * returns the nested page built by processComments.
     */
    fun initialCommentsQuery(
        assetId: String,
        limit: Int,
        callback: (CommentsPage?, Any?) -> Unit
    ) {

        val commentsQuery = CommentsQuery.builder()
            .assetId(assetId)
            .limit(limit)
            .build()

        client.query(commentsQuery).enqueue(object : ApolloCall.Callback<CommentsQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                // The cause is passed on, or the exception itself when it has no cause.
                callback(null, e.cause ?: e)
            }

            override fun onResponse(response: com.apollographql.apollo.api.Response<CommentsQuery.Data>) {
                // GraphQL errors take precedence over any data: only the first error's message is
                // used, and it becomes an empty string when the list holds no message.
                if (response.hasErrors())
                    callback(
                        null,
                        ApolloException(
                            response.errors?.getOrNull(0)?.message ?: ""
                        )
                    )
                else {
                    // Missing data reaches processComments as null and yields an empty page with
                    // hasNextPage false rather than an error.
                    callback(
                        processComments(
                            response
                                .data?.asset()?.comments()?.fragments()?.connection()
                        ),
                        null
                    )
                }
            }

        })
    }

    /**
     * The comment id is sent as the like's item_id; the callback receives an ApolloException, the
     * first error's translation key, or a LikeAction.
     */
    fun likeComment(commentId: String, callback: (Any) -> Unit) {
        val input = CreateLikeActionInput.builder().item_id(commentId).build()
        val mutation = CreateLikeActionMutation.builder().input(input).build()
        client
            .mutate(mutation)
            .enqueue(object : ApolloCall.Callback<CreateLikeActionMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    callback(e)
                }

                override fun onResponse(response: com.apollographql.apollo.api.Response<CreateLikeActionMutation.Data>) {
                    val likeAction = response.data?.createLikeAction()
                    val error = likeAction?.errors()
                    if (!error.isNullOrEmpty()) {
                        callback(error[0].translation_key())
                    } else {
                        // Nothing is reported when the payload has no like; the like's user must
                        // carry an id and username.
                        likeAction?.like()?.let { onLike ->
                            callback(
                                LikeAction(
                                    id = onLike.id(),
                                    itemId = onLike.item_id(),
                                    user = User(
                                        id = onLike.user()?.id()!!,
                                        username = onLike.user()?.username()!!,
                                        displayName = onLike.user()?.displayName()
                                    )
                                )
                            )
                        }
                    }
                }
            })
    }

    /**
     * Fetches another page of comments from a cursor, with parentId passed through as given and
     * sortOrder defaulting to DESC; results go through processComments like initialCommentsQuery.
     */
    fun loadMoreComments(
        assetId: String,
        parentId: String? = null,
        limit: Int,
        cursor: String?,
        sortOrder: SORT_ORDER = SORT_ORDER.DESC,
        sortedBy: SORT_COMMENTS_BY,
        callback: (CommentsPage?, Any?) -> Unit
    ) {

        val commentsQuery = LoadMoreCommentsQuery
            .builder()
            .assetId(assetId)
            .limit(limit)
            .cursor(cursor)
            .sortOrder(sortOrder)
            .sortedBy(sortedBy)
            .parentId(parentId)
            .build()

        client.query(commentsQuery).enqueue(object : ApolloCall.Callback<LoadMoreCommentsQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                // The exception itself is passed on, unlike fetchComments and
                // initialCommentsQuery, which prefer its cause.
                callback(null, e)
            }

            override fun onResponse(response: com.apollographql.apollo.api.Response<LoadMoreCommentsQuery.Data>) {
                // The response's error list is not checked here; processComments builds the page
                // from whatever connection came back, or an empty one.
                callback(
                    processComments(response.data?.comments()?.fragments()?.connection()),
                    null
                )
            }
        })
    }

    /**
     * Sends a flag with the given reason and item type for the comment; the callback receives an
     * ApolloException, the first error's translation key, or the flag payload, which may be null.
     */
    fun postFlag(
        commentId: String,
        message: String,
        reason: FLAG_REASON,
        itemType: ACTION_ITEM_TYPE,
        callback: (Any?) -> Unit
    ) {
        val mutation = PostFlagMutation.builder().apply {
            commentID(commentId)
            message(message)
            reason(reason)
            itemType(itemType)
        }.build()

        client.mutate(mutation).enqueue(object : ApolloCall.Callback<PostFlagMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                callback(e)
            }

            override fun onResponse(response: com.apollographql.apollo.api.Response<PostFlagMutation.Data>) {
                val postFlag = response.data?.createFlag()
                val error = postFlag?.errors()
                if (!error.isNullOrEmpty()) {
                    callback(error[0].translation_key())
                } else {
                    // A response with no data or no payload reports null rather than an error.
                    callback(postFlag?.flag())
                }
            }
        })
    }

    /**
     * The given likeId is sent as the mutation's comment_id argument.
     */
    fun unlikeComment(likeId: String, callback: (Any) -> Unit) {
        val mutation = DeleteLikeActionMutation.builder().comment_id(likeId).build()
        client
            .mutate(mutation)
            .enqueue(object : ApolloCall.Callback<DeleteLikeActionMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    callback(e)
                }

                override fun onResponse(response: com.apollographql.apollo.api.Response<DeleteLikeActionMutation.Data>) {
                    val error = response.data?.deleteLikeAction()?.errors()
                    if (!error.isNullOrEmpty()) {
                        callback(error[0].translation_key())
                    } else {
                        // Success echoes the likeId back, since the payload is read only for its
                        // errors.
                        callback(likeId)
                    }
                }
            })
    }
}
