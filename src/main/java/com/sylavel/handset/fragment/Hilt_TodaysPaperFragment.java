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
public abstract class Hilt_TodaysPaperFragment extends Fragment implements p70.c_2 {
  /**
   * The context wrapper handed out as this fragment's context.
   */
  private ContextWrapper baseContext;

  private boolean hasParentContext;

  /**
   * The lazily created component manager.
   */
  private volatile n70.f_2 componentManagerInstance;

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
    // yet, or if n70.f_2.d of that wrapper is this activity.
    p70.d_2.c(
        wrapper == null || n70.f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper. hasParentContext is fixed at that moment and is not
    // refreshed on reattach.
    if (baseContext == null) {
      baseContext = n70.f_2.b(super.getContext(), this);
      hasParentContext = j70.a_2.a(super.getContext());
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
    // The inflater is cloned onto the context from n70.f_2.c, so layouts inflated here use that
    // context.
    return layoutInflater.cloneInContext(
        n70.f_2.c(layoutInflater, this));
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return m70.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final n70.f_2 componentManager() {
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
  protected n70.f_2 createComponentManager() {
    return new n70.f_2(this);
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
      ((TodaysPaperFragmentInjector) generatedComponent()).inject((TodaysPaperFragment) p70.e_2.a(this));
    }
  }
}
