/*
 * Binds a tab item layout with a ConstraintLayout root to its flag image and its label. inflate
 * builds the view tree, adds it to parent only on request and calls bind. bind requires both
 * children and throws NullPointerException naming the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylavel.heraldsun.R;

public final class ScorecardTabItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView teamFlag;

  /**
   * Bound to the platform id android.R.id.text1 rather than an app id, so the layout must use that
   * id for this view.
   */
  @NonNull
  public final TextView label;

  private ScorecardTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView teamFlag, @NonNull TextView label) {
    this.rootView = rootView;
    this.teamFlag = teamFlag;
    this.label = label;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScorecardTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout params without attaching; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.cricket_scorecard_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScorecardTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewTeamFlag;
      AppCompatImageView teamFlag = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (teamFlag == null) {
        break missingId;
      }

      id = android.R.id.text1;
      TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a ConstraintLayout.
      return new ScorecardTabItemBinding((ConstraintLayout) rootView, teamFlag, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
