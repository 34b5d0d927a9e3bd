/*
 * Dagger member-injection helper that writes the supplied logger straight into SectionFragment's
 * field, overwriting whatever it held.
 */
package com.sylavel.handset.fragment;

import com.sylavel.handset.utils.FirebaseLogger;

public abstract class SectionFragmentMembersInjector implements dagger.MembersInjector<SectionFragment> {
  public static void injectFirebaseLogger(SectionFragment instance, FirebaseLogger firebaseLogger) {
    instance.firebaseLogger = firebaseLogger;
  }
}
