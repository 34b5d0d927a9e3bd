package binding;

import android.view.View;

/**
 * The view lookup the scorecard bindings share: a required view, or the exception naming its id.
 */
final class ScorecardViews {
    private ScorecardViews() {
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View rootView, int id) {
        View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
