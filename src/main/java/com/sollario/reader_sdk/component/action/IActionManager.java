/*
 * Declares how reader actions are routed: observers are registered, enabled or disabled one by
 * one, queried and removed, and notify passes an action on to them. The other methods turn an
 * action into a click listener, report it as unsupported, or map a system action to a user action
 * name.
 */
package com.sollario.reader_sdk.component.action;

import android.content.Context;
import android.view.View;

import com.sollario.reader_sdk.IManager;

import java.util.Set;

/**
 * Sends the reader's actions to its observers. An added observer hears actions once enabled;
 * forced actions reach it anyway.
 */
public interface IActionManager extends IManager {

    void addObserver(IActionListener observer);

    void enableObserver(IActionListener observer);

    void disableObserver(IActionListener observer);

    void enableObserver(IActionListener observer, boolean enabled);

    void removeObserver(IActionListener observer);

    void removeAllObservers();

    boolean isObserving(IActionListener observer);

    Set<IActionListener> getObservers();

    boolean isEnabled(IActionListener observer);

    void handleNotSupported(Action action);

    void handleNotSupported(Context context, Action action);

    void notify(Action action);

    View.OnClickListener getOnActionClickedListener(Action action);

    Action.ActionName translateSystemActionToUserAction(Action action);
}
