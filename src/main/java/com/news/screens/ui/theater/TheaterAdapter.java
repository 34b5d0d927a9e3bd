/*
 * Pager adapter base that turns a list of screen ids into page views built by a subclass's
 * getPageView. It tracks the live BaseContainerView pages, saves their state keyed by screen id,
 * and passes any restored state back when a screen is built again. Load results and failures reach
 * an optional listener, tagged with the page position. When startWithNetwork is set, network
 * loading is forced only the first time a screen id is built, not after its page has been
 * destroyed.
 */
package com.news.screens.ui.theater;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.news.screens.analytics.models.ContainerInfo;
import com.news.screens.models.base.App;
import com.news.screens.models.base.Screen;
import com.news.screens.ui.ApplicationHandler;
import com.news.screens.ui.BaseContainerView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * This pager adapter is designed to work with a collection of screens. It keeps track of
 * the views it instantiates, and is responsible for notifying interested
 * parties of loading status for hosted screens.
 */
public abstract class TheaterAdapter<T extends Screen<?>> extends PagerAdapter {

    /**
     * The load and failure callbacks are delivered through the Consumers built per position and
     * passed to getPageView. Neither is called if no listener was supplied.
     */
    public interface ScreenLoadListener<T extends Screen<?>> {
        void onScreenLoaded(int position, T screen);
        void onScreenFailed(int position, Throwable error);
    }
    /**
     * All screens instantiated by this adapter that have not been destroyed yet.
     */
    private final List<BaseContainerView<?>> screens = new ArrayList<>();

    /**
     * Ids of screens whose tracked views have been destroyed. Entries are only ever added, so once
     * an id is here it stays for the adapter's lifetime.
     */
    private final Set<String> previouslyDestroyedScreens = new HashSet<>();
    private final Context context;

    /**
     * Set by restoreState and read by getSavedScreenState. It is never cleared, so the same
     * restored state is offered every time a screen with that id is built.
     */
    private Bundle theaterAdapterState;
    private final App<?> app;

    private final String theaterId;
    private final List<String> screenIds;
    private final ContainerInfo.SourceInitiation sourceInitiation;
    private final ScreenLoadListener<T> screenLoadListener;
    private final ApplicationHandler applicationHandler;
    /**
     * Boxed from a primitive parameter, so it is never null and unboxing it cannot throw.
     */
    private final Boolean startWithNetwork;

    /**
     * Creates a new adapter for the given theater ID
     * @param context The context
     * @param theaterId The theater ID
     */
    public TheaterAdapter(
        Context context,
        String theaterId,
        List<String> screenIds,
        App<?> app,
        boolean startWithNetwork,
        ContainerInfo.SourceInitiation sourceInitiation,
        ScreenLoadListener<T> screenLoadListener,
        ApplicationHandler applicationHandler) {
        this.context = context;
        this.startWithNetwork = startWithNetwork;
        this.theaterId = theaterId;
        this.screenIds = screenIds;
        this.app = app;
        this.sourceInitiation = sourceInitiation;
        this.screenLoadListener = screenLoadListener;
        this.applicationHandler = applicationHandler;
    }

    /**
     * For example, with startWithNetwork true, screen "a" returns true when first built. After its
     * view is destroyed, "a" is in the set and later builds return false. This only works if the
     * destroyed screen's id matches the id in screenIds.
     */
    protected boolean checkInstantiateItemForcingNetwork(String theaterScreenId) {
        return startWithNetwork && !previouslyDestroyedScreens.contains(theaterScreenId);
    };

    @Override public void destroyItem(final ViewGroup container, int position, Object object) {
        Timber.v("destroyed collection %s", position);
        container.removeView((View) object);

        if (object instanceof BaseContainerView) {
            BaseContainerView<?> screen = (BaseContainerView<?>) object;
            // remove returns false for a view that is no longer tracked, for example after
            // willDestroy cleared the list. That prevents a second willDestroy call on the same
            // view.
            if (screens.remove(screen)) {
                screen.willDestroy();
                // The instanceof test also rules out a null screen, whose id could not be read.
                if (screen.getScreen() instanceof Screen) {
                    previouslyDestroyedScreens.add(screen.getScreen().id);
                }
            }
        }
    }

    @Override
    public int getCount() {
        // Reads the caller's list directly. Changes made to that list need notifyDataSetChanged
        // before the pager will see them.
        return screenIds.size();
    }

    /**
     * Returns the live tracking list, so callers that modify it change which views get saved and
     * destroyed.
     */
    public List<BaseContainerView<?>> getScreens() {
        return screens;
    }

    @Override public View instantiateItem(ViewGroup container, final int position) {
        // Throws IndexOutOfBoundsException if position is outside screenIds.
        String theaterScreenId = screenIds.get(position);

        View v = getPageView(
            context,
            theaterId,
            theaterScreenId,
            position,
            app,
            sourceInitiation,
            checkInstantiateItemForcingNetwork(theaterScreenId),
            buildLoadCallbackForPosition(position),
            buildErrorCallbackForPosition(position),
            applicationHandler,
            getSavedScreenState(theaterScreenId)
        );

        Timber.d("Instantiated screen %s", theaterScreenId);
        container.addView(v);
        // Stores the position as an Integer tag on the view.
        v.setTag(position);

        // Track the instantiated screens for later callbacks
        if (v instanceof BaseContainerView) {
            @SuppressWarnings("unchecked") BaseContainerView<?> screen = (BaseContainerView<?>) v;
            screens.add(screen);
            screen.setSourceInitiation(sourceInitiation);
        }

        return v;
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override public void restoreState(Parcelable state, ClassLoader loader) {
        // Any state that is not a Bundle is ignored, and the previously restored state is kept.
        if (state instanceof Bundle) {
            theaterAdapterState = (Bundle) state;
        }
    }

    @Override public Parcelable saveState() {
        Bundle bundle = new Bundle();
        // Only currently tracked pages are written. A screen that was destroyed earlier loses any
        // state it had in the restored bundle once that bundle is replaced by this one.
        for (BaseContainerView<?> view : screens) {
            if (view.getScreen() instanceof Screen) {
                bundle.putParcelable(view.getScreen().getId(), view.onSaveInstanceState());
            }
        }
        return bundle;
    }

    /**
     * Notifies every tracked page and then empties the list. Later destroyItem calls for those
     * views therefore skip willDestroy.
     */
    public void willDestroy() {
        for (BaseContainerView<?> screen : screens) {
            screen.willDestroy();
        }
        screens.clear();
    }

    /**
     * Captures position so the listener can tell which page failed. The listener is checked when
     * the callback runs, not when it is built.
     */
    protected Consumer<Throwable> buildErrorCallbackForPosition(final int position) {
        return throwable -> {
            if (screenLoadListener != null) {
                screenLoadListener.onScreenFailed(position, throwable);
            }
        };
    }

    protected Consumer<T> buildLoadCallbackForPosition(final int position) {
        return screen -> {
            if (screenLoadListener != null) {
                screenLoadListener.onScreenLoaded(position, screen);
            }
        };
    }

    /**
     * Returns null when nothing was restored, or when the entry for this id is missing or not a
     * Bundle.
     */
    private Bundle getSavedScreenState(String theaterScreenId) {
        if (theaterAdapterState != null) {
            Parcelable state = theaterAdapterState.getParcelable(theaterScreenId);
            if (state instanceof Bundle) {
                return (Bundle) state;
            }
        }
        return null;
    }

    /**
     * Creates a view for the screen at the given position. Subclasses must provide a means of building views.
     * @param position The screen position within the theater
     * @return A view to be added to the container
     */
    public abstract View getPageView(Context context, String theaterId, String theaterScreenId, int position, App<?> app, ContainerInfo.SourceInitiation sourceInitiation,
                                     boolean forceNetwork, Consumer<T> loadCallback, Consumer<Throwable> errorCallback, ApplicationHandler applicationHandler, Bundle state);
}
