/*
 * Inflates scorecard_default and fills all eleven fields as it is built. It uses
 * ScorecardViews.find, so any missing id stops construction with a NullPointerException carrying
 * its resource name. Each team's score block gets its own TeamScoreBinding whose lookups stay
 * inside that block, so both blocks can share the same child ids. The fields mirror the Test
 * scorecard binding name for name, but the two classes share no type.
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

import com.sylavel.heraldsun.R;

/**
 * View binding of scorecard_default, the scorecard of a fixture that is not a cricket Test.
 */
public final class TextStyleConfig implements ViewBinding {
    private final View rootView;
    public final TextView matchDate;
    public final TextView matchTime;
    public final TextView matchVenue;
    public final TextView matchStatus;
    public final TextView callToActionButton;
    public final TextView teamAName;
    public final TextView teamBName;
    public final ImageView teamAFlag;
    public final ImageView teamBFlag;
    public final TeamScoreBinding teamAScore;
    public final TeamScoreBinding teamBScore;

    /**
     * Lookups run in declaration order, so with both matchDate and matchVenue missing, the
     * exception reports matchDate.
     */
    private TextStyleConfig(View rootView) {
        this.rootView = rootView;
        this.matchDate = ScorecardViews.find(rootView, R.id.matchDate);
        this.matchTime = ScorecardViews.find(rootView, R.id.matchTime);
        this.matchVenue = ScorecardViews.find(rootView, R.id.matchVenue);
        this.matchStatus = ScorecardViews.find(rootView, R.id.matchStatus);
        this.callToActionButton = ScorecardViews.find(rootView, R.id.callToActionButton);
        this.teamAName = ScorecardViews.find(rootView, R.id.teamAName);
        this.teamBName = ScorecardViews.find(rootView, R.id.teamBName);
        this.teamAFlag = ScorecardViews.find(rootView, R.id.teamAFlag);
        this.teamBFlag = ScorecardViews.find(rootView, R.id.teamBFlag);
        this.teamAScore = TeamScoreBinding.bind(ScorecardViews.find(rootView, R.id.teamAScore));
        this.teamBScore = TeamScoreBinding.bind(ScorecardViews.find(rootView, R.id.teamBScore));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextStyleConfig inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Passing the parent lets it supply LayoutParams for the root without attaching it; the
        // addView below attaches only on request.
        View root = inflater.inflate(R.layout.scorecard_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TextStyleConfig(root);
    }
}
