/*
 * Binds the image banner row: bind finds the image and the overlay under an already inflated root
 * and keeps them with it.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.sylavel.api.article.R;

/**
 * View binding of section_item_image_banner: the banner image and the overlay over it.
 */
public final class SectionItemImageBannerBinding implements ViewBinding {
    private final View rootView;

    public final ImageView image;

    public final View overlay;

    private SectionItemImageBannerBinding(View rootView, ImageView image, View overlay) {
        this.rootView = rootView;
        this.image = image;
        this.overlay = overlay;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SectionItemImageBannerBinding bind(View rootView) {
        ImageView image = rootView.findViewById(R.id.image);
        // The overlay is typed as a plain View, so any view with this ID passes; only the image
        // must be an ImageView.
        View overlay = rootView.findViewById(R.id.overlay);
        // Either view missing throws with one message naming the layout, not the view.
        if (image == null || overlay == null) {
            throw new NullPointerException("Missing required view in section_item_image_banner");
        }
        return new SectionItemImageBannerBinding(rootView, image, overlay);
    }
}
