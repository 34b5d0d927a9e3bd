package com.sylavel.api.content.comments.type;

/**
 * What a flag or like action is taken on.
 */
public enum ACTION_ITEM_TYPE {
  COMMENTS("COMMENTS"),

  USERS("USERS"),

  /**
   * A value this client does not know.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ACTION_ITEM_TYPE(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static ACTION_ITEM_TYPE safeValueOf(String rawValue) {
    for (ACTION_ITEM_TYPE enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return ACTION_ITEM_TYPE.$UNKNOWN;
  }
}
