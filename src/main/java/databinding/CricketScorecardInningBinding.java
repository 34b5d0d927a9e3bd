/*
 * Wraps the innings scorecard layout, whose root view is the list itself. So rootView and
 * recyclerView refer to one object, and getRoot is typed as a RecyclerView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylavel.heraldsun.R;

/**
 * View binding of cricket_scorecard_inning: one innings' scorecard list, which is the root itself.
 */
public final class CricketScorecardInningBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView recyclerView;

    private CricketScorecardInningBinding(RecyclerView rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static CricketScorecardInningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflated unattached so the returned view is the new root, which bind then casts;
        // attaching to the parent follows only when asked.
        View root = inflater.inflate(R.layout.cricket_scorecard_inning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CricketScorecardInningBinding bind(@NonNull View rootView) {
        // No ID lookup is needed here; the cast throws ClassCastException if the given root is not
        // a RecyclerView.
        return new CricketScorecardInningBinding((RecyclerView) rootView);
    }
}
