package app.injection;

import com.sylavel.handset.v2.MainActivityV2;

/**
 * Listed by the activity component; Hilt_MainActivityV2 casts the component to it.
 */
public interface MainActivityV2Injector {
  void injectMainActivityV2(final MainActivityV2 activity);
}
