/*
 * Wraps one inflated player stats row and exposes its views as fields, so an adapter can fill a
 * player's flag, jumper number, short name and fifteen stat columns without searching the tree on
 * each use. bind checks the row first and then calls the private constructor, which resolves every
 * view once by ID under the given root. getRoot hands that same root back.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sylavel.heraldsun.R;

/**
 * View binding of player_stats_item: the player's flag, number and name, the scrolling container
 * of the stat columns and the fifteen columns.
 */
public final class PlayerStatsItemBinding implements ViewBinding {
    /**
     * The view passed to bind; each field below is looked up at or beneath it, and getRoot returns
     * it unchanged.
     */
    private final View rootView;
    public final ImageView flag;
    public final TextView jumperNumber;
    public final TextView shortName;
    public final View scrollContainer;
    public final TextView stat1;
    public final TextView stat2;
    public final TextView stat3;
    public final TextView stat4;
    public final TextView stat5;
    public final TextView stat6;
    public final TextView stat7;
    public final TextView stat8;
    public final TextView stat9;
    public final TextView stat10;
    public final TextView stat11;
    public final TextView stat12;
    public final TextView stat13;
    public final TextView stat14;
    public final TextView stat15;

    /**
     * Private so that bind is the only way to get an instance; each field is resolved here once
     * with findViewById, and callers then read the fields.
     */
    private PlayerStatsItemBinding(View rootView) {
        this.rootView = rootView;
        flag = rootView.findViewById(R.id.flag);
        jumperNumber = rootView.findViewById(R.id.jumperNumber);
        shortName = rootView.findViewById(R.id.shortName);
        scrollContainer = rootView.findViewById(R.id.scrollContainer);
        stat1 = rootView.findViewById(R.id.stat1);
        stat2 = rootView.findViewById(R.id.stat2);
        stat3 = rootView.findViewById(R.id.stat3);
        stat4 = rootView.findViewById(R.id.stat4);
        stat5 = rootView.findViewById(R.id.stat5);
        stat6 = rootView.findViewById(R.id.stat6);
        stat7 = rootView.findViewById(R.id.stat7);
        stat8 = rootView.findViewById(R.id.stat8);
        stat9 = rootView.findViewById(R.id.stat9);
        stat10 = rootView.findViewById(R.id.stat10);
        stat11 = rootView.findViewById(R.id.stat11);
        stat12 = rootView.findViewById(R.id.stat12);
        stat13 = rootView.findViewById(R.id.stat13);
        stat14 = rootView.findViewById(R.id.stat14);
        stat15 = rootView.findViewById(R.id.stat15);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerStatsItemBinding bind(@NonNull View rootView) {
        // Only stat15 is tested before construction. If it is absent, the row is rejected with a
        // NullPointerException that names the layout, and no binding is built.
        if (rootView.findViewById(R.id.stat15) == null) {
            throw new NullPointerException("Missing required view in player_stats_item");
        }
        return new PlayerStatsItemBinding(rootView);
    }
}
