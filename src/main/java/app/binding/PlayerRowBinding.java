/*
 * Wraps one lineup row with each side's player number and name; bind looks up all four text views
 * under the root and builds the binding only when every one is found.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sylavel.heraldsun.R;

/**
 * View binding of team_lineups_item_players: each side's player number and name.
 */
public final class PlayerRowBinding implements ViewBinding {
    private final View rootView;
    public final TextView homeNumber;
    public final TextView homeName;
    public final TextView awayNumber;
    public final TextView awayName;

    private PlayerRowBinding(View rootView, TextView homeNumber, TextView homeName, TextView awayNumber,
                             TextView awayName) {
        this.rootView = rootView;
        this.homeNumber = homeNumber;
        this.homeName = homeName;
        this.awayNumber = awayNumber;
        this.awayName = awayName;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerRowBinding bind(@NonNull View rootView) {
        // findViewById also matches the root itself, not only its descendants.
        TextView homeNumber = rootView.findViewById(R.id.homeNumber);
        TextView homeName = rootView.findViewById(R.id.homeName);
        TextView awayNumber = rootView.findViewById(R.id.awayNumber);
        TextView awayName = rootView.findViewById(R.id.awayName);
        // One combined check, so the message says a view is missing without naming which; any
        // single absent id fails the whole bind.
        if (homeNumber == null || homeName == null || awayNumber == null || awayName == null) {
            throw new NullPointerException("Missing required view in team_lineups_item_players");
        }
        return new PlayerRowBinding(rootView, homeNumber, homeName, awayNumber, awayName);
    }
}
