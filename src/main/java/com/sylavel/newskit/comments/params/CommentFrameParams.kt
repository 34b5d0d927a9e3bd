/*
 * Holds the text styling and state of one comment frame: author, date and body texts, its own id,
 * the ids of its parent and root comments, reply and like state, and a nesting level. The copy
 * constructor builds new Text objects from the source's Text fields and copies the plain values.
 * The comment id serves as the frame's unique id. equals and hashCode combine every declared field
 * with the base FrameParams result.
 */
package com.sylavel.newskit.comments.params

import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.UniquelyIdentifiable
import com.news.screens.models.styles.Text
import java.util.Objects

/**
 * Comment frame stylings
 */
open class CommentFrameParams : FrameParams, UniquelyIdentifiable {
    lateinit var author: Text
    lateinit var date: Text
    lateinit var body: Text
    lateinit var commentId: String
    var parentCommentId: String? = null
    var rootCommentId: String? = null
    var isShowingReplies: Boolean = false
    var showReplies: Text? = null
    var hideReplies: Text? = null
    var isLiked: Boolean? = null
    var likesCount: Int = 0
    var likes: Text? = null
    var reply: Text? = null
    var level: Int = 0

    constructor()

    /**
     * Reads all four lateinit fields of from, so copying an instance where author, date, body or
     * commentId was never set throws UninitializedPropertyAccessException. The nullable Text
     * fields stay null when the source's are null.
     */
    constructor(from: CommentFrameParams) : super(from) {
        author = Text(from.author)
        date = Text(from.date)
        body = Text(from.body)
        commentId = from.commentId
        parentCommentId = from.parentCommentId
        rootCommentId = from.rootCommentId
        isShowingReplies = from.isShowingReplies
        showReplies = from.showReplies?.let { Text(it) }
        hideReplies = from.hideReplies?.let { Text(it) }
        isLiked = from.isLiked
        likesCount = from.likesCount
        likes = from.likes?.let { Text(it) }
        reply = from.reply?.let { Text(it) }
        level = from.level
    }

    /**
     * Identity rests on commentId alone, so two frames with the same id share a unique id even
     * when their other fields differ.
     */
    override fun getUniqueId(): String = commentId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentFrameParams) return false
        if (!super.equals(other)) return false

        if (author != other.author) return false
        if (date != other.date) return false
        if (body != other.body) return false
        if (commentId != other.commentId) return false
        if (parentCommentId != other.parentCommentId) return false
        if (rootCommentId != other.rootCommentId) return false
        if (isShowingReplies != other.isShowingReplies) return false
        if (showReplies != other.showReplies) return false
        if (hideReplies != other.hideReplies) return false
        if (isLiked != other.isLiked) return false
        if (likesCount != other.likesCount) return false
        if (likes != other.likes) return false
        if (reply != other.reply) return false
        if (level != other.level) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + Objects.hash(author, date, body, commentId, parentCommentId,
                rootCommentId, isShowingReplies, showReplies, hideReplies, isLiked, likesCount, likes, reply, level)
        return result
    }
}
