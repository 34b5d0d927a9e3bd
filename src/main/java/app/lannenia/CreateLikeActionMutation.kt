/*
 * Defines a GraphQL mutation for the Apollo Android client that sends a CreateLikeActionInput and
 * reads back a payload holding an optional error list and an optional like with its user. The
 * mutation object hands its minified query text, name and variables to
 * OperationRequestBodyComposer to build request bodies. Its parse overloads go through
 * SimpleOperationResponseParser, which builds Data via responseFieldMapper and the nested
 * fromReader chain: Data, then CreateLikeAction, then Error or Like, then User. Each nested type
 * keeps a private FIELDS array whose index order must match both its fromReader and its
 * marshaller, which writes the same tree back out. Fields the schema marks non-null are
 * force-unwrapped, so a null there throws during parsing.
 */
package app.lannenia

import app.graphql.types.CreateLikeActionInput
import app.graphql.types.CustomScalarType
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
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
 * Being a data class over input, two mutations with equal input compare equal and share the same
 * variables content.
 */
data class CreateLikeActionMutation(val input: CreateLikeActionInput) :
    Mutation<CreateLikeActionMutation.Data, CreateLikeActionMutation.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The same constant is returned for every input value.
   */
  override fun operationId(): String =
      "0d6faf9dbf89e37a05c75485d93898520c0d69538f5f73162e94c8e1d5e9abe8"

  /**
   * Full-control overload; the shorter overloads below fix autoPersistQueries to false and
   * withQueryDocument to true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun name(): OperationName = OPERATION_NAME

  /**
   * All four parse overloads end here, passing this operation so the parser can use its field
   * mapper to build Data.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the ByteString into a fresh okio Buffer so it can be read as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Overloads without an adapter argument fall back to ScalarTypeAdapters.DEFAULT for custom
   * scalars such as ID.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With withQueryDocument true and autoPersistQueries false, these overloads always send the
   * whole query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A new map is built on every call, holding the single key "input" that matches $input in the
    // query.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      this["input"] = input
    }

    // Writes input as a nested object under "input", leaving its field layout to
    // CreateLikeActionInput's own marshaller.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeObject("input", input.marshaller())
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      responseReader -> Data.fromReader(responseReader)
  }

  /**
   * Identity because the raw and wrapped data types are the same Data class.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the response tree; createLikeAction is declared non-null and its field is flagged
   * non-optional.
   */
  data class Data(val createLikeAction: CreateLikeAction) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(FIELDS[0], this.createLikeAction?.marshaller())
    }

    companion object {
      /**
       * The argument map tells the library that createLikeAction takes its input argument from the
       * operation variable named "input", not from a literal value.
       */
      private val FIELDS = arrayOf(
          com.apollographql.apollo.api.ResponseField.forObject(
              "createLikeAction", "createLikeAction", mapOf(
          "input" to mapOf(
              "kind" to "Variable", 
              "variableName" to "input"
          )
          
          ), false, null)
      )

      fun fromReader(reader: ResponseReader): Data {
        // The !! turns a null createLikeAction into a NullPointerException instead of a Data with
        // a missing child.
        val createLikeAction = reader.readObject<CreateLikeAction>(FIELDS[0]) {
          CreateLikeAction.fromReader(it)
        }!!

        return Data(createLikeAction)
      }
    }
  }

  /**
   * Both errors and like are nullable, and nothing here requires exactly one of them to be set.
   */
  data class CreateLikeAction(
    val __typename: String,
    val errors: List<Error>?,
    val like: Like?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], this.__typename)
        // A null errors list is written as null; each element is written through Error's
        // marshaller.
        writer.writeList(FIELDS[1], this.errors) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
        writer.writeObject(FIELDS[2], this.like?.marshaller())
    }

    companion object {
      /**
       * Index order 0 __typename, 1 errors, 2 like is relied on by both fromReader and marshaller.
       */
      private val FIELDS = arrayOf(
          com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null), 
          com.apollographql.apollo.api.ResponseField.forList("errors", "errors", null, true, null), 
          com.apollographql.apollo.api.ResponseField.forObject("like", "like", null, true, null)
      )

      fun fromReader(reader: ResponseReader): CreateLikeAction {
        return CreateLikeAction(
            reader.readString(FIELDS[0])!!,
            reader.readList<Error>(FIELDS[1]) {
              // Each list item is read as an Error object; afterwards a null list stays null,
              // while a null element throws, so a list like [error, null] fails rather than
              // yielding one item.
              it.readObject<Error>() {
                Error.fromReader(it)
              }
            }?.map { it!! },
            reader.readObject<Like>(FIELDS[2]) {
              Like.fromReader(it)
            }
        )
      }
    }
  }

  /**
   * Both fields are required, so a null typename or translation key aborts parsing of the whole
   * response.
   */
  data class Error(
    val __typename: String,
    val translation_key: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], this.__typename)
        writer.writeString(FIELDS[1], this.translation_key)
    }

    companion object {
      private val FIELDS = arrayOf(
          com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null), 
          com.apollographql.apollo.api.ResponseField.forString("translation_key", "translation_key", null, false, null)
      )

      fun fromReader(reader: ResponseReader): Error {
        return Error(
            reader.readString(FIELDS[0])!!,
            reader.readString(FIELDS[1])!!
        )
      }
    }
  }

  data class Like(
    val __typename: String,
    val id: String,
    val item_id: String,
    val user: User?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], this.__typename)
        // The cast to CustomTypeField is needed because FIELDS is typed as plain ResponseField;
        // the ID value is written through the scalar adapters.
        writer.writeCustom(FIELDS[1] as com.apollographql.apollo.api.ResponseField.CustomTypeField, this.id)
        writer.writeCustom(FIELDS[2] as com.apollographql.apollo.api.ResponseField.CustomTypeField, this.item_id)
        writer.writeObject(FIELDS[3], this.user?.marshaller())
    }

    companion object {
      /**
       * Only user is nullable here; id and item_id are ID custom scalars.
       */
      private val FIELDS = arrayOf(
          com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null), 
          com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null), 
          com.apollographql.apollo.api.ResponseField.forCustomType("item_id", "item_id", null, false, CustomScalarType.ID, null), 
          com.apollographql.apollo.api.ResponseField.forObject("user", "user", null, true, null)
      )

      /**
       * readCustomType<String> converts each ID through the supplied adapters, and a null id or
       * item_id throws at the !!.
       */
      fun fromReader(reader: ResponseReader): Like {
        return Like(
            reader.readString(FIELDS[0])!!,
            reader.readCustomType<String>(FIELDS[1] as com.apollographql.apollo.api.ResponseField.CustomTypeField)!!,
            reader.readCustomType<String>(FIELDS[2] as com.apollographql.apollo.api.ResponseField.CustomTypeField)!!,
            reader.readObject<User>(FIELDS[3]) {
              User.fromReader(it)
            }
        )
      }
    }
  }

  data class User(
    val __typename: String,
    val id: String,
    val username: String,
    val displayName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], this.__typename)
        writer.writeCustom(FIELDS[1] as com.apollographql.apollo.api.ResponseField.CustomTypeField, this.id)
        writer.writeString(FIELDS[2], this.username)
        // displayName may be written as null, matching the nullable flag on its field.
        writer.writeString(FIELDS[3], this.displayName)
    }

    companion object {
      private val FIELDS = arrayOf(
          com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null), 
          com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null), 
          com.apollographql.apollo.api.ResponseField.forString("username", "username", null, false, null), 
          com.apollographql.apollo.api.ResponseField.forString("displayName", "displayName", null, true, null)
      )

      /**
       * Only displayName is read without !!, so a user lacking a display name parses with null
       * while a missing username throws.
       */
      fun fromReader(reader: ResponseReader): User {
        return User(
            reader.readString(FIELDS[0])!!,
            reader.readCustomType<String>(FIELDS[1] as com.apollographql.apollo.api.ResponseField.CustomTypeField)!!,
            reader.readString(FIELDS[2])!!,
            reader.readString(FIELDS[3])
        )
      }
    }
  }

  companion object {
    /**
     * Minified once when the companion initializes; the dollar signs are escaped so Kotlin does
     * not treat $input as a string template.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
     "mutation CreateLikeAction(\$input: CreateLikeActionInput!) {\n" +
     "  createLikeAction(input: \$input) {\n" +
     "    __typename\n" +
     "    errors {\n" +
     "      __typename\n" +
     "      translation_key\n" +
     "    }\n" +
     "    like {\n" +
     "      __typename\n" +
     "      id\n" +
     "      item_id\n" +
     "      user {\n" +
     "        __typename\n" +
     "        id\n" +
     "        username\n" +
     "        displayName\n" +
     "      }\n" +
     "    }\n" +
     "  }\n" +
     "}"
    )

    /**
     * The returned name "CreateLikeAction" matches the operation name inside QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateLikeAction"
    }
  }
}
