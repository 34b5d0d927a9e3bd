/*
 * Base activity that injects WhatsNewComponent into a subclass. Unlike the handset weather bases,
 * it extends AppCompatActivity directly. A listener added in the constructor calls inject() once a
 * Context is available. inject() uses a component manager created on first use. That manager also
 * provides the saved-state handle holder, which onCreate stores and onDestroy clears. The default
 * ViewModel factory is wrapped so Hilt can build ViewModels.
 */
package com.sylavel.handset.whatsnew;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import whatsnewdi.WhatsNewComponent;

public abstract class Hilt_WhatsNewActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so that the double-checked creation in componentManager() never exposes a
     * half-built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject() so fields are injected at most once per instance.
     */
    private boolean injected = false;

    private SavedStateHandleHolder savedStateHolder;

    Hilt_WhatsNewActivity()
    {
        // Registering in the constructor means injection happens inside super.onCreate, before
        // subclass onCreate logic.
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
        // Called after super.onCreate, so it reuses the manager that injection created.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null whenever initSavedStateHandleHolder found the application was not a GeneratedComponentManagerHolder.
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManagerHolder) {
            savedStateHolder = componentManager().getSavedStateHandleHolder();
            // When the holder is invalid, it is given the activity's default ViewModel creation
            // extras.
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
        // The lock is taken only while the field is null, and the second check inside the lock
        // ensures a single manager.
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
     * Subclasses may override this; componentManager() invokes it only while no manager is cached.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Lets Hilt create its ViewModels from the activity component and passes every other
        // ViewModel to defaultFactory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    protected void inject()
    {
        if (!injected) {
            // Setting the flag before the call makes a re-entrant inject() return immediately.
            injected = true;
            ((WhatsNewComponent) generatedComponent()).injectWhatsNewActivity(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
