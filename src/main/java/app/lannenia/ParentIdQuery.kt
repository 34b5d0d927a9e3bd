/*
 * Sends loadReplies for one parent comment as a mutation and keeps only its __typename and any
 * errors it reports, as a Result under the data alias. Data is both the operation data and the
 * result, and a null loadReplies gives Data(null).
 */
package app.lannenia

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Asks the server to load the replies under a parent comment; it answers only with errors, if
 * any. Sent as a mutation.
 */
class ParentIdQuery(parentId: String) :
    CommentOperation<ParentIdQuery.Data, ParentIdQuery.Data>(DOCUMENT, "ParentId", "parentId" to parentId),
    Mutation<ParentIdQuery.Data, ParentIdQuery.Data, Operation.Variables> {

  data class Data(val data: Result?) : Operation.Data {
    override fun marshaller() = NO_CACHE_WRITE
  }

  data class Result(val typename: String, val errors: List<ErrorField>?) {
    companion object {
      private val fields = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("errors", "errors", null, true, null))

      /**
       * A missing __typename fails on the !!; the errors list goes through ErrorField.parseList.
       */
      fun parse(reader: ResponseReader) = Result(reader.readString(fields[0])!!, ErrorField.parseList(reader, fields[1]))
    }
  }

  override fun readData(reader: ResponseReader) = Data(reader.readObject(FIELD) { Result.parse(it) })

  override fun wrapData(data: Data?): Data? = data

  companion object {
    /**
     * The response name data matches the alias on loadReplies in DOCUMENT.
     */
    private val FIELD = ResponseField.forObject("data", "loadReplies", null, true, null)

    /**
     * No fragment is spread in this selection, so nothing is appended after trimMargin.
     */
    private val DOCUMENT = """
      |mutation ParentId(${'$'}parentId: ID!) {
      |  data: loadReplies(parent_id: ${'$'}parentId) { __typename errors { __typename translation_key } }
      |}""".trimMargin()
  }
}
