/*
 * Binds the activity_comics_main layout, whose root is a RelativeLayout, to an avatar ImageView, a
 * title TextView and a Toolbar. The inflate overloads create the tree and pass it to bind, which
 * requires all three views.
 */
package comics.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.sylavel.module.comics.R;

public final class ComicsMainBinding {
    private final RelativeLayout rootView;

    public final ImageView avatarImage;

    public final TextView titleText;

    public final Toolbar toolbar;

    private ComicsMainBinding(RelativeLayout rootView, ImageView imageViewAvatar,
                              TextView textViewTitle, Toolbar toolbarComics) {
        this.rootView = rootView;
        this.avatarImage = imageViewAvatar;
        this.titleText = textViewTitle;
        this.toolbar = toolbarComics;
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Returns a detached root, since no parent is given and nothing is attached.
     */
    public static ComicsMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComicsMainBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent, boolean attachToParent) {
        // parent may be null here only when attachToParent is false; otherwise addView below
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_comics_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComicsMainBinding bind(View rootView) {
        int id;
        // Each lookup assigns id first, so a break carries out the id of the first absent view,
        // checked in the order avatar, title, toolbar.
        missingId:
        {
            id = R.id.imageViewAvatar;
            ImageView imageViewAvatar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageViewAvatar == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = R.id.toolbarComics;
            Toolbar toolbarComics = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbarComics == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the bound root is not a RelativeLayout.
            return new ComicsMainBinding((RelativeLayout) rootView, imageViewAvatar, textViewTitle,
                    toolbarComics);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
