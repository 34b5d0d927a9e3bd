/*
 * Wraps the header of the player stats table: a title, fourteen column headings numbered 2 to 15,
 * and a horizontal scroll view. bind only checks that the scroll view exists, then the constructor
 * looks up every view by id under the given root. Views other than the scroll view are stored as
 * found, so a missing one becomes a null field rather than an error.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sylavel.heraldsun.R;

/**
 * View binding of player_stats_header: the title, the stat column headings 2 to 15 and the
 * scroll view that holds them.
 */
public final class PlayerStatsHeaderBinding implements ViewBinding {
    private final View rootView;
    public final TextView playerStatsTitle;
    public final TextView playerStatsListHeader2;
    public final TextView playerStatsListHeader3;
    public final TextView playerStatsListHeader4;
    public final TextView playerStatsListHeader5;
    public final TextView playerStatsListHeader6;
    public final TextView playerStatsListHeader7;
    public final TextView playerStatsListHeader8;
    public final TextView playerStatsListHeader9;
    public final TextView playerStatsListHeader10;
    public final TextView playerStatsListHeader11;
    public final TextView playerStatsListHeader12;
    public final TextView playerStatsListHeader13;
    public final TextView playerStatsListHeader14;
    public final TextView playerStatsListHeader15;
    /**
     * The only field that bind guarantees to be non-null.
     */
    public final HorizontalScrollView rankFiveScrollView;

    /**
     * Each lookup searches the whole subtree, root included, so a duplicated id resolves to the
     * first match findViewById reaches.
     */
    private PlayerStatsHeaderBinding(View rootView) {
        this.rootView = rootView;
        playerStatsTitle = rootView.findViewById(R.id.player_stats_title);
        // Numbering starts at 2; no field here is bound to a heading 1.
        playerStatsListHeader2 = rootView.findViewById(R.id.player_stats_list_header2);
        playerStatsListHeader3 = rootView.findViewById(R.id.player_stats_list_header3);
        playerStatsListHeader4 = rootView.findViewById(R.id.player_stats_list_header4);
        playerStatsListHeader5 = rootView.findViewById(R.id.player_stats_list_header5);
        playerStatsListHeader6 = rootView.findViewById(R.id.player_stats_list_header6);
        playerStatsListHeader7 = rootView.findViewById(R.id.player_stats_list_header7);
        playerStatsListHeader8 = rootView.findViewById(R.id.player_stats_list_header8);
        playerStatsListHeader9 = rootView.findViewById(R.id.player_stats_list_header9);
        playerStatsListHeader10 = rootView.findViewById(R.id.player_stats_list_header10);
        playerStatsListHeader11 = rootView.findViewById(R.id.player_stats_list_header11);
        playerStatsListHeader12 = rootView.findViewById(R.id.player_stats_list_header12);
        playerStatsListHeader13 = rootView.findViewById(R.id.player_stats_list_header13);
        playerStatsListHeader14 = rootView.findViewById(R.id.player_stats_list_header14);
        playerStatsListHeader15 = rootView.findViewById(R.id.player_stats_list_header15);
        rankFiveScrollView = rootView.findViewById(R.id.rank_five_scroll_view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerStatsHeaderBinding bind(@NonNull View rootView) {
        // Checked before construction, so a header without its scroll view fails at once with a
        // fixed message naming the layout.
        if (rootView.findViewById(R.id.rank_five_scroll_view) == null) {
            throw new NullPointerException("Missing required view in player_stats_header");
        }
        // The constructor looks the scroll view up again rather than reusing this result.
        return new PlayerStatsHeaderBinding(rootView);
    }
}
