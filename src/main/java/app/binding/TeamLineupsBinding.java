/*
 * Inflates the team line-ups layout and exposes its player list, loading view and empty view, so a
 * screen can switch between them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylavel.heraldsun.R;

/** View binding of team_lineups: the players list, the loading view and the empty view. */
public final class TeamLineupsBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView recyclerView;
    public final View loadingView;
    public final View emptyView;

    /**
     * Reached only through inflate. The three lookups have no presence check, so a field is null
     * when the layout lacks its ID.
     */
    private TeamLineupsBinding(View rootView) {
        this.rootView = rootView;
        recyclerView = rootView.findViewById(R.id.recyclerView);
        loadingView = rootView.findViewById(R.id.loadingView);
        emptyView = rootView.findViewById(R.id.emptyView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TeamLineupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Attach is false during inflation so that root is the layout itself; it is added to the
        // parent afterwards when attachToParent is set.
        View root = inflater.inflate(R.layout.team_lineups, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TeamLineupsBinding(root);
    }
}
