/*
 * Builds the createDontAgree mutation from a target id, an optional message and an item type, and
 * decodes the created record plus any UserError list. The target id is sent as item_id and the
 * item type as its raw string, so the same operation can point at a comment or another kind of
 * item. Decoding nests Data, CreateDontAgree and Dontagree, and the user is read through the User
 * fragment whose definition is appended to the query text. Dontagree.marshaller and
 * Data.marshaller write that nesting back, and reading and writing both go through the companion's
 * field constants.
 */
package com.sylavel.api.content.comments

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.sylavel.api.content.comments.CommentsOperation.Companion.custom
import com.sylavel.api.content.comments.CommentsOperation.Companion.id
import com.sylavel.api.content.comments.CommentsOperation.Companion.obj
import com.sylavel.api.content.comments.CommentsOperation.Companion.string
import com.sylavel.api.content.comments.fragment.User
import com.sylavel.api.content.comments.fragment.UserError
import com.sylavel.api.content.comments.type.ACTION_ITEM_TYPE
import com.sylavel.api.content.comments.type.CustomType

/** Records that the viewer disagrees with a comment (or a user), with an optional message. */
class LanneNiaMutation(commentID: String, message: String?, itemType: ACTION_ITEM_TYPE) :
    CommentsOperation<LanneNiaMutation.Data>(
        "mutation LanneNia(\$commentID: ID!, \$message: String, \$itemType: ACTION_ITEM_TYPE!) " +
            "{ createDontAgree(dontagree: {item_id: \$commentID, item_type: \$itemType, message: \$message}) " +
            "{ dontagree { id message created_at user { ...User } } ${UserError.SELECTION} } }\n" +
            User.FRAGMENT_DEFINITION,
        "LanneNia",
        linkedMapOf("commentID" to commentID, "message" to message, "itemType" to itemType.rawValue()),
        { Data.map(it) }
    ), Mutation<LanneNiaMutation.Data, LanneNiaMutation.Data, Operation.Variables> {

    class Data(private val createDontAgree: CreateDontAgree?) : Operation.Data {
        fun createDontAgree(): CreateDontAgree? = createDontAgree

        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(CREATE_DONT_AGREE, createDontAgree?.let { c ->
                ResponseFieldMarshaller {
                    // Writes dontagree before the errors, matching the order in which the query
                    // selects them.
                    it.writeObject(DONTAGREE, c.dontagree()?.marshaller())
                    UserError.writeErrors(it, c.errors())
                }
            })
        }

        companion object {
            /**
             * Inside createDontAgree, a missing dontagree object gives null. A dontagree without
             * an id throws NullPointerException at the !! on the id, while message, created_at and
             * user may each be null.
             */
            fun map(reader: ResponseReader) = Data(reader.readObject(CREATE_DONT_AGREE) { createDontAgree ->
                CreateDontAgree(createDontAgree.readObject(DONTAGREE) { dontagree ->
                    Dontagree(
                        dontagree.readCustomType<String>(ID)!!,
                        dontagree.readString(MESSAGE),
                        dontagree.readCustomType<Any>(CREATED_AT),
                        dontagree.readObject(USER) { User.map(it) }
                    )
                }, UserError.readErrors(createDontAgree))
            })
        }
    }

    class CreateDontAgree(private val dontagree: Dontagree?, private val errors: List<UserError>?) {
        fun dontagree(): Dontagree? = dontagree
        fun errors(): List<UserError>? = errors
    }

    class Dontagree(private val id: String, private val message: String?, private val created_at: Any?, private val user: User?) {
        fun id(): String = id
        fun message(): String? = message
        /**
         * The value is whatever the DATE custom type decodes to, held as Any? and written back
         * unchanged through writeCustom.
         */
        fun created_at(): Any? = created_at
        fun user(): User? = user

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeCustom(ID, id)
            writer.writeString(MESSAGE, message)
            writer.writeCustom(CREATED_AT, created_at)
            writer.writeObject(USER, user?.marshaller())
        }
    }

    class Builder internal constructor() {
        private var commentID: String? = null
        private var message: String? = null
        private var itemType: ACTION_ITEM_TYPE? = null

        fun commentID(commentID: String) = apply { this.commentID = commentID }
        fun message(message: String?) = apply { this.message = message }
        fun itemType(itemType: ACTION_ITEM_TYPE) = apply { this.itemType = itemType }
        /**
         * message may stay unset and is then sent as null. commentID and itemType are required,
         * and build() throws IllegalArgumentException if either was not set.
         */
        fun build() = LanneNiaMutation(
            requireNotNull(commentID) { "commentID == null" }, message, requireNotNull(itemType) { "itemType == null" }
        )
    }

    companion object {
        private val CREATE_DONT_AGREE = obj("createDontAgree")
        private val DONTAGREE = obj("dontagree")
        /**
         * The id is a custom-type field, declared with its explicit type so that readCustomType
         * and writeCustom accept it without a cast.
         */
        private val ID: ResponseField.CustomTypeField = id("id")
        private val MESSAGE = string("message")
        private val CREATED_AT = custom("created_at", CustomType.DATE)
        private val USER = obj("user")

        @JvmStatic
        fun builder() = Builder()
    }
}
