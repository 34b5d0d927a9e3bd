/*
 * Inflates activity_match_center_soo and keeps only its root, since the binding exposes no child
 * view. getRoot returns that root unchanged.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sylavel.heraldsun.R;

/** View binding of activity_match_center_soo, the State of Origin match centre. */
public final class ActivityMatchCenterSooBinding implements ViewBinding {
    private final View rootView;

    private ActivityMatchCenterSooBinding(View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMatchCenterSooBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent, so its root's layout_ attributes get no
        // LayoutParams until it is added to a container.
        return new ActivityMatchCenterSooBinding(inflater.inflate(R.layout.activity_match_center_soo, null, false));
    }
}
