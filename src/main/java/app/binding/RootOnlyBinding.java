/*
 * Wraps any non-null view in a binding with no child references, and throws a NullPointerException
 * naming rootView when given null.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

public final class RootOnlyBinding {
  @NonNull
  private final View rootView;

  private RootOnlyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static RootOnlyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootOnlyBinding(rootView);
  }
}
