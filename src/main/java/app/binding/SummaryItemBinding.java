/*
 * Wraps a match summary row and exposes both teams' scorer texts and the divider between them; the
 * ConstraintLayout root also serves as container.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylavel.api.article.views.CustomFontTextView;
import com.sylavel.heraldsun.R;

/**
 * View binding of match_center_summary_item: the row (container), each team's scorers and the divider
 * between them.
 */
public final class SummaryItemBinding implements ViewBinding {
    private final View rootView;
    public final ConstraintLayout container;
    public final CustomFontTextView teamAScorers;
    public final CustomFontTextView teamBScorers;
    public final View divider;

    private SummaryItemBinding(View rootView, CustomFontTextView teamAScorers, CustomFontTextView teamBScorers,
                               View divider) {
        this.rootView = rootView;
        // This is the same object as rootView, cast once; a root of any other type throws
        // ClassCastException here.
        this.container = (ConstraintLayout) rootView;
        this.teamAScorers = teamAScorers;
        this.teamBScorers = teamBScorers;
        this.divider = divider;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SummaryItemBinding bind(@NonNull View rootView) {
        // The generic return of findViewById is inferred as CustomFontTextView, so a view of
        // another type under this ID fails with ClassCastException at assignment.
        CustomFontTextView teamAScorers = rootView.findViewById(R.id.teamAScorers);
        CustomFontTextView teamBScorers = rootView.findViewById(R.id.teamBScorers);
        View divider = rootView.findViewById(R.id.divider);
        // All three children are required. If any lookup returns null, the row is rejected with a
        // NullPointerException naming the layout before any binding exists.
        if (teamAScorers == null || teamBScorers == null || divider == null) {
            throw new NullPointerException("Missing required view in match_center_summary_item");
        }
        return new SummaryItemBinding(rootView, teamAScorers, teamBScorers, divider);
    }
}
