/*
 * Binds a FrameLayout row whose one required child, content, is itself bound as a
 * StatsItemsBinding and exposed through the content field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.sylavel.heraldsun.R;

/**
 * Binds the head-to-head record row (headtohead_item_main): its general stats block as content.
 */
public final class HeadToHeadMainBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StatsItemsBinding content;

  private HeadToHeadMainBinding(@NonNull FrameLayout rootView, @NonNull StatsItemsBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadToHeadMainBinding bind(@NonNull View rootView) {
    int id = R.id.content;
    View content = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    // A missing content child throws with the resource name of R.id.content instead of passing
    // null on to StatsItemsBinding.bind.
    if (content == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to FrameLayout, so a root of any other type throws ClassCastException.
    return new HeadToHeadMainBinding((FrameLayout) rootView, StatsItemsBinding.bind(content));
  }
}
