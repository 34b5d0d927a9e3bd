/*
 * Base class for the gifting bottom sheet that hooks it into Hilt dependency injection. On attach
 * it builds a context wrapper tied to this fragment and then runs inject, which asks the
 * fragment's component (created lazily by componentManager) to fill GiftingBottomSheetFragment's
 * dependencies. getContext and onGetLayoutInflater hand out the wrapped context so views and
 * lookups see the fragment-scoped component. The default ViewModel factory is swapped for one
 * built through Hilt.
 */
package com.sylavel.handset.feature;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.gifting.ui.GiftingSheetInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GiftingBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private boolean isParentHiltAware;
    /**
     * volatile so the double-checked lock in componentManager publishes a fully built manager to
     * other threads.
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentManagerLock;
    /**
     * Keeps inject to one run even though both onAttach overloads call it during a single attach.
     */
    private boolean injected;

    @Override
    public void onAttach(Context context) {
        // The AndroidX Fragment's onAttach(Context) calls onAttach(Activity) when a host activity
        // exists, so the overload below may already have built the wrapper and injected; the null
        // check and the injected flag turn the repeat calls here into no-ops.
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    Hilt_GiftingBottomSheetFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initializeComponentContext() {
        if (this.contextWrapper == null) {
            // super.getContext is used so this does not recurse into the getContext override
            // below.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isParentHiltAware = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper dispatchContext = this.contextWrapper;
        // True on the first attach, before any wrapper exists, or when FragmentComponentManager.findActivity of the wrapper
        // returns this same activity. Any other activity falls under the message below.
        boolean stopDispatch = dispatchContext == null || FragmentComponentManager.findActivity(dispatchContext) == activity;
        Preconditions.checkState(stopDispatch, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManagerCache == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManagerCache == null) {
                    // Runs at most once per fragment because of the recheck inside the lock.
                    this.componentManagerCache = this.createComponentManager();
                }
            }
        }

        return this.componentManagerCache;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no base context, null comes back unless isParentHiltAware is set, in which case the
        // wrapper is returned.
        if (super.getContext() == null && !this.isParentHiltAware) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before the call, so a re-entrant inject does nothing and a failed
            // injection is not retried.
            this.injected = true;
            ((GiftingSheetInjector)this.generatedComponent()).inject((GiftingBottomSheetFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapped context makes views inflated from this fragment resolve against
        // the fragment's component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
