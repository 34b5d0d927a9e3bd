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

import app.fragment.TopicsFragmentInjector;

/**
 * Base for TopicsFragment. It performs a single injection on the first onAttach, using the
 * component from componentManager().
 */
public abstract class Hilt_TopicsFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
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

  Hilt_TopicsFragment() {
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Context setup must precede inject(), matching the Activity overload.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = baseContext;
    // Attaching again with another activity fails the condition. It holds only when there is no
    // wrapper yet, or when FragmentComponentManager.findActivity of the wrapper equals this activity.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // The wrapper is created once. hasParentContext keeps the value computed at that first setup.
    if (baseContext == null) {
      baseContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null when detached, unless hasParentContext was true at the first setup; in that
    // case the earlier wrapper is returned.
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
    // The clone is bound to the context FragmentComponentManager.createContextWrapper derives from the inherited inflater and this
    // fragment, so inflated views get that context.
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
    // Checked once without the lock and again inside it. The volatile field makes the fast path
    // see a finished manager, so at most one is made.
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
    // The flag is set first, so injection is attempted at most once per fragment, even when it
    // throws.
    if (!injected) {
      injected = true;
      ((TopicsFragmentInjector) generatedComponent()).inject((TopicsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
