/*
 * Binds a key-events row: bind finds the time and headline labels under an inflated root and wraps
 * them with that root. The IDs come from the article module's resources.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sylavel.api.article.R;

/**
 * View binding of row_rolcov_keyevents: its root, the time label and the headline label.
 */
public final class KeyEventsBinding implements ViewBinding {
    private final View rootView;

    public final TextView timeLabel;

    public final TextView headlineLabel;

    private KeyEventsBinding(View rootView, TextView timeLabel, TextView headlineLabel) {
        this.rootView = rootView;
        this.timeLabel = timeLabel;
        this.headlineLabel = headlineLabel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static KeyEventsBinding bind(View rootView) {
        TextView timeLabel = rootView.findViewById(R.id.timeLabel);
        // Each view is checked right after its lookup, so a missing timeLabel throws before
        // headlineLabel is searched. The message therefore always names the view that failed.
        if (timeLabel == null) {
            throw new NullPointerException("Missing required view with ID: timeLabel");
        }
        TextView headlineLabel = rootView.findViewById(R.id.headlineLabel);
        if (headlineLabel == null) {
            throw new NullPointerException("Missing required view with ID: headlineLabel");
        }
        return new KeyEventsBinding(rootView, timeLabel, headlineLabel);
    }
}
