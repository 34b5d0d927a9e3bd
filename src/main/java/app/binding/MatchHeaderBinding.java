/*
 * Binds a match header layout by finding the team A, team B and title text views inside a
 * ConstraintLayout root. bind is the only way in: it either returns all three views or throws
 * naming the first one it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylavel.heraldsun.R;

public final class MatchHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView teamA;

  @NonNull
  public final TextView teamB;

  @NonNull
  public final TextView title;

  private MatchHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView teamA,
      @NonNull TextView teamB, @NonNull TextView title) {
    this.rootView = rootView;
    this.teamA = teamA;
    this.teamB = teamB;
    this.title = title;
  }

  @NonNull
  public static MatchHeaderBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Each id is stored before its search, so after a break the error path knows which search
      // failed.
      id = R.id.textViewTeamA;
      TextView teamA = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (teamA == null) {
        break missingId;
      }

      id = R.id.textViewTeamB;
      TextView teamB = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (teamB == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      // The title is looked up last, so a missing title is reported only when both team views were
      // found.
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast here, after the child lookups. A root of another type throws
      // ClassCastException at this point.
      return new MatchHeaderBinding((ConstraintLayout) rootView, teamA, teamB, title);
    }
    // The exception message carries the full resource name of the one missing id, such as
    // "...:id/textViewTeamB".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
