/*
 * Inflates the dialog_settings layout and exposes its root, as contentRoot, together with the
 * nested settings content binding. The one-argument inflate passes no parent and no attachment to
 * the three-argument form, which inflates, optionally adds the root to parent and calls bind. bind
 * casts the root to ConstraintLayout, finds settings_content and delegates to
 * SettingsContentBinding.bind. It throws NullPointerException with the resource name when that
 * child is absent.
 */
package app.videos.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.sylavel.videos.R;

public final class DialogSettingsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final SettingsContentBinding settingsContent;

  private DialogSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull SettingsContentBinding settingsContent) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.settingsContent = settingsContent;
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Throws ClassCastException when the layout root is not a ConstraintLayout; rootView and
      // contentRoot then hold this same object.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.settings_content;
      View settingsContent = ViewBindings.findChildViewById(rootView, id);
      if (settingsContent == null) {
        break missingId;
      }
      SettingsContentBinding binding_settingsContent = SettingsContentBinding.bind(settingsContent);

      return new DialogSettingsBinding((ConstraintLayout) rootView, contentRoot,
          binding_settingsContent);
    }
    // id still holds R.id.settings_content here, the only id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
