package com.sylavel.handset.fragment;

/**
 * FIFA item built with the default values of every field.
 */
public final class DefaultFifaItem extends FIFA.Item {
  public DefaultFifaItem() {
    // Arguments are positional, so their order must match FIFA.Item's constructor.
    super(null, 0, 0, 0, 0, 0, 0, 127, null);
  }
}
