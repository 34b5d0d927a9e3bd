/*
 * Polls a DataService for a set of identifiers while the hosting activity is in the foreground,
 * and keeps a shared map of the latest values. DataUpdater holds the service, the schedulers and
 * the cache. Each UpdateRequest first reports the cached values, then starts a repeating fetch
 * whose results go through the parser into the cache and on to the listener on the main thread.
 * Activity lifecycle callbacks flip a visibility flag that gates each tick. cancel must be called
 * to stop polling and detach the callbacks.
 */
package com.sylavel.newskit.data.framedata;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;

import com.news.screens.repository.config.SchedulersProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class DataUpdater<T> {

    private static final int DEFAULT_REFRESH_INTERVAL_SECONDS = 10;

    private final DataService<T> dataService;
    private final SchedulersProvider schedulersProvider;
    /**
     * One map is shared by every request made from this updater, so a new request can show values
     * fetched by an earlier one.
     */
    private final Map<String, T> cache = new HashMap<>();

    public DataUpdater(DataService<T> dataService, SchedulersProvider schedulersProvider) {
        this.dataService = dataService;
        this.schedulersProvider = schedulersProvider;
    }

    public UpdateRequest<T> getUpdateRequest(View view, List<String> identifiers, DataUpdateListener<T> listener, int pollingInterval, CacheValuesParser<T> parser) {
        return new UpdateRequest<>(view, dataService, schedulersProvider, identifiers, listener, pollingInterval, cache, parser);
    }

    public static final class UpdateRequest<T> implements Application.ActivityLifecycleCallbacks {

        private final Activity targetActivity;
        private final Application application;
        private final Disposable disposable;
        /**
         * The flag is volatile because lifecycle callbacks write it on the main thread, while the
         * interval filter reads it on a background timer thread.
         */
        private volatile boolean activityVisible;


        private UpdateRequest(
                View view,
                DataService<T> dataService,
                SchedulersProvider schedulersProvider,
                List<String> identifiers,
                DataUpdateListener<T> listener,
                int pollingInterval,
                Map<String, T> cache,
                CacheValuesParser<T> parser
        ) {
            Timber.d("Request created %s", identifiers.toString());
            Context context = view.getContext();
            application = (Application) context.getApplicationContext();
            Activity activity = null;
            // Walks the wrapper chain down to its base. The deepest Activity found is kept, so a
            // view whose context wraps the activity still maps to it.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (activity != null) {
                targetActivity = activity;
                application.registerActivityLifecycleCallbacks(this);
                activityVisible = true;
            } else {
                targetActivity = null;
                activityVisible = false;
            }

            // Only identifiers already in the cache contribute, in identifier order. The listener
            // is still called when the resulting list is empty.
            List<T> tickerList = new ArrayList<>();
            for (String key : identifiers) {
                if (cache.containsKey(key)) {
                    tickerList.add(cache.get(key));
                }
            }
            listener.onDataUpdated(tickerList);

            // A zero or negative interval falls back to 10 seconds. For example, 0 gives ticks at
            // 0, 10 and 20 seconds.
            int updateInterval = pollingInterval <= 0 ? DEFAULT_REFRESH_INTERVAL_SECONDS : pollingInterval;

            disposable =
                    Observable.interval(0, updateInterval, TimeUnit.SECONDS)
                    .subscribeOn(schedulersProvider.highPriorityScheduler())
                    .filter(i -> activityVisible)
                    .flatMap((t) -> dataService.getDataValues(identifiers))
                    .observeOn(AndroidSchedulers.mainThread())
                    .retry((integer, throwable) -> {
                        Timber.e("Service ERROR for %s", identifiers.toString());
                        listener.onError(throwable);
                        return true;
                    })
                    .subscribe(
                            o -> {
                                // The parser decides how the fetched list is keyed into the shared
                                // cache, and this runs on the main thread before the listener is
                                // told.
                                parser.parseCache(cache, o);
                                listener.onDataUpdated(o);
                            },
                            listener::onError
                    );

        }

        public void cancel() {
            Timber.d("Request canceled");
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            // Registered callbacks are held by the Application, so without this step the request
            // would stay reachable after disposal.
            application.unregisterActivityLifecycleCallbacks(this);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

            // NOOP
        }

        @Override
        public void onActivityStarted(Activity activity) {

            // NOOP
        }

        @Override
        public void onActivityResumed(Activity activity) {

            // The comparison is by identity, so only the activity that hosts the view turns
            // polling on or off.
            if(activity == targetActivity) {
                activityVisible = true;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {

            if(activity == targetActivity) {
                activityVisible = false;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {

            // NOOP
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            // NOOP
        }

        @Override
        public void onActivityDestroyed(Activity activity) {

            // NOOP
        }
    }

}
