/*
 * Inflates activity_match_center with no parent and keeps its root. The constructor looks up the
 * two child views once, so callers reach them as fields instead of searching each time. getRoot
 * hands back that same inflated root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sylavel.heraldsun.R;

/** View binding of activity_match_center: the pre-match placeholder frame and the scorecard stub. */
public final class ActivityMatchCenterBinding implements ViewBinding {
    private final View rootView;
    public final FrameLayout placeholderFrame;
    public final ViewStub scorecardStub;

    private ActivityMatchCenterBinding(View rootView) {
        this.rootView = rootView;
        placeholderFrame = rootView.findViewById(R.id.placeholderFrame);
        scorecardStub = rootView.findViewById(R.id.scorecardStub);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMatchCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no LayoutParams at inflation.
        return new ActivityMatchCenterBinding(inflater.inflate(R.layout.activity_match_center, null, false));
    }
}
