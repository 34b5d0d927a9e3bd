/*
 * Binds a statistics row laid out in a ConstraintLayout: a stat label plus, for each of two teams,
 * a progress bar and a value text. bind() looks up the five views in order and throws a
 * NullPointerException naming the first id not found; otherwise it returns a holder with every
 * field set. There is no inflate(), so the caller supplies an already inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylavel.api.article.views.CustomFontTextView;
import com.sylavel.heraldsun.R;

public final class StatsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView statName;

  @NonNull
  public final ProgressBar teamAProgress;

  @NonNull
  public final CustomFontTextView teamAStat;

  @NonNull
  public final ProgressBar teamBProgress;

  @NonNull
  public final CustomFontTextView teamBStat;

  private StatsBinding(@NonNull ConstraintLayout rootView, @NonNull CustomFontTextView statName,
      @NonNull ProgressBar teamAProgress, @NonNull CustomFontTextView teamAStat,
      @NonNull ProgressBar teamBProgress, @NonNull CustomFontTextView teamBStat) {
    this.rootView = rootView;
    this.statName = statName;
    this.teamAProgress = teamAProgress;
    this.teamAStat = teamAStat;
    this.teamBProgress = teamBProgress;
    this.teamBStat = teamBStat;
  }

  @NonNull
  public static StatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.statName;
      // A view that has the id but is not a CustomFontTextView fails with ClassCastException
      // rather than the missing-view message.
      CustomFontTextView statName = (CustomFontTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statName == null) {
        break missingId;
      }

      id = R.id.teamAProgress;
      ProgressBar teamAProgress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (teamAProgress == null) {
        break missingId;
      }

      // The field teamAStat is read from the id teamAstat; they differ in case, so a search for
      // one name will not find the other. The same holds for teamBStat below.
      id = R.id.teamAstat;
      CustomFontTextView teamAStat = (CustomFontTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (teamAStat == null) {
        break missingId;
      }

      id = R.id.teamBProgress;
      ProgressBar teamBProgress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (teamBProgress == null) {
        break missingId;
      }

      id = R.id.teamBstat;
      CustomFontTextView teamBStat = (CustomFontTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (teamBStat == null) {
        break missingId;
      }

      // The root is cast last, so every child lookup is checked before a non-ConstraintLayout root
      // fails.
      return new StatsBinding((ConstraintLayout) rootView, statName, teamAProgress, teamAStat,
          teamBProgress, teamBStat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
