/*
 * Comment moderation states as Apollo EnumValue constants, with each rawValue equal to the
 * constant's own name.
 */
package app.comments4

import com.apollographql.apollo.api.EnumValue as RawValueProvider

enum class ModerationStatus(override val rawValue: String): RawValueProvider {
    APPROVED("APPROVED"),
    REJECTED("REJECTED"),
    PREMOD("PREMOD"),
    SYSTEM_WITHHELD("SYSTEM_WITHHELD"),
    NONE("NONE"),
    ALL("ALL"),
    UNKNOWN__("UNKNOWN__");

    companion object
}
