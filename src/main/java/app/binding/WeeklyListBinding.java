/*
 * Binds a layout whose root LinearLayout is also exposed as container and holds a RecyclerView
 * looked up by the weeklyList id. A missing list stops binding with a NullPointerException naming
 * that id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.heraldsun.R;

public final class WeeklyListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView weeklyList;

  private WeeklyListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RecyclerView weeklyList) {
    this.rootView = rootView;
    this.container = container;
    this.weeklyList = weeklyList;
  }

  @NonNull
  public static WeeklyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before the list
      // lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.weeklyList;
      RecyclerView weeklyList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (weeklyList == null) {
        break missingId;
      }

      return new WeeklyListBinding((LinearLayout) rootView, container, weeklyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
