/*
 * Binds the podcast download button layout: inflate builds the view tree, the private constructor
 * looks each child up once by id, and callers then reach the views through the public fields.
 * getRoot returns the inflated root, which the caller adds to the screen unless inflate already
 * did.
 */
package wu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylavel.handset.podcast.R;

/**
 * View binding of view_download_button: the podcast download button's container, border, icon,
 * progress ring, queued spinner and percentage.
 */
public final class DownloadButtonBinding implements ViewBinding {
    private final View rootView;
    public final View viewDownloadButtonContainer;
    public final View viewDownloadButtonBorder;
    public final ImageView viewDownloadButtonImage;
    public final ProgressBar viewDownloadButtonProgress;
    public final ProgressBar viewDownloadButtonProgressQueued;
    public final TextView viewDownloadButtonPercentage;

    /**
     * Each child is looked up once here; a view missing from the layout leaves its field null,
     * since findViewById returns null for an unknown id.
     */
    private DownloadButtonBinding(View rootView) {
        this.rootView = rootView;
        this.viewDownloadButtonContainer = rootView.findViewById(R.id.view_download_button_container);
        this.viewDownloadButtonBorder = rootView.findViewById(R.id.view_download_button_border);
        this.viewDownloadButtonImage = rootView.findViewById(R.id.view_download_button_image);
        this.viewDownloadButtonProgress = rootView.findViewById(R.id.view_download_button_progress);
        this.viewDownloadButtonProgressQueued = rootView.findViewById(R.id.view_download_button_progress_queued);
        this.viewDownloadButtonPercentage = rootView.findViewById(R.id.view_download_button_percentage);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent but not attached, so the root still gets layout params from
        // that parent; it is added only when attachToParent is true and a parent exists, and with
        // a null parent it comes back unattached.
        View root = inflater.inflate(R.layout.view_download_button, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new DownloadButtonBinding(root);
    }
}
