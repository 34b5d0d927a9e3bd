/*
 * Inflates or wraps the podcast_index layout and keeps its root view and the pager child it finds
 * by id; inflate builds the view and then hands it to bind.
 */
package podcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sylavel.handset.podcast.R;

/** Binding of podcast_index: the index's tab pager (browse, saved, downloads). */
public final class PodcastIndexBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager pager;

  private PodcastIndexBinding(@NonNull View rootView, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the root is added by hand below; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.podcast_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastIndexBinding bind(@NonNull View rootView) {
    // The constructor is private, so every instance comes through here, from inflate or from an
    // already inflated view.
    return new PodcastIndexBinding(rootView, rootView.findViewById(R.id.pager));
  }
}
