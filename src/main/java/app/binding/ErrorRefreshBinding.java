/*
 * Binds an error layout whose LinearLayout root holds a refresh button and an error message. The
 * first child not found is reported by its resource name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylavel.heraldsun.R;

public final class ErrorRefreshBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final TextView errorMessage;

  private ErrorRefreshBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView refreshButton, @NonNull TextView errorMessage) {
    this.rootView = rootView;
    this.layout = layout;
    this.refreshButton = refreshButton;
    this.errorMessage = errorMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorRefreshBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The root doubles as the layout field, so a root that is not a LinearLayout fails here with
      // ClassCastException before any lookup.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.textview_button_refresh;
      TextView refreshButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        // The break leaves the labelled block with id still holding the view that was not found,
        // which skips the return.
        break missingId;
      }

      id = R.id.textview_error_msg;
      TextView errorMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      return new ErrorRefreshBinding((LinearLayout) rootView, layout, refreshButton, errorMessage);
    }
    // getResourceName gives the full package:type/entry form. If the message view is missing, the
    // text reads "Missing required view with ID: <package>:id/textview_error_msg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
