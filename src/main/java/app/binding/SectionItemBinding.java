/*
 * Creates or wraps a home tab page whose FrameLayout root holds a FrameLayout container for the
 * section's content fragment, and fails when that container is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylavel.heraldsun.R;

/**
 * Binds section_item: a home tab's page, with the container its section content fragment goes in.
 */
public final class SectionItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private SectionItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added to the parent by hand, so root is
    // the layout's own FrameLayout. Inflating with attach set to true would return the parent
    // instead, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionItemBinding bind(@NonNull View rootView) {
    int id = R.id.container;
    // Searches below the root only; a missing container raises a NullPointerException carrying the
    // resource name.
    FrameLayout container = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (container == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SectionItemBinding((FrameLayout) rootView, container);
  }
}
