package com.sylavel.handset.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.k1_2;

import app.fragment.WebViewFragmentInjector;

abstract class HiltWebViewFragment extends Fragment implements p70.c_2 {

  /**
   * Component manager of this Fragment. It is created the first time it is used.
   */
  private volatile n70.f_2 componentManagerInstance;

  private ContextWrapper componentContext;
  /**
   * Lock used only by componentManager(); the volatile field lets reads skip it once the manager
   * exists.
   */
  private final Object componentLock = new Object();

  private boolean disableGetContextFix;
  /**
   * Both attach overloads call inject(), and a single attach can reach both; this flag keeps
   * injection to once per instance.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  // Older attach path; a retained fragment must not be attached to a different activity.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    p70.d_2.c(
      componentContext == null || n70.f_2.d(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = n70.f_2.b(super.getContext(), this);
      disableGetContextFix = j70.a_2.a(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final n70.f_2 componentManager() {
    // Double-checked creation: the second null check inside the lock stops two threads that both
    // saw null from each creating a manager.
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
   * Subclasses may override this; componentManager() calls it at most once per instance.
   */
  protected n70.f_2 createComponentManager() {
    return new n70.f_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Without a context of its own the fragment only hands out the wrapper when the opt-in flag
    // is set, so code that expects null at those points keeps working.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public k1_2.c_2 getDefaultViewModelProviderFactory() {
    return m70.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Inject this Fragment.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((WebViewFragmentInjector) generatedComponent()).inject((WebViewFragment) p70.e_2.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(n70.f_2.c(inflater, this));
  }


}
