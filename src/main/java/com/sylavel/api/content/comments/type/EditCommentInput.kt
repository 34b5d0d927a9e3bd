/*
 * Carries the new plain text and optional rich text of an edited comment as a mutation input. It
 * is made through Builder and written by marshaller under the keys body and richTextBody.
 */
package com.sylavel.api.content.comments.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/** The new text of an edited comment, plain and rich. */
class EditCommentInput(private val body: String, private val richTextBody: String?) : InputType {
    fun body(): String = body
    fun richTextBody(): String? = richTextBody

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("body", body)
        writer.writeString("richTextBody", richTextBody)
    }

    class Builder internal constructor() {
        private var body: String? = null
        private var richTextBody: String? = null

        fun body(body: String) = apply { this.body = body }
        fun richTextBody(richTextBody: String?) = apply { this.richTextBody = richTextBody }
        /**
         * Only body is required: build throws IllegalArgumentException when it was not set, while
         * an unset richTextBody stays null.
         */
        fun build() = EditCommentInput(requireNotNull(body) { "body == null" }, richTextBody)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
