/*
 * Maps a comment's moderation status between its raw schema string and a constant. safeValueOf
 * returns $UNKNOWN when no constant's rawValue matches, null included, where valueOf would throw.
 */
package com.sylavel.api.content.comments.type;

/**
 * A comment's moderation status.
 */
public enum COMMENT_STATUS {
  PREMOD("PREMOD"),

  /**
   * A value this client does not know.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  COMMENT_STATUS(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static COMMENT_STATUS safeValueOf(String rawValue) {
    for (COMMENT_STATUS enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return COMMENT_STATUS.$UNKNOWN;
  }
}
