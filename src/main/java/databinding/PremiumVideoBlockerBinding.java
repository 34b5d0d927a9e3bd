/*
 * Binds the blocker layout for a premium video. inflate creates it from the article module's
 * resources, adds it to the parent only when asked, and hands the root to bind, which finds the
 * four views by ID and keeps them in public fields beside the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sylavel.api.article.R;

/**
 * View binding of premium_video_blocker: the video's title and duration and the subscribe and
 * log-in buttons.
 */
public final class PremiumVideoBlockerBinding implements ViewBinding {
    private final View rootView;

    public final TextView title;

    public final TextView videoDuration;

    public final Button subscribeButton;

    public final Button loginButton;

    private PremiumVideoBlockerBinding(View rootView, TextView title, TextView videoDuration,
            Button subscribeButton, Button loginButton) {
        this.rootView = rootView;
        this.title = title;
        this.videoDuration = videoDuration;
        this.subscribeButton = subscribeButton;
        this.loginButton = loginButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PremiumVideoBlockerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the new root itself, so bind looks up views under it. When
        // attachToParent is true, addView needs a non-null parent.
        View root = inflater.inflate(R.layout.premium_video_blocker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PremiumVideoBlockerBinding bind(View rootView) {
        TextView title = rootView.findViewById(R.id.title);
        TextView videoDuration = rootView.findViewById(R.id.videoDuration);
        Button subscribeButton = rootView.findViewById(R.id.subscribeButton);
        Button loginButton = rootView.findViewById(R.id.loginButton);
        // Any of the four missing throws with one layout-level message. The constructor is
        // private, so no instance exists with a null field.
        if (title == null || videoDuration == null || subscribeButton == null || loginButton == null) {
            throw new NullPointerException("Missing required view in premium_video_blocker");
        }
        return new PremiumVideoBlockerBinding(rootView, title, videoDuration, subscribeButton, loginButton);
    }
}
