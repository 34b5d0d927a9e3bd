/*
 * Gives CommentsActivity its Hilt activity component, member injection and view model wiring. The
 * constructor registers a context listener that calls inject, so fields are filled inside
 * ComponentActivity.onCreate before the subclass's own onCreate body runs. onCreate then prepares
 * the saved-state holder, and onDestroy clears it. The component manager is built lazily and
 * shared by generatedComponent, the view model factory, the saved-state holder and injection.
 */
package com.sylavel.handset;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.injection.CommentsActivityInjector;

/**
 * Base for CommentsActivity. It injects that activity once its context becomes available.
 */
public abstract class Hilt_CommentsActivity extends BaseAppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Volatile so that the double-checked read in componentManager sees a fully built manager from
   * any thread.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInstance;
  private final Object componentLock = new Object();
  private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
  /**
   * Set before the injector call, so a second inject call does nothing and members are injected at
   * most once per instance.
   */
  private boolean injected = false;

  /**
   * Returns the component manager, creating it on first use under a lock.
   */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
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
   * Creates the component manager for this activity.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /**
   * Returns the component that inject casts to CommentsActivityInjector; the first call also
   * builds the component manager.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Wraps the superclass factory: view models that Hilt provides come from the activity component,
   * and all others fall back to the wrapped default factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  Hilt_CommentsActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate runs first, so injection has already happened by the time the holder is read.
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private void initSavedStateHandleHolder() {
    // The holder is only created when the application is a GeneratedComponentManagerHolder. Otherwise it stays null, and
    // onDestroy skips it.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManagerHolder) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder takes this activity's default creation extras, which the saved-state
      // handles of its view models are built from.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected void inject() {
    if (!injected) {
      // The unchecked cast requires this instance to be a CommentsActivity.
      injected = true;
      ((CommentsActivityInjector)generatedComponent()).injectCommentsActivity((CommentsActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
