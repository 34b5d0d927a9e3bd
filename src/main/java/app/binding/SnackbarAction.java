package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of one action of the article actions dialog (save or share); its root is the action's
 * view, which holds the action's icon and label.
 */
public final class SnackbarAction implements ViewBinding {
  @NonNull
  private final View rootView;

  private SnackbarAction(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarAction bind(@NonNull View rootView) {
    return new SnackbarAction(rootView);
  }
}
