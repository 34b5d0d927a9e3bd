/*
 * Base fragment that injects SelriTiaInjector into a subclass when the fragment attaches. Each
 * onAttach overload first wraps the host context once, then calls inject(), which reads the lazily
 * created fragment component. getContext and onGetLayoutInflater hand out that wrapper instead of
 * the raw host context. As a result, inflated views and callers can resolve dependencies through
 * the fragment's component. The default ViewModel factory is wrapped the same way.
 */
package com.sylavel.selritia.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import selritia.ui.SelriTiaInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SelriTiaFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach; once built, it is kept for the rest of the fragment's life.
     */
    private ContextWrapper baseContext;

    /**
     * Taken from FragmentGetContextFix. When true, getContext keeps returning the wrapper even
     * after super.getContext() becomes null.
     */
    private boolean usesHiltContext;

    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or when the wrapper belongs to this same activity.
        // Attaching to a different activity fails the state check below.
        boolean hasContext = baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity;
        Preconditions.checkState(hasContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    Hilt_SelriTiaFragment() {}

    private void initializeComponentContext() {
        // Only the first call builds the wrapper, so later attaches keep the original.
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object      generatedComponent()
    {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: once detached, with usesHiltContext false this returns null like the base
        // class, and with it true it returns the stored wrapper.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        } else {
            initializeComponentContext();
            return baseContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    protected void inject()
    {
        if (!injected) {
            // Set before injecting, so a repeated or nested call skips injection.
            injected = true;
            ((SelriTiaInjector) generatedComponent()).injectSelriTia(UnsafeCasts.<SelriTiaFragment>unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapper of itself, so views this fragment inflates get a
        // context tied to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
