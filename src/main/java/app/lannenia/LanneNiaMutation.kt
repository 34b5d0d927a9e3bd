/*
 * Defines one GraphQL mutation for the Apollo runtime. It sends a comment ID, an optional message
 * and an item type, and reads back a createDontAgree result that holds either the created record
 * with its user or a list of error translation keys. The outer class supplies the variables, the
 * request body and the parse entry points. The nested data classes turn the response into objects
 * and back, each through its own RESPONSE_FIELDS table.
 */
package app.lannenia

import app.graphql.types.ContentScope
import app.graphql.types.CustomScalarType
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

data class LanneNiaMutation(
  val commentID: String,
  val message: Input<String>,
  val itemType: ContentScope
) : Mutation<LanneNiaMutation.Data, LanneNiaMutation.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys here must match the $-variable names in QUERY_DOCUMENT and the variableName entries
    // in Data's argument map, or the server receives unbound variables.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["commentID"] = this@LanneNiaMutation.commentID
      // "message" is only sent when the caller set it
      if (this@LanneNiaMutation.message.defined) {
        this["message"] = this@LanneNiaMutation.message.value
      }
      // The map holds the enum object itself, while marshaller() below writes its rawValue string.
      // The two methods must be kept in step by hand.
      this["itemType"] = this@LanneNiaMutation.itemType
    }

    // It writes the same three variables as valueMap() into the JSON body. commentID goes through
    // the ID custom-scalar path, so a registered adapter can shape it.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer ->
        writer.writeCustom("commentID", CustomScalarType.ID, commentID)
        // Skipping the write when the Input is absent leaves the key out of the JSON entirely,
        // which mirrors valueMap().
        if(message.defined) {
          writer.writeString("message", message.value)
        }
        writer.writeString("itemType", itemType.rawValue)
      }
    }
  }

  /**
   * It holds the created record. Every field type nests a User object.
   */
  data class Dontagree(
    val __typename: String,
    val id: String,
    val message: String?,
    val created_at: Any?,
    val user: User?
  ) {

    /**
     * Each write uses the same RESPONSE_FIELDS index as the matching read in invoke. Changing the
     * order of the table means changing both places.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
        writer.writeString(RESPONSE_FIELDS[2], this.message)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this.created_at)
        writer.writeObject(RESPONSE_FIELDS[4], this.user?.marshaller())
    }

    companion object {
      /**
       * The fourth argument is the nullable flag. Index 0 (__typename) and index 1 (id) are false,
       * and invoke unwraps those two with !!. Index 1 (id) and index 3 (created_at) are custom
       * types, so they get cast to CustomTypeField.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
        ResponseField.forString("message", "message", null, true, null),
        ResponseField.forCustomType("created_at", "created_at", null, true, CustomScalarType.DATE, null),
        ResponseField.forObject("user", "user", null, true, null)
      )

      /**
       * The fields are read in selection order. A response missing __typename or id throws
       * NullPointerException. A null message, created_at or user is kept as null.
       */
      operator fun invoke(reader: ResponseReader): Dontagree = reader.run {
        Dontagree(
          readString(RESPONSE_FIELDS[0])!!,
          readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          readString(RESPONSE_FIELDS[2]),
          readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
          readObject<User>(RESPONSE_FIELDS[4]) { reader -> User(reader) }
        )
      }
    }
  }
  /**
   * username is non-null here, so a null username in the response fails in invoke. displayName may
   * be null.
   */
  data class User(
    val __typename: String,
    val id: String,
    val username: String,
    val displayName: String?
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
        writer.writeString(RESPONSE_FIELDS[2], this.username)
        writer.writeString(RESPONSE_FIELDS[3], this.displayName)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
        ResponseField.forString("username", "username", null, false, null),
        ResponseField.forString("displayName", "displayName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): User = reader.run {
        User(
          readString(RESPONSE_FIELDS[0])!!,
          readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          readString(RESPONSE_FIELDS[2])!!,
          readString(RESPONSE_FIELDS[3])
        )
      }
    }
  }
  /**
   * translation_key is non-null, so each error entry must carry a key, or reading it throws.
   */
  data class Error(
    val __typename: String,
    val translation_key: String
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.translation_key)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("translation_key", "translation_key", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Error = reader.run {
        Error(
          readString(RESPONSE_FIELDS[0])!!,
          readString(RESPONSE_FIELDS[1])!!
        )
      }
    }
  }

  /**
   * The server can send dontagree, errors, both of them or neither. All three cases are
   * represented, because both fields are nullable.
   */
  data class CreateDontAgree(
    val __typename: String,
    val dontagree: Dontagree?,
    val errors: List<Error>?
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], this.dontagree?.marshaller())
        // A null errors list is handed on to the writer. Otherwise each element is written as a
        // nested object.
        writer.writeList(RESPONSE_FIELDS[2], this.errors) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("dontagree", "dontagree", null, true, null),
        ResponseField.forList("errors", "errors", null, true, null)
      )

      /**
       * A missing errors list stays null. A null element inside a present list throws at it!!
       * during the map.
       */
      operator fun invoke(reader: ResponseReader): CreateDontAgree = reader.run {
        CreateDontAgree(
          readString(RESPONSE_FIELDS[0])!!,
          readObject<Dontagree>(RESPONSE_FIELDS[1]) { reader -> Dontagree(reader) },
          readList<Error>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<Error> { reader -> Error(reader) }
          }?.map { it!! }
        )
      }
    }
  }
  /**
   * This is the root of the operation's result. A response without createDontAgree fails with !!
   * in invoke, because the field is declared non-nullable (false).
   */
  data class Data(
    val createDontAgree: CreateDontAgree
  ) : Operation.Data {

    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], this.createDontAgree?.marshaller())
    }

    companion object {
      /**
       * The arguments map mirrors the query's input object. Each "Variable" entry names a variable
       * from valueMap(): item_id is bound to commentID, item_type to itemType, and message to
       * message.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createDontAgree", "createDontAgree",
            mapOf(
              "dontagree" to 
                  mapOf(
                    "item_id" to 
                        mapOf(
                          "kind" to "Variable",
                          "variableName" to "commentID"
                        )
                  , 
                    "item_type" to 
                        mapOf(
                          "kind" to "Variable",
                          "variableName" to "itemType"
                        )
                  , 
                    "message" to 
                        mapOf(
                          "kind" to "Variable",
                          "variableName" to "message"
                        )
                  ))
        , false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
          readObject<CreateDontAgree>(RESPONSE_FIELDS[0]) { reader -> CreateDontAgree(reader) }!!
        )
      }
    }
  }

  /**
   * Data is used both as the raw payload and as the wrapped type, so no conversion happens here.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The runtime calls this with a reader positioned at the response's data object. It goes through
   * Data.invoke, which builds the whole tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  override fun variables(): Operation.Variables = variables

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * It builds the JSON request body from name(), operationId(), variables() and, when
   * withQueryDocument is true, the document.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every other parse overload ends up here. Custom scalars such as ID and DATE are decoded
   * through the given adapters.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * This overload and the one below use ScalarTypeAdapters.DEFAULT. Any custom mapping for ID or
   * DATE must be passed through the overloads that take adapters.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the one below pass autoPersistQueries false and withQueryDocument true, so
   * the full document is always included.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  companion object {
    // The parts are joined into one string at class initialization. operationId() returns it
    // unchanged.
    val OPERATION_ID: String = "3413fa018e15d31245" +
        "76a7c5db6c433f5a93" +
        "158c072760d395192e" +
        "46fd28f0c1"

    // trimMargin drops everything up to each leading "|", and ${'$'} produces a literal dollar
    // sign. The selection set must match the RESPONSE_FIELDS tables field for field, in the same
    // order and with the same names, so the readers find their keys. minify then compacts the
    // whitespace.
    @Suppress("LocalVariableName")
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |mutation LanneNia(${'$'}commentID: ID!, ${'$'}message: String, ${'$'}itemType: ACTION_ITEM_TYPE!) {
        |  createDontAgree(dontagree: {item_id: ${'$'}commentID, item_type: ${'$'}itemType, message: ${'$'}message}) {
        |    __typename
        |    dontagree {
        |      __typename
        |      id
        |      message
        |      created_at
        |      user {
        |        __typename
        |        id
        |        username
        |        displayName
        |      }
        |    }
        |    errors {
        |      __typename
        |      translation_key
        |    }
        |  }
        |}
        """.trimMargin(marginPrefix = "|")
        )

    // It returns "LanneNia", the same name as the mutation declared in QUERY_DOCUMENT.
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LanneNia"
    }
  }
}
