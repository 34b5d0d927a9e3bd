package com.sylavel.torvitec;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for RecipesActivity (an entry point with no injected fields): its view models come from the
 * Hilt view-model map. An AppCompatActivity, as the reviews' login asks of the activity.
 */
public abstract class Hilt_RecipesActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInstance;
  private final Object componentLock = new Object();
  private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

  Hilt_RecipesActivity() {
    super();
  }

  /**
   * Returns the component manager, creating it on first use under a lock.
   */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManagerInstance;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManagerHolder) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
