/*
 * Requests the replies of the comment with the given id, sorted as asked, and reads them into
 * Data, Comment and a CommentsPageField. id is a plain String, so CommentOperation always sends
 * it, while depth, orderBy and orderByField are sent only when their Input is defined. wrapData
 * returns the reply's Data unchanged.
 */
package app.lannenia

import app.graphql.types.SortDirection
import app.graphql.types.SortField
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/** The replies of one comment, up to depth of them. */
class CommentByIdQuery(
  id: String,
  depth: Input<Int>,
  orderBy: Input<SortDirection>,
  orderByField: Input<SortField>
) : CommentOperation<CommentByIdQuery.Data, CommentByIdQuery.Data>(DOCUMENT, "CommentById",
    "id" to id, "depth" to depth, "orderBy" to orderBy, "orderByField" to orderByField),
    Query<CommentByIdQuery.Data, CommentByIdQuery.Data, Operation.Variables> {

  data class Data(val comment: Comment?) : Operation.Data {
    override fun marshaller() = NO_CACHE_WRITE
  }

  data class Comment(val typename: String, val replies: CommentsPageField?) {
    companion object {
      private val fields = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("replies", "replies", null, true, null))

      /**
       * The !! throws when __typename is missing; replies may be null.
       */
      fun parse(reader: ResponseReader) = Comment(reader.readString(fields[0])!!,
          reader.readObject(fields[1]) { CommentsPageField.parse(it) })
    }
  }

  override fun readData(reader: ResponseReader) = Data(reader.readObject(FIELD) { Comment.parse(it) })

  override fun wrapData(data: Data?): Data? = data

  companion object {
    /**
     * Nullable, so Data.comment is null when the reply has no comment object.
     */
    private val FIELD = ResponseField.forObject("comment", "comment", null, true, null)

    /**
     * depth is passed as the replies limit, so it caps how many replies come back; for example,
     * depth 5 asks for at most five.
     */
    private val DOCUMENT = """
      |query CommentById(${'$'}id: ID!, ${'$'}depth: Int, ${'$'}orderBy: SORT_ORDER, ${'$'}orderByField: SORT_COMMENTS_BY) {
      |  comment(id: ${'$'}id) {
      |    __typename
      |    replies(query: {limit: ${'$'}depth, sortOrder: ${'$'}orderBy, sortBy: ${'$'}orderByField}) {
      |      __typename
      |      ...Connection
      |    }
      |  }
      |}
      |""".trimMargin() + PAGE_FRAGMENTS
  }
}
