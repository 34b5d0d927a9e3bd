package com.sylavel.handset.fragment;

import com.sylavel.handset.utils.NielsenManager;

/**
 * Writes the field directly, so it cannot be private.
 */
public abstract class WebViewFragmentMembersInjector implements f70.a_2 {
  public static void injectNielsenManager(WebViewFragment instance, NielsenManager nielsenManager) {
    instance.nielsenManager = nielsenManager;
  }
}
