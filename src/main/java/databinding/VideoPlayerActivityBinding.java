/*
 * View binding for the video_player_activity layout. inflate builds the layout and adds it to the
 * parent only when asked, then bind finds the required news video view and wraps it with the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sylavel.commonui.R;
import com.sylavel.commonui.brighcove.NewsVideoView;

/**
 * View binding of video_player_activity: the full-screen news video view.
 */
public final class VideoPlayerActivityBinding implements ViewBinding {
    private final View rootView;

    public final NewsVideoView newsVideoView;

    private VideoPlayerActivityBinding(View rootView, NewsVideoView newsVideoView) {
        this.rootView = rootView;
        this.newsVideoView = newsVideoView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static VideoPlayerActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VideoPlayerActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root, not the parent; it is then
        // added by hand, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.video_player_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoPlayerActivityBinding bind(View rootView) {
        NewsVideoView newsVideoView = rootView.findViewById(R.id.newsVideoView);
        // A layout without this view fails here at once rather than on later use.
        if (newsVideoView == null) {
            throw new NullPointerException("Missing required view in video_player_activity");
        }
        return new VideoPlayerActivityBinding(rootView, newsVideoView);
    }
}
