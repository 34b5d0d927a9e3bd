/*
 * Wraps one innings summary row of a cricket scorecard with four text views: label, details,
 * extras and total. bind looks each up in turn inside a labeled block and either returns the
 * binding from inside it or falls out of the block to throw.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylavel.heraldsun.R;

/**
 * View binding for cricket_scorecard_item_inning_stats: the extras or total row of an innings.
 */
public final class InningStatsBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final TextView textViewDetails;

  @NonNull
  public final TextView textViewExtras;

  @NonNull
  public final TextView textViewTotal;

  private InningStatsBinding(@NonNull View rootView, @NonNull TextView textViewLabel,
      @NonNull TextView textViewDetails, @NonNull TextView textViewExtras,
      @NonNull TextView textViewTotal) {
    this.rootView = rootView;
    this.textViewLabel = textViewLabel;
    this.textViewDetails = textViewDetails;
    this.textViewExtras = textViewExtras;
    this.textViewTotal = textViewTotal;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InningStatsBinding bind(@NonNull View rootView) {
    // id holds the id most recently looked up, so after a break it names the view that was
    // missing.
    int id;
    // Any break leaves this block at the first null lookup, and only finding all four reaches the
    // return. For example, if textViewDetails is absent, the label lookup succeeds, id becomes
    // R.id.textViewDetails, and the break reports that name.
    missingId: {
      id = R.id.textViewLabel;
      TextView textViewLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.textViewDetails;
      TextView textViewDetails = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textViewDetails == null) {
        break missingId;
      }

      id = R.id.textViewExtras;
      TextView textViewExtras = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textViewExtras == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      TextView textViewTotal = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      return new InningStatsBinding(rootView, textViewLabel, textViewDetails, textViewExtras,
          textViewTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
