/*
 * Inflates cricket_prematch and resolves every exposed view in the constructor through
 * ScorecardViews.find, so a missing id fails during construction with a NullPointerException
 * naming that id. The two nested classes wrap the head-to-head subtrees. Each is built from its
 * own root, and its lookups search only inside it, which lets Results and StatsItems reuse ids
 * such as playedText and winsItem without taking each other's views. Included layouts come back as
 * their own binding objects through HeaderLineupsBinding.bind and StatHeaderBinding.bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.binding.HeaderLineupsBinding;
import app.binding.StatHeaderBinding;

import com.sylavel.heraldsun.R;

/**
 * View binding of cricket_prematch: the cricket match centre before the start, with its countdown
 * and the two teams' head-to-head record (results, or the plain stats block).
 */
public final class CricketPrematchBinding implements ViewBinding {
    private final View rootView;
    public final ImageView teamALogo;
    public final ImageView teamBLogo;
    public final TextView dateText;
    public final TextView startMsgText;
    public final TextView daysText;
    public final TextView hoursText;
    public final TextView minsText;
    public final TextView secsText;
    public final HeaderLineupsBinding headerLineups;
    public final Results results;
    public final StatsItems statsItems;

    /**
     * Lookups run in field order, so when several ids are missing the exception names the first
     * one, teamALogo before teamBLogo and so on. Because find's generic cast is only checked at
     * each assignment, a view of the wrong type fails here with ClassCastException.
     */
    private CricketPrematchBinding(View rootView) {
        this.rootView = rootView;
        this.teamALogo = ScorecardViews.find(rootView, R.id.teamALogo);
        this.teamBLogo = ScorecardViews.find(rootView, R.id.teamBLogo);
        this.dateText = ScorecardViews.find(rootView, R.id.dateText);
        this.startMsgText = ScorecardViews.find(rootView, R.id.startMsgText);
        this.daysText = ScorecardViews.find(rootView, R.id.daysText);
        this.hoursText = ScorecardViews.find(rootView, R.id.hoursText);
        this.minsText = ScorecardViews.find(rootView, R.id.minsText);
        this.secsText = ScorecardViews.find(rootView, R.id.secsText);
        this.headerLineups = HeaderLineupsBinding.bind(ScorecardViews.find(rootView, R.id.headerLineups));
        this.results = new Results(ScorecardViews.find(rootView, R.id.results));
        this.statsItems = new StatsItems(ScorecardViews.find(rootView, R.id.statsItems));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CricketPrematchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent is passed only so it can supply layout parameters, and attaching is left to
        // the check below. attachToParent true with a null parent ends in a NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.cricket_prematch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CricketPrematchBinding(root);
    }

    /** cricket_prematch_results: played, wins, losses and draws, ties and no results. */
    public static final class Results {
        private final View rootView;
        public final TextView playedText;
        public final StatHeaderBinding winsItem;
        public final StatHeaderBinding lossItem;
        public final StatHeaderBinding drawItem;
        public final TextView tiesText;
        public final TextView noResultText;

        /**
         * Package-private, so only this binding builds it, passing the results view already found
         * under the main root.
         */
        Results(View rootView) {
            this.rootView = rootView;
            this.playedText = ScorecardViews.find(rootView, R.id.playedText);
            this.winsItem = StatHeaderBinding.bind(ScorecardViews.find(rootView, R.id.winsItem));
            this.lossItem = StatHeaderBinding.bind(ScorecardViews.find(rootView, R.id.lossItem));
            this.drawItem = StatHeaderBinding.bind(ScorecardViews.find(rootView, R.id.drawItem));
            this.tiesText = ScorecardViews.find(rootView, R.id.tiesText);
            this.noResultText = ScorecardViews.find(rootView, R.id.noResultText);
        }

        @NonNull
        public View getRoot() {
            return rootView;
        }
    }

    /** cricket_prematch_stats: played, wins and losses, and ties for some series. */
    public static final class StatsItems {
        private final View rootView;
        public final TextView playedText;
        public final StatHeaderBinding winsItem;
        public final StatHeaderBinding lossItem;
        public final StatHeaderBinding tiesItem;

        /**
         * Follows the same pattern as Results on its own subtree, but tiesItem here is a
         * StatHeaderBinding where Results has a plain tiesText view.
         */
        StatsItems(View rootView) {
            this.rootView = rootView;
            this.playedText = ScorecardViews.find(rootView, R.id.playedText);
            this.winsItem = StatHeaderBinding.bind(ScorecardViews.find(rootView, R.id.winsItem));
            this.lossItem = StatHeaderBinding.bind(ScorecardViews.find(rootView, R.id.lossItem));
            this.tiesItem = StatHeaderBinding.bind(ScorecardViews.find(rootView, R.id.tiesItem));
        }

        @NonNull
        public View getRoot() {
            return rootView;
        }
    }
}
