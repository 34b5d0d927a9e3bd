package com.sylavel.handset.weather;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.sylavel.handset.BaseAppCompatActivity;

import n70.g_2;

import weatherdi.WeatherComponent;

/**
 * Injection runs from the context-available callback and happens at most once per instance.
 */
public abstract class Hilt_WeatherActivity extends BaseAppCompatActivity implements p70.c_2 {
    private volatile n70.a_2 componentManagerInstance;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private g_2 savedStateHolder;

    Hilt_WeatherActivity()
    {
        // The listener has to be registered here, before any context-available callback can be
        // delivered.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new c.b_2() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only set when the application is a p70.b_2, so it may still be null here.
        if (savedStateHolder != null) {
            savedStateHolder.a();
        }
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof p70.b_2) {
            savedStateHolder = componentManager().b();
            if (savedStateHolder.b()) {
                savedStateHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object      generatedComponent()
    {
        return componentManager().generatedComponent();
    }

    public final n70.a_2 componentManager() {
        // Double-checked locking: the volatile read skips the lock once created, and the second
        // check stops two threads each creating one.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected n70.a_2 createComponentManager() {
        return new n70.a_2(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return m70.a_2.a(this, defaultFactory);
    }

    protected void inject()
    {
        // The guard turns repeated calls into no-ops, so the component injects this activity only
        // once.
        if (!injected) {
            injected = true;
            ((WeatherComponent) generatedComponent()).injectWeatherActivity(p70.e_2.a(this));
        }
    }
}
