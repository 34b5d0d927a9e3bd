/*
 * Holds a comment author's id, username and optional display name, and converts it to and from an
 * Apollo response. map reads the fields through the companion's FIELDS entries and marshaller
 * writes them back through the same entries, so a reader and a writer agree on every key.
 * FRAGMENT_DEFINITION selects the same three fields.
 */
package com.sylavel.api.content.comments.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.sylavel.api.content.comments.CommentsOperation.Companion.id
import com.sylavel.api.content.comments.CommentsOperation.Companion.string

/** fragment User on User: who wrote a comment or took an action. */
class User(private val id: String, private val username: String, private val displayName: String?) {
    fun id(): String = id
    fun username(): String = username
    fun displayName(): String? = displayName

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeCustom(ID, id)
        writer.writeString(FIELDS[1], username)
        writer.writeString(FIELDS[2], displayName)
    }

    companion object {
        const val FRAGMENT_DEFINITION = "fragment User on User { id username displayName }"

        private val ID = id("id")
        private val FIELDS = arrayOf(ID, string("username", false), string("displayName"))

        /**
         * The !! makes a missing id or username throw a NullPointerException here; only
         * displayName may come back null.
         */
        fun map(reader: ResponseReader): User = User(
            reader.readCustomType<String>(ID)!!,
            reader.readString(FIELDS[1])!!,
            reader.readString(FIELDS[2])
        )
    }
}
