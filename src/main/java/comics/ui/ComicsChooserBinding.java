/*
 * Binds the activity_comics_chooser layout to three required views: a loading progress bar, a
 * RecyclerView and a Toolbar. Either inflate overload ends in bind, which resolves the views in a
 * fixed order and stops at the first one that is missing.
 */
package comics.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.module.comics.R;

public final class ComicsChooserBinding {
    private final LinearLayout rootView;

    public final ContentLoadingProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    private ComicsChooserBinding(LinearLayout rootView,
                                 ContentLoadingProgressBar progressBarLoading,
                                 RecyclerView recyclerViewComicsChooser, Toolbar toolbarComicsChooser) {
        this.rootView = rootView;
        this.progressBar = progressBarLoading;
        this.recyclerView = recyclerViewComicsChooser;
        this.toolbar = toolbarComicsChooser;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * With a null parent and no attaching, the root is returned detached and gets no layout params
     * from a parent.
     */
    public static ComicsChooserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComicsChooserBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view afterwards keeps attaching under the caller's
        // control; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_comics_chooser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComicsChooserBinding bind(View rootView) {
        int id;
        // Views are checked in the order progress bar, RecyclerView, Toolbar; if several are
        // missing, only the first in that order is named in the exception.
        missingId:
        {
            id = R.id.progressBarLoading;
            ContentLoadingProgressBar progressBarLoading = (ContentLoadingProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoading == null) {
                break missingId;
            }

            id = R.id.recyclerViewComicsChooser;
            RecyclerView recyclerViewComicsChooser = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewComicsChooser == null) {
                break missingId;
            }

            id = R.id.toolbarComicsChooser;
            Toolbar toolbarComicsChooser = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbarComicsChooser == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout for this cast to succeed.
            return new ComicsChooserBinding((LinearLayout) rootView, progressBarLoading, recyclerViewComicsChooser, toolbarComicsChooser);
        }
        // getResourceName turns the leftover id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
