/*
 * Connects the fragment to its dependency component. On attach it wraps the host context once and
 * then injects the fragment's members, also once. The component manager is built lazily and
 * shared: generatedComponent() and inject() both go through it. getContext() and
 * onGetLayoutInflater hand out the wrapped context, so views inflated for the fragment can reach
 * the component. View models come from the fragment factory, which falls back to the default one.
 */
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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.fragment.HomeSectionFragmentInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Wires the fragment into its component when it attaches. Only a HomeSectionFragment may
 * extend this, because inject casts to that type.
 */
public abstract class Hilt_HomeSectionFragment extends Fragment
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile because componentManager() reads it outside the lock, so a manager built on one
     * thread is seen complete by others.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject(), and one attach can reach both, so this flag keeps
     * members from being injected twice.
     */
    private boolean injected = false;

    Hilt_HomeSectionFragment() {}

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The wrapper is built only once, so a second attach to a different activity would keep a
        // context from the old one; the check fails instead.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(
            @Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @Nullable
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Context wrapper returned by getContext() and used for layout inflation
    @Nullable
    private ContextWrapper componentContext;
    private boolean disableContextFallback;

    private void initializeComponentContext() {
        // Later calls reuse the first wrapper and fallback setting.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @Nullable
    public Context getContext() {
        // A detached fragment normally gets null, as Fragment does; with the fallback disabled it
        // keeps returning the last wrapper.
        if (super.getContext() == null && !disableContextFallback) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked: the outer test skips locking once the manager exists, and the inner one
        // stops two threads from each creating one.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before the injection call, so a nested attach does not inject again.
            injected = true;
            ((HomeSectionFragmentInjector)
                    generatedComponent())
                    .inject((HomeSectionFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
