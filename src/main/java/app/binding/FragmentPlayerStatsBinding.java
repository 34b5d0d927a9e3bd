/*
 * Holds direct references to the player-stats screen's views, looked up once from the inflated
 * root. inflate builds the view tree, optionally adds it to parent, then runs the constructor,
 * which finds the list and the two text lines and binds the nested header through
 * PlayerStatsHeaderBinding.bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylavel.heraldsun.R;

/**
 * View binding of fragment_player_stats: the header row, the players' list, the loading line and
 * the pre-match message.
 */
public final class FragmentPlayerStatsBinding implements ViewBinding {
    private final View rootView;
    public final PlayerStatsHeaderBinding playerStatsRecyclerHeader;
    public final RecyclerView playerStatsRecyclerList;
    public final TextView loadingTextview;
    public final TextView preStatsMessage;

    private FragmentPlayerStatsBinding(View rootView) {
        this.rootView = rootView;
        // The header id has to resolve to a view here, because bind is then called on that view
        // and searches its subtree for the scroll view.
        playerStatsRecyclerHeader = PlayerStatsHeaderBinding.bind(rootView.findViewById(R.id.player_stats_recycler_header));
        playerStatsRecyclerList = rootView.findViewById(R.id.player_stats_recycler_list);
        loadingTextview = rootView.findViewById(R.id.loading_textview);
        preStatsMessage = rootView.findViewById(R.id.pre_stats_message);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlayerStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflating unattached and adding the root afterwards keeps the returned view as the
        // layout's own root rather than the parent, which is what the binding must wrap.
        View root = inflater.inflate(R.layout.fragment_player_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentPlayerStatsBinding(root);
    }
}
