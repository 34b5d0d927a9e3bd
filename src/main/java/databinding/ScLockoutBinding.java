/*
 * Binds the lockout countdown row. bind passes each of six IDs through required, which finds the
 * view and throws if it is absent, then builds the binding from the root and the six views in
 * order.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sylavel.api.article.R;

/**
 * View binding of section_item_sc_lockout: b the app icon, c the title, d to g the days, hours,
 * minutes and seconds of the countdown.
 */
public final class ScLockoutBinding implements ViewBinding {
    private final View rootView;

    public final ImageView b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;

    private ScLockoutBinding(View rootView, ImageView b, TextView c, TextView d, TextView e, TextView f,
                             TextView g) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ScLockoutBinding bind(View rootView) {
        // Java evaluates arguments left to right, so the first missing ID in this list, from icon
        // to seconds, is the one named in the exception.
        return new ScLockoutBinding(rootView,
                required(rootView, R.id.sc_lockout_icon, "sc_lockout_icon"),
                required(rootView, R.id.sc_lockout_title, "sc_lockout_title"),
                required(rootView, R.id.sc_lockout_days, "sc_lockout_days"),
                required(rootView, R.id.sc_lockout_hours, "sc_lockout_hours"),
                required(rootView, R.id.sc_lockout_minutes, "sc_lockout_minutes"),
                required(rootView, R.id.sc_lockout_seconds, "sc_lockout_seconds"));
    }

    /**
     * T is inferred from the constructor parameter each result fills: ImageView for the first,
     * TextView for the rest. A view of another type fails with ClassCastException at the call
     * site, not inside this method.
     */
    private static <T extends View> T required(View rootView, int id, String name) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return view;
    }
}
