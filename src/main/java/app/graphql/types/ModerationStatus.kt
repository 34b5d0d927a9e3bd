package app.graphql.types

import com.apollographql.apollo.api.EnumValue

enum class ModerationStatus(override val rawValue: String) : EnumValue {
  NONE("NONE"),

  ACCEPTED("ACCEPTED"),

  REJECTED("REJECTED"),

  PREMOD("PREMOD"),

  SYSTEM_WITHHELD("SYSTEM_WITHHELD"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Find the enum constant with the given raw value.
     * @param rawValue the raw value of the enum.
     * @return the enum corresponding to the raw value, or UNKNOWN__ if none matches.
     */
    fun fromRawValue(rawValue: String): ModerationStatus {
      for (__item in ModerationStatus.values()) {
        if (__item.rawValue == rawValue) {
          return __item
        }
      }
      return UNKNOWN__
    }
  }
}
