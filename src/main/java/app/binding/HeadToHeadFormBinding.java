/*
 * Wraps a recent-form row for two sides: bind looks up eight child views by id in a fixed order,
 * fails on the first one missing, and hands the found views to the private constructor by array
 * position. The root must be a LinearLayout, the two logos ImageViews and the other six TextViews,
 * or the casts throw.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylavel.heraldsun.R;

/**
 * Binds a recent-form row (headtohead_item_form): for each side the opponent's logo and code, the
 * score and the result letter.
 */
public final class HeadToHeadFormBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstLogo;

  @NonNull
  public final TextView firstCode;

  @NonNull
  public final TextView firstScore;

  @NonNull
  public final TextView firstResult;

  @NonNull
  public final ImageView secondLogo;

  @NonNull
  public final TextView secondCode;

  @NonNull
  public final TextView secondScore;

  @NonNull
  public final TextView secondResult;

  private HeadToHeadFormBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstLogo,
      @NonNull TextView firstCode, @NonNull TextView firstScore, @NonNull TextView firstResult,
      @NonNull ImageView secondLogo, @NonNull TextView secondCode, @NonNull TextView secondScore,
      @NonNull TextView secondResult) {
    this.rootView = rootView;
    this.firstLogo = firstLogo;
    this.firstCode = firstCode;
    this.firstScore = firstScore;
    this.firstResult = firstResult;
    this.secondLogo = secondLogo;
    this.secondCode = secondCode;
    this.secondScore = secondScore;
    this.secondResult = secondResult;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadToHeadFormBinding bind(@NonNull View rootView) {
    // Order matters: indexes 0 and 4 are cast to ImageView and the rest to TextView below, so
    // reordering this array must be matched in the constructor call.
    int[] ids = {R.id.firstLogo, R.id.firstCode, R.id.firstScore, R.id.firstResult,
        R.id.secondLogo, R.id.secondCode, R.id.secondScore, R.id.secondResult};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The message names the first id not found; for example, if firstScore is absent the loop
        // stops at i = 2 and reports that resource's name without checking the later ids.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new HeadToHeadFormBinding((LinearLayout) rootView, (ImageView) views[0],
        (TextView) views[1], (TextView) views[2], (TextView) views[3], (ImageView) views[4],
        (TextView) views[5], (TextView) views[6], (TextView) views[7]);
  }
}
