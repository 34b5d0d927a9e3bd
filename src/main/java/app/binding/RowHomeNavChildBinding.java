package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * View binding of row_home_nav_child, a sub-menu entry of the home navigation: the root is the
 * entry's title text.
 */
public final class RowHomeNavChildBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleText;

  private RowHomeNavChildBinding(@NonNull TextView rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeNavChildBinding bind(@NonNull View rootView) {
    return new RowHomeNavChildBinding((TextView) rootView, (TextView) rootView);
  }
}
