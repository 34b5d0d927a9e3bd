/*
 * Implements Apollo's Operation once for the comment queries: a subclass passes its document, name
 * and variable pairs to the constructor and supplies readData. The constructor minifies the
 * document and fixes the variable map. Request bodies are composed from that map and the document.
 * Replies are parsed through responseFieldMapper into readData, then through the subclass's
 * wrapData.
 */
package app.lannenia

import com.apollographql.apollo.api.EnumValue
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * What the comment operations of CommentsRepository share: their variables (an Input is sent only
 * when defined), the request body and the parsing of the reply. Each operation gives its document,
 * its name, how its Data is read and how Data is wrapped for the caller.
 */
abstract class CommentOperation<D : Operation.Data, T>(
    document: String,
    private val operationName: String,
    vararg values: Pair<String, Any?>
) : Operation<D, T, Operation.Variables> {

  private val document: String = QueryDocumentMinifier.minify(document)

  /**
   * Undefined Inputs are dropped and defined ones unwrapped, while plain values stay even when
   * null; for example, ("id" to "7", "depth" to Input.absent()) yields {id=7}.
   */
  private val valueMap: Map<String, Any?> = values
      .filter { (_, value) -> value !is Input<*> || value.defined }
      .associate { (name, value) -> name to if (value is Input<*>) value.value else value }

  /**
   * Left out when the operation object is Java-serialized.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = valueMap

    // Chooses the writer by runtime type; anything not matched, a String or null included, is
    // written as a string from toString.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      valueMap.forEach { (name, value) ->
        when (value) {
          is Int -> writer.writeInt(name, value)
          is Boolean -> writer.writeBoolean(name, value)
          is EnumValue -> writer.writeString(name, value.rawValue)
          is InputType -> writer.writeObject(name, value.marshaller())
          else -> writer.writeString(name, value?.toString())
        }
      }
    }
  }

  protected abstract fun readData(reader: ResponseReader): D

  override fun queryDocument(): String = document

  override fun variables(): Operation.Variables = variables

  /**
   * Apollo's parser calls this for each reply, so readData runs once per response.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<D> = ResponseFieldMapper { readData(it) }

  // One instance: the client's call tracker files each running query under its operation name.
  private val nameOfOperation: OperationName = object : OperationName {
    override fun name(): String = operationName
  }

  override fun name(): OperationName = nameOfOperation

  /**
   * The id sent for the operation is its name, not a hash of the document.
   */
  override fun operationId(): String = operationName

  /**
   * All the parse overloads below end in this one, which reads the JSON through
   * responseFieldMapper.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<T> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so they can be read as a source; the no-adapter forms
   * below use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<T> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<T> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<T> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Both shorter forms send the full document with automatic persisted queries off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
}
