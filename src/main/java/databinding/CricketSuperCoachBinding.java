/*
 * Gives typed access to the SuperCoach list and its progress bar. inflate creates the layout
 * unattached, adds it to the parent when asked, and passes the root to bind, which looks both
 * views up by ID and throws if either is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylavel.heraldsun.R;

/**
 * View binding of cricket_super_coach: the SuperCoach players list and its progress indicator.
 */
public final class CricketSuperCoachBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView recycler;
    public final ProgressBar progress;

    private CricketSuperCoachBinding(View rootView, RecyclerView recycler, ProgressBar progress) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.progress = progress;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CricketSuperCoachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent is used only for layout params here; with false the call returns the new
        // root, which is what bind needs.
        View root = inflater.inflate(R.layout.cricket_super_coach, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CricketSuperCoachBinding bind(@NonNull View rootView) {
        RecyclerView recycler = rootView.findViewById(R.id.recycler);
        ProgressBar progress = rootView.findViewById(R.id.progress);
        // Both lookups happen first. The message names recycler when it is missing and progress
        // otherwise, so when both are missing only recycler is reported.
        if (recycler == null || progress == null) {
            throw new NullPointerException("Missing required view with ID: " + (recycler == null ? "recycler" : "progress"));
        }
        return new CricketSuperCoachBinding(rootView, recycler, progress);
    }
}
