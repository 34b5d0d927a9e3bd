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
public abstract class Hilt_TopicsFragment extends Fragment implements p70.c_2 {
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
    // wrapper yet, or when n70.f_2.d of the wrapper equals this activity.
    p70.d_2.c(
        wrapper == null || n70.f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // The wrapper is created once. hasParentContext keeps the value computed at that first setup.
    if (baseContext == null) {
      baseContext = n70.f_2.b(super.getContext(), this);
      hasParentContext = j70.a_2.a(super.getContext());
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
    // The clone is bound to the context n70.f_2.c derives from the inherited inflater and this
    // fragment, so inflated views get that context.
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
  protected n70.f_2 createComponentManager() {
    return new n70.f_2(this);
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
      ((TopicsFragmentInjector) generatedComponent()).inject((TopicsFragment) p70.e_2.a(this));
    }
  }
}
