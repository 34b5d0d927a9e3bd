package com.sylavel.selritia.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import j70.a_2;

import selritia.ui.SelriTiaInjector;

import n70.f_2;

import p70.c_2;
import p70.d_2;
import p70.e_2;

/**
 * Both onAttach overloads wrap the context and inject, and the guards below make the repeats
 * harmless.
 */
public abstract class Hilt_SelriTiaFragment extends Fragment implements c_2 {
    private ContextWrapper baseContext;

    private boolean usesHiltContext;

    private volatile f_2 componentManagerInstance;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, or when the same activity attaches again; a different
        // activity fails it.
        boolean hasContext = baseContext == null || f_2.d(baseContext) == activity;
        d_2.c(hasContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    Hilt_SelriTiaFragment() {}

    private void initializeComponentContext() {
        if (baseContext == null) {
            // Uses super.getContext() because the getContext override calls this method, and
            // wrapping happens only while baseContext is null.
            baseContext = f_2.b(super.getContext(), this);
            usesHiltContext = a_2.a(super.getContext());
        }

    }

    public final f_2 componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public final Object      generatedComponent()
    {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, and with no Hilt context, this returns null as a detached Fragment would,
        // rather than wrapping a missing context.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        } else {
            initializeComponentContext();
            return baseContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return m70.a_2.b(this, defaultFactory);
    }

    protected void inject()
    {
        // Both onAttach overloads call here, so the flag keeps injection to one run.
        if (!injected) {
            injected = true;
            ((SelriTiaInjector) generatedComponent()).injectSelriTia(e_2.a(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones rather than altering the inflater returned by super.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }
}
