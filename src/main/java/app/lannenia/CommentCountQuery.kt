/*
 * Asks for an asset's total comment count and its isClosed flag, found by id and url, and reads
 * them into Data and Item. Both variables are plain values, so CommentOperation always sends them,
 * and a null assetId is still sent, written as null. The document spreads no fragment, so
 * PAGE_FRAGMENTS is not appended.
 */
package app.lannenia

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/** A story's comment count, and whether its comments are closed (read as isLiked). */
class CommentCountQuery(assetId: String?, url: String) :
    CommentOperation<CommentCountQuery.Data, CommentCountQuery.Data>(DOCUMENT, "CommentCount",
        "assetId" to assetId, "url" to url),
    Query<CommentCountQuery.Data, CommentCountQuery.Data, Operation.Variables> {

  data class Data(val item: Item?) : Operation.Data {
    override fun marshaller() = NO_CACHE_WRITE
  }

  data class Item(val typename: String, val count: Int?, val isLiked: Boolean?) {
    companion object {
      /**
       * Response names are the aliases count and isLiked; the server fields behind them are
       * totalCommentCount and isClosed, so isLiked true means the comments are closed.
       */
      private val fields = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("count", "totalCommentCount", null, true, null),
          ResponseField.forBoolean("isLiked", "isClosed", null, true, null))

      fun parse(reader: ResponseReader) = Item(reader.readString(fields[0])!!, reader.readInt(fields[1]),
          reader.readBoolean(fields[2]))
    }
  }

  override fun readData(reader: ResponseReader) = Data(reader.readObject(FIELD) { Item.parse(it) })

  override fun wrapData(data: Data?): Data? = data

  companion object {
    private val FIELD = ResponseField.forObject("item", "asset", null, true, null)

    private val DOCUMENT = """
      |query CommentCount(${'$'}assetId: ID, ${'$'}url: String!) {
      |  item: asset(id: ${'$'}assetId, url: ${'$'}url) { __typename count: totalCommentCount isLiked: isClosed }
      |}""".trimMargin()
  }
}
