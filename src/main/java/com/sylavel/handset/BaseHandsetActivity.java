/*
 * Hilt wiring for an activity: a lazily built component manager yields the activity component,
 * which injects members once as soon as a context exists. A saved-state holder is set up after
 * super.onCreate and cleared after super.onDestroy. The view model factory is Hilt's, layered over
 * the default one.
 */
package com.sylavel.handset;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.injection.SettingsActivityComponent;

/**
 * Hilt base of the Handset's legacy settings screen: injects SettingsActivity's members through the
 * activity component and wires its ViewModel factory and saved-state holder.
 */
public abstract class BaseHandsetActivity extends BaseAppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * This stays null when the application is not a Hilt component holder, which is why onDestroy
     * checks it.
     */
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHolder;

    BaseHandsetActivity() {
        super();
        // Registered in the constructor, so injection runs when the context becomes available
        // inside ComponentActivity.onCreate, before subclass code that follows super.onCreate.
        addOnContextAvailableListener(context -> inject());
    }

    /**
     * Extras are set only when the holder is invalid, so a holder that already carries them keeps
     * them.
     */
    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManagerHolder) {
            savedStateHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHolder.isInvalid()) {
                savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInstance;

    private final Object componentLock = new Object();

    /**
     * Double-checked locking: the volatile field lets other threads skip the lock once the manager
     * exists, and the lock keeps two threads from building two managers.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Guards inject so members are set once, even if the context listener fires again.
     */
    private boolean injected = false;

    /**
     * The cast holds only when the runtime object is a SettingsActivity; any other subclass fails
     * here.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SettingsActivityComponent) generatedComponent()).injectSettingsActivity(
                    (SettingsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }
}
