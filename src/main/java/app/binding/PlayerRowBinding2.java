/*
 * Wraps a row with two teams' player names and points; bind checks the four ids in a fixed order
 * and passes the found views to the constructor by position.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sylavel.heraldsun.R;

/**
 * View binding of row_player: each team's player name and points, side by side.
 */
public final class PlayerRowBinding2 implements ViewBinding {
    private final View rootView;
    public final TextView teamAName;
    public final TextView teamAPoints;
    public final TextView teamBName;
    public final TextView teamBPoints;

    private PlayerRowBinding2(View rootView, TextView teamAName, TextView teamAPoints, TextView teamBName,
                              TextView teamBPoints) {
        this.rootView = rootView;
        this.teamAName = teamAName;
        this.teamAPoints = teamAPoints;
        this.teamBName = teamBName;
        this.teamBPoints = teamBPoints;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerRowBinding2 bind(@NonNull View rootView) {
        // Array order fixes constructor order: index 0 is team A's name, 1 its points, 2 team B's
        // name and 3 its points.
        int[] ids = {R.id.teamAName, R.id.teamAPoints, R.id.teamBName, R.id.teamBPoints};
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                // Stops at the first missing id and names its resource; for example, if teamBName
                // is missing, the loop throws at i = 2 without looking for teamBPoints.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new PlayerRowBinding2(rootView, views[0], views[1], views[2], views[3]);
    }
}
