/*
 * Binds the play-by-play header row, whose root is a LinearLayout holding the innings Spinner, and
 * fails at once when the spinner is not found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import com.sylavel.heraldsun.R;

/**
 * View binding for row_header, the play-by-play's header row with its innings picker.
 */
public final class RowHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner inningsSpinner;

  private RowHeaderBinding(@NonNull LinearLayout rootView, @NonNull Spinner inningsSpinner) {
    this.rootView = rootView;
    this.inningsSpinner = inningsSpinner;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.inningsSpinner;
    // findChildViewById looks inside the root's children and not at the root itself, so the
    // spinner must be a descendant. When it is missing, the exception message carries the resource
    // name of the ID.
    Spinner inningsSpinner = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (inningsSpinner == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new RowHeaderBinding((LinearLayout) rootView, inningsSpinner);
  }
}
