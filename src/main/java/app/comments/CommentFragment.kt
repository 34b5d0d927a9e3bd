/*
 * Parses one comment from an Apollo response into a tree of data classes. The top-level companion
 * reads its eleven fields in order and hands nested objects to the parse functions of Parent,
 * Asset, Author, ActionSummary and Editing. Each companion's fields array and its parse reads line
 * up by index. Adding, removing or reordering an entry therefore means changing both together and
 * keeping the selection in FRAGMENT_DEFINITION in step.
 */
package app.comments

import app.graphql.types.CustomScalarType
import app.graphql.types.ModerationStatus
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * One comment as the SingleComment fragment selects it. CommentConnection reads it for every node,
 * parent and reply; CommentsRepository maps it to the coraltalk Comment.
 */
data class CommentFragment(
    val typename: String,
    val id: String,
    val legacyId: Int?,
    val createdAt: Any?,
    val body: String?,
    val moderationStatus: ModerationStatus,
    val parent: Parent?,
    val asset: Asset?,
    val author: Author?,
    val actionSummaries: List<ActionSummary?>,
    val editing: Editing?
) {
    /**
     * A reference to the parent comment, with id read as the ID custom scalar typed as String.
     * Both fields are required, so parse asserts each with !! and throws NullPointerException if
     * either is absent.
     */
    data class Parent(val typename: String, val id: String) {
        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null))

            fun parse(reader: ResponseReader) = Parent(reader.readString(fields[0])!!,
                reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!)
        }
    }

    data class Asset(val typename: String, val id: String?, val url: String?, val title: String?) {
        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomScalarType.ID, null),
                ResponseField.forString("url", "url", null, true, null),
                ResponseField.forString("title", "title", null, true, null))

            /**
             * Only __typename is required; id, url and title pass through as null when the
             * response leaves them out.
             */
            fun parse(reader: ResponseReader) = Asset(reader.readString(fields[0])!!,
                reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField),
                reader.readString(fields[2]), reader.readString(fields[3]))
        }
    }

    /** The comment's user, read through the User fragment. */
    data class Author(val typename: String, val fragments: Fragments) {
        /**
         * Holds the author's data as read by the User fragment, rather than as direct fields.
         */
        data class Fragments(val userFragment: UserFragment)

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", null))

            /**
             * fields[1] is a fragment field keyed on __typename, so readFragment passes the user
             * object to UserFragment.map. Its result is asserted non-null.
             */
            fun parse(reader: ResponseReader) = Author(reader.readString(fields[0])!!,
                Fragments(reader.readFragment(fields[1]) { UserFragment.map(it) }!!))
        }
    }

    /**
     * count and currentUser are optional; only __typename is asserted non-null.
     */
    data class ActionSummary(val typename: String, val count: Int?, val currentUser: CurrentUser?) {
        data class CurrentUser(val id: String)

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("count", "count", null, true, null),
                ResponseField.forObject("current_user", "current_user", null, true, null))
            /**
             * current_user is a nested object with its own reader, so its id field is declared
             * apart from fields and read inside the readObject lambda. A null current_user leaves
             * currentUser null.
             */
            private val idField = ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null)

            fun parse(reader: ResponseReader) = ActionSummary(reader.readString(fields[0])!!,
                reader.readInt(fields[1]),
                reader.readObject(fields[2]) { CurrentUser(it.readCustomType<String>(idField)!!) })
        }
    }

    data class Editing(val edited: Boolean?, val editedAt: Any?) {
        companion object {
            private val fields = arrayOf(
                ResponseField.forBoolean("edited", "edited", null, true, null),
                ResponseField.forCustomType("editableUntil", "editableUntil", null, true, CustomScalarType.DATE, null))

            /**
             * editedAt is filled from editableUntil, a DATE custom scalar read as Any. Either
             * value may be null.
             */
            fun parse(reader: ResponseReader) = Editing(reader.readBoolean(fields[0]),
                reader.readCustomType<Any>(fields[1] as ResponseField.CustomTypeField))
        }
    }

    companion object {
        /**
         * forCustomType returns a CustomTypeField, but the array is typed as ResponseField, which
         * is why each readCustomType call casts its entry.
         */
        private val fields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
            ResponseField.forInt("legacyId", "legacyId", null, true, null),
            ResponseField.forCustomType("created_at", "created_at", null, true, CustomScalarType.DATE, null),
            ResponseField.forString("body", "body", null, true, null),
            ResponseField.forEnum("status", "status", null, false, null),
            ResponseField.forObject("parent", "parent", null, true, null),
            ResponseField.forObject("asset", "asset", null, true, null),
            ResponseField.forObject("user", "user", null, true, null),
            ResponseField.forList("action_summaries", "action_summaries", null, false, null),
            ResponseField.forObject("editing", "editing", null, true, null))

        /** The fragment's text; every operation that spreads ...SingleComment sends it along. */
        val FRAGMENT_DEFINITION: String = """
            |fragment SingleComment on Comment {
            |  __typename id legacyId created_at body status
            |  parent { __typename id }
            |  asset { __typename id url title }
            |  user { __typename ...User }
            |  action_summaries { __typename count current_user { __typename id } }
            |  editing { __typename edited editableUntil }
            |}
            |fragment User on User {
            |  __typename id username displayName
            |  action_summaries { __typename count current_user { __typename id } }
            |}""".trimMargin()

        /**
         * status is read as its raw string and converted by ModerationStatus.fromRawValue.
         * action_summaries is required, so readList is asserted non-null. Each item's readObject
         * may still yield null, which gives List<ActionSummary?>; for example, two summaries in
         * the response give a two-element list.
         */
        fun parse(reader: ResponseReader): CommentFragment = CommentFragment(
            reader.readString(fields[0])!!,
            reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
            reader.readInt(fields[2]),
            reader.readCustomType<Any>(fields[3] as ResponseField.CustomTypeField),
            reader.readString(fields[4]),
            ModerationStatus.fromRawValue(reader.readString(fields[5])!!),
            reader.readObject(fields[6]) { Parent.parse(it) },
            reader.readObject(fields[7]) { Asset.parse(it) },
            reader.readObject(fields[8]) { Author.parse(it) },
            reader.readList(fields[9]) { item -> item.readObject { ActionSummary.parse(it) } }!!,
            reader.readObject(fields[10]) { Editing.parse(it) })
    }
}
