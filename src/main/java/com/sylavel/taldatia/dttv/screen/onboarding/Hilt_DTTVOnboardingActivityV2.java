/*
 * Base activity that injects DttvOnboardingComponent into a subclass once a Context is available.
 * A listener registered in the constructor calls inject(). inject() casts the result of
 * generatedComponent(), which comes from an n70.a_2 manager created on first use. onCreate stores
 * a g_2 taken from that manager when the application is a p70.b_2. onDestroy calls a() on it.
 */
package com.sylavel.taldatia.dttv.screen.onboarding;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import n70.g_2;

import app.onboarding.DttvOnboardingComponent;

public abstract class Hilt_DTTVOnboardingActivityV2 
    extends AppCompatActivity
    implements p70.c_2 
{
    /**
     * Stays null unless the application is a p70.b_2, which is why onDestroy checks it.
     */
    private g_2 savedStateHolder;

    private volatile n70.a_2 componentManagerInstance;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_DTTVOnboardingActivityV2() {
        // Listener registration here means inject() runs during super.onCreate, before subclass
        // onCreate code.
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

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof p70.b_2) {
            savedStateHolder = componentManager().b();
            // When b() returns true, the activity's default ViewModel creation extras are passed
            // to c().
            if (savedStateHolder.b()) {
                savedStateHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent()
    {
        return componentManager().generatedComponent();
    }


    public final n70.a_2 componentManager() {
        // Double-checked locking on the volatile field creates one manager even when threads race.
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
        // The flag is set before injecting, so any later or re-entrant call does nothing.
        if (!injected) {
            injected = true;
            ((DttvOnboardingComponent) generatedComponent()).injectDttvOnboardingActivityV2(p70.e_2.a(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so it reuses the manager that injection already created.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (savedStateHolder != null) {
            savedStateHolder.a();
        }
    }
}
