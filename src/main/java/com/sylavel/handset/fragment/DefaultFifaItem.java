package com.sylavel.handset.fragment;

/**
 * FIFA item built with the default values of every field.
 */
public final class DefaultFifaItem extends FIFA.Item {
  public DefaultFifaItem() {
    // FIFA.Item's no-argument constructor: every field takes its default.
    super();
  }
}
