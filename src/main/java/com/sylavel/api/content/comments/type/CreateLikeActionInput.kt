/*
 * Carries the id of the item a like mutation targets; marshaller writes it under the key item_id
 * as the ID custom scalar.
 */
package com.sylavel.api.content.comments.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/** What a like is given to: the id of the comment. */
class CreateLikeActionInput(private val item_id: String) : InputType {
    fun item_id(): String = item_id

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeCustom("item_id", CustomType.ID, item_id)
    }

    class Builder internal constructor() {
        private var item_id: String? = null

        fun item_id(item_id: String) = apply { this.item_id = item_id }
        /**
         * Throws IllegalArgumentException when item_id was never set, so a built input always has
         * an id.
         */
        fun build() = CreateLikeActionInput(requireNotNull(item_id) { "item_id == null" })
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
