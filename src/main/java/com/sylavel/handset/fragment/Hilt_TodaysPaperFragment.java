package com.sylavel.handset.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.fragment.TodaysPaperFragmentInjector;

/**
 * Base for TodaysPaperFragment. Injection happens once, on the first onAttach, through the
 * component that componentManager() supplies.
 */
public abstract class Hilt_TodaysPaperFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * The context wrapper handed out as this fragment's context.
   */
  private ContextWrapper baseContext;

  private boolean hasParentContext;

  /**
   * The lazily created component manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerInstance;

  /**
   * The lock guarding the creation of the component manager.
   */
  private final Object componentLock = new Object();

  /**
   * Whether we have injected the fragment or not.
   */
  private boolean injected = false;

  Hilt_TodaysPaperFragment() {
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The context is initialised before inject(), in the same order as in the Activity overload.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = baseContext;
    // A second attach must use the same activity. The check passes if no wrapper has been built
    // yet, or if FragmentComponentManager.findActivity of that wrapper is this activity.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper. hasParentContext is fixed at that moment and is not
    // refreshed on reattach.
    if (baseContext == null) {
      baseContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached this returns null, unless hasParentContext was set at the first setup; then
    // the cached wrapper is returned.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initializeComponentContext();
    return baseContext;
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto the context from FragmentComponentManager.createContextWrapper, so layouts inflated here use that
    // context.
    return layoutInflater.cloneInContext(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Lazy creation under a lock. The volatile field lets the unlocked first check see a complete
    // instance, so only one manager is ever created.
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /** Creates the component manager. Subclasses can override the method to provide their own customized instance. */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // Marking the fragment injected before calling in means repeated onAttach calls, or a retry
    // after a throw, skip injection.
    if (!injected) {
      injected = true;
      ((TodaysPaperFragmentInjector) generatedComponent()).inject((TodaysPaperFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
