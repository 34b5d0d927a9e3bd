package com.sylavel.handset;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.injection.ArticleMainActivityInjector;

/**
 * Base for ArticleMainActivity. It injects that activity once its context becomes available.
 */
public abstract class Hilt_ArticleMainActivity extends BaseAppCompatActivity implements p70.c_2 {
  private volatile n70.a_2 componentManagerInstance;
  private final Object componentLock = new Object();
  private n70.g_2 savedStateHandleHolder;
  private boolean injected = false;

  /**
   * Returns the component manager, creating it on first use under a lock.
   */
  public final n70.a_2 componentManager() {
    // Double-checked locking: the volatile field makes an instance created on one thread visible
    // to others, and the lock ensures only one is created.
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
  protected n70.a_2 createComponentManager() {
    return new n70.a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return m70.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  Hilt_ArticleMainActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity fires this listener inside its own onCreate. Fields are therefore injected
    // before subclass code after super.onCreate runs.
    addOnContextAvailableListener(new c.b_2() {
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
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  private void initSavedStateHandleHolder() {
    // The holder is only created when the application is a p70.b_2. Otherwise it stays null, and
    // onDestroy skips it.
    if (getApplication() instanceof p70.b_2) {
      savedStateHandleHolder = componentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected void inject() {
    // The flag makes repeat calls do nothing, so injection happens at most once per instance.
    if (!injected) {
      injected = true;
      ((ArticleMainActivityInjector)generatedComponent()).injectArticleMainActivity((ArticleMainActivity)p70.e_2.a(this));
    }
  }
}
