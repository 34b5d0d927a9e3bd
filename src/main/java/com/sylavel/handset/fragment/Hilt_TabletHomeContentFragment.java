package com.sylavel.handset.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.fragment.TabletHomeContentFragmentInjector;

/**
 * Base for TabletHomeContentFragment. Members are injected once, on the first onAttach, through
 * the component returned by componentManager().
 */
public abstract class Hilt_TabletHomeContentFragment extends Fragment implements p70.c_2 {
    /**
     * The context wrapper handed out as this fragment's context.
     */
    private ContextWrapper baseContext;
    private boolean hasParentContext;

    Hilt_TabletHomeContentFragment() {}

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
        // exists yet, or when n70.f_2.d on the existing wrapper returns this activity.
        p70.d_2.c(contextWrapper == null || n70.f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // The wrapper is built only once and reused on later attaches, so hasParentContext also
        // reflects only the first setup.
        if (baseContext == null) {
            baseContext = n70.f_2.b(super.getContext(), this);
            hasParentContext = j70.a_2.a(super.getContext());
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
        // Views are inflated through a clone bound to the context that n70.f_2.c builds from the
        // inherited inflater and this fragment.
        return onGetLayoutInflater.cloneInContext(n70.f_2.c(onGetLayoutInflater, this));
    }

    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return m70.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final n70.f_2 componentManager() {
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
    protected n70.f_2 createComponentManager() {
        return new n70.f_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * The lazily created component manager.
     */
    private volatile n70.f_2 componentManagerInstance;
    private final Object componentLock = new Object();
    protected void inject() {
        // The flag is set before the call, so a later onAttach never injects twice, even if this
        // injection threw.
        if (!injected) {
            injected = true;
            ((TabletHomeContentFragmentInjector) generatedComponent()).inject((TabletHomeContentFragment) p70.e_2.a(this));
        }
    }

    /**
     * Whether the fragment has been injected.
     */
    private boolean injected = false;
}
