/*
 * Requests one page of one story's comments, picked by asset id or url, with a page size, sort
 * order, sort field and cursor, and reads the aliased data object straight into a
 * CommentsPageField. assetId is passed as a plain nullable String and the rest as Input values.
 * Each is bound by name, so the constructor's order need not match the document's.
 */
package app.lannenia

import app.graphql.types.SortDirection
import app.graphql.types.SortField
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/** A page of a story's top-level comments, found by the story's id or url, after a cursor. */
class CommentsPageQuery(
  assetId: String?,
  url: Input<String>,
  first: Input<Int>,
  orderBy: Input<SortDirection>,
  orderByField: Input<SortField>,
  after: Input<Any>
) : CommentOperation<CommentsPageQuery.Data, CommentsPageQuery.Data>(DOCUMENT, "CommentsPage",
    "assetId" to assetId, "url" to url, "first" to first, "orderBy" to orderBy,
    "orderByField" to orderByField, "after" to after),
    Query<CommentsPageQuery.Data, CommentsPageQuery.Data, Operation.Variables> {

  data class Data(val data: CommentsPageField?) : Operation.Data {
    override fun marshaller() = NO_CACHE_WRITE
  }

  override fun readData(reader: ResponseReader) = Data(reader.readObject(FIELD) { CommentsPageField.parse(it) })

  override fun wrapData(data: Data?): Data? = data

  companion object {
    /**
     * Matches the data alias on comments in DOCUMENT; a null comments object gives Data(null).
     */
    private val FIELD = ResponseField.forObject("data", "comments", null, true, null)

    /**
     * ${'$'} writes a literal dollar sign, which the raw string would otherwise take as a
     * template; the Connection spread needs its definition from the appended PAGE_FRAGMENTS.
     */
    private val DOCUMENT = """
      |query CommentsPage(${'$'}assetId: ID, ${'$'}url: String, ${'$'}first: Int, ${'$'}orderBy: SORT_ORDER, ${'$'}orderByField: SORT_COMMENTS_BY, ${'$'}after: Cursor) {
      |  data: comments(query: {asset_id: ${'$'}assetId, asset_url: ${'$'}url, limit: ${'$'}first, sortOrder: ${'$'}orderBy, sortBy: ${'$'}orderByField, cursor: ${'$'}after}) {
      |    __typename
      |    ...Connection
      |  }
      |}
      |""".trimMargin() + PAGE_FRAGMENTS
  }
}
