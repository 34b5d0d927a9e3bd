/*
 * Declares a single method that takes a TodaysPaperFragment to inject into.
 */
package app.fragment;

import com.sylavel.handset.fragment.TodaysPaperFragment;

public interface TodaysPaperFragmentInjector {

    void inject(TodaysPaperFragment targetClass);
}
