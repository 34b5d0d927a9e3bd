/*
 * Inflates the bottom_sheet_settings layout and keeps typed references to its required views.
 * inflate builds the tree unattached, adds it to parent only when attachToParent is true, then
 * hands the root to bind. bind uses the root itself as contentRoot, wraps the settings_content
 * child with SettingsContentBinding.bind and then requires top_icon. The first missing id stops
 * the lookups and is reported through a NullPointerException.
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

public final class BottomSheetSettingsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final SettingsContentBinding settingsContent;

  @NonNull
  public final View topIcon;

  private BottomSheetSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull SettingsContentBinding settingsContent,
      @NonNull View topIcon) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.settingsContent = settingsContent;
    this.topIcon = topIcon;
  }

  @NonNull
  public static BottomSheetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still applies the root's layout attributes as layout params for parent,
    // while the single addView below does the attaching.
    View root = inflater.inflate(R.layout.bottom_sheet_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSettingsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.settings_content;
      View settingsContent = ViewBindings.findChildViewById(rootView, id);
      if (settingsContent == null) {
        break missingId;
      }
      // Any missing view inside settings_content throws from SettingsContentBinding.bind before
      // top_icon is ever checked.
      SettingsContentBinding binding_settingsContent = SettingsContentBinding.bind(settingsContent);

      id = R.id.top_icon;
      View topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      return new BottomSheetSettingsBinding((ConstraintLayout) rootView, contentRoot,
          binding_settingsContent, topIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
