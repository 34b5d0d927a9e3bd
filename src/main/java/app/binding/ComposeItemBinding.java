/*
 * Wraps the compose item layout, whose root is itself a ComposeView, so the same view fills both
 * rootView and composeView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.sylavel.heraldsun.R;

public final class ComposeItemBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private ComposeItemBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added afterwards, so root stays the
    // inflated view; inflating with attach true would return the parent instead. When
    // attachToParent is true, a non-null parent is needed.
    View root = inflater.inflate(R.layout.compose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeItemBinding bind(@NonNull View rootView) {
    // This explicit check turns a null argument into a NullPointerException named "rootView"
    // instead of a failure inside the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComposeItemBinding((ComposeView) rootView, (ComposeView) rootView);
  }
}
