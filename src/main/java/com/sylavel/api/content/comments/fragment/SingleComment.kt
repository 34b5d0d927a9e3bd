/*
 * Holds one comment decoded through the SingleComment fragment, with its parent id, asset, author,
 * action summaries and edit state, and writes it back. map reads each selection through the FIELDS
 * array, indexed in the same order as the fragment text, and marshaller writes with the same
 * indexes, so the array, the string and both methods must stay in step. Nested objects are small
 * holder classes, and the author goes through the shared User fragment, whose definition is
 * appended to FRAGMENT_DEFINITION. Required values are forced with !!, so a response missing id,
 * status, action_summaries, a summary's __typename or a present current_user's id throws
 * NullPointerException.
 */
package com.sylavel.api.content.comments.fragment

import app.graphql.types.ModerationStatus
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.sylavel.api.content.comments.CommentsOperation.Companion.custom
import com.sylavel.api.content.comments.CommentsOperation.Companion.id
import com.sylavel.api.content.comments.CommentsOperation.Companion.list
import com.sylavel.api.content.comments.CommentsOperation.Companion.obj
import com.sylavel.api.content.comments.CommentsOperation.Companion.string
import com.sylavel.api.content.comments.type.CustomType
import com.apollographql.apollo.api.ResponseField

/** fragment SingleComment on Comment: one comment as the lists and mutations return it. */
class SingleComment(
    private val id: String,
    private val body: String?,
    private val created_at: Any?,
    private val status: ModerationStatus,
    private val parent: Parent?,
    private val asset: Asset?,
    private val user: User?,
    private val action_summaries: List<ActionSummary>,
    private val editing: Editing?
) {
    fun id(): String = id
    fun body(): String? = body
    fun created_at(): Any? = created_at
    fun status(): ModerationStatus = status
    fun parent(): Parent? = parent
    fun asset(): Asset? = asset
    fun user(): User? = user
    fun action_summaries(): List<ActionSummary> = action_summaries
    fun editing(): Editing? = editing

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeCustom(FIELDS[0] as ResponseField.CustomTypeField, id)
        writer.writeString(FIELDS[1], body)
        writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, created_at)
        // status is written as its rawValue string, the same string form that map passes to
        // ModerationStatus.fromRawValue.
        writer.writeString(FIELDS[3], status.rawValue)
        // Only the parent's id is selected, so the parent object is written with that single field
        // through the shared ID constant.
        writer.writeObject(FIELDS[4], parent?.let { p -> ResponseFieldMarshaller { it.writeCustom(ID, p.id()) } })
        writer.writeObject(FIELDS[5], asset?.marshaller())
        // The author is unwrapped from User through Fragments to the shared User fragment, whose
        // own marshaller writes its fields.
        writer.writeObject(FIELDS[6], user?.fragments()?.user()?.marshaller())
        // action_summaries is non-null, so each summary is written as one object item of the list.
        writer.writeList(FIELDS[7], action_summaries) { values, items ->
            values?.forEach { items.writeObject(it.marshaller()) }
        }
        writer.writeObject(FIELDS[8], editing?.let { e ->
            ResponseFieldMarshaller {
                it.writeBoolean(EDITED, e.edited())
                it.writeCustom(EDITABLE_UNTIL, e.editableUntil())
            }
        })
    }

    class Parent(private val id: String?) {
        fun id(): String? = id
    }

    /**
     * Asset reads and writes its id through ASSET_ID rather than ID, so the asset's id field keeps
     * its own definition.
     */
    class Asset(private val id: String?, private val title: String?, private val url: String?) {
        fun id(): String? = id
        fun title(): String? = title
        fun url(): String? = url

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeCustom(ASSET_ID, id)
            writer.writeString(ASSET_FIELDS[1], title)
            writer.writeString(ASSET_FIELDS[2], url)
        }
    }

    /** The author, read through the User fragment. */
    class User(private val fragments: Fragments) {
        fun fragments(): Fragments = fragments
    }

    class Fragments(private val user: com.sylavel.api.content.comments.fragment.User) {
        fun user(): com.sylavel.api.content.comments.fragment.User = user
    }

    /** How many actions of one kind (its __typename, e.g. LikeActionSummary) the comment has, and the viewer's own. */
    class ActionSummary(private val __typename: String, private val count: Int?, private val current_user: CurrentUser?) {
        fun __typename(): String = __typename
        fun count(): Int? = count
        fun current_user(): CurrentUser? = current_user

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(SUMMARY_FIELDS[0], __typename)
            writer.writeInt(SUMMARY_FIELDS[1], count)
            // current_user is written with only its id, mirroring the selection current_user { id
            // }.
            writer.writeObject(SUMMARY_FIELDS[2], current_user?.let { u -> ResponseFieldMarshaller { it.writeCustom(ID, u.id()) } })
        }
    }

    /** The viewer's own action; its id is what undoing the action sends. */
    class CurrentUser(private val id: String) {
        fun id(): String = id
    }

    /**
     * Both edit fields may be null; editableUntil is the DATE custom type, held as Any?.
     */
    class Editing(private val edited: Boolean?, private val editableUntil: Any?) {
        fun edited(): Boolean? = edited
        fun editableUntil(): Any? = editableUntil
    }

    companion object {
        const val FRAGMENT_DEFINITION = "fragment SingleComment on Comment { id body created_at status" +
            " parent { id } asset { id title url } user { ...User }" +
            " action_summaries { __typename count current_user { id } } editing { edited editableUntil } }\n" +
            com.sylavel.api.content.comments.fragment.User.FRAGMENT_DEFINITION

        /**
         * The index order is the contract: 0 id, 1 body, 2 created_at, 3 status, 4 parent, 5
         * asset, 6 user, 7 action_summaries, 8 editing, matching the fragment string.
         */
        private val FIELDS = arrayOf(
            id("id"), string("body"), custom("created_at", CustomType.DATE), string("status", false),
            obj("parent"), obj("asset"), obj("user"), list("action_summaries", false), obj("editing")
        )
        /**
         * ID is reused for the parent's id and for current_user's id, both of which are selected
         * as plain id fields.
         */
        private val ID = id("id")
        private val ASSET_ID = id("id", true)
        private val ASSET_FIELDS = arrayOf(ASSET_ID, string("title"), string("url"))
        /**
         * SUMMARY_FIELDS indexes follow the summary selection: 0 __typename, 1 count, 2
         * current_user.
         */
        private val SUMMARY_FIELDS = arrayOf(string("__typename", false), ResponseField.forInt("count", "count", null, true, null), obj("current_user"))
        private val EDITED = ResponseField.forBoolean("edited", "edited", null, true, null)
        private val EDITABLE_UNTIL = custom("editableUntil", CustomType.DATE)

        /**
         * Example: a response with action_summaries [] yields an empty list, but one with
         * action_summaries null throws at the !! after readList. A missing parent, asset, user or
         * editing object simply yields null.
         */
        fun map(reader: ResponseReader): SingleComment = SingleComment(
            reader.readCustomType<String>(FIELDS[0] as ResponseField.CustomTypeField)!!,
            reader.readString(FIELDS[1]),
            reader.readCustomType<Any>(FIELDS[2] as ResponseField.CustomTypeField),
            ModerationStatus.fromRawValue(reader.readString(FIELDS[3])!!),
            reader.readObject(FIELDS[4]) { Parent(it.readCustomType<String>(ID)) },
            reader.readObject(FIELDS[5]) {
                // All asset values are nullable, so an asset object carrying only an id yields
                // null title and url.
                Asset(it.readCustomType<String>(ASSET_ID), it.readString(ASSET_FIELDS[1]), it.readString(ASSET_FIELDS[2]))
            },
            reader.readObject(FIELDS[6]) { User(Fragments(com.sylavel.api.content.comments.fragment.User.map(it))) },
            reader.readList(FIELDS[7]) { item ->
                item.readObject { summary ->
                    ActionSummary(
                        summary.readString(SUMMARY_FIELDS[0])!!,
                        summary.readInt(SUMMARY_FIELDS[1]),
                        summary.readObject(SUMMARY_FIELDS[2]) { CurrentUser(it.readCustomType<String>(ID)!!) }
                    )
                }
            }!!.map { it!! },
            reader.readObject(FIELDS[8]) { Editing(it.readBoolean(EDITED), it.readCustomType<Any>(EDITABLE_UNTIL)) }
        )
    }
}
