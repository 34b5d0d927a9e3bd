/*
 * Holds typed references to the views of the activity_olympic layout: a LinearLayout root, a
 * FrameLayout content area and a Toolbar. Callers get an instance in one of two ways. inflate
 * builds the view tree from the layout and hands it to bind. bind can also be called directly on a
 * tree the caller already has; it looks up each required child by id and throws if one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.sylavel.heraldsun.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityOlympicBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final Toolbar toolbar;

    private ActivityOlympicBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull Toolbar toolbar) {
        this.rootView = linearLayout;
        this.contentFrame = frameLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityOlympicBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the root's layout attributes are not resolved against any container
        // and the new tree is left unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityOlympicBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false, so the parent only supplies layout params and
        // attaching is done by hand below; a true z with a null viewGroup therefore fails at
        // addView.
        View view = layoutInflater.inflate(R.layout.activity_olympic, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityOlympicBinding bind(@NonNull View view) {

        // i always holds the id currently being looked up, so the exception below names the first
        // missing child, checking contentFrame before toolbar.
        int i = R.id.contentFrame;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.contentFrame);
        if (frameLayout != null) {
            i = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);

            if (toolbar != null) {
                // The root cast requires the layout's top element to be a LinearLayout.
                return new ActivityOlympicBinding((LinearLayout) view, frameLayout, toolbar);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }
}
