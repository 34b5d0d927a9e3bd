/*
 * Base activity that injects ChangeLocationComponent into a subclass once the activity has a
 * Context. The constructor registers a listener that calls inject(). inject() casts the component
 * from the lazily built ActivityComponentManager. onCreate then takes a saved-state handle holder
 * from that same manager, and onDestroy clears it. ViewModels obtained through the wrapped default
 * factory can then be resolved by Hilt.
 */
package com.sylavel.handset.weather;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.sylavel.handset.BaseAppCompatActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import weatherdi.ChangeLocationComponent;

public abstract class Hilt_ChangeLocationActivity extends BaseAppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so that the double-checked locking in componentManager() publishes a fully built
     * manager to every thread.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    /**
     * Makes inject() do work only on its first call.
     */
    private boolean injected = false;

    private SavedStateHandleHolder savedStateHolder;

    Hilt_ChangeLocationActivity()
    {
        // Registered before onCreate, so injection runs inside super.onCreate and fields are set
        // before the rest of a subclass's onCreate.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point inject() has already created the component
        // manager used here.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // savedStateHolder stays null when the application is not a GeneratedComponentManagerHolder, so this check is
        // needed.
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManagerHolder) {
            savedStateHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given the activity's default ViewModel creation extras before
            // any ViewModel uses it.
            if (savedStateHolder.isInvalid()) {
                savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object      generatedComponent()
    {
        return componentManager().generatedComponent();
    }

    /**
     * The outer null test skips the lock once a manager exists. The inner test stops two racing
     * threads from each creating one.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Protected so a subclass can supply its own manager; componentManager() calls it only while
     * none is cached.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the superclass factory so Hilt ViewModels are built from the activity component,
        // and other ViewModels fall back to defaultFactory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    protected void inject()
    {
        if (!injected) {
            // Set before injecting, so a re-entrant inject() call returns at once.
            injected = true;
            ((ChangeLocationComponent) generatedComponent()).injectChangeLocationActivity(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
