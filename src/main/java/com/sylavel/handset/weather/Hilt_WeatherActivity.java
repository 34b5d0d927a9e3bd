/*
 * Base activity that injects WeatherComponent into a subclass as soon as the activity has a
 * Context. The constructor registers a listener that calls inject(). inject() reads the component
 * from an ActivityComponentManager that is created on first use. The same manager supplies the
 * saved-state handle holder that onCreate stores and onDestroy clears.
 * getDefaultViewModelProviderFactory wraps the default factory so that Hilt can resolve
 * ViewModels.
 */
package com.sylavel.handset.weather;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.sylavel.handset.BaseAppCompatActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import weatherdi.WeatherComponent;

public abstract class Hilt_WeatherActivity extends BaseAppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile, so a manager assigned under the lock in componentManager() is seen fully built by
     * threads that skip the lock.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    /**
     * After the first inject() call succeeds in reaching the flag, later calls are no-ops.
     */
    private boolean injected = false;

    private SavedStateHandleHolder savedStateHolder;

    Hilt_WeatherActivity()
    {
        // Because the listener is added in the constructor, fields are injected during
        // super.onCreate, ahead of subclass onCreate code.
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
        // The manager already exists here because injection ran during super.onCreate.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only set when the application is a GeneratedComponentManagerHolder, so it may still be null here.
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }

    private void initSavedStateHandleHolder() {
        // Without a GeneratedComponentManagerHolder application there is no holder to fetch.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManagerHolder) {
            savedStateHolder = componentManager().getSavedStateHandleHolder();
            // A holder reported invalid receives the activity's default ViewModel creation extras.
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

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking. The first null test avoids locking after setup, and the second
        // keeps two threads from both creating a manager.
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
     * Overridable hook; componentManager() calls it only when no manager is cached yet.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Hilt ViewModels come from the activity component; all others go to the superclass
        // defaultFactory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    protected void inject()
    {
        if (!injected) {
            // Flag set first, so a nested call made during injection does nothing.
            injected = true;
            ((WeatherComponent) generatedComponent()).injectWeatherActivity(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
