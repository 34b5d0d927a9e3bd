/*
 * Sends createComment with the story's asset id, an optional parent id and the body, wrapped in
 * one input object. The reply is read into CreateComment, which holds the new comment and a list
 * of errors, either of which may be null. The document declares $parentId as a nullable ID, so an
 * absent or null Input sends no parent id. Data is both the operation data and the result, so
 * wrapData passes it through.
 */
package app.lannenia

import app.comments.CommentFragment
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/** Posts a comment on a story, or a reply when parentId is set; answers the new comment or errors. */
class PostCommentMutation(assetId: String, parentId: Input<String>, body: String) :
    CommentOperation<PostCommentMutation.Data, PostCommentMutation.Data>(DOCUMENT, "PostComment",
        "assetId" to assetId, "parentId" to parentId, "body" to body),
    Mutation<PostCommentMutation.Data, PostCommentMutation.Data, Operation.Variables> {

  data class Data(val createComment: CreateComment?) : Operation.Data {
    override fun marshaller() = NO_CACHE_WRITE
  }

  data class CreateComment(val typename: String, val comment: CommentField?, val errors: List<ErrorField>?) {
    companion object {
      private val fields = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("comment", "comment", null, true, null),
          ResponseField.forList("errors", "errors", null, true, null))

      /**
       * Fields are read in array order: a missing __typename fails on the !!, and the errors list
       * goes through ErrorField.parseList.
       */
      fun parse(reader: ResponseReader) = CreateComment(reader.readString(fields[0])!!,
          reader.readObject(fields[1]) { CommentField.parse(it) }, ErrorField.parseList(reader, fields[2]))
    }
  }

  override fun readData(reader: ResponseReader) = Data(reader.readObject(FIELD) { CreateComment.parse(it) })

  override fun wrapData(data: Data?): Data? = data

  companion object {
    private val FIELD = ResponseField.forObject("createComment", "createComment", null, true, null)

    /**
     * The comment selection spreads SingleComment, whose definition comes from the appended
     * CommentFragment.FRAGMENT_DEFINITION. assetId and body are declared non-null here, matching
     * the constructor's non-null parameters.
     */
    private val DOCUMENT = """
      |mutation PostComment(${'$'}assetId: ID!, ${'$'}parentId: ID, ${'$'}body: String!) {
      |  createComment(input: {asset_id: ${'$'}assetId, parent_id: ${'$'}parentId, body: ${'$'}body}) {
      |    __typename
      |    comment { __typename ...SingleComment }
      |    errors { __typename translation_key }
      |  }
      |}
      |""".trimMargin() + CommentFragment.FRAGMENT_DEFINITION
  }
}
