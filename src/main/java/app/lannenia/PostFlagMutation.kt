package app.lannenia

import app.graphql.types.ContentScope
import app.graphql.types.CustomScalarType
import app.graphql.types.ReportReason
import okio.ByteString
import wc.j_2
import wc.l_2
import wc.m_2
import wc.n_2
import wc.q_2
import wc.s

data class PostFlagMutation(
    val commentID: kotlin.String,
    val message: j_2<kotlin.String>,
    val reason: j_2<ReportReason>,
    val itemType: ContentScope
) : l_2<PostFlagMutation.PostFlagData, PostFlagMutation.PostFlagData, m_2.c_2> {
  override fun b(): kotlin.String = OPERATION_ID

  override fun a(): kotlin.String = OPERATION_DOCUMENT

  override fun name(): n_2 = OPERATION_NAME

  override fun f(data: PostFlagData?): PostFlagData? = data

  override fun e(): yc.m_2<PostFlagData> {
    return object : yc.m_2<PostFlagData> {
      override fun a(responseReader: yc.n_2): PostFlagData = PostFlagData.map(responseReader)
    }
  }

  override fun d(): m_2.c_2 = variables

  override fun c(
    autoPersistQueries: kotlin.Boolean,
    withQueryDocument: kotlin.Boolean,
    scalarTypeAdapters: s
  ): ByteString = yc.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Kept out of Java serialization of this data class; it is derived entirely from the four
   * constructor properties.
   */
  @Transient
  private val variables: m_2.c_2 = object : m_2.c_2() {
    override fun b(): yc.f_2 {
      return object : yc.f_2 {
        override fun a(writer: yc.g_2) {
          // Written as the ID custom scalar to match the $commentID: ID! declaration in
          // OPERATION_DOCUMENT.
          writer.c("commentID", CustomScalarType.ID, commentID)
          // message and reason are optional in the document, so each is written only when its .b
          // flag is set; the required commentID and itemType are always written.
          if (message.b) {
            writer.d("message", message.a)
          }
          if (this@PostFlagMutation.reason.b) {
            // The writer gets the enum's rawValue string, while the map built by c() below holds
            // the ReportReason value itself.
            writer.d("reason", reason.a?.rawValue)
          }
          writer.d("itemType", itemType.rawValue)
        }
      }
    }

    override fun c(): Map<kotlin.String, kotlin.Any?>  {
      // LinkedHashMap keeps insertion order, so keys come out in the same order as the variables
      // are declared.
      val map: MutableMap<kotlin.String, Any?> = LinkedHashMap()
      map["commentID"] = commentID
      if (message.b) {
        map["message"] = message.a
      }
      if (reason.b) {
        map["reason"] = reason.a
      }
      map["itemType"] = itemType
      return map
    }
  }

  data class PostFlagData(
    val createFlag: CreateFlag
  ) : m_2.b_2 {
    companion object {
      // The createFlag input object is built from the operation variables.
      private val RESPONSE_FIELDS: Array<q_2> = arrayOf<q_2>(
      q_2.g.g("createFlag", "createFlag", mapOf("flag" to
          mapOf("item_id" to mapOf("kind" to "Variable", "variableName" to "commentID"),
          "item_type" to mapOf("kind" to "Variable", "variableName" to "itemType"),
          "message" to mapOf("kind" to "Variable", "variableName" to "message"),
          "reason" to mapOf("kind" to "Variable", "variableName" to "reason"))), false, null))

      fun map(reader: yc.n_2): PostFlagData {
        // createFlag is declared non-nullable, so a null here throws NullPointerException instead
        // of yielding partial data.
        return PostFlagData(reader.f(RESPONSE_FIELDS[0]) { o ->
          CreateFlag.map(o)
        }!!)
      }
    }
  }

  data class CreateFlag(
    val __typename: kotlin.String,
    val errors: kotlin.collections.List<Error>?,
    val flag: Flag?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<q_2> = arrayOf<q_2>(
      q_2.g.h("__typename", "__typename", null, false, null),
      q_2.g.f("errors", "errors", null, true, null),
      q_2.g.g("flag", "flag", null, true, null))

      fun map(reader: yc.n_2): CreateFlag {
        // A missing errors list stays null, but a null element inside the list throws through
        // it!!.
        return CreateFlag(reader.j(RESPONSE_FIELDS[0])!!, reader.i(RESPONSE_FIELDS[1]) { listItemReader ->
                listItemReader.b { reader ->
                  Error.map(reader)
                }
              }?.map { it!! }, reader.f(RESPONSE_FIELDS[2]) { o -> Flag.map(o) })
      }
    }
  }

  data class Error(
    val __typename: kotlin.String,
    val translation_key: kotlin.String
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<q_2> = arrayOf<q_2>(
      q_2.g.h("__typename", "__typename", null, false, null),
      q_2.g.h("translation_key", "translation_key", null, false, null))

      fun map(reader: yc.n_2): Error {
        return Error(reader.j(RESPONSE_FIELDS[0])!!, reader.j(RESPONSE_FIELDS[1])!!)
      }
    }
  }

  data class Flag(
    val __typename: kotlin.String,
    val id: kotlin.String,
    val reason: kotlin.String?,
    val message: kotlin.String?,
    val created_at: kotlin.Any?,
    val user: User?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<q_2> = arrayOf<q_2>(
      q_2.g.h("__typename", "__typename", null, false, null),
      q_2.g.b("id", "id", null, false, CustomScalarType.ID, null),
      q_2.g.h("reason", "reason", null, true, null),
      q_2.g.h("message", "message", null, true, null),
      q_2.g.b("created_at", "created_at", null, true, CustomScalarType.DATE, null),
      q_2.g.g("user", "user", null, true, null))

      fun map(reader: yc.n_2): Flag {
        // Fields are read by position, so the RESPONSE_FIELDS order must match the constructor
        // order. id and created_at are custom scalars, which need the q_2.b_2 cast, so they must
        // stay built with g.b.
        return Flag(reader.j(RESPONSE_FIELDS[0])!!, reader.d<kotlin.String>(RESPONSE_FIELDS[1] as q_2.b_2)!!, reader.j(RESPONSE_FIELDS[2]), reader.j(RESPONSE_FIELDS[3]), reader.d<kotlin.Any>(RESPONSE_FIELDS[4] as q_2.b_2), reader.f(RESPONSE_FIELDS[5]) { o -> User.map(o) })
      }
    }
  }

  data class User(
    val __typename: kotlin.String,
    val id: kotlin.String,
    val username: kotlin.String,
    val displayName: kotlin.String?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<q_2> = arrayOf<q_2>(
      q_2.g.h("__typename", "__typename", null, false, null),
      q_2.g.b("id", "id", null, false, CustomScalarType.ID, null),
      q_2.g.h("username", "username", null, false, null),
      q_2.g.h("displayName", "displayName", null, true, null))

      fun map(reader: yc.n_2): User {
        return User(reader.j(RESPONSE_FIELDS[0])!!, reader.d<kotlin.String>(RESPONSE_FIELDS[1] as q_2.b_2)!!, reader.j(RESPONSE_FIELDS[2])!!, reader.j(RESPONSE_FIELDS[3]))
      }
    }
  }

  companion object {
    const val OPERATION_ID: kotlin.String =
        "775804367c8b139ada9658419780d8b1a4339824c8c5148b37755eaf460f09a3"

    val OPERATION_DOCUMENT: kotlin.String = yc.k_2.a("mutation PostFlag(\$commentID: ID!, \$message: String, \$reason:FLAG_REASON, \$itemType:ACTION_ITEM_TYPE!) {\n" +
        "  createFlag(flag: {item_id: \$commentID, item_type: \$itemType, message: \$message, reason: \$reason}) {\n" +
        "    __typename\n" +
        "    errors {\n" +
        "      __typename\n" +
        "      translation_key\n" +
        "    }\n" +
        "    flag {\n" +
        "      __typename\n" +
        "      id\n" +
        "      reason\n" +
        "      message\n" +
        "      created_at\n" +
        "      user {\n" +
        "        __typename\n" +
        "        id\n" +
        "        username\n" +
        "        displayName\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}")

    val OPERATION_NAME: n_2 = object : n_2 {
      // Must equal the operation name in OPERATION_DOCUMENT.
      override fun name(): kotlin.String = "PostFlag"
    }
  }
}
