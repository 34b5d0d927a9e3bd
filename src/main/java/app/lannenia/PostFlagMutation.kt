/*
 * Creates a flag on an item through a GraphQL mutation and turns the server's JSON reply into
 * typed Kotlin objects. The constructor values become operation variables through the private
 * variables object, which both marshals them into the request body and exposes them as a map. The
 * request body pairs those variables with the minified OPERATION_DOCUMENT. On the way back, parse
 * hands the reply to SimpleOperationResponseParser, which calls responseFieldMapper.
 * PostFlagData.map then descends through CreateFlag, Error, Flag and User, each reading its fields
 * in its own RESPONSE_FIELDS order, and each marshaller writes them back out in that same order.
 */
package app.lannenia

import app.graphql.types.ContentScope
import app.graphql.types.CustomScalarType
import app.graphql.types.ReportReason
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The document declares commentID and itemType non-null (ID!, ACTION_ITEM_TYPE!), so they are
 * plain values. message and reason are Input wrappers so a caller can leave them out of the
 * request entirely. Because variables is not a constructor property, data-class equals, hashCode
 * and copy consider only these four values.
 */
data class PostFlagMutation(
    val commentID: kotlin.String,
    val message: Input<kotlin.String>,
    val reason: Input<ReportReason>,
    val itemType: ContentScope
) : Mutation<PostFlagMutation.PostFlagData, PostFlagMutation.PostFlagData, Operation.Variables> {
  override fun operationId(): kotlin.String = OPERATION_ID

  override fun queryDocument(): kotlin.String = OPERATION_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each parse overload funnels into this one: ByteString input is wrapped in an okio Buffer
   * first, and the parser maps the JSON through responseFieldMapper.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<PostFlagData> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<PostFlagData> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The no-adapter overloads use ScalarTypeAdapters.DEFAULT, so the ID and DATE custom scalars are
   * decoded with default adapters only.
   */
  override fun parse(source: BufferedSource): Response<PostFlagData> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<PostFlagData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passing false and true produces a body that carries the full query text and no persisted-query
   * extension.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Data and wrapped data share the type PostFlagData, so nothing needs wrapping and null passes
   * through unchanged.
   */
  override fun wrapData(data: PostFlagData?): PostFlagData? = data

  /**
   * A new anonymous mapper is built on each call; it holds no state and simply delegates to
   * PostFlagData.map.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<PostFlagData> {
    return object : ResponseFieldMapper<PostFlagData> {
      override fun map(responseReader: ResponseReader): PostFlagData = PostFlagData.map(responseReader)
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * This overload lets the caller choose the flags. For example, autoPersistQueries = true with
   * withQueryDocument = false yields a body that relies on operationId rather than the query text.
   */
  override fun composeRequestBody(
    autoPersistQueries: kotlin.Boolean,
    withQueryDocument: kotlin.Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // commentID goes through the custom-scalar path, so the adapter registered for
          // CustomScalarType.ID decides how the string is encoded.
          writer.writeCustom("commentID", CustomScalarType.ID, commentID)
          // message and reason are optional in the document, so each is written only when its
          // defined flag is set; the required commentID and itemType are always written.
          if (message.defined) {
            writer.writeString("message", message.value)
          }
          if (this@PostFlagMutation.reason.defined) {
            // If reason is defined but holds null, the safe call yields null, and a "reason" key
            // is still written with a null value instead of being omitted.
            writer.writeString("reason", reason.value?.rawValue)
          }
          // The enum is sent as its rawValue string, not as its Kotlin name.
          writer.writeString("itemType", itemType.rawValue)
        }
      }
    }

    // LinkedHashMap keeps insertion order. For commentID "c1", an undefined message and a defined
    // reason, the keys come out as commentID, reason, itemType. Unlike the marshaller, this map
    // holds the enum objects themselves.
    override fun valueMap(): Map<kotlin.String, kotlin.Any?>  {
      val map: MutableMap<kotlin.String, Any?> = LinkedHashMap()
      map["commentID"] = commentID
      if (message.defined) {
        map["message"] = message.value
      }
      if (reason.defined) {
        map["reason"] = reason.value
      }
      map["itemType"] = itemType
      return map
    }
  }

  data class PostFlagData(
    val createFlag: CreateFlag
  ) : Operation.Data {
    /**
     * Writes createFlag back as one nested object, using the same ResponseField that map reads.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], this.createFlag?.marshaller())
    }

    companion object {
      // The createFlag input object is built from the operation variables.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
      ResponseField.forObject("createFlag", "createFlag", mapOf("flag" to
          mapOf("item_id" to mapOf("kind" to "Variable", "variableName" to "commentID"),
          "item_type" to mapOf("kind" to "Variable", "variableName" to "itemType"),
          "message" to mapOf("kind" to "Variable", "variableName" to "message"),
          "reason" to mapOf("kind" to "Variable", "variableName" to "reason"))), false, null))

      /**
       * createFlag is declared non-optional, so a null result fails at the !! with a
       * NullPointerException rather than producing an empty PostFlagData.
       */
      fun map(reader: ResponseReader): PostFlagData {
        return PostFlagData(reader.readObject(RESPONSE_FIELDS[0]) { o ->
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
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeList(RESPONSE_FIELDS[1], this.errors) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
        writer.writeObject(RESPONSE_FIELDS[2], this.flag?.marshaller())
    }

    companion object {
      /**
       * Only __typename is required here; both errors and flag may be null, so a reply can carry
       * errors, a flag, both or neither.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("errors", "errors", null, true, null),
      ResponseField.forObject("flag", "flag", null, true, null))

      fun map(reader: ResponseReader): CreateFlag {
        // A null errors list stays null. Every element of a present list must be non-null, because
        // the !! inside the map throws on a null entry.
        return CreateFlag(reader.readString(RESPONSE_FIELDS[0])!!, reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
                listItemReader.readObject { reader ->
                  Error.map(reader)
                }
              }?.map { it!! }, reader.readObject(RESPONSE_FIELDS[2]) { o -> Flag.map(o) })
      }
    }
  }

  data class Error(
    val __typename: kotlin.String,
    val translation_key: kotlin.String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.translation_key)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("translation_key", "translation_key", null, false, null))

      fun map(reader: ResponseReader): Error {
        // Both strings are required, so a missing __typename or translation_key throws.
        return Error(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!)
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
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
        writer.writeString(RESPONSE_FIELDS[2], this.reason)
        writer.writeString(RESPONSE_FIELDS[3], this.message)
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this.created_at)
        writer.writeObject(RESPONSE_FIELDS[5], this.user?.marshaller())
    }

    companion object {
      /**
       * Only __typename and id are non-optional. reason, message, created_at and user may each be
       * null in the reply.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
      ResponseField.forString("reason", "reason", null, true, null),
      ResponseField.forString("message", "message", null, true, null),
      ResponseField.forCustomType("created_at", "created_at", null, true, CustomScalarType.DATE, null),
      ResponseField.forObject("user", "user", null, true, null))

      fun map(reader: ResponseReader): Flag {
        // Fields are read by position, so the RESPONSE_FIELDS order must match the constructor
        // order. id and created_at are custom scalars, which need the CustomTypeField cast, so they must
        // stay built with forCustomType.
        return Flag(reader.readString(RESPONSE_FIELDS[0])!!, reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!, reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3]), reader.readCustomType<kotlin.Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField), reader.readObject(RESPONSE_FIELDS[5]) { o -> User.map(o) })
      }
    }
  }

  data class User(
    val __typename: kotlin.String,
    val id: kotlin.String,
    val username: kotlin.String,
    val displayName: kotlin.String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
        writer.writeString(RESPONSE_FIELDS[2], this.username)
        writer.writeString(RESPONSE_FIELDS[3], this.displayName)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
      ResponseField.forString("username", "username", null, false, null),
      ResponseField.forString("displayName", "displayName", null, true, null))

      fun map(reader: ResponseReader): User {
        // username is forced with !!, while displayName may stay null. A user without a username
        // therefore fails the whole parse instead of yielding a partial User.
        return User(reader.readString(RESPONSE_FIELDS[0])!!, reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!, reader.readString(RESPONSE_FIELDS[2])!!, reader.readString(RESPONSE_FIELDS[3]))
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() as a fixed constant. It is not computed from OPERATION_DOCUMENT at
     * runtime, so editing one leaves the other unchanged.
     */
    const val OPERATION_ID: kotlin.String =
        "775804367c8b139ada9658419780d8b1a4339824c8c5148b37755eaf460f09a3"

    /**
     * The \$ escapes stop Kotlin string templates, so the GraphQL text keeps literal $commentID
     * and the other variable names. minify then collapses the whitespace and newlines before the
     * document is sent.
     */
    val OPERATION_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify("mutation PostFlag(\$commentID: ID!, \$message: String, \$reason:FLAG_REASON, \$itemType:ACTION_ITEM_TYPE!) {\n" +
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

    /**
     * name() returns this object. Its "PostFlag" matches the mutation name declared in
     * OPERATION_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): kotlin.String = "PostFlag"
    }
  }
}
