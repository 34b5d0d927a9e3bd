/*
 * Injects MESubscribeActivity's members and supplies its Hilt ViewModel factory and saved-state
 * holder. The constructor registers a context listener that calls inject(), which fetches the
 * activity component from the lazily built component manager. onCreate then sets up the
 * saved-state holder through that same manager, and onDestroy clears it.
 */
package com.sylavel.handset.subscription;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.subscription.MESubscribeActivityInjector;

import com.sylavel.handset.BaseAppCompatActivity;

/**
 * Hilt base that injects MESubscribeActivity's members and wires its ViewModel factory and
 * saved-state holder.
 */
public abstract class Hilt_MESubscribeActivity extends BaseAppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    // Generated Component holder state.
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHolder;
    Hilt_MESubscribeActivity() {
        super();
        // Registered in the constructor, so injection runs when the context becomes available
        // inside ComponentActivity.onCreate, before MESubscribeActivity's own onCreate body.
        _initHiltInternal();
    }

    // Injects the members as soon as a context is available.
    private void _initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManagerHolder) {
            savedStateHolder = componentManager().getSavedStateHandleHolder();
            // A holder reporting itself invalid gets this activity's default creation extras. The
            // holder is only fetched when the application holds a generated component.
            if (savedStateHolder.isInvalid()) {
                savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInstance;

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the check inside the lock stops two racing threads from building two
        // managers.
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
     * Reached at most once per activity, through componentManager, so an override here replaces
     * the manager for every component lookup.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    private final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to the Hilt factory rather than dropped.
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, superFactory);
    }

    private boolean injected = false;
    protected void inject() {
        // The flag is set before injecting, so a later context callback or direct call injects
        // nothing twice.
        if (!injected) {
            injected = true;
            ((MESubscribeActivityInjector) generatedComponent()).inject((MESubscribeActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context listener has already injected the
        // members.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Still null when the application is not a component holder, so there is nothing to clear.
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }
}
