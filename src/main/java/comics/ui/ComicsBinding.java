/*
 * Binds the fragment_comics layout to its single ComicsViewPager. inflate creates the tree and
 * defers to bind, so inflating and binding an existing view go through the same check for the
 * required view.
 */
package comics.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sylavel.module.comics.R;
import com.sylavel.module.comics.view.ComicsViewPager;

public final class ComicsBinding {
    private final LinearLayout rootView;

    public final ComicsViewPager pager;

    private ComicsBinding(LinearLayout rootView, ComicsViewPager viewPagerComics) {
        this.rootView = rootView;
        this.pager = viewPagerComics;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static ComicsBinding inflate(LayoutInflater inflater,
                                        ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from parent without
        // adding the view; the view is added only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_comics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComicsBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.viewPagerComics;
            ComicsViewPager viewPagerComics = (ComicsViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewPagerComics == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, otherwise this cast throws
            // ClassCastException even though the pager was found.
            return new ComicsBinding((LinearLayout) rootView, viewPagerComics);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
