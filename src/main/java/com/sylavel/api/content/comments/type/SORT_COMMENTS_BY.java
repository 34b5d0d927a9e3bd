package com.sylavel.api.content.comments.type;

/**
 * The field comments are sorted on.
 */
public enum SORT_COMMENTS_BY {
  CREATED_AT("CREATED_AT"),

  /**
   * A value this client does not know.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  SORT_COMMENTS_BY(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static SORT_COMMENTS_BY safeValueOf(String rawValue) {
    for (SORT_COMMENTS_BY enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return SORT_COMMENTS_BY.$UNKNOWN;
  }
}
