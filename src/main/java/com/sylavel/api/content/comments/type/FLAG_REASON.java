/*
 * Converts report reasons between the schema's raw strings and constants. safeValueOf needs an
 * exact, case-sensitive match on rawValue: "COMMENT_SPAM" gives COMMENT_SPAM, while "comment_spam"
 * or null gives $UNKNOWN.
 */
package com.sylavel.api.content.comments.type;

/**
 * Why a comment or a user is reported.
 */
public enum FLAG_REASON {
  COMMENT_OFFENSIVE("COMMENT_OFFENSIVE"),

  COMMENT_SPAM("COMMENT_SPAM"),

  COMMENT_OTHER("COMMENT_OTHER"),

  USERNAME_OFFENSIVE("USERNAME_OFFENSIVE"),

  USERNAME_NOLIKE("USERNAME_NOLIKE"),

  USERNAME_IMPERSONATING("USERNAME_IMPERSONATING"),

  USERNAME_SPAM("USERNAME_SPAM"),

  /**
   * A value this client does not know.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  FLAG_REASON(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static FLAG_REASON safeValueOf(String rawValue) {
    for (FLAG_REASON enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return FLAG_REASON.$UNKNOWN;
  }
}
