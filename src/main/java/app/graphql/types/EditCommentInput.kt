/*
 * GraphQL input object holding a comment's body and rich-text body; the marshaller writes both as
 * string fields, and equality and hashing use both values.
 */
package app.graphql.types

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class EditCommentInput(
  val body: String,
  val richTextBody: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      writer ->
    writer.writeString("body", body)
    writer.writeString("richTextBody", richTextBody)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is EditCommentInput) return false

    if (body != other.body) return false
    if (richTextBody != other.richTextBody) return false

    return true
  }

  override fun hashCode(): Int {
    var result = body.hashCode() 
    // Uses the usual 31-multiplier combine, so hashes 1 and 2 give 31*1+2 = 33, and swapping the
    // two fields changes the result.
    result = 31 * result + richTextBody.hashCode() 
    return result
  }

  override fun toString(): String = "EditCommentInput(body=$body, richTextBody=$richTextBody)"
}
