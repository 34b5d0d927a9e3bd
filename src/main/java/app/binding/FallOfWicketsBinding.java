/*
 * Looks up the two text views of the fall-of-wickets scorecard item under a given root and wraps
 * them, with the root, in one object of final fields. bind checks each id in turn. If one is
 * missing, it throws instead of returning a partial binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylavel.heraldsun.R;

/**
 * View binding for cricket_scorecard_item_fall_of_wickets: the fall-of-wickets line and the venue.
 */
public final class FallOfWicketsBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textViewFallOfWickets;

  @NonNull
  public final TextView textViewVenue;

  private FallOfWicketsBinding(@NonNull View rootView, @NonNull TextView textViewFallOfWickets,
      @NonNull TextView textViewVenue) {
    this.rootView = rootView;
    this.textViewFallOfWickets = textViewFallOfWickets;
    this.textViewVenue = textViewVenue;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FallOfWicketsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, a missing venue view makes the error report textViewVenue's resource name.
    int id;
    missingId: {
      id = R.id.textViewFallOfWickets;
      TextView textViewFallOfWickets = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textViewFallOfWickets == null) {
        break missingId;
      }

      id = R.id.textViewVenue;
      TextView textViewVenue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textViewVenue == null) {
        break missingId;
      }

      return new FallOfWicketsBinding(rootView, textViewFallOfWickets, textViewVenue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
