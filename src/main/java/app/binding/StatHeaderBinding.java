/*
 * Binds a stat row layout with a ConstraintLayout root: a header text, plus a progress bar and a
 * text value for each of two teams. There is no inflate here, so callers must already have the
 * tree and pass its root to bind. bind looks up all five children and returns only when every one
 * is present.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylavel.heraldsun.R;

import androidx.viewbinding.ViewBindings;

public final class StatHeaderBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView statHeader;

    @NonNull
    public final ProgressBar teamAProgress;
    @NonNull
    public final TextView teamAStat;
    @NonNull
    public final ProgressBar teamBProgress;
    @NonNull
    public final TextView teamBStat;

    private StatHeaderBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView,  @NonNull ProgressBar progressBar, @NonNull TextView textView2, @NonNull ProgressBar progressBar2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.statHeader = textView;
        this.teamAProgress = progressBar;
        this.teamAStat = textView2;
        this.teamBProgress = progressBar2;
        this.teamBStat = textView3;
    }

    @NonNull
    public static StatHeaderBinding bind(@NonNull View view) {

        // Lookups go statHeader, teamAProgress, teamAStat, teamBProgress, teamBStat. i moves ahead
        // before each one, so if teamAStat is absent the message names teamAStat and the later ids
        // are never checked.
        int i = R.id.statHeader;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.statHeader);

        if (textView != null) {
            i = R.id.teamAProgress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.teamAProgress);
            if (progressBar != null) {
                i = R.id.teamAStat;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.teamAStat);
                if (textView2 != null) {
                    i = R.id.teamBProgress;
                    ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.teamBProgress);
                    if (progressBar2 != null) {
                        i = R.id.teamBStat;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.teamBStat);
                        if (textView3 != null) {
                            // Arguments go team A progress then text, then team B, matching the
                            // constructor's parameter order.
                            return new StatHeaderBinding((ConstraintLayout) view, textView, progressBar, textView2, progressBar2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public ConstraintLayout getRootView() {
        // Returns the root the binding was created from, the same view passed to bind.
        return this.rootView;
    }
}
