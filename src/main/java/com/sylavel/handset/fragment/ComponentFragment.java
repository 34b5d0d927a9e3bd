/*
 * Attaches a fragment to a Dagger Hilt fragment component and injects its fields once. On attach,
 * a component-aware context wrapper is built from the host context, and inject() asks a lazily
 * created FragmentComponentManager for the component and passes this instance, cast to
 * BaseSectionFragment, to its injector. getContext, the layout inflater and the default ViewModel
 * factory all go through that same wrapper or component. The wrapper, the context-fix flag and the
 * injected flag are per-instance state set on the first attach.
 */
package com.sylavel.handset.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.fragment.BaseSectionFragmentInjector;

public abstract class ComponentFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /** The lazily created component manager for this fragment. */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerCache;
  /** The context wrapper returned by getContext. */
  private ContextWrapper contextWrapper;
  /** True if the getContext() fix is disabled. */
  private boolean disableGetContextFix;
  /** Whether injection has already run. */
  private boolean injected = false;

  /** Guards creation of the component manager. */
  private final Object componentLock = new Object();

  @Override
  public void onAttach(Context context) {
    // Runs first so the host context exists before the wrapper is built from super.getContext().
    super.onAttach(context);
    initializeComponentContext();
    // The androidx Fragment can route one attach through onAttach(Activity) as well, so injection
    // may already have run here; the injected flag turns this call into a no-op.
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
    // Built only once, so the wrapper stays bound to the first host context.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only when the wrapper is built; until then the flag is false, which makes getContext
      // return null before attach.
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Get the cached component manager or create it using {@link #createComponentManager()}. */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check inside the lock stops two threads each creating one.
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  /** Creates the component manager. */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context and the fix enabled, null is returned rather than a wrapper kept from
    // an earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The fragment's own default factory is passed in as the delegate for view models the
    // component does not supply.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** Injects this fragment's fields once. */
  protected void inject() {
    if (!injected) {
      // Set before the injector runs, so the second onAttach overload skips the work.
      injected = true;
      BaseSectionFragmentInjector bitsInjector = (BaseSectionFragmentInjector) generatedComponent();
      // Requires the runtime object to be a BaseSectionFragment, or the cast throws
      // ClassCastException.
      BaseSectionFragment uncheckedComponent = (BaseSectionFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      bitsInjector.inject(uncheckedComponent);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cachedInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone gets a wrapper around the inflater's own context, so inflated views can reach this
    // fragment's component.
    return cachedInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(cachedInflater, this));
  }
}
