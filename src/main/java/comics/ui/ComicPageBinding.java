/*
 * Binds the fragment_comic_page layout to its single required PhotoView. inflate builds the view
 * tree and hands it to bind, which looks the view up once and throws if it is absent.
 */
package comics.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.sylavel.module.comics.R;

public final class ComicPageBinding {
    private final LinearLayout rootView;

    public final PhotoView pageImage;

    private ComicPageBinding(LinearLayout rootView, PhotoView imageViewComicImage) {
        this.rootView = rootView;
        this.pageImage = imageViewComicImage;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static ComicPageBinding inflate(LayoutInflater inflater,
                                           ViewGroup parent, boolean attachToParent) {
        // The inflater always gets attachToParent false; attaching is done by addView below, which
        // throws NullPointerException when parent is null and attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_comic_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComicPageBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so breaking out leaves the missing id behind, and the
        // exception message gives its resource name.
        missingId:
        {
            id = R.id.imageViewComicImage;
            PhotoView imageViewComicImage = (PhotoView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageViewComicImage == null) {
                break missingId;
            }

            return new ComicPageBinding((LinearLayout) rootView, imageViewComicImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
