package com.sylavel.handset;

import injection.ApplicationComponent;

/**
 * Application base that gets its component from componentHolder and injects BaseApplication's
 * members once.
 */
abstract class HiltApplication extends multidex.MultiDexApplication implements hiltinternal.GeneratedComponentManager {
    private boolean injected = false;
    private final hiltmanagers.ApplicationComponentManager componentHolder =
          new hiltmanagers.ApplicationComponentManager(new hiltmanagers.ComponentSupplier() {
              @Override
              public Object get() {
                  return DaggerApplicationComponent.builder()
                        .applicationContextModule(new hiltmodules.ApplicationContextModule(HiltApplication.this))
                          .build();
              }
          });
    public final hiltmanagers.ApplicationComponentManager getComponentHolder() {
        return componentHolder;
    }

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a reentrant call does not inject twice.
            injected = true;
            ((ApplicationComponent) generatedComponent()).injectBaseApplication((BaseApplication) hiltinternal.UnsafeCasts.unsafeCast(this));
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
