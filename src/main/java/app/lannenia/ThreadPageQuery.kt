/*
 * Fetches one comment and its replies in a single query. root is the comment itself, and replies
 * holds up to 1000 direct replies, each with up to 1000 replies of its own, each again with up to
 * 1000, with ignored ones excluded at every level. readData builds Data from both objects, and
 * wrapData wraps it, even when null, in Data2, the type the caller gets.
 */
package app.lannenia

import app.comments.CommentConnection
import app.comments.CommentFragment
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * One thread: the comment itself as root, and its replies three levels down. The caller gets the
 * thread wrapped in Data2.
 */
class ThreadPageQuery(parentId: String) :
    CommentOperation<ThreadPageQuery.Data, ThreadPageQuery.Data2>(DOCUMENT, "ThreadPage", "parentId" to parentId),
    Query<ThreadPageQuery.Data, ThreadPageQuery.Data2, Operation.Variables> {

  data class Data(val root: CommentField?, val replies: CommentConnection.CommentReplies) : Operation.Data {
    override fun marshaller() = NO_CACHE_WRITE
  }

  data class Data2(val data: Data?)

  /**
   * root is optional and may be null, but replies is declared non-optional, so a null comments
   * object fails on the !!.
   */
  override fun readData(reader: ResponseReader) = Data(
      reader.readObject(FIELDS[0]) { CommentField.parse(it) },
      reader.readObject(FIELDS[1]) { CommentConnection.CommentReplies.parse(it) }!!)

  override fun wrapData(data: Data?): Data2 = Data2(data)

  companion object {
    private val FIELDS = arrayOf(
        ResponseField.forObject("root", "comment", null, true, null),
        ResponseField.forObject("replies", "comments", null, false, null))

    // Interpolated as $PAGE at each of the three levels, so every replies list carries its page
    // info; unlike ${'$'}, this is a real template.
    private const val PAGE = "hasNextPage startCursor endCursor"

    private val DOCUMENT = """
      |query ThreadPage(${'$'}parentId: ID!) {
      |  root: comment(id: ${'$'}parentId) { __typename ...SingleComment }
      |  replies: comments(query: {parent_id: ${'$'}parentId, limit: 1000, excludeIgnored: true}) {
      |    __typename
      |    nodes {
      |      __typename ...SingleComment
      |      replies(query: {limit: 1000, excludeIgnored: true}) {
      |        __typename
      |        nodes {
      |          __typename ...SingleComment
      |          replies(query: {limit: 1000, excludeIgnored: true}) {
      |            __typename nodes { __typename ...SingleComment } $PAGE
      |          }
      |        }
      |        $PAGE
      |      }
      |    }
      |    $PAGE
      |  }
      |}
      |""".trimMargin() + CommentFragment.FRAGMENT_DEFINITION
  }
}
