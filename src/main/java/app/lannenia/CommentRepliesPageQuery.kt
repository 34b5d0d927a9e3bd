/*
 * Requests one page of the signed-in user's comments through the me field, with a cursor, a page
 * size and a sort order and field. The four Input values go to CommentOperation under the variable
 * names that the document declares. readData reads the aliased data object as Me, and
 * CommentsPageField.parse turns its comments object into the page. Data is both the operation's
 * data and the caller's result, so wrapData hands it back as is.
 */
package app.lannenia

import app.graphql.types.SortDirection
import app.graphql.types.SortField
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/** A further page of the signed-in user's own comments, after a cursor. */
class CommentRepliesPageQuery(
  after: Input<Any>,
  first: Input<Int>,
  orderBy: Input<SortDirection>,
  orderByField: Input<SortField>
) : CommentOperation<CommentRepliesPageQuery.Data, CommentRepliesPageQuery.Data>(DOCUMENT, "CommentRepliesPage",
    "after" to after, "first" to first, "orderBy" to orderBy, "orderByField" to orderByField),
    Query<CommentRepliesPageQuery.Data, CommentRepliesPageQuery.Data, Operation.Variables> {

  data class Data(val data: Me?) : Operation.Data {
    override fun marshaller() = NO_CACHE_WRITE
  }

  data class Me(val typename: String, val comments: CommentsPageField?) {
    companion object {
      private val fields = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("comments", "comments", null, true, null))

      /**
       * __typename is declared non-optional, so a response without it fails on the !!, while a
       * null comments object gives a Me whose comments is null.
       */
      fun parse(reader: ResponseReader) = Me(reader.readString(fields[0])!!,
          reader.readObject(fields[1]) { CommentsPageField.parse(it) })
    }
  }

  override fun readData(reader: ResponseReader) = Data(reader.readObject(FIELD) { Me.parse(it) })

  override fun wrapData(data: Data?): Data? = data

  companion object {
    /**
     * The response name must match the data alias in DOCUMENT, since the reader looks the object
     * up by that name; a null me gives Data(null).
     */
    private val FIELD = ResponseField.forObject("data", "me", null, true, null)

    private val DOCUMENT = """
      |query CommentRepliesPage(${'$'}after: Cursor, ${'$'}first: Int, ${'$'}orderBy: SORT_ORDER, ${'$'}orderByField: SORT_COMMENTS_BY) {
      |  data: me {
      |    __typename
      |    comments(query: {limit: ${'$'}first, cursor: ${'$'}after, sortOrder: ${'$'}orderBy, sortBy: ${'$'}orderByField}) {
      |      __typename
      |      ...Connection
      |    }
      |  }
      |}
      |""".trimMargin() + PAGE_FRAGMENTS
  }
}
