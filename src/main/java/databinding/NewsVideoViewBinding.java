/*
 * Binds the news video layout. inflate builds it from the common UI module's resources without
 * attaching and adds it to the parent when asked. bind then finds the player, the cast button and
 * the container by ID and keeps them with the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;

import com.brightcove.player.view.BrightcoveVideoView;
import com.sylavel.commonui.R;

/**
 * View binding of news_video_view: the Brightcove player and the cast button in its container.
 */
public final class NewsVideoViewBinding implements ViewBinding {
    private final View rootView;

    public final BrightcoveVideoView brightcoveVideoView;

    public final MediaRouteButton castButton;

    public final FrameLayout mediaRouteButtonContainer;

    private NewsVideoViewBinding(View rootView, BrightcoveVideoView brightcoveVideoView,
            MediaRouteButton castButton, FrameLayout mediaRouteButtonContainer) {
        this.rootView = rootView;
        this.brightcoveVideoView = brightcoveVideoView;
        this.castButton = castButton;
        this.mediaRouteButtonContainer = mediaRouteButtonContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static NewsVideoViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater's return value the new root, not the parent. When
        // attachToParent is true, the parent must be non-null, since addView is then called on it.
        View root = inflater.inflate(R.layout.news_video_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NewsVideoViewBinding bind(View rootView) {
        BrightcoveVideoView brightcoveVideoView = rootView.findViewById(R.id.brightcoveVideoView);
        MediaRouteButton castButton = rootView.findViewById(R.id.castButton);
        FrameLayout mediaRouteButtonContainer = rootView.findViewById(R.id.mediaRouteButtonContainer);
        // The three lookups all run before one combined check. Its message names the layout only,
        // so a missing cast button and a missing player produce the same text.
        if (brightcoveVideoView == null || castButton == null || mediaRouteButtonContainer == null) {
            throw new NullPointerException("Missing required view in news_video_view");
        }
        return new NewsVideoViewBinding(rootView, brightcoveVideoView, castButton, mediaRouteButtonContainer);
    }
}
