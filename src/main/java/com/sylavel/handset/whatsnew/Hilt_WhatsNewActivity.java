package com.sylavel.handset.whatsnew;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import n70.g_2;

import whatsnewdi.WhatsNewComponent;

/**
 * Same injection setup as the other activities, but it extends AppCompatActivity directly rather
 * than BaseAppCompatActivity.
 */
public abstract class Hilt_WhatsNewActivity extends AppCompatActivity implements p70.c_2 {
    private volatile n70.a_2 componentManagerInstance;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private g_2 savedStateHolder;

    Hilt_WhatsNewActivity()
    {
        // Registering in the constructor ensures inject is hooked up before the first
        // context-available callback.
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
        // Null whenever initSavedStateHandleHolder found the application was not a p70.b_2.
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
        // The volatile field plus the re-check inside the lock give exactly one instance, even
        // when several threads race here.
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
        // The flag is set before injecting, so a second call does nothing even if the first is
        // still in progress.
        if (!injected) {
            injected = true;
            ((WhatsNewComponent) generatedComponent()).injectWhatsNewActivity(p70.e_2.a(this));
        }
    }
}
