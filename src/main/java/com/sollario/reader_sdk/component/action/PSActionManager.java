/*
 * Keeps a registry of action listeners and sends each Action out to them. A listener gets an
 * action only if it is in the ordered set and either marked enabled or the action is forced.
 * notify counts how deeply it is nested, and while any delivery runs, add and remove requests are
 * queued in a pending map that the outermost notify applies after its loop. One
 * ReaderActionListener is tracked separately and adds global params to each action before any
 * listener runs. Most operations catch Throwable and report it as a ContentException through
 * ReaderManager instead of throwing.
 */
package com.sollario.reader_sdk.component.action;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sollario.reader_sdk.IReaderManager;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.content.BaseManager;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.util.PSUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Handles {@link Action}s and the broadcasting to the set of {@link IActionListener}s currently registered
 */
public class PSActionManager extends BaseManager implements IActionManager {
    private final static String TAG = "PS_" + PSActionManager.class.getSimpleName();

    /**
     * Registered listeners in insertion order; notify iterates this set directly, so it must not
     * change while a delivery loop is running.
     */
    private final Set<IActionListener> mObservers;
    /**
     * Enabled flag per listener; a listener missing from this map counts as disabled, so
     * addObserver alone does not deliver non-forced actions to it.
     */
    private final HashMap<IActionListener, Boolean> mEnabledObservers;

    /**
     * Changes queued during notify, where true means add and false means remove. A later request
     * for the same listener overwrites the earlier one, so an add then a remove within one
     * delivery leaves only the removal.
     */
    private final HashMap<IActionListener, Boolean> mModifiedObservers;
    //Known global listener used to add params to every action at a global level with the set global args
    private ReaderActionListener mReaderActionObserver;
    // This value will increment/decrement based on # of "notify" requests are happening at one time
    private final AtomicInteger mActionCount;

    public PSActionManager(IReaderManager readerManager) {
        super(readerManager);
        mActionCount = new AtomicInteger(0);
        mObservers = new LinkedHashSet<>();
        mEnabledObservers = new HashMap<>();
        mModifiedObservers = new HashMap<>();
    }

    @Override
    public synchronized void addObserver(final IActionListener observer) {
        try {
            // The methods are synchronized and reentrant, so a nonzero count here means a listener
            // called back in from inside a notify loop that is still iterating mObservers;
            // changing the set now would break that iteration, so the add is deferred.
            if (mActionCount.get() > 0) {
                mModifiedObservers.put(observer, true);
            } else if (mObservers != null) {
                mObservers.add(observer);
            }
            // Registering a ReaderActionListener replaces any earlier one as the source of global
            // params at once, even while its set membership is still queued.
            if (observer instanceof ReaderActionListener) {
                //A known global ReaderListener that needs special handling to add global params to each action
                mReaderActionObserver = (ReaderActionListener) observer;
            }
        } catch (Throwable t) {
            ContentException exception = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            exception.setInternalException(t);
            ReaderManager.reportError(exception);
        }
    }

    @Override
    public synchronized void enableObserver(IActionListener observer) {
        try {
            enableObserver(observer, true);
        } catch (Throwable t) {
            ContentException exception = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            exception.setInternalException(t);
            ReaderManager.reportError(exception);
        }
    }

    @Override
    public synchronized void disableObserver(IActionListener observer) {
        try {
            enableObserver(observer, false);
        } catch (Throwable t) {
            ContentException exception = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            exception.setInternalException(t);
            ReaderManager.reportError(exception);
        }
    }

    @Override
    public synchronized void enableObserver(IActionListener observer, boolean enabled) {
        try {
            if (observer != null) {
                mEnabledObservers.put(observer, enabled);
                if (observer instanceof ReaderActionListener) {
                    //A known global ReaderListener that needs special handling to add global params to each action
                    mReaderActionObserver = (ReaderActionListener) observer;
                }
            }
        } catch (Throwable t) {
            ContentException exception = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            exception.setInternalException(t);
            ReaderManager.reportError(exception);
        }
    }

    protected void removeReaderActionObserver(final IActionListener observer) {
        try {
            // Compared by reference, so only the exact tracked instance is cleared and removing
            // any other listener leaves the global params source in place.
            if (observer == mReaderActionObserver) {
                mReaderActionObserver = null;
            }
        } catch (Throwable t) {
            ContentException exception = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            exception.setInternalException(t);
            ReaderManager.reportError(exception);
        }
    }

    @Override
    public synchronized void removeObserver(final IActionListener observer) {
        try {
            // Set membership is removed later during a delivery, but the enabled flag below is
            // dropped at once, so the listener stops getting non-forced actions even for the rest
            // of the current loop.
            if (mActionCount.get() > 0) {
                mModifiedObservers.put(observer, false);
            } else if (mObservers != null) {
                mObservers.remove(observer);
            }
            if (mEnabledObservers != null) {
                mEnabledObservers.remove(observer);
            }

            removeReaderActionObserver(observer);
        } catch (Throwable t) {
            ContentException exception = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            exception.setInternalException(t);
            ReaderManager.reportError(exception);
        }
    }

    @Override
    public synchronized void removeAllObservers() {
        try {
            if (mObservers != null) {
                // Iterate over a copy, as removeObserver may modify the set
                for (final IActionListener observer : new ArrayList<>(mObservers)) {
                    removeObserver(observer);
                }
            }
        } catch (Throwable t) {
            ContentException exception = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            exception.setInternalException(t);
            ReaderManager.reportError(exception);
        }
    }

    @Override
    public boolean isObserving(IActionListener observer) {
        // Checks only the live set, so a listener whose add is still queued reports false until
        // the outermost notify applies it.
        return getObservers().contains(observer);
    }

    @Override
    public Set<IActionListener> getObservers() {
        // Returns the internal set itself rather than a copy, so callers see later changes and
        // must not alter it while a notify is running.
        return mObservers;
    }

    @Override
    public synchronized boolean isEnabled(IActionListener observer) {
        try {
            if (mEnabledObservers != null && observer != null) {
                final Boolean enabled = mEnabledObservers.get(observer);
                return enabled != null ? enabled : false;
            }
        } catch (Throwable t) {
            ContentException exception = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            exception.setInternalException(t);
            ReaderManager.reportError(exception);
        }
        return false;
    }

    @Override
    public void handleNotSupported(Action action) {
        try {
            // A null context means no debug toast, only the log line.
            handleNotSupported(null, action);
        } catch (Throwable t) {
            ContentException exception = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            exception.setInternalException(t);
            ReaderManager.reportError(exception);
        }
    }

    @Override
    public void handleNotSupported(Context context, Action action) {
        try {
            if (action != null) {
                final Action.ActionName actionName = action.getName();
                // The toast needs both the debug flag and a context; the log entry below is
                // written in every case.
                if (PSUtils.isDebug() && context != null) {
                    PSUtils.displayToast(context, actionName.getConfigName() + " not supported");
                }
                Log.d(TAG, "Action not found: " + actionName.getConfigName());
            }
        } catch (Throwable t) {
            ContentException exception = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            exception.setInternalException(t);
            ReaderManager.reportError(exception);
        }
    }

    @Override
    public synchronized void notify(final Action action) {
        try {
            //Some actions will add listeners to be notified. Adding listeners is not allowed when Observers is in the process of
            // notifying all observers, so we have to ensure we are actively notifying and then add any queued
            // listeners as we finish the cycle to avoid concurrency errors
            mActionCount.getAndIncrement();
            if (mObservers != null && !mObservers.isEmpty()) {
                // Global params are added once, before any listener runs, so every listener sees
                // them, whether or not the ReaderActionListener itself is enabled.
                if (mReaderActionObserver != null) {
                    //Have the ReaderActionListener add the global arguments first
                    mReaderActionObserver.addParams(action);
                }
                for (final IActionListener observer : mObservers) {
                    // Errors from each listener are caught inside the per-listener notify, so one
                    // failing listener does not stop delivery to the rest.
                    notify(observer, action);
                }

                // Apply any observers added or removed during ongoing notify action, once the
                // outermost notify is no longer iterating the set
                if (mActionCount.get() == 1) {
                    // Example: listener A handles action X and calls notify(Y), so the depth goes
                    // to 2. If B is added during that, it is queued, and the inner call sees depth
                    // 2 and skips this block. Back in the outer call the depth is 1, so B is added
                    // here and receives X, the outer action, not Y.
                    for (Map.Entry<IActionListener, Boolean> adds : mModifiedObservers.entrySet()) {
                        IActionListener actionListener = adds.getKey();
                        // If true, add
                        if (adds.getValue()) {
                            mObservers.add(actionListener);
                            // A newly applied listener is handed the current action, but it only
                            // receives it if it is enabled or the action is forced.
                            notify(actionListener, action);
                        }
                        // If False, remove
                        else {
                            mObservers.remove(actionListener);
                        }
                    }
                    // Cleared only after every entry is applied, so queued changes are not dropped
                    // between nested calls.
                    mModifiedObservers.clear();
                }
            }
        } catch (Throwable t) {
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, t));
        } finally {
            // Runs on every exit, including an empty set or a thrown error, so the depth returns
            // to its prior value.
            mActionCount.getAndDecrement();
        }
    }

    public synchronized void notify(IActionListener listener, Action action) {
        try {
            // Forced actions bypass the enabled flag and reach every registered listener, disabled
            // ones included.
            if (isEnabled(listener) || action.isForceNotify()) {
                listener.handleAction(action);
            }
        } catch (Throwable t) {
            ContentException exception = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            exception.setInternalException(t);
            ReaderManager.reportError(exception);
        }
    }

    @Override
    public View.OnClickListener getOnActionClickedListener(final Action action) {
        try {
            if (action != null && action.getName() != null) {
                // The handler calls notify with this same Action instance on every click; the
                // method returns null when the action or its name is missing, so callers must
                // handle a null listener.
                return view -> notify(action);
            }
        } catch (Throwable t) {
            ContentException exception = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            exception.setInternalException(t);
            ReaderManager.reportError(exception);
        }
        return null;
    }

    @Override
    public Action.ActionName translateSystemActionToUserAction(Action action) {
        try {
            final Action.ActionName actionName = action.getName();

            // Example: an action named BOOKMARK_REMOVED with an empty config name falls through to
            // the switch and maps to ADD_BOOKMARK, while one with a non-empty config name is
            // returned unchanged.
            if (!TextUtils.isEmpty(actionName.getConfigName())) {
                // Do not translate action if its action name contains value
                return actionName;
            }

            switch (actionName) {
                case DELETED_EDITION:
                case DOWNLOAD_EDITION_FAILED:
                case DOWNLOAD_EDITION_FINISHED:
                case DOWNLOAD_EDITION_STARTED:
                    return Action.ActionName.DOWNLOAD_EDITION;
                case BOOKMARK_ADDED:
                case BOOKMARK_REMOVED:
                    return Action.ActionName.ADD_BOOKMARK;
                case PAGE_SAVED:
                case PAGE_DELETED:
                    return Action.ActionName.DOWNLOAD_PAGE;
                case UPDATED_FIT_TO_WIDTH:
                    return Action.ActionName.TOGGLE_FIT_TO_WIDTH;
                // Any other name without a config name ends at return null, as does a null action,
                // whose lookup error is reported first.
                default:
                    break;
            }
        } catch (Throwable t) {
            ContentException exception = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            exception.setInternalException(t);
            ReaderManager.reportError(exception);
        }
        return null;
    }
}
