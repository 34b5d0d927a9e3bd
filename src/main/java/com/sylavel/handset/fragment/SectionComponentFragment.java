/*
 * Injects a section fragment's fields once, reaching the component through this instance itself
 * instead of holding a component manager of its own. Each onAttach builds a component-aware
 * context wrapper from the host context and then runs inject(), and getContext and the layout
 * inflater hand out that wrapper so later lookups see the component.
 */
package com.sylavel.handset.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.fragment.SectionFragmentInjector;

public abstract class SectionComponentFragment extends BaseSectionFragment {
  /** The context wrapper returned by getContext. */
  private ContextWrapper contextWrapper;
  /** True if the getContext() fix is disabled. */
  private boolean disableGetContextFix;
  /** Whether injection has already run. */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // One attach can pass through both onAttach overloads, so the injected flag makes the second
    // inject() call a no-op.
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapperContext = contextWrapper;
    boolean contextWrapperIsNewOrSameActivity =
        wrapperContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapperContext) == activity;
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapperIsNewOrSameActivity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Built once, so the wrapper and the fix flag both come from the first host context.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach the flag is still false, so null is returned instead of building a wrapper
    // around a null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  /** Injects this fragment's fields once. */
  @Override
  protected void inject() {
    if (!injected) {
      // Set before the injector runs, so a repeated call does nothing.
      injected = true;
      // The component is reached through the GeneratedComponentManager interface, since this class builds none of
      // its own.
      SectionFragmentInjector bitsInjector = (SectionFragmentInjector) ((dagger.hilt.internal.GeneratedComponentManager<?>) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent();
      // Requires the runtime object to be a SectionFragment, or the cast throws
      // ClassCastException.
      SectionFragment uncheckedComponent = (SectionFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      bitsInjector.inject(uncheckedComponent);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cachedInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone wraps the inflater's own context, so inflated views can reach the component.
    return cachedInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(cachedInflater, this));
  }
}
