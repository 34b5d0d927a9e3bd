package com.sylavel.handset.weather;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.sylavel.handset.BaseAppCompatActivity;

import n70.g_2;

import weatherdi.ChangeLocationComponent;

/**
 * Injection is triggered from the context-available callback, and the injected flag below keeps it
 * to one run.
 */
public abstract class Hilt_ChangeLocationActivity extends BaseAppCompatActivity implements p70.c_2 {
    private volatile n70.a_2 componentManagerInstance;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private g_2 savedStateHolder;

    Hilt_ChangeLocationActivity()
    {
        // Registered in the constructor so the listener is in place before the first
        // context-available callback can fire.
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
        // savedStateHolder stays null when the application is not a p70.b_2, so this check is
        // needed.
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
        // Double-checked locking: volatile makes the unlocked read see a fully built instance, and
        // the lock lets only one thread create it.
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
        // Setting the flag first means any later callback does nothing, so injection runs at most
        // once per instance.
        if (!injected) {
            injected = true;
            ((ChangeLocationComponent) generatedComponent()).injectChangeLocationActivity(p70.e_2.a(this));
        }
    }
}
