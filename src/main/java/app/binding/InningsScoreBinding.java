/*
 * Binds the two required children of a RelativeLayout-rooted view: bind looks each up by id and,
 * if both exist, keeps them with the root in final fields; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylavel.heraldsun.R;

import androidx.viewbinding.ViewBindings;

public final class InningsScoreBinding {
  private final RelativeLayout rootView;

  public final TextView firstInningsScore;

  public final View preGameScore;

  private InningsScoreBinding(RelativeLayout rootView,
      TextView firstInningsScore, View preGameScore) {
    this.rootView = rootView;
    this.firstInningsScore = firstInningsScore;
    this.preGameScore = preGameScore;
  }

  public static InningsScoreBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.first_inn_score;
      TextView firstInningsScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstInningsScore == null) {
        break missingId;
      }

      id = R.id.pre_game_score;
      // preGameScore is kept as a plain View, so a view of any type with this id is accepted.
      View preGameScore = ViewBindings.findChildViewById(rootView, id);
      if (preGameScore == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type surfaces as a
      // ClassCastException, not as a missing-id error.
      return new InningsScoreBinding((RelativeLayout) rootView, firstInningsScore, preGameScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
