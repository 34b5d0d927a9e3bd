package com.sylavel.handset.feature;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.gifting.ui.GiftingSheetInjector;

import j70.a_2;

import n70.f_2;

import p70.c_2;
import p70.d_2;
import p70.e_2;

/**
 * Sets up the wrapped component context and injection for GiftingBottomSheetFragment on attach.
 * Both onAttach overloads do the same setup.
 */
public abstract class Hilt_GiftingBottomSheetFragment extends BottomSheetDialogFragment implements c_2 {
    private ContextWrapper contextWrapper;
    private boolean isParentHiltAware;
    private volatile f_2 componentManagerCache;
    private final Object componentManagerLock;
    private boolean injected;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        // The injected flag makes the second call from the other onAttach overload a no-op.
        this.inject();
    }

    Hilt_GiftingBottomSheetFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initializeComponentContext() {
        // Built only once. Later attaches keep the first wrapper and the first isParentHiltAware
        // value.
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.getContext(), this);
            this.isParentHiltAware = a_2.a(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper dispatchContext = this.contextWrapper;
        // True on the first attach, before any wrapper exists, or when f_2.d of the wrapper
        // returns this same activity. Any other activity falls under the message below.
        boolean stopDispatch = dispatchContext == null || f_2.d(dispatchContext) == activity;
        d_2.c(stopDispatch, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    public final f_2 componentManager() {
        // Double-checked locking. volatile makes the unlocked read see a fully assigned value, and
        // the lock keeps createComponentManager to a single run.
        if (this.componentManagerCache == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = this.createComponentManager();
                }
            }
        }

        return this.componentManagerCache;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach this returns null unless the parent was marked Hilt-aware. Otherwise it
        // returns the wrapper, building it on demand.
        if (super.getContext() == null && !this.isParentHiltAware) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return m70.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a re-entrant call cannot inject twice. If
            // inject throws, it is not retried.
            this.injected = true;
            ((GiftingSheetInjector)this.generatedComponent()).inject((GiftingBottomSheetFragment) e_2.a(this));
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(f_2.c(localInflater, this));
    }
}
