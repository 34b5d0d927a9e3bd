/*
 * Sends the editComment mutation for one comment with an EditCommentInput and reads the reply into
 * EditComment, which may hold the edited comment, a list of errors, or either as null. The
 * constructor's itemType is sent as the asset_id variable, which the document declares as a
 * required ID. Data2 is both the operation data and the result, so wrapData returns it unchanged.
 */
package app.lannenia

import app.comments.CommentFragment
import app.graphql.types.EditCommentInput
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/** Edits a comment of a story; answers the edited comment or errors. */
class EditCommentMutation(commentId: String, itemType: String, edit: Input<EditCommentInput>) :
    CommentOperation<EditCommentMutation.Data2, EditCommentMutation.Data2>(DOCUMENT, "EditComment",
        "id" to commentId, "asset_id" to itemType, "edit" to edit),
    Mutation<EditCommentMutation.Data2, EditCommentMutation.Data2, Operation.Variables> {

  data class Data2(val editComment: EditComment?) : Operation.Data {
    override fun marshaller() = NO_CACHE_WRITE
  }

  data class EditComment(val typename: String, val comment: CommentField?, val errors: List<ErrorField>?) {
    companion object {
      private val fields = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("comment", "comment", null, true, null),
          ResponseField.forList("errors", "errors", null, true, null))

      /**
       * Fields are read in the order of the array: a missing __typename fails on the !!, a null
       * comment stays null, and the errors list goes through ErrorField.parseList.
       */
      fun parse(reader: ResponseReader) = EditComment(reader.readString(fields[0])!!,
          reader.readObject(fields[1]) { CommentField.parse(it) }, ErrorField.parseList(reader, fields[2]))
    }
  }

  override fun readData(reader: ResponseReader) = Data2(reader.readObject(FIELD) { EditComment.parse(it) })

  override fun wrapData(data: Data2?): Data2? = data

  companion object {
    private val FIELD = ResponseField.forObject("editComment", "editComment", null, true, null)

    /**
     * The comment selection spreads SingleComment, so CommentFragment.FRAGMENT_DEFINITION is
     * appended to supply that fragment in the same document.
     */
    private val DOCUMENT = """
      |mutation EditComment(${'$'}id: ID!, ${'$'}asset_id: ID!, ${'$'}edit: EditCommentInput) {
      |  editComment(id: ${'$'}id, asset_id: ${'$'}asset_id, edit: ${'$'}edit) {
      |    __typename
      |    comment { __typename ...SingleComment }
      |    errors { __typename translation_key }
      |  }
      |}
      |""".trimMargin() + CommentFragment.FRAGMENT_DEFINITION
  }
}
