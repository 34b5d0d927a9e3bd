/*
 * Caches sports series and fixture lists per key, fetches them through SportsApiClient and passes
 * the results to consumer callbacks. The public get methods first make sure a series is loaded and
 * is no older than 30 minutes, using loadSeriesThen, which joins concurrent callers onto one
 * request. They then either serve cached fixtures or refetch when the round has changed or a
 * started, unfinished fixture's data is over 30 seconds old. Fetched fixtures get venue codes,
 * start millis and a numeric match time, then an optional transform. Fixture, search and pre-match
 * lists are held only through weak references, so a list that is reclaimed is fetched again.
 */
package com.sylavel.handset.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.$Gson$Types;
import com.sylavel.api.sports.model.Fixture;
import com.sylavel.api.sports.model.Series;
import com.sylavel.api.sports.service.SportsError;

import functions.FixtureListConsumer;
import functions.FixtureListMapper;
import functions.FixtureSeriesConsumer;
import app.sports.api.SportsCallback;
import sportsapi.SeriesCallback;
import sportsapi.SportsRequest;
import sportsapi.StatsCallback;
import sportsclient.SportsApiClient;
import flags.FlagResolver;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import retrofit2.Response;

public class SportsFixtureCache {

    /**
     * One cache per caller key, created lazily by getInstance; the same key always returns the
     * same instance, so its settings and cached data are shared.
     */
    private static Map instances = new HashMap<String, SportsFixtureCache>();

    private String requestType;
    private String competition;
    private String sport;
    private String widgetKey;

    private Series series;
    /**
     * Weak references let the collector drop these lists at any time, so every read checks get()
     * for null and treats null as nothing cached.
     */
    private WeakReference cachedFixtures;
    private WeakReference cachedStartTimes;
    private WeakReference cachedSearchResults;

    /**
     * Round number at the last fixture fetch; needsRefresh compares it with the series' current
     * round to detect that the round moved on.
     */
    private int currentRound;
    /**
     * Sent as the series id of the series request in loadSeriesThen, so it must be set before the
     * first series load.
     */
    private int level = 1;
    private long seriesFetchTime;
    private long fixturesFetchTime;
    private long searchFetchTime;

    /**
     * The Z pattern letter reads numeric offsets such as +1000; the parse in
     * loadFixturesWithSeries and parseMillis depends on this exact layout.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
    private Pattern matchTimePattern = Pattern.compile("[0-9]+:[0-9]+");
    /**
     * Callers waiting on the series request; a non-empty list means a request is already in
     * flight.
     */
    private List<Runnable> successCallbacks = new ArrayList<Runnable>();
    private List<Runnable> failureCallbacks = new ArrayList<Runnable>();

    /**
     * Applied after enrichment and before caching, so the cached list is the transformed one.
     */
    public FixtureListMapper transformer;

    /**
     * 30 * 60 * 1000 = 1,800,000 ms, the maximum series age; fixtures and search results expire
     * after 30 * 1000 = 30,000 ms.
     */
    private static final int SERIES_EXPIRE_TIME = 30 * 60 * 1000;
    private static final int FIXTURE_EXPIRE_TIME = 30 * 1000;

    private SportsFixtureCache() { }

    /**
     * Request settings are read when a load starts, so setRequestParams, setLevel and setWidgetKey
     * should run before the first load on a new instance.
     */
    public static SportsFixtureCache getInstance(String key) {

        SportsFixtureCache instance = (SportsFixtureCache) instances.get(key);

        if(instance == null) {
            instance = new SportsFixtureCache();
            instances.put(key, instance);
        }

        return instance;

    }

    public void getFixtures(final FixtureListConsumer callback) {

       // The series must be present first because loadFixtures reads series.getId() and the
       // current season to build its request.
       if(isSeriesStale()) {
            loadSeriesThen(
                    () -> loadFixturesNow(callback),
                    () -> notifyEmptyFixtures(callback)
            );

        } else {

            loadFixtures(callback);
        }
    }

    public void getFixturesWithSeries(final FixtureSeriesConsumer callback) {

        if(isSeriesStale()) {
            loadSeriesThen(
                    () -> loadFixturesWithSeriesNow(callback),
                    () -> notifyEmptyWithSeries(callback)
            );

        } else {

            loadFixturesWithSeries(callback);
        }
    }


    public void loadFixtures(final FixtureListConsumer callback) {

        // needsRefresh is false when no series is loaded or nothing started is still unfinished,
        // and then the cached list is served; that list is null if it was never fetched.
        if(!needsRefresh()) {
            notifyFixtures(callback, cachedFixtures == null ? null : (List<Fixture>) cachedFixtures.get());
            return;
        }

        SportsRequest sportsRequest = new SportsRequest();
        sportsRequest.setSport(sport);
        sportsRequest.setPath(competition);
        sportsRequest.setRequestType(requestType);
        sportsRequest.setSeriesId(series.getId());
        sportsRequest.setSeasonId(series.getCurrentSeason().getId());

        // Scorecard widgets are not limited to the current round
        if (!"widget_scorecard_ashes".equals(widgetKey) && !"widget_scorecard_bbl".equals(widgetKey)) {
            sportsRequest.setRoundNumber(series.getCurrentSeason().getCurrentRoundNumber());
        }

        SportsApiClient.SportsApiClientFactory.create().fetchFixtures(sportsRequest, new StatsCallback() {

            @Override
            public void onSuccess(List p_one, Response response) {

                List<Fixture> cached = cachedFixtures == null ? null : (List<Fixture>) cachedFixtures.get();
                // A length mismatch discards the old list, because the comparison below pairs old
                // and new fixtures by position.
                if(cached != null && cached.size() != p_one.size()) cached = null;

                // determine if we should retain previous data
                int index = 0;
                for(Fixture fixture : (List<Fixture>) p_one) {
                    try {

                        if(fixture.getVenue() != null) {
                            fixture.getVenue().setCode(FlagResolver.resolveVenueCode(fixture.getSport(), fixture.getVenue().getId()));
                        }

                        long when = fixture.getMatchStartTimestamp();
                        fixture.setMatchStartDateMillis(when);

                        // The pattern must match the whole string, so split yields exactly two
                        // parts; "45:07" becomes 45 * 100 + 7 = 4507. Digit runs too large for int
                        // throw and are caught below.
                        if(fixture.getMatchTime() != null && matchTimePattern.matcher(fixture.getMatchTime()).matches()) {
                            String[] split = fixture.getMatchTime().split(":");
                            if(split.length == 2) {
                                int i1 = Integer.parseInt(split[0]);
                                int i2 = Integer.parseInt(split[1]);
                                fixture.setMatchTimeInt(i1 * 100 + i2);
                            }
                        }

                        // In league mode the first fixture found unchanged ends the loop and the
                        // whole old list is served. cachedFixtures and fixturesFetchTime stay as
                        // they were, and the rest of the new fixtures are not processed.
                        if("league".equals(requestType) && cached != null) {
                            if(!hasFixtureChanged(cached.get(index), fixture)) {
                                notifyFixtures(callback, cached);
                                return;
                            }
                        }
                    } catch(Exception e) {
                        // ignore
                    }
                    // The index advances even after an exception, keeping it aligned with the
                    // cached list.
                    index ++;
                }

                if(transformer != null) {
                    p_one = (List<Fixture>) transformer.apply(p_one);
                }

                cachedFixtures = new WeakReference<>(p_one);
                // The round is recorded together with the fetch time so needsRefresh sees both as
                // belonging to this fetch.
                currentRound = series.getCurrentSeason().getCurrentRoundNumber();
                fixturesFetchTime = System.currentTimeMillis();

                notifyFixtures(callback, p_one);
            }

            @Override
            public void onError(SportsError sportsError) {
                // A failed fetch reports null and leaves the previous cache and fetch time
                // untouched.
                notifyFixtures(callback, null);
            }
        });
    }

    public void loadFixturesWithSeries(final FixtureSeriesConsumer callback) {

        if(!needsRefresh()) {
            notifySeriesFixtures(callback, cachedFixtures == null ? null : (List<Fixture>) cachedFixtures.get(), series);
            return;
        }

        SportsRequest sportsRequest = new SportsRequest();
        sportsRequest.setSport(sport);
        sportsRequest.setPath(competition);
        sportsRequest.setRequestType(requestType);
        sportsRequest.setSeriesId(series.getId());
        sportsRequest.setSeasonId(series.getCurrentSeason().getId());

        // Scorecard widgets are not limited to the current round
        if (!"widget_scorecard_ashes".equals(widgetKey) && !"widget_scorecard_bbl".equals(widgetKey)) {
            sportsRequest.setRoundNumber(series.getCurrentSeason().getCurrentRoundNumber());
        }

        SportsApiClient.SportsApiClientFactory.create().fetchFixtures(sportsRequest, new StatsCallback() {

            @Override
            public void onSuccess(List p_one, Response response) {

                List<Fixture> cached = cachedFixtures != null ? (List<Fixture>) cachedFixtures.get() : null;
                if(cached != null) {
                    if(cached.size() != p_one.size()) {
                        // result count mismatch
                    }
                }

                for(Fixture fixture : (List<Fixture>) p_one) {
                    try {

                        if(fixture.getVenue() != null) {
                            fixture.getVenue().setCode(FlagResolver.resolveVenueCode(fixture.getSport(), fixture.getVenue().getId()));
                        }

                        // The start time is parsed from the date string with dateFormat; a
                        // ParseException skips the match-time step for that fixture through the
                        // catch below. This path has no league comparison and always replaces the
                        // cache.
                        long when = dateFormat.parse(fixture.getMatchStartDate()).getTime();
                        fixture.setMatchStartDateMillis(when);

                        if(fixture.getMatchTime() != null && matchTimePattern.matcher(fixture.getMatchTime()).matches()) {
                            String[] split = fixture.getMatchTime().split(":");
                            if(split.length == 2) {
                                int i1 = Integer.parseInt(split[0]);
                                int i2 = Integer.parseInt(split[1]);
                                fixture.setMatchTimeInt(i1 * 100 + i2);
                            }
                        }

                    } catch(Exception e) {
                        // ignore
                    }
                }

                if(transformer != null) {
                    p_one = (List<Fixture>) transformer.apply(p_one);
                }

                cachedFixtures = new WeakReference<>(p_one);
                currentRound = series.getCurrentSeason().getCurrentRoundNumber();
                fixturesFetchTime = System.currentTimeMillis();

                notifySeriesFixtures(callback, p_one, series);
            }

            @Override
            public void onError(SportsError sportsError) {
                notifySeriesFixtures(callback, null, series);
            }
        });
    }

    public void loadSearchResults(final FixtureListConsumer callback) {

        // Results are served from cache for 30 seconds after a successful fetch, and only while
        // the weak reference still holds them.
        if(!isSearchStale()) {
            notifyFixtures(callback, (List<Fixture>) cachedSearchResults.get());
            return;
        }

        SportsRequest sportsRequest = new SportsRequest();
        sportsRequest.setSport(sport);
        sportsRequest.setPath(competition);
        sportsRequest.setRequestType(requestType);

        // Fetched as raw JSON, with no series ids, so search works before any series is loaded.
        SportsApiClient.SportsApiClientFactory.create().fetchFixturesJson(sportsRequest, new SportsCallback() {

            @Override
            public void onError(SportsError sportsError, String message) {
                notifyFixtures(callback, null);
            }

            @Override
            public void onResponse(Response response) {

                if(response.isSuccessful()) {
                    try {
                        // Builds the ArrayList<Fixture> type at runtime so Gson creates Fixture
                        // objects rather than maps. These results get no venue code or time
                        // enrichment.
                        ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, Fixture.class);
                        List<Fixture> fixtures = (List<Fixture>) new Gson().fromJson((String) response.body(), type);

                        cachedSearchResults = new WeakReference<>(fixtures);
                        searchFetchTime = System.currentTimeMillis();

                        notifyFixtures(callback, fixtures);
                    } catch(JsonSyntaxException e) {
                        // Malformed JSON and non-2xx responses both report null and leave the
                        // previous search cache in place.
                        notifyFixtures(callback, null);
                    }
                } else {
                    notifyFixtures(callback, null);
                }
            }
        });
    }

    public void getPreMatchFixtures(FixtureListConsumer callback) {

        // A cached pre-match list is served without checking series staleness. Each call drops
        // the fixtures whose start time is not later than now.
        if(cachedStartTimes != null && cachedStartTimes.get() != null) {

            // parseMillis returns 0 for a date it cannot parse, and 0 is never after now, so such
            // fixtures are also dropped. The filtered list replaces the cache even when empty.
            final long now = System.currentTimeMillis();

            // keep only fixtures whose start times are still ahead
            cachedStartTimes = new WeakReference<>(Stream.of((Iterable<Fixture>) cachedStartTimes.get())
                    .filter(value -> isAfter(now, parseMillis(value.getMatchStartDate())))
                    .collect(Collectors.toList()));

            notifyFixtures(callback, (List<Fixture>) cachedStartTimes.get());

        } else if(isSeriesStale()) {

            loadSeriesThen(
                    () -> loadPreMatchFixtures(callback),
                    () -> notifyEmptyPreMatch(callback)
            );

        } else {

            // Reached only when no pre-match list is cached and the series is fresh.
            fetchPreMatchFixtures(callback);
        }
    }

    private void loadPreMatchFixtures(FixtureListConsumer callback) {

        fetchPreMatchFixtures(callback);
    }

    private void notifyEmptyPreMatch(FixtureListConsumer callback) {

        notifyFixtures(callback, null);
    }

    private void fetchPreMatchFixtures(final FixtureListConsumer callback) {

        // Unlike the fixture loads, no round number is set, so the request is not limited to the
        // current round.
        SportsRequest sportsRequest = new SportsRequest();
        sportsRequest.setSport(sport);
        sportsRequest.setPath(competition);
        sportsRequest.setRequestType(requestType);
        sportsRequest.setSeriesId(series.getId());
        sportsRequest.setSeasonId(series.getCurrentSeason().getId());

        SportsApiClient.SportsApiClientFactory.create().fetchFixtures(sportsRequest, new PreMatchFixtureLoader(callback));
    }

    private void loadFixturesNow(FixtureListConsumer callback) {
        loadFixtures(callback);
    }

    private void notifyEmptyFixtures(FixtureListConsumer callback) {
        notifyFixtures(callback, null);
    }

    private void loadFixturesWithSeriesNow(FixtureSeriesConsumer callback) {
        loadFixturesWithSeries(callback);
    }

    private void notifyEmptyWithSeries(FixtureSeriesConsumer callback) {
        notifySeriesFixtures(callback, null, series);
    }

    /**
     * For non-live pairs any difference counts as a change. Example with both live and the same
     * id: old period 2 at 4507, new period 2 at 4412 gives false, treated as a rollback. New
     * period 3 at 0100 passes the period check and also the time check only if 4507 is not above
     * 0100, so that also returns false.
     */
    private boolean hasFixtureChanged(Fixture old, Fixture fix) {

        if(old.isLiveMatch() || fix.isLiveMatch()) {

            // A different fixture in the same slot is always a change.
            if (old.getId() != fix.getId()) {
                return true;
            }

            // Moving to post-match is always accepted, before any rollback check can reject it.
            if(fix.isPostMatch()) return true;

            if (old.isPostMatch()) {
                // a finished match does not go back to live
                return false;
            }

            // do not update if we roll back
            if(old.getPeriod() > fix.getPeriod()) return false;

            // do not leave half time unless the period advances
            if(old.isHalfTime() && !fix.isHalfTime() && old.getPeriod() == fix.getPeriod()) {
                return false;
            }

            // do not update if we roll back
            if(old.getMatchTimeInt() > fix.getMatchTimeInt()) return false;

            return true;

        } else {

            return true;
        }
    }

    // true when any fixture that has already started is still live
    public static boolean hasLiveMatch(List<Fixture> fixtures) {

        if(fixtures != null) {
            final long now = System.currentTimeMillis();
            for(Fixture fixture : fixtures) {
                // The original start date must exist and be in the past, so a live flag on a
                // future fixture does not count.
                if(fixture.getOriginalMatchStartDate() != null && fixture.getOriginalMatchStartDate().getTime() < now
                        && fixture.isLiveMatch()) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isMatchStarted(Fixture fixture) {

        if(fixture != null) {
            final long now = System.currentTimeMillis();
            // Pre-match counts as started once its start millis are past, which covers fixtures
            // whose status lags the clock.
            return (fixture.isPreMatch() || fixture.isLiveMatch()) && fixture.getMatchStartDateMillis() < now;
        }

        return false;
    }

    public void loadSeriesThen(Runnable onSuccess, final Runnable onFailure) {

        // Both callbacks are queued before the in-flight check, so a later caller still gets
        // notified when the running request finishes.
        successCallbacks.add(onSuccess);
        failureCallbacks.add(onFailure);

        // a series request is already running; the queued callbacks run when it completes
        if(successCallbacks.size() > 1) {
            return;
        }

        SportsRequest sportsRequest = new SportsRequest();
        sportsRequest.setSport(sport);
        sportsRequest.setPath(competition);
        sportsRequest.setRequestType(requestType);
        sportsRequest.setSeriesId(level);

        SportsApiClient.SportsApiClientFactory.create().fetchSeries(sportsRequest, new SeriesCallback() {

            @Override
            public void onError(SportsError sportsError, String response) {

                while(failureCallbacks.size() > 0) (failureCallbacks.remove(0)).run();
                successCallbacks.clear();
            }

            @Override
            public void onSuccess(Series p_one, Response response) {

                // The series is stored before the callbacks run because they read it, for example
                // through loadFixtures.
                series = p_one;
                seriesFetchTime = System.currentTimeMillis();

                while(successCallbacks.size() > 0) successCallbacks.remove(0).run();
                failureCallbacks.clear();
            }
        });
    }

    private boolean needsRefresh() {

        // With no series there is nothing to build a request from, so the cached state is reported
        // as current.
        if(series == null) return false;

        if(this.currentRound != series.getCurrentSeason().getCurrentRoundNumber()) return true;
        
        List<Fixture> fixtures = cachedFixtures == null ? null : (List<Fixture>) cachedFixtures.get();

        // The list was never fetched or was reclaimed.
        if(fixtures == null) return true;

        long now = System.currentTimeMillis();

        for(Fixture fixture : fixtures) {

            // Only started fixtures matter. The first started one that is not post-match decides:
            // data fetched 31,000 ms ago returns true, 20,000 ms ago returns false. If every
            // started fixture is post-match, or none has started, the result is false.
            if(fixture.getMatchStartDateMillis() < now) {

                if(fixture.isPostMatch()) {
                    continue;
                }

                boolean needsFetch = now - fixturesFetchTime > FIXTURE_EXPIRE_TIME;

                return needsFetch;
            }
        }

        return false;
    }

    private boolean isSearchStale() {

        // Search results share the 30-second fixture expiry.
        return cachedSearchResults == null || cachedSearchResults.get() == null || System.currentTimeMillis() - searchFetchTime > FIXTURE_EXPIRE_TIME;
    }

    private boolean isSeriesStale() {

        return series == null || System.currentTimeMillis() - seriesFetchTime > SERIES_EXPIRE_TIME;
    }

    private void notifyFixtures(FixtureListConsumer callback, List<Fixture> fixtures) {

        if(callback != null) callback.accept(fixtures);
    }

    private void notifySeriesFixtures(FixtureSeriesConsumer callback, List<Fixture> fixtures, Series series) {

        if(callback != null) callback.accept(fixtures, series);
    }

    private static boolean isAfter(final long check, Long target) {

        // Strictly later: a start equal to check is not after it.
        return target > check;
    }

    private long parseMillis(String input) {

        try {
            return dateFormat.parse(input).getTime();
        } catch(Exception e) {
            // 0 is the failure value; callers treat it as a time long past.
            return 0;
        }
    }


    /**
     * The competition is sent as the request path in every request.
     */
    public void setRequestParams(String sport, String requestType, String competition) {

        this.sport = sport;
        this.requestType = requestType;
        this.competition = competition;
    }

    public void setTransformer(FixtureListMapper func) {

        this.transformer = func;
    }

    public void setLevel(int level) {

        this.level = level;
    }

    public void setWidgetKey(String widgetKey) {

        this.widgetKey = widgetKey;
    }

    /**
     * Receives pre-match fixture fetches and keeps only fixtures still flagged pre-match in
     * cachedStartTimes, which getPreMatchFixtures later trims by start time.
     */
    private class PreMatchFixtureLoader implements StatsCallback {

        final FixtureListConsumer callback;

        PreMatchFixtureLoader(FixtureListConsumer callback) {

            this.callback = callback;
        }

        @Override
        public void onSuccess(List p_one, Response response) {

            // Only pre-match fixtures are kept.
            cachedStartTimes = new WeakReference<>(Stream.of((Iterable<Fixture>) p_one)
                                                        .filter(item -> item.isPreMatch())
                                                        .collect(Collectors.toList()));

            // The callback gets the filtered list, not the full response.
            notifyFixtures(callback, (List<Fixture>) cachedStartTimes.get());
        }

        @Override
        public void onError(SportsError sportsError) {
            // On error the previous pre-match cache is left as it was.
            notifyFixtures(callback, null);
        }

        private Long parseStartMillis(Fixture f) {

            return parseMillis(f.getMatchStartDate());
        }
    }
}
