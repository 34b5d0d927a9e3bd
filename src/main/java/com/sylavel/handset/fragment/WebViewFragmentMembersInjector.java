/*
 * Dagger member-injection helper. The supplied manager is assigned to the fragment's tracker
 * field, whose name differs from the parameter's.
 */
package com.sylavel.handset.fragment;

import com.sylavel.handset.utils.NielsenManager;

public abstract class WebViewFragmentMembersInjector implements dagger.MembersInjector<WebViewFragment> {
  public static void injectNielsenManager(WebViewFragment instance, NielsenManager nielsenManager) {
    instance.nielsenTracker = nielsenManager;
  }
}
