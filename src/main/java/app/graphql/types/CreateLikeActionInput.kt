/*
 * GraphQL input object that names the item to like; the marshaller writes itemId under the field
 * name item_id as the ID custom scalar, and equality and hashing depend on itemId alone.
 */
package app.graphql.types

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class CreateLikeActionInput(
  val itemId: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      writer ->
    writer.writeCustom("item_id", CustomScalarType.ID, itemId)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is CreateLikeActionInput) return false

    if (itemId != other.itemId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = itemId.hashCode() 
    return result
  }

  override fun toString(): String = "CreateLikeActionInput(item_id=$itemId)"
}
