/*
 * Binds the dialog_video_error layout, whose FrameLayout root holds a close ImageButton, a failure
 * message TextView and a retry Button. inflate creates the tree unattached, adds it to parent only
 * when attachToParent is true, and passes it to bind; the one-argument inflate does the same with
 * no parent. bind looks the three children up in a fixed order, stops at the first absent one and
 * throws a NullPointerException naming it. getRoot hands back the FrameLayout.
 */
package app.videos.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.sylavel.videos.R;

public final class DialogVideoErrorBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView failureMessage;

  @NonNull
  public final Button retryButton;

  private DialogVideoErrorBinding(@NonNull FrameLayout rootView, @NonNull ImageButton closeButton,
      @NonNull TextView failureMessage, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.failureMessage = failureMessage;
    this.retryButton = retryButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_video_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoErrorBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The layout must declare exactly clos_button for this view, or bind throws before the other
      // two are checked.
      id = R.id.clos_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.failureMessage;
      TextView failureMessage = ViewBindings.findChildViewById(rootView, id);
      if (failureMessage == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // FrameLayout throws ClassCastException at this point.
      return new DialogVideoErrorBinding((FrameLayout) rootView, closeButton, failureMessage,
          retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
