/*
 * Builds UserFragment values from a GraphQL response reader. UserMapper reads the user fields in
 * order and passes each action_summaries element to ActionSummaryMapper, which passes current_user
 * to CurrentUserMapper. Each mapper keeps a private ResponseField array, and its map method reads
 * that array by index, so reordering an array changes which field each read uses. Fields declared
 * non-null are forced with !!, so a missing value throws instead of producing a partial object.
 */
package app.comments

import app.graphql.types.CustomScalarType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class UserFragment(
  val typename: String,
  val id: String,
  val username: String,
  val displayName: String?,
  val actionSummaries: List<ActionSummary2>
) {
  /**
   * The rendered text uses the response's field names, such as action_summaries, rather than the
   * Kotlin property names.
   */
  override fun toString(): String =
      "User(__typename=$typename, id=$id, username=$username, displayName=$displayName, action_summaries=$actionSummaries)"

  data class ActionSummary2(
    val typename: String,
    val count: Int?,
    val currentUser: CurrentUser2?
  ) {
    override fun toString(): String =
        "Action_summary(__typename=$typename, count=$count, current_user=$currentUser)"

    companion object ActionSummaryMapper {
      /**
       * Field order must match the indexes used in map below. Only __typename is declared
       * non-null, so count and current_user may be null.
       */
      private val fields = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("count", "count", null, true, null),
          ResponseField.forObject("current_user", "current_user", null, true, null)
        )

      fun map(reader: ResponseReader): ActionSummary2 {
        val typename = reader.readString(fields[0])!!
        val count = reader.readInt(fields[1])
        // The lambda receives a nested reader for the current_user object and hands it to
        // CurrentUser2.map.
        val currentUser = reader.readObject(fields[2]) { CurrentUser2.map(it) }
        return ActionSummary2(
            typename = typename,
            count = count,
            currentUser = currentUser
        )
      }
    }
  }

  data class CurrentUser2(
    val typename: String,
    val id: String
  ) {
    override fun toString(): String = "Current_user(__typename=$typename, id=$id)"

    companion object CurrentUserMapper {
      private val fields = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,  null),
          ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null)
        )

      fun map(reader: ResponseReader): CurrentUser2 {
        val typename = reader.readString(fields[0])!!
        // The cast is needed because readCustomType takes a CustomTypeField, which forCustomType
        // builds with the ID scalar mapped to String.
        val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)
        return CurrentUser2(
            typename = typename,
            id = id!!
        )
      }
    }
  }

  companion object UserMapper {
    private val fields = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
        ResponseField.forString("username", "username", null, false,  null),
        ResponseField.forString("displayName", "displayName", null, true, null),
        ResponseField.forList("action_summaries", "action_summaries", null, false, null)
      )
	  /**
	   * trimMargin strips each line up to and including the bar, so the text lists the same fields
	   * that the array above declares.
	   */
	  private val queryDocument: String = """fragment User on User {
      |  __typename
      |  id
      |  username
      |  displayName
      |  action_summaries {
      |    __typename
      |    count
      |    current_user {
      |      __typename
      |      id
      |    }
      |  }
      |}""".trimMargin()

    fun map(reader: ResponseReader): UserFragment {
      val typename = reader.readString(fields[0])!!
      val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
      val username = reader.readString(fields[2])!!
      val displayName = reader.readString(fields[3])
      // Each element is read as an object through ActionSummary2.map. The list and every element
      // are forced with !!, so a null entry throws NullPointerException, and the result is a List
      // of non-null items.
      val actionSummaries = reader.readList<ActionSummary2>(fields[4]) { listItemReader ->
        listItemReader.readObject<ActionSummary2> { reader -> ActionSummary2.map(reader) }
      }!!.map { it!! }
      return UserFragment(
          typename = typename,
          id = id,
          username = username,
          displayName = displayName,
          actionSummaries = actionSummaries
      )
    }
  }
}
