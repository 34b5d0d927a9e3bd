/*
 * Binds the activity_onrpodcast layout to typed fields: a ConstraintLayout root holding a
 * MiniPlayerView, a FragmentContainerView and a CoordinatorLayout. inflate builds the tree from
 * the layout and passes it to bind, and bind can also be called directly on an existing tree. bind
 * resolves the three children in a fixed order and throws as soon as one is missing. A returned
 * instance therefore has all four references set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.sylavel.handset.podcast.ui.view.MiniPlayerView;
import com.sylavel.heraldsun.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityOnrpodcastBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field name differs from the id it is found by, activity_podcast_mini_player_view;
     * miniPlayerContainer likewise comes from podcast_mini_player_container.
     */
    @NonNull
    public final MiniPlayerView miniPlayer;
    @NonNull
    public final FragmentContainerView navHostFragments;
    @NonNull
    public final CoordinatorLayout miniPlayerContainer;

    private ActivityOnrpodcastBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MiniPlayerView miniPlayerView, @NonNull FragmentContainerView fragmentContainerView, @NonNull CoordinatorLayout coordinatorLayout) {
        this.rootView = constraintLayout;
        this.miniPlayer = miniPlayerView;
        this.navHostFragments = fragmentContainerView;
        this.miniPlayerContainer = coordinatorLayout;
    }

    @NonNull
    public static ActivityOnrpodcastBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent with no attaching, so the caller must add the returned root to a
        // container itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityOnrpodcastBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The tree is created unattached and added to viewGroup only when z is true; a true z with
        // no parent throws at addView.
        View view = layoutInflater.inflate(R.layout.activity_onrpodcast, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityOnrpodcastBinding bind(@NonNull View view) {
        // Checks run mini player, then nav_host_fragments, then podcast_mini_player_container. i
        // is advanced before each lookup, so the message names the first id that came back null,
        // for example the container id when only the last lookup fails.
        int i = R.id.activity_podcast_mini_player_view;
        MiniPlayerView miniPlayerView = (MiniPlayerView) ViewBindings.findChildViewById(view, R.id.activity_podcast_mini_player_view);
        if (miniPlayerView != null) {
            i = R.id.nav_host_fragments;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_fragments);
            if (fragmentContainerView != null) {
                i = R.id.podcast_mini_player_container;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.podcast_mini_player_container);
                if (coordinatorLayout != null) {
                    // The root is cast to ConstraintLayout, so the layout's top element must be
                    // one.
                    return new ActivityOnrpodcastBinding((ConstraintLayout) view, miniPlayerView, fragmentContainerView, coordinatorLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
