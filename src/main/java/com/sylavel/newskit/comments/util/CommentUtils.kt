/*
 * Rebuilds flat lists that mix comment frames and dividers. One step places a divider next to each
 * comment; the others locate a comment and return a new list with frames inserted, replaced or
 * removed around it. None of them changes the list passed in. When nothing matches,
 * hideCommentReplies, injectFrames, replaceComment and showReplies log an error and return the
 * given list.
 */
package com.sylavel.newskit.comments.util

import com.news.screens.models.base.FrameParams
import com.sylavel.newskit.comments.params.CommentFrameParams
import com.sylavel.newskit.data.api.model.DividerFrameParams
import timber.log.Timber

object CommentUtils {
    /**
     * Builds a fresh DividerFrameParams from divider for every comment, so no two positions share
     * one instance. [A, B] becomes [A, d, B, d], or [d, A, d, B] with startWithDivider, and an
     * empty list gives an empty list.
     */
    fun applyDivider(divider: DividerFrameParams, comments: List<FrameParams>, startWithDivider: Boolean = false): List<FrameParams> {
        val dividerCommentsList = mutableListOf<FrameParams>()
        comments.forEach {
            val newDivider = DividerFrameParams(divider)
            if (startWithDivider) {
                dividerCommentsList.addAll(listOf(newDivider, it))
            } else {
                dividerCommentsList.addAll(listOf(it, newDivider))
            }
        }
        return dividerCommentsList
    }

    /**
     * indexOf goes by equals, so the first frame equal to target is used. The result is the frame
     * right after it only when that frame is a divider, otherwise null.
     */
    fun findCommentDivider(oldList: List<FrameParams>, target: CommentFrameParams): DividerFrameParams? {
        val targetIndex = oldList.indexOf(target)
        val divider = if (targetIndex < 0) null else oldList.getOrNull(targetIndex + 1)
        return if (divider is DividerFrameParams) divider else null
    }

    // Removes every reply of the target, together with the divider following the last one
    fun hideCommentReplies(oldList: List<FrameParams>, target: CommentFrameParams): List<FrameParams> {
        // Replies are matched by a rootCommentId equal to the target's commentId. The inclusive
        // range removes everything from the first match to the last, including any non-reply
        // frames in between. Example: [T, d, R1, d, R2, d, X] gives first 2 and last 4 with a
        // divider at 5, so 2..5 is removed and [T, d, X] remains.
        val predicate: (FrameParams) -> Boolean = { it is CommentFrameParams && it.rootCommentId == target.commentId }
        val firstIndex = oldList.indexOfFirst(predicate)
        if (firstIndex < 0) {
            Timber.e("Can't find replies to hide, skipping...")
            return oldList
        }
        val lastIndex = oldList.indexOfLast(predicate)
        val hasDivider = findCommentDivider(oldList, oldList[lastIndex] as CommentFrameParams) != null
        val until = if (hasDivider) lastIndex + 1 else lastIndex
        val removeRange = IntRange(firstIndex, until)

        return oldList.filterIndexed { index: Int, _ ->
            index !in removeRange
        }
    }

    /**
     * Swaps the single target frame for the whole replacement list: [A, T, B] with [x, y] gives
     * [A, x, y, B].
     */
    fun injectFrames(oldList: List<FrameParams>, target: FrameParams, replacement: List<FrameParams>): List<FrameParams> {
        val index = oldList.indexOf(target)
        if (index < 0) {
            Timber.e("Can't find target to replace with comments, skipping...")
            return oldList
        }
        return oldList.subList(0, index) + replacement + oldList.subList(index + 1, oldList.size)
    }

    /**
     * Matches by commentId rather than equals, so a target whose other fields changed is still
     * found. The swap is done on a mutable copy.
     */
    fun replaceComment(oldList: List<FrameParams>, target: CommentFrameParams, replacement: CommentFrameParams): List<FrameParams> {
        val index = oldList.indexOfFirst { it is CommentFrameParams && it.commentId == target.commentId }
        if (index < 0) {
            Timber.e("Can't find target to replace comment, skipping...")
            return oldList
        }
        return oldList.toMutableList().apply {
            this[index] = replacement
        }
    }

    // Inserts the replies right after the target, skipping the frame that follows it
    fun showReplies(oldList: List<FrameParams>, target: CommentFrameParams, replies: List<FrameParams>): List<FrameParams> {
        val index = oldList.indexOfFirst { it is CommentFrameParams && it.commentId == target.commentId }
        if (index < 0) {
            Timber.e("Can't find target to show replies, skipping...")
            return oldList
        }
        // The frame at index + 1 is dropped, so [A, d, B] with target A and replies [r, e] gives
        // [A, r, e, B]. When the target is last, minOf keeps the tail empty instead of out of
        // range.
        return oldList.subList(0, index + 1) + replies + oldList.subList(minOf(index + 2, oldList.size), oldList.size)
    }
}
