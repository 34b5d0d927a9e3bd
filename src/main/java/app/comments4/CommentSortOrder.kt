/*
 * Comment sort orders exposed as Apollo EnumValue constants, where each rawValue is exactly the
 * string the constant stands for.
 */
package app.comments4

import com.apollographql.apollo.api.EnumValue as RawValueProvider

/**
 * Sort order for comments
 */
enum class CommentSortOrder(override val rawValue: String): RawValueProvider {
    CREATED_AT_DESC("CREATED_AT_DESC"),
    CREATED_AT_ASC("CREATED_AT_ASC"),
    REPLIES_DESC("REPLIES_DESC"),
    REACTION_DESC("REACTION_DESC"),
    UNKNOWN__("UNKNOWN__");

    /**
     * The empty companion gives extension functions a place to attach to the type.
     */
    companion object
}
