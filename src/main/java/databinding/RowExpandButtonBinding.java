/*
 * Binds the expand-button row: bind finds one text view under an already inflated root and keeps
 * it with that root. No inflate is offered, so the caller inflates first.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sylavel.api.article.R;

/**
 * View binding of row_expand_button: its root and the expand button.
 */
public final class RowExpandButtonBinding implements ViewBinding {
    private final View rootView;

    public final TextView expandButton;

    private RowExpandButtonBinding(View rootView, TextView expandButton) {
        this.rootView = rootView;
        this.expandButton = expandButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static RowExpandButtonBinding bind(View rootView) {
        TextView expandButton = rootView.findViewById(R.id.expandButton);
        // A missing expandButton throws here, before any binding object is built.
        if (expandButton == null) {
            throw new NullPointerException("Missing required view with ID: expandButton");
        }
        return new RowExpandButtonBinding(rootView, expandButton);
    }
}
