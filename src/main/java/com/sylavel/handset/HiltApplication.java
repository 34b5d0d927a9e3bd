package com.sylavel.handset;

import injection.ApplicationComponent;

/**
 * Application base that gets its component from componentHolder and injects BaseApplication's
 * members once.
 */
abstract class HiltApplication extends androidx.multidex.MultiDexApplication implements dagger.hilt.internal.GeneratedComponentManager {
    private boolean injected = false;
    private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentHolder =
          new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
              @Override
              public Object get() {
                  return DaggerApplicationComponent.builder()
                        .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(HiltApplication.this))
                          .build();
              }
          });
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentHolder() {
        return componentHolder;
    }

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a reentrant call does not inject twice.
            injected = true;
            ((ApplicationComponent) generatedComponent()).injectBaseApplication((BaseApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentHolder().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Members are injected before the application's own onCreate runs
        injectOnce();
        super.onCreate();
    }
}
