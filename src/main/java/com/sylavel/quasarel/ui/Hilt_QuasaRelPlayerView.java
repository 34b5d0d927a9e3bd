/*
 * Creates the view's component manager lazily and injects once. The constructor calls inject,
 * which sets the injected flag before the component binds this view, so later calls of inject do
 * nothing.
 */
package com.sylavel.quasarel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.player.PlayerViewCallback;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Sets up Hilt injection for QuasaRelPlayerView: the view's component comes from the activity it is
 * created in, and injection runs in the constructor, before QuasaRelPlayerView's own initialisers.
 */
public abstract class Hilt_QuasaRelPlayerView extends LinearLayout implements GeneratedComponentManagerHolder {
    /**
     * Null until componentManager() first runs. generatedComponent goes through that getter, so it
     * never reads the field directly.
     */
    private ViewComponentManager componentManager;
    private boolean injected;

    Hilt_QuasaRelPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected ViewComponentManager createComponentManager() {
        // Protected so a subclass can build a different manager. componentManager() calls it the
        // first time it finds the field null.
        return new ViewComponentManager(this, false);
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((PlayerViewCallback) generatedComponent()).bindPlayerView(UnsafeCasts.<QuasaRelPlayerView>unsafeCast(this));
        }
    }
}
