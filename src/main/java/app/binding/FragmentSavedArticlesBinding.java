/*
 * Binds the fragment_saved_articles layout: a FrameLayout root holding an empty-state message, a
 * progress bar and a RecyclerView. inflate creates the tree from the layout and sends it to bind.
 * bind resolves the three children by id and returns only when all are found; otherwise it throws,
 * naming the missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.heraldsun.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSavedArticlesBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout emptyMessage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentSavedArticlesBinding(@NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.emptyMessage = linearLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentSavedArticlesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The tree is inflated against viewGroup for layout params but not attached by the
        // inflater; the root is added by hand when z is true, so z true with a null viewGroup
        // fails.
        View view = layoutInflater.inflate(R.layout.fragment_saved_articles, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentSavedArticlesBinding bind(@NonNull View view) {
        // Order is empty message, progress bar, recycler. i tracks the id being checked, so if
        // only the RecyclerView is absent the message names savedArticlesRecyclerView.
        int i = R.id.savedArticlesEmptyMessage;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.savedArticlesEmptyMessage);
        if (linearLayout != null) {
            i = R.id.savedArticlesProgressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.savedArticlesProgressBar);
            if (progressBar != null) {
                i = R.id.savedArticlesRecyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.savedArticlesRecyclerView);
                if (recyclerView != null) {
                    // Field names drop the savedArticles prefix of their ids, and the root must be
                    // a FrameLayout for this cast.
                    return new FragmentSavedArticlesBinding((FrameLayout) view, linearLayout, progressBar, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public FrameLayout getRootView() {
        // Returns the same view that was passed to bind.
        return this.rootView;
    }
}
