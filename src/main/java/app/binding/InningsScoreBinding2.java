/*
 * Wraps an already-inflated view whose root is a LinearLayout and exposes three of its children.
 * There is no inflate method, so callers inflate the layout themselves and pass its root to bind.
 * bind throws if any of the three ids is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylavel.heraldsun.R;

public final class InningsScoreBinding2 {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView firstInningsScore;

  /**
   * Kept as a plain View, so any view class under pre_game_score is accepted and no cast can fail
   * for it.
   */
  @NonNull
  public final View preGameScore;

  @NonNull
  public final TextView secondInningsScore;

  private InningsScoreBinding2(@NonNull LinearLayout rootLayout,
      @NonNull TextView firstInningsScore, @NonNull View preGameScore,
      @NonNull TextView secondInningsScore) {
    this.rootLayout = rootLayout;
    this.firstInningsScore = firstInningsScore;
    this.preGameScore = preGameScore;
    this.secondInningsScore = secondInningsScore;
  }

  @NonNull
  public static InningsScoreBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_inn_score;
      TextView firstInningsScore = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstInningsScore == null) {
        break missingId;
      }

      id = R.id.pre_game_score;
      View preGameScore = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (preGameScore == null) {
        break missingId;
      }

      id = R.id.second_inn_score;
      TextView secondInningsScore = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondInningsScore == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the view passed in is not a LinearLayout,
      // even after all three lookups succeed.
      return new InningsScoreBinding2((LinearLayout) rootView, firstInningsScore, preGameScore,
          secondInningsScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
