/*
 * Gives each comments GraphQL operation one shared implementation of Apollo's Operation interface,
 * so a subclass only supplies its document, name, ordered variables and mapper. Apollo builds the
 * request through composeRequestBody, which reads queryDocument, operationId and variables. It
 * then reads the reply through parse, which calls responseFieldMapper and so the subclass's mapper
 * over the data. The companion helpers build the ResponseField constants that each subclass's
 * reader and marshaller share; in each of them the response name equals the field name.
 */
package com.sylavel.api.content.comments

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.sylavel.api.content.comments.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/**
 * What every comments operation shares: its document (fragments appended), its name, the
 * variables it sends and the mapper that reads its data. Variables are sent in the order given,
 * enum values as their raw value and input objects through their own marshaller.
 */
abstract class CommentsOperation<D : Operation.Data>(
    document: String,
    private val operationName: String,
    private val variableValues: Map<String, Any?>,
    private val mapper: (ResponseReader) -> D
) : Operation<D, D, Operation.Variables> {

    /**
     * The document is minified once, at construction, so queryDocument and operationId both work
     * from the same compacted text.
     */
    private val document: String = QueryDocumentMinifier.minify(document)

    private val variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = variableValues

        // Each write follows the map's iteration order. Int values go through writeInt and input
        // objects through their own marshaller. Everything else is cast to String?, so a null
        // value, such as an unset limit or parent_id, is written as a null string; a value of any
        // other type fails the cast.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            for ((name, value) in variableValues) {
                when (value) {
                    is Int -> writer.writeInt(name, value)
                    is InputType -> writer.writeObject(name, value.marshaller())
                    else -> writer.writeString(name, value as String?)
                }
            }
        }
    }

    override fun queryDocument(): String = document

    /**
     * The id is the SHA-256 of the minified document in lowercase hex, computed again on each
     * call; two operations whose documents differ only in whitespace that minification removes get
     * the same id.
     */
    override fun operationId(): String = document.encodeUtf8().sha256().hex()

    // One instance per operation: Apollo's call tracker keys running calls by it.
    private val name = object : OperationName {
        override fun name(): String = operationName
    }

    override fun name(): OperationName = name

    override fun variables(): Operation.Variables = variables

    /**
     * Data and the wrapped result are the same type D, so the parsed data passes through
     * unchanged.
     */
    override fun wrapData(data: D?): D? = data

    override fun responseFieldMapper(): ResponseFieldMapper<D> = ResponseFieldMapper { mapper(it) }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<D> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into a fresh Buffer so that both parse paths share the BufferedSource
     * overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<D> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<D> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<D> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * The defaults, persisted queries off and the document included, send the full query text on
     * every request.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    companion object {
        // Strings are optional by default, while id fields default to required; the subclasses
        // read required ids with !!.
        internal fun string(name: String, optional: Boolean = true) =
            ResponseField.forString(name, name, null, optional, null)

        internal fun id(name: String, optional: Boolean = false) =
            ResponseField.forCustomType(name, name, null, optional, CustomType.ID, null)

        internal fun custom(name: String, type: CustomType) =
            ResponseField.forCustomType(name, name, null, true, type, null)

        // fieldName differs from name only for an aliased field; every caller shown keeps the
        // default.
        internal fun obj(name: String, fieldName: String = name, optional: Boolean = true) =
            ResponseField.forObject(name, fieldName, null, optional, null)

        internal fun list(name: String, optional: Boolean = true) =
            ResponseField.forList(name, name, null, optional, null)
    }
}
