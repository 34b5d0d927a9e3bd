package com.sylavel.api.content.comments.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.sylavel.api.content.comments.CommentsOperation.Companion.list
import com.sylavel.api.content.comments.CommentsOperation.Companion.string

/** One entry of a mutation's errors: the key of the message the app shows for it. */
class UserError(private val translation_key: String) {
    fun translation_key(): String = translation_key

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], translation_key)
    }

    companion object {
        const val SELECTION = "errors { translation_key }"

        private val FIELDS = arrayOf(string("translation_key", false))

        val ERRORS = list("errors")

        /** Reads the errors list of the payload the reader stands on; null when the server sent none. */
        fun readErrors(reader: ResponseReader): List<UserError>? =
            reader.readList(ERRORS) { item -> item.readObject { UserError(it.readString(FIELDS[0])!!) } }?.map { it!! }

        fun writeErrors(writer: ResponseWriter, errors: List<UserError>?) =
            writer.writeList(ERRORS, errors) { values, items -> values?.forEach { items.writeObject(it.marshaller()) } }
    }
}
