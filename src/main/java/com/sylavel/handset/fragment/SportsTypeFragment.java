/*
 * Loads a sports series, then the rounds of its current season, and shows one pager page per round
 * under a tab strip. onCreateView starts the chain with fetchSeries. seriesCallback stores the
 * series and calls fetchRounds. roundsCallback then builds a SportsStatsAdapter on the child
 * fragment manager, picks the starting page and attaches the tab strip. currentRound is the pager
 * index, restored from saved state or derived from the season's current round number, and
 * onSaveInstanceState writes the pager's position back. Page selections are reported to analytics
 * through trackRound.
 */
package com.sylavel.handset.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sylavel.android_analytics.AnalyticsTracker;
import com.sylavel.api.sports.model.Round;
import com.sylavel.api.sports.model.Series;
import com.sylavel.api.sports.service.SportsError;
import com.sylavel.handset.fragment.adapter.SportsStatsAdapter;
import com.sylavel.handset.view.PagerSlidingTabStrip;
import com.sylavel.heraldsun.R;

import java.util.ArrayList;
import java.util.List;

import sportsapi.RoundsCallback;
import sportsapi.SeriesCallback;
import sportsapi.SportsRequest;
import sportsclient.SportsApiClient;

import retrofit2.Response;

public class SportsTypeFragment extends Fragment {

    private static final String ARG_ENDPOINT = "end_point";
    private static final String ARG_PATH = "path";
    private String endPoint;
    private String path;

    // -1 until restored from saved state or taken from the current season
    private int currentRound = -1;

    ViewPager pager;
    private PagerSlidingTabStrip tabStrip;

    private Series series;

    /**
     * A null series ends the chain silently and leaves the pager empty; an error shows a toast
     * only while attached.
     */
    SeriesCallback seriesCallback = new SeriesCallback() {
        @Override
        public void onError(SportsError error, String errorMsg) {
            if (isAdded()) {
                Toast.makeText(getActivity(), getString(R.string.scores_error), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccess(Series series, Response response) {
            if (series != null) {
                // Kept on the fragment because roundsCallback and trackRound both read it later.
                SportsTypeFragment.this.series = series;
                fetchRounds(endPoint, path, series);
            }
        }
    };

    RoundsCallback roundsCallback = new RoundsCallback() {
        @Override
        public void onError(SportsError error, String errorMsg) {
            if (isAdded()) {
                Toast.makeText(getActivity(), getString(R.string.scores_error), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccess(List result, Response response) {
            // The rounds can arrive after the user has left the screen; a detached fragment has no
            // child fragment manager or activity to show them with.
            if (result != null && isAdded()) {
                // The cast assumes the client delivers an ArrayList of Round.
                List<Round> rounds = (ArrayList<Round>) result;
                pager.setAdapter(createPagerAdapter(SportsTypeFragment.this.endPoint, SportsTypeFragment.this.path, SportsTypeFragment.this.series, rounds));
                // Added on each successful rounds load and reports each newly selected page as a
                // screen view.
                pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                       SportsTypeFragment.this.trackRound(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                // Round numbers are 1-based and pager indexes 0-based, so current round 5 opens at
                // index 4.
                if (currentRound == -1) {
                    currentRound = SportsTypeFragment.this.series.getCurrentSeason().getCurrentRoundNumber() - 1;
                }
                // Setting the page that is already current does not count as a selection, so the
                // listener would never report index 0 and it is tracked here directly.
                if (currentRound == 0) {
                    SportsTypeFragment.this.trackRound(0);
                }

                // Uses the restored index when there is one, otherwise the derived current round.
                pager.setCurrentItem(currentRound);

                // Attached after the adapter is set, so the strip sees the round pages.
                tabStrip.setViewPager(pager);
                tabStrip.setBackgroundColor(requireActivity().getColor(R.color.colorPrimary));
                tabStrip.setTextColor(requireActivity().getColor(R.color.colorPrimaryDark));
                tabStrip.setSelectedTextColor(requireActivity().getColor(R.color.colorPrimaryDark));
            }
        }
    };

    private PagerAdapter createPagerAdapter(String endPoint, String path, Series series, List rounds) {
        // Using the child fragment manager keeps the round pages owned by this fragment.
        return new SportsStatsAdapter(getChildFragmentManager(), endPoint, path, series, rounds);
    }

    private void fetchRounds(String endPoint, String path, Series series) {
        SportsApiClient apiClient = SportsApiClient.SportsApiClientFactory.create();
        final SportsRequest sportsRequest = new SportsRequest();
        sportsRequest.setEndPoint(endPoint);
        sportsRequest.setApiKey("YOUR_SPORTS_API_KEY");
        sportsRequest.setPath(path);
        sportsRequest.setSeriesId(series.getId());
        sportsRequest.setSeasonId(series.getCurrentSeason().getId());
        apiClient.fetchRounds(sportsRequest, roundsCallback);
    }

    /**
     * Always requests series id 1; the endpoint and path come from the arguments.
     */
    private void fetchSeries(String endPoint, String path) {
        SportsApiClient apiClient = SportsApiClient.SportsApiClientFactory.create();
        final SportsRequest sportsRequest = new SportsRequest();
        sportsRequest.setEndPoint(endPoint);
        sportsRequest.setApiKey("YOUR_SPORTS_API_KEY");
        sportsRequest.setPath(path);
        sportsRequest.setSeriesId(1);
        apiClient.fetchSeries(sportsRequest, seriesCallback);
    }

    public static SportsTypeFragment newInstance(String endPoint, String path) {
        SportsTypeFragment fragment = new SportsTypeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ENDPOINT, endPoint);
        args.putString(ARG_PATH, path);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the screen name from the path and the round name with spaces replaced by underscores
     * and lowercased: path "afl" and round "Round 5" give "live_scores_afl_round_5", sent as
     * "scores|live_scores_afl_round_5". The position indexes the current season's rounds list held
     * in series.
     */
    private void trackRound(int position) {
        String section = "scores";
        String roundPage = "live_scores_" + path
                + "_" + series.getCurrentSeason().getRounds()
                .get(position).getName().replaceAll(" ", "_").toLowerCase();
        AnalyticsTracker.getInstance()
                .trackScreen(getContext(), getContext().getString(R.string.analytics_brand_name)
                        , getContext().getString(R.string.analytics_site_name), section + "|" + roundPage, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved index replaces -1, so roundsCallback keeps the user's page instead of jumping to
        // the current round.
        if (savedInstanceState != null) {
            currentRound = savedInstanceState.getInt("current_round");
        }
        if (getArguments() != null) {
            endPoint = getArguments().getString(ARG_ENDPOINT);
            path = getArguments().getString(ARG_PATH);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.pager_sports_type, container, false);
        pager = (ViewPager) v.findViewById(R.id.pager);
        tabStrip = (PagerSlidingTabStrip) v.findViewById(R.id.tabs);
        // The fetch chain restarts on every view creation and rebuilds the adapter for the new
        // pager.
        fetchSeries(endPoint, path);

        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The pager must exist here, since the position is read from it.
        outState.putInt("current_round", pager.getCurrentItem());

    }

}
