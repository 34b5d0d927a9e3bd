/*
 * Shows the fixtures of one series round as a list, fetched from the sports API when the view is
 * created and again on pull-to-refresh. newInstance packs the endpoint, path, series and round
 * into arguments, and onCreate copies them into fields. onViewCreated binds the views and calls
 * fetchStats. Its asynchronous statsCallback drops fixtures without a match id, sorts the rest by
 * original start date and installs a fresh FixturesAdapter. showLoading(false) runs on success and
 * on error alike, hiding the progress bar, re-enabling swipe refresh and ending any refresh
 * animation.
 */
package com.sylavel.handset.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sylavel.api.sports.model.Fixture;
import com.sylavel.api.sports.model.Round;
import com.sylavel.api.sports.model.Series;
import com.sylavel.api.sports.service.SportsError;
import com.sylavel.handset.view.SpacingItemDecoration;
import com.sylavel.heraldsun.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import tracking.ArticleFeed;
import sportsapi.SportsRequest;
import sportsapi.StatsCallback;
import sportsclient.SportsApiClient;
import peltavio.FixturesAdapter;

import retrofit2.Response;

public class SportsStatsFragment extends SportsStatsComponentFragment {

    private static final String ARG_ENDPOINT = "end_point";
    private static final String ARG_PATH = "path";
    private static final String ARG_SERIES = "series";
    private static final String ARG_ROUND = "round";
    private String endPoint;
    private String path;
    private Series series;
    private Round round;
    private ProgressBar loadingBar;
    private RecyclerView list;
    private List fixtures;

    ArticleFeed articleFeed;
    private SwipeRefreshLayout refreshLayout;

    /**
     * The result arrives as a raw List of Fixture objects; a null result skips the list update but
     * still ends loading.
     */
    StatsCallback statsCallback = new StatsCallback() {
        @Override
        public void onSuccess(final List result, Response response) {
            if (result != null) {
                final List filteredFixtures = new ArrayList();
                for (Object fixtureObj : result) {
                    Fixture fixture = (Fixture) fixtureObj;
                    // Fixtures without a match id are left out, so five results with one null id
                    // show four rows.
                    if (fixture.getMatchId() != null) {
                        filteredFixtures.add(fixture);
                    }
                }
                // The response can land after the fragment has been detached, and setFixtures
                // would then replace the adapter of a list no longer on screen.
                if (isAdded()) {
                    setFixtures(filteredFixtures);
                }
            }
            showLoading(false);
        }

        @Override
        public void onError(SportsError error) {
            if (isAdded()) {
                Toast.makeText(getActivity(), getString(R.string.scores_error), Toast.LENGTH_SHORT).show();
            }
            showLoading(false);
        }
    };

    private void setFixtures(List fixtures) {
        // Sorts the passed list in place by ascending start date, so the earliest fixture is
        // first.
        Collections.sort((List<Fixture>) fixtures, (SportsStatsFragment::compareByDate));
        this.fixtures = fixtures;
        // Each load builds a new adapter over the sorted list rather than updating the previous
        // one.
        list.setAdapter(new FixturesAdapter(fixtures, articleFeed));
    }

    /**
     * Returns only the sign of the time difference: a 10:00 fixture against a 12:00 one gives a
     * negative difference and -1. A fixture missing either date compares as equal to the other.
     */
    private static int compareByDate(Fixture fixture, Fixture fixture2) {
        Date originalMatchStartDate = fixture.getOriginalMatchStartDate();
        Date originalMatchStartDate2 = fixture2.getOriginalMatchStartDate();
        if (originalMatchStartDate != null && originalMatchStartDate2 != null) {
            // Mapping the long difference to -1, 0 or 1 avoids the overflow that casting a large
            // millisecond gap to int could cause.
            long m = originalMatchStartDate.getTime() - originalMatchStartDate2.getTime();
            if (m < 0) {
                return -1;
            } else if (m > 0) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Swipe-refresh listener; it fetches only when both series and round were supplied.
     */
    private void reload() {
        if (series != null && round != null) {
            fetchStats(endPoint, path, series, round);
        }
    }

    /**
     * The request carries the series id, the current season's id and the round number, so series
     * must have a current season.
     */
    private void fetchStats(String endPoint, String path, Series series, Round round) {
        SportsApiClient apiClient = SportsApiClient.SportsApiClientFactory.create();
        final SportsRequest sportsRequest = new SportsRequest();
        sportsRequest.setEndPoint(endPoint);
        sportsRequest.setApiKey("YOUR_SPORTS_API_KEY");
        sportsRequest.setPath(path);
        sportsRequest.setSeriesId(series.getId());
        sportsRequest.setSeasonId(series.getCurrentSeason().getId());
        sportsRequest.setRoundNumber(round.getNumber());

        apiClient.fetchFixtures(sportsRequest, statsCallback);
    }

    /**
     * The strings are stored with putSerializable, and onCreate still reads them with getString
     * because the stored objects are Strings.
     */
    public static SportsStatsFragment newInstance(String endPoint, String path, Series series, Round round) {
        SportsStatsFragment fragment = new SportsStatsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENDPOINT, endPoint);
        args.putSerializable(ARG_PATH, path);
        args.putSerializable(ARG_SERIES, series);
        args.putSerializable(ARG_ROUND, round);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Swipe refresh is disabled while loading so a second pull cannot start another request, and
     * an active refresh spinner is stopped when loading ends.
     */
    private void showLoading(boolean isLoading) {
        loadingBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (isLoading) loadingBar.bringToFront();
        refreshLayout.setEnabled(!isLoading);
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null.
        if (getArguments() != null) {
            endPoint = getArguments().getString(ARG_ENDPOINT);
            path = getArguments().getString(ARG_PATH);
            series = (Series) getArguments().getSerializable(ARG_SERIES);
            round = (Round) getArguments().getSerializable(ARG_ROUND);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sports_item_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingBar = (ProgressBar) view.findViewById(R.id.loading);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_pulldown);
        // Starts disabled; the first completed load enables it through showLoading(false).
        refreshLayout.setEnabled(false);
        refreshLayout.setOnRefreshListener(this::reload);

        list = (RecyclerView) view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.addItemDecoration(new SpacingItemDecoration(getActivity()));

        // Runs on every view creation, so returning to a recreated view loads the fixtures again.
        fetchStats(endPoint, path, series, round);
    }

}
