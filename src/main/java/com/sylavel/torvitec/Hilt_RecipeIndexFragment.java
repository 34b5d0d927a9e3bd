package com.sylavel.torvitec;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.fragment.RecipeIndexFragmentInjector;

/**
 * Base for RecipeIndexFragment. Members are injected once, on the first onAttach, through
 * the component returned by componentManager().
 */
public abstract class Hilt_RecipeIndexFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * The context wrapper handed out as this fragment's context.
     */
    private ContextWrapper baseContext;
    private boolean hasParentContext;

    Hilt_RecipeIndexFragment() {}

    @Override
    public void onAttach( final Context context) {
        super.onAttach(context);
        // The context is set up before inject(), the same order the Activity overload uses.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach( final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = baseContext;
        // Reattaching is accepted only with the same activity. The condition holds when no wrapper
        // exists yet, or when FragmentComponentManager.findActivity on the existing wrapper returns this activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // The wrapper is built only once and reused on later attaches, so hasParentContext also
        // reflects only the first setup.
        if (baseContext == null) {
            baseContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public  Context getContext() {
        // Returns null while detached, unless hasParentContext was set at the first setup. In that
        // case the cached wrapper is still returned.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initializeComponentContext();
        return baseContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater( final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views are inflated through a clone bound to the context that FragmentComponentManager.createContextWrapper builds from the
        // inherited inflater and this fragment.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Double-checked locking. Because the field is volatile, a thread that skips the lock sees
        // a fully built manager, and createComponentManager() runs at most once.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Create the component manager instance for this fragment. Subclasses may override it.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * The lazily created component manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerInstance;
    private final Object componentLock = new Object();
    protected void inject() {
        // The flag is set before the call, so a later onAttach never injects twice, even if this
        // injection threw.
        if (!injected) {
            injected = true;
            ((RecipeIndexFragmentInjector) generatedComponent()).inject((RecipeIndexFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Whether the fragment has been injected.
     */
    private boolean injected = false;
}
