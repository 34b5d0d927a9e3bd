/*
 * Wraps an included team-score view. It has no inflate, so a parent binding finds the include and
 * calls bind on it. Each of the three text views is looked up under that include only, which lets
 * both teams use the same ids.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sylavel.heraldsun.R;

/**
 * View binding of scorecard_team_score: a team's score placeholder and its first and second innings scores.
 */
public final class TeamScoreBinding implements ViewBinding {
    private final View rootView;
    public final TextView scorePlaceholder;
    public final TextView firstInnScore;
    public final TextView secondInnScore;

    private TeamScoreBinding(View rootView, TextView scorePlaceholder, TextView firstInnScore, TextView secondInnScore) {
        this.rootView = rootView;
        this.scorePlaceholder = scorePlaceholder;
        this.firstInnScore = firstInnScore;
        this.secondInnScore = secondInnScore;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TeamScoreBinding bind(@NonNull View rootView) {
        // Arguments run left to right, so a missing scorePlaceholder is reported before the
        // innings scores.
        return new TeamScoreBinding(rootView, ScorecardViews.find(rootView, R.id.scorePlaceholder),
                ScorecardViews.find(rootView, R.id.firstInnScore), ScorecardViews.find(rootView, R.id.secondInnScore));
    }
}
