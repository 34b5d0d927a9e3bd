package com.sylavel.api.content.comments.type;

/**
 * The order comments are listed in.
 */
public enum SORT_ORDER {
  ASC("ASC"),

  DESC("DESC"),

  /**
   * A value this client does not know.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  SORT_ORDER(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static SORT_ORDER safeValueOf(String rawValue) {
    for (SORT_ORDER enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return SORT_ORDER.$UNKNOWN;
  }
}
