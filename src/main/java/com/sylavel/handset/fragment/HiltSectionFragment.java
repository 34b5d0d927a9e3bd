package com.sylavel.handset.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.fragment.WatchCategoryFragmentInjector;

abstract class HiltSectionFragment extends BaseSectionFragment {

  /**
   * Wrapped context handed out by getContext(). It is created on first attach.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;
  /**
   * Both attach overloads call inject(), and a single attach can reach both; this flag keeps
   * injection to once per instance.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  // Older attach path; a retained fragment must not be attached to a different activity.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    dagger.hilt.internal.Preconditions.checkState(
      componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    initializeComponentContext();
    inject();
  }

  /**
   * Only the first call builds the wrapper and reads the flag; later attaches reuse both
   * unchanged.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Without a context of its own the fragment only hands out the wrapper when the opt-in flag
    // is set, so code that expects null at those points keeps working.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }


  /**
   * Inject this Fragment.
   */
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((WatchCategoryFragmentInjector) ((dagger.hilt.internal.GeneratedComponentManager<?>) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((WatchCategoryFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext returns a new inflater, leaving the one from super untouched.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }


}
