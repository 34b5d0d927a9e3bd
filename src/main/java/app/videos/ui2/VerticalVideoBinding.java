/*
 * Binds the adapter_vertical_video layout, whose ConstraintLayout root holds an ExoPlayer
 * AspectRatioFrameLayout, a play ImageButton, an overlay view, a ProgressBar and a FrameLayout.
 * inflate creates the tree unattached, adds it to parent only when attachToParent is true, then
 * calls bind; only the three-argument inflate exists. bind requires all five children and
 * otherwise throws NullPointerException naming the first missing id. getRoot returns the root.
 */
package app.videos.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.sylavel.videos.R;

public final class VerticalVideoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectRatioFrameLayout aspectRatioFrame;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout videoFrame;

  private VerticalVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectRatioFrameLayout aspectRatioFrame, @NonNull ImageButton playButton,
      @NonNull View overlayView, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout videoFrame) {
    this.rootView = rootView;
    this.aspectRatioFrame = aspectRatioFrame;
    this.playButton = playButton;
    this.overlayView = overlayView;
    this.progressBar = progressBar;
    this.videoFrame = videoFrame;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout attributes become layout params for that
    // parent, while leaving attachment to the addView below or to the caller.
    View root = inflater.inflate(R.layout.adapter_vertical_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalVideoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Needs both the exact id aspect_ration_framelayout and an AspectRatioFrameLayout there; a
      // view of another class makes the assignment throw ClassCastException.
      id = R.id.aspect_ration_framelayout;
      AspectRatioFrameLayout aspectRatioFrame = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatioFrame == null) {
        break missingId;
      }

      id = R.id.button_play;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.video_frame;
      FrameLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a root of the wrong type
      // would be.
      return new VerticalVideoBinding((ConstraintLayout) rootView, aspectRatioFrame, playButton,
          overlayView, progressBar, videoFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
