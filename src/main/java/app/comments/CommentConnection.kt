/*
 * Turns a paged list of comments from a GraphQL response into a tree of immutable Kotlin data
 * classes, and holds the query fragment text that selects those fields. Each class pairs a
 * `fields` array of Apollo ResponseField descriptors with a `parse` function. That function reads
 * those descriptors from a ResponseReader and calls the child class's `parse` for each nested
 * object. Parsing starts at CommentConnection.parse and goes two ways: up through five levels of
 * parent classes and down through three levels of reply connections. Each depth is its own class
 * because the selected fields differ per depth. The fragment text and the class tree must change
 * together, since each parser reads exactly the fields that the text selects at its depth.
 */
package app.comments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.types.CustomScalarType

/**
 * The root of the tree: one page of top-level comments plus the paging state for that page. After
 * parsing, nodes is never null, though it can be empty. The cursors are nullable custom scalars
 * read with the type argument Any, so callers must cast them.
 */
data class CommentConnection(
    val typename: String,
    val nodes: List<CommentNode>,
    val hasNextPage: Boolean,
    val startCursor: Any?,
    val endCursor: Any?
) {
    // The string form uses the GraphQL type and field names.
    override fun toString(): String =
        "Connection(__typename=$typename, nodes=$nodes, hasNextPage=$hasNextPage, startCursor=$startCursor, endCursor=$endCursor)"

    /**
     * Holds the field descriptors and the parser shared by every parse of this type; nothing here
     * keeps per-call state.
     */
    companion object {
        /**
         * parse uses these entries by position: 0 typename, 1 nodes, 2 hasNextPage, 3 startCursor,
         * 4 endCursor. The fourth argument of each factory marks the field optional, and only the
         * two cursors are optional. That is why parse applies !! to the other three but not to
         * them. Reordering entries without updating parse would make the CustomTypeField casts
         * fail or read the wrong field.
         */
        val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("nodes", "nodes", null, false, null),
            ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
            ResponseField.forCustomType("startCursor", "startCursor", null, true, CustomScalarType.CURSOR, null),
            ResponseField.forCustomType("endCursor", "endCursor", null, true, CustomScalarType.CURSOR, null))

        /**
         * The selection that this file's classes mirror. Under each top-level node it asks for a
         * chain of five parents, where only the first carries ...SingleComment and the rest carry
         * just id. It also asks for replies nested three deep, with limit 1000 and excludeIgnored
         * at every level. Example: for comment C it can return C's replies R1, R1's replies R2 and
         * R2's replies R3, but not R3's replies, which matches CommentNode3 having no replies
         * field. SingleComment is not defined in this text, so its definition must be sent in the
         * same GraphQL document.
         */
        val fragment: String = "fragment Connection on CommentConnection {\n" +
                "  __typename\n" +
                "  nodes {\n" +
                "    __typename\n" +
                "    ...SingleComment\n" +
                "    parent {\n" +
                "      __typename\n" +
                "      id\n" +
                "      ...SingleComment\n" +
                "      parent {\n" +
                "        __typename\n" +
                "        id\n" +
                "        parent {\n" +
                "          __typename\n" +
                "          id\n" +
                "          parent {\n" +
                "            __typename\n" +
                "            id\n" +
                "            parent {\n" +
                "              __typename\n" +
                "              id\n" +
                "            }\n" +
                "          }\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "    replies(query: {limit: 1000, excludeIgnored: true}) {\n" +
                "      __typename\n" +
                "      nodes {\n" +
                "        __typename\n" +
                "        ...SingleComment\n" +
                "        replies(query: {limit: 1000, excludeIgnored: true}) {\n" +
                "          __typename\n" +
                "          nodes {\n" +
                "            __typename\n" +
                "            ...SingleComment\n" +
                "            replies(query: {limit: 1000, excludeIgnored: true}) {\n" +
                "              __typename\n" +
                "              nodes {\n" +
                "                __typename\n" +
                "                ...SingleComment\n" +
                "              }\n" +
                "              hasNextPage\n" +
                "              startCursor\n" +
                "              endCursor\n" +
                "            }\n" +
                "          }\n" +
                "          hasNextPage\n" +
                "          startCursor\n" +
                "          endCursor\n" +
                "        }\n" +
                "      }\n" +
                "      hasNextPage\n" +
                "      startCursor\n" +
                "      endCursor\n" +
                "    }\n" +
                "  }\n" +
                "  hasNextPage\n" +
                "  startCursor\n" +
                "  endCursor\n" +
                "}"

        /**
         * Reads one connection object. It throws NullPointerException through the !! operators
         * when typename, nodes, any node or hasNextPage comes back null.
         */
        fun parse(reader: ResponseReader): app.comments.CommentConnection {
            // Index 0 is the __typename descriptor; the !! makes a missing type name an error
            // rather than an empty string.
            val typename = reader.readString(fields[0])!!
            // Each list item is read as an object by CommentNode.parse. The outer !! rejects a
            // null list, and map { it!! } rejects a null element while turning List<CommentNode?>
            // into List<CommentNode>. An empty JSON array gives an empty list.
            val nodes = reader.readList<CommentNode>(fields[1])
            { listItemReader -> listItemReader.readObject<CommentNode> { app.comments.CommentConnection.CommentNode.parse(it) } }!!.map { it!! }
            // hasNextPage is a non-optional Boolean, so it is unwrapped here instead of being kept
            // nullable like the cursors.
            val hasNextPage = reader.readBoolean(fields[2])!!
            // These casts hold only while entries 3 and 4 are built with forCustomType. A null
            // cursor is passed through as null.
            val startCursor = reader.readCustomType<Any>(fields[3] as ResponseField.CustomTypeField)
            val endCursor = reader.readCustomType<Any>(fields[4] as ResponseField.CustomTypeField)
            return app.comments.CommentConnection(typename, nodes, hasNextPage, startCursor, endCursor)
        }
    }

    /**
     * One top-level comment. It is the only node class with a parent chain, and it also holds its
     * first page of replies and the fragment data read into CommentFragment.
     */
    data class CommentNode(
        val typename: String,
        val parent: CommentParent?,
        val replies: CommentReplies,
        val fragments: CommentNode.CommentNodeFragments
    ) {
        /**
         * Prints the whole nested tree, because each field's own toString is used in turn; the
         * Node, Node1, Node2 and Node3 prefixes show the depth.
         */
        override fun toString(): String =
            "Node(__typename=$typename, parent=$parent, replies=$replies, fragments=$fragments)"

        companion object {
            /**
             * The replies entry records the query arguments the fragment text passes, limit 1000
             * and excludeIgnored true, with the values written as strings.
             */
            val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("parent", "parent", null, true, null),
                ResponseField.forObject("replies", "replies", mapOf("query" to mapOf("limit" to "1000", "excludeIgnored" to "true")), false, null),
                ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * Reads in this order: typename, parent, replies, then fragment data from the same
             * reader. replies gets !! because its descriptor is non-optional, while parent stays
             * nullable.
             */
            fun parse(reader: ResponseReader): app.comments.CommentConnection.CommentNode {
                val typename = reader.readString(fields[0])!!
                // A null parent in the response gives null here, so none of the higher parent
                // classes are built for this node.
                val parent = reader.readObject<CommentParent>(fields[1])
                { reader1 -> app.comments.CommentConnection.CommentParent.parse(reader1) }
                // Starts the reply descent: CommentReplies holds CommentNode1 items, whose replies
                // go one level deeper.
                val replies = reader.readObject<CommentReplies>(fields[2])
                { reader1 -> app.comments.CommentConnection.CommentReplies.parse(reader1) }!!
                // The fragment fields sit on the same object as typename, so the same reader is
                // passed instead of a nested one.
                val fragments = app.comments.CommentConnection.CommentNode.CommentNodeFragments.parse(reader)
                return app.comments.CommentConnection.CommentNode(typename, parent, replies, fragments)
            }
        }

        /**
         * Wraps the fragment data for a top-level node. The four other Fragments wrappers in this
         * file hold the same single CommentFragment and differ only in which node type owns them.
         */
        data class CommentNodeFragments(val commentFragment: CommentFragment) {
            override fun toString(): String = "Fragments(commentFragment=$commentFragment)"

            companion object {
                /**
                 * Built with forFragment and null conditions. parse treats a null result from
                 * readFragment as an error through !!.
                 */
                val fields: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * Leaves the actual field reading to CommentFragment.parse, which gets a reader
                 * over the same object.
                 */
                fun parse(reader: ResponseReader): app.comments.CommentConnection.CommentNode.CommentNodeFragments {
                    val commentFragment = reader.readFragment<CommentFragment>(fields[0])
                    { reader1 -> CommentFragment.parse(reader1) }!!
                    return CommentNodeFragments(commentFragment)
                }
            }
        }
    }

    /**
     * A first-level reply. It has the same shape as CommentNode but no parent, and its replies are
     * CommentReplies1, one level deeper.
     */
    data class CommentNode1(
        val typename: String,
        val replies: CommentReplies1,
        val fragments: CommentNode1.CommentNode1Fragments
    ) {
        override fun toString(): String =
            "Node1(__typename=$typename, replies=$replies, fragments=$fragments)"

        companion object {
            /**
             * The positions differ from CommentNode.fields because there is no parent entry, so
             * replies is index 1 here.
             */
            val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("replies", "replies", mapOf("query" to mapOf("limit" to "1000", "excludeIgnored" to "true")), false, null),
                ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * Same steps as CommentNode.parse minus the parent read; a null replies object throws
             * at the !!.
             */
            fun parse(reader: ResponseReader): app.comments.CommentConnection.CommentNode1 {
                val typename = reader.readString(fields[0])!!
                val replies = reader.readObject<CommentReplies1>(fields[1])
                { reader1 -> app.comments.CommentConnection.CommentReplies1.parse(reader1) }!!
                val fragments = app.comments.CommentConnection.CommentNode1.CommentNode1Fragments.parse(reader)
                return app.comments.CommentConnection.CommentNode1(typename, replies, fragments)
            }
        }

        /**
         * Fragment wrapper for CommentNode1, read with the same single descriptor as
         * CommentNodeFragments.
         */
        data class CommentNode1Fragments(val commentFragment: CommentFragment) {
            override fun toString(): String = "Fragments(commentFragment=$commentFragment)"

            companion object {
                val fields: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                fun parse(reader: ResponseReader): app.comments.CommentConnection.CommentNode1.CommentNode1Fragments {
                    val commentFragment = reader.readFragment<CommentFragment>(fields[0])
                    { reader1 -> CommentFragment.parse(reader1) }!!
                    return CommentNode1Fragments(commentFragment)
                }
            }
        }
    }

    /**
     * A second-level reply, whose replies field holds the third and last level, CommentReplies2.
     */
    data class CommentNode2(
        val typename: String,
        val replies: CommentReplies2,
        val fragments: CommentNode2.CommentNode2Fragments
    ) {
        override fun toString(): String =
            "Node2(__typename=$typename, replies=$replies, fragments=$fragments)"

        companion object {
            /**
             * Same layout as CommentNode1.fields: typename at 0, replies at 1.
             */
            val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("replies", "replies", mapOf("query" to mapOf("limit" to "1000", "excludeIgnored" to "true")), false, null),
                ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * Reads typename, then replies through CommentReplies2.parse, then fragment data from
             * the same reader.
             */
            fun parse(reader: ResponseReader): app.comments.CommentConnection.CommentNode2 {
                val typename = reader.readString(fields[0])!!
                val replies = reader.readObject<CommentReplies2>(fields[1])
                { reader1 -> app.comments.CommentConnection.CommentReplies2.parse(reader1) }!!
                val fragments = app.comments.CommentConnection.CommentNode2.CommentNode2Fragments.parse(reader)
                return app.comments.CommentConnection.CommentNode2(typename, replies, fragments)
            }
        }

        /**
         * Fragment wrapper for CommentNode2.
         */
        data class CommentNode2Fragments(val commentFragment: CommentFragment) {
            override fun toString(): String = "Fragments(commentFragment=$commentFragment)"

            companion object {
                val fields: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                fun parse(reader: ResponseReader): app.comments.CommentConnection.CommentNode2.CommentNode2Fragments {
                    val commentFragment = reader.readFragment<CommentFragment>(fields[0])
                    { reader1 -> CommentFragment.parse(reader1) }!!
                    return CommentNode2Fragments(commentFragment)
                }
            }
        }
    }

    /**
     * A third-level reply and the deepest node type. It has neither parent nor replies, so the
     * tree ends here and deeper replies have no place in it.
     */
    data class CommentNode3(
        val typename: String,
        val fragments: CommentNode3.CommentNode3Fragments
    ) {
        override fun toString(): String = "Node3(__typename=$typename, fragments=$fragments)"

        companion object {
            val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * Only two reads, typename and then the fragment data. There are no nested objects, so
             * the reply descent stops here.
             */
            fun parse(reader: ResponseReader): app.comments.CommentConnection.CommentNode3 {
                val typename = reader.readString(fields[0])!!
                val fragments = app.comments.CommentConnection.CommentNode3.CommentNode3Fragments.parse(reader)
                return app.comments.CommentConnection.CommentNode3(typename, fragments)
            }
        }

        /**
         * Fragment wrapper for CommentNode3.
         */
        data class CommentNode3Fragments(val commentFragment: CommentFragment) {
            override fun toString(): String = "Fragments(commentFragment=$commentFragment)"

            companion object {
                val fields: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                fun parse(reader: ResponseReader): app.comments.CommentConnection.CommentNode3.CommentNode3Fragments {
                    val commentFragment = reader.readFragment<CommentFragment>(fields[0])
                    { reader1 -> CommentFragment.parse(reader1) }!!
                    return CommentNode3Fragments(commentFragment)
                }
            }
        }
    }

    /**
     * The first parent of a top-level comment. It is the only parent level with fragment data,
     * which matches the text, where ...SingleComment appears only at this level of the chain.
     */
    data class CommentParent(
        val typename: String,
        val id: String,
        val parent: CommentParent1?,
        val fragments: CommentParent.CommentParentFragments
    ) {
        override fun toString(): String =
            "Parent(__typename=$typename, id=$id, parent=$parent, fragments=$fragments)"

        companion object {
            /**
             * id is a non-optional custom scalar of type ID and is read as a String; parent at
             * index 2 is optional.
             */
            val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
                ResponseField.forObject("parent", "parent", null, true, null),
                ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * Reads typename, id, the next parent up, then the fragment data. The !! on id throws
             * when the response holds a null id.
             */
            fun parse(reader: ResponseReader): app.comments.CommentConnection.CommentParent {
                val typename = reader.readString(fields[0])!!
                val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
                // Continues up the chain CommentParent1, CommentParent2, CommentParent3,
                // CommentParent4 and stops at the first null parent. Example: if a top-level
                // node's ancestors are A and then B, and B has no parent, the result is
                // CommentParent(A) whose parent is CommentParent1(B) with parent null.
                val parent = reader.readObject<CommentParent1>(fields[2])
                { reader1 -> app.comments.CommentConnection.CommentParent1.parse(reader1) }
                // Read after the parent chain, using this parent's own reader.
                val fragments = app.comments.CommentConnection.CommentParent.CommentParentFragments.parse(reader)
                return app.comments.CommentConnection.CommentParent(typename, id, parent, fragments)
            }
        }

        /**
         * Fragment wrapper for CommentParent.
         */
        data class CommentParentFragments(val commentFragment: CommentFragment) {
            override fun toString(): String = "Fragments(commentFragment=$commentFragment)"

            companion object {
                val fields: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                fun parse(reader: ResponseReader): app.comments.CommentConnection.CommentParent.CommentParentFragments {
                    val commentFragment = reader.readFragment<CommentFragment>(fields[0])
                    { reader1 -> CommentFragment.parse(reader1) }!!
                    return app.comments.CommentConnection.CommentParent.CommentParentFragments(commentFragment)
                }
            }
        }
    }

    /**
     * The second parent level: an id and the next parent only, with no fragment data.
     */
    data class CommentParent1(
        val typename: String,
        val id: String,
        val parent: CommentParent2?
    ) {
        override fun toString(): String = "Parent1(__typename=$typename, id=$id, parent=$parent)"

        companion object {
            val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
                ResponseField.forObject("parent", "parent", null, true, null))

            /**
             * Reads typename and a required id, then hands the optional parent to
             * CommentParent2.parse.
             */
            fun parse(reader: ResponseReader): app.comments.CommentConnection.CommentParent1 {
                val typename = reader.readString(fields[0])!!
                val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
                val parent = reader.readObject<CommentParent2>(fields[2])
                { reader1 -> app.comments.CommentConnection.CommentParent2.parse(reader1) }
                return app.comments.CommentConnection.CommentParent1(typename, id, parent)
            }
        }
    }

    /**
     * The third parent level, with the same shape as CommentParent1 but pointing to
     * CommentParent3.
     */
    data class CommentParent2(
        val typename: String,
        val id: String,
        val parent: CommentParent3?
    ) {
        override fun toString(): String = "Parent2(__typename=$typename, id=$id, parent=$parent)"

        companion object {
            val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
                ResponseField.forObject("parent", "parent", null, true, null))

            /**
             * Same read sequence as CommentParent1.parse, one level higher.
             */
            fun parse(reader: ResponseReader): app.comments.CommentConnection.CommentParent2 {
                val typename = reader.readString(fields[0])!!
                val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
                val parent = reader.readObject<CommentParent3>(fields[2])
                { reader1 -> app.comments.CommentConnection.CommentParent3.parse(reader1) }
                return app.comments.CommentConnection.CommentParent2(typename, id, parent)
            }
        }
    }


    /**
     * The fourth parent level, pointing to CommentParent4.
     */
    data class CommentParent3(
        val typename: String,
        val id: String,
        val parent: CommentParent4?
    ) {
        override fun toString(): String = "Parent3(__typename=$typename, id=$id, parent=$parent)"

        companion object {
            val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
                ResponseField.forObject("parent", "parent", null, true, null))

            /**
             * Same read sequence as CommentParent2.parse, one level higher.
             */
            fun parse(reader: ResponseReader): app.comments.CommentConnection.CommentParent3 {
                val typename = reader.readString(fields[0])!!
                val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
                val parent = reader.readObject<CommentParent4>(fields[2])
                { reader1 -> app.comments.CommentConnection.CommentParent4.parse(reader1) }
                return app.comments.CommentConnection.CommentParent3(typename, id, parent)
            }
        }
    }

    /**
     * The fifth and highest parent level. It has no parent field, so ancestors more than five
     * levels above a top-level comment are neither selected nor read.
     */
    data class CommentParent4(
        val typename: String,
        val id: String
    ) {
        override fun toString(): String = "Parent4(__typename=$typename, id=$id)"

        companion object {
            val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null))

            /**
             * Reads only typename and id; the parent recursion ends here.
             */
            fun parse(reader: ResponseReader): app.comments.CommentConnection.CommentParent4 {
                val typename = reader.readString(fields[0])!!
                val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
                return app.comments.CommentConnection.CommentParent4(typename, id)
            }
        }
    }

    /**
     * The first page of replies under a top-level comment. It has the same layout as
     * CommentConnection, but its items are CommentNode1.
     */
    data class CommentReplies(
        val typename: String,
        val nodes: List<CommentNode1>,
        val hasNextPage: Boolean,
        val startCursor: Any?,
        val endCursor: Any?
    ) {
        override fun toString(): String =
            "Replies(__typename=$typename, nodes=$nodes, hasNextPage=$hasNextPage, startCursor=$startCursor, endCursor=$endCursor)"

        companion object {
            /**
             * Same index layout as CommentConnection.fields, so parse uses the same positions.
             */
            val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("nodes", "nodes", null, false, null),
                ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
                ResponseField.forCustomType("startCursor", "startCursor", null, true, CustomScalarType.CURSOR, null),
                ResponseField.forCustomType("endCursor", "endCursor", null, true, CustomScalarType.CURSOR, null))

            /**
             * Mirrors CommentConnection.parse with CommentNode1 items; a null list or a null item
             * throws.
             */
            fun parse(reader: ResponseReader): app.comments.CommentConnection.CommentReplies {
                val typename = reader.readString(fields[0])!!
                // The hasNextPage and cursors read after this list describe paging within this
                // reply list only, apart from the outer connection's values.
                val nodes = reader.readList<CommentNode1>(fields[1])
                { listItemReader -> listItemReader.readObject<CommentNode1> { app.comments.CommentConnection.CommentNode1.parse(it) } }!!.map { it!! }
                val hasNextPage = reader.readBoolean(fields[2])!!
                val startCursor = reader.readCustomType<Any>(fields[3] as ResponseField.CustomTypeField)
                val endCursor = reader.readCustomType<Any>(fields[4] as ResponseField.CustomTypeField)
                return app.comments.CommentConnection.CommentReplies(typename, nodes, hasNextPage, startCursor, endCursor)
            }
        }
    }

    /**
     * The second level of reply pages, with CommentNode2 items.
     */
    data class CommentReplies1(
        val typename: String,
        val nodes: List<CommentNode2>,
        val hasNextPage: Boolean,
        val startCursor: Any?,
        val endCursor: Any?
    ) {
        override fun toString(): String =
            "Replies1(__typename=$typename, nodes=$nodes, hasNextPage=$hasNextPage, startCursor=$startCursor, endCursor=$endCursor)"

        companion object {
            val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("nodes", "nodes", null, false, null),
                ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
                ResponseField.forCustomType("startCursor", "startCursor", null, true, CustomScalarType.CURSOR, null),
                ResponseField.forCustomType("endCursor", "endCursor", null, true, CustomScalarType.CURSOR, null))

            /**
             * Same steps as CommentReplies.parse, one level deeper.
             */
            fun parse(reader: ResponseReader): app.comments.CommentConnection.CommentReplies1 {
                val typename = reader.readString(fields[0])!!
                val nodes = reader.readList<CommentNode2>(fields[1])
                { listItemReader -> listItemReader.readObject<CommentNode2> { app.comments.CommentConnection.CommentNode2.parse(it) } }!!.map { it!! }
                val hasNextPage = reader.readBoolean(fields[2])!!
                val startCursor = reader.readCustomType<Any>(fields[3] as ResponseField.CustomTypeField)
                val endCursor = reader.readCustomType<Any>(fields[4] as ResponseField.CustomTypeField)
                return app.comments.CommentConnection.CommentReplies1(typename, nodes, hasNextPage, startCursor, endCursor)
            }
        }
    }

    /**
     * The third and deepest level of reply pages. Its CommentNode3 items carry no replies of their
     * own.
     */
    data class CommentReplies2(
        val typename: String,
        val nodes: List<CommentNode3>,
        val hasNextPage: Boolean,
        val startCursor: Any?,
        val endCursor: Any?
    ) {
        override fun toString(): String =
            "Replies2(__typename=$typename, nodes=$nodes, hasNextPage=$hasNextPage, startCursor=$startCursor, endCursor=$endCursor)"

        companion object {
            val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("nodes", "nodes", null, false, null),
                ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
                ResponseField.forCustomType("startCursor", "startCursor", null, true, CustomScalarType.CURSOR, null),
                ResponseField.forCustomType("endCursor", "endCursor", null, true, CustomScalarType.CURSOR, null))

            /**
             * Same steps as CommentReplies.parse. Each item is built by CommentNode3.parse, which
             * reads no further pages.
             */
            fun parse(reader: ResponseReader): app.comments.CommentConnection.CommentReplies2 {
                val typename = reader.readString(fields[0])!!
                val nodes = reader.readList<CommentNode3>(fields[1])
                { listItemReader -> listItemReader.readObject<CommentNode3> { app.comments.CommentConnection.CommentNode3.parse(it) } }!!.map { it!! }
                val hasNextPage = reader.readBoolean(fields[2])!!
                val startCursor = reader.readCustomType<Any>(fields[3] as ResponseField.CustomTypeField)
                val endCursor = reader.readCustomType<Any>(fields[4] as ResponseField.CustomTypeField)
                return app.comments.CommentConnection.CommentReplies2(typename, nodes, hasNextPage, startCursor, endCursor)
            }
        }
    }
}
