/*
 * Binds a settings content view that holds eleven required children: text labels, two icons, a
 * close button, a divider, two SwitchCompat toggles and a LinearLayout under the
 * toggle_closed_caption_layout id. It has no inflate method, so it is built only through bind on
 * an already inflated view, which the bottom-sheet and dialog settings bindings do with their
 * settings_content child. bind tries the ids in alphabetical order of their names and throws
 * NullPointerException naming the first one that is absent.
 */
package app.videos.ui2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.sylavel.videos.R;

public final class SettingsContentBinding {
  /**
   * Must be a LinearLayout; bind casts it only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView captionsTitle;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView captionsIcon;

  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final TextView muteLabel;

  @NonNull
  public final TextView muteDescription;

  @NonNull
  public final TextView settingsHeader;

  /**
   * Typed as the AppCompat SwitchCompat, so the layout must use that widget class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat closedCaptionToggle;

  @NonNull
  public final LinearLayout closedCaptionToggleLayout;

  @NonNull
  public final SwitchCompat muteToggle;

  private SettingsContentBinding(@NonNull LinearLayout rootView, @NonNull TextView captionsTitle,
      @NonNull ImageButton closeButton, @NonNull View headerDivider,
      @NonNull ImageView captionsIcon, @NonNull ImageView muteIcon, @NonNull TextView muteLabel,
      @NonNull TextView muteDescription, @NonNull TextView settingsHeader,
      @NonNull SwitchCompat closedCaptionToggle,
      @NonNull LinearLayout closedCaptionToggleLayout, @NonNull SwitchCompat muteToggle) {
    this.rootView = rootView;
    this.captionsTitle = captionsTitle;
    this.closeButton = closeButton;
    this.headerDivider = headerDivider;
    this.captionsIcon = captionsIcon;
    this.muteIcon = muteIcon;
    this.muteLabel = muteLabel;
    this.muteDescription = muteDescription;
    this.settingsHeader = settingsHeader;
    this.closedCaptionToggle = closedCaptionToggle;
    this.closedCaptionToggleLayout = closedCaptionToggleLayout;
    this.muteToggle = muteToggle;
  }

  /**
   * Lookups search below rootView only, so when a parent binding passes its settings_content view,
   * views elsewhere in the parent layout with the same ids are not picked up.
   */
  @NonNull
  public static SettingsContentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing: with mute and
      // toggle_mute both absent, id is left at R.id.mute and that name goes into the message.
      id = R.id.captions;
      TextView captionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (captionsTitle == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.icon_captions;
      ImageView captionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (captionsIcon == null) {
        break missingId;
      }

      id = R.id.icon_mute;
      ImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
      if (muteIcon == null) {
        break missingId;
      }

      id = R.id.mute;
      TextView muteLabel = ViewBindings.findChildViewById(rootView, id);
      if (muteLabel == null) {
        break missingId;
      }

      id = R.id.mute_des;
      TextView muteDescription = ViewBindings.findChildViewById(rootView, id);
      if (muteDescription == null) {
        break missingId;
      }

      id = R.id.settings_header;
      TextView settingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeader == null) {
        break missingId;
      }

      id = R.id.toggle_closed_caption;
      SwitchCompat closedCaptionToggle = ViewBindings.findChildViewById(rootView, id);
      if (closedCaptionToggle == null) {
        break missingId;
      }

      id = R.id.toggle_closed_caption_layout;
      LinearLayout closedCaptionToggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (closedCaptionToggleLayout == null) {
        break missingId;
      }

      // Last lookup, so a missing toggle_mute is only reported when all ten earlier ids were
      // found.
      id = R.id.toggle_mute;
      SwitchCompat muteToggle = ViewBindings.findChildViewById(rootView, id);
      if (muteToggle == null) {
        break missingId;
      }

      return new SettingsContentBinding((LinearLayout) rootView, captionsTitle, closeButton,
          headerDivider, captionsIcon, muteIcon, muteLabel, muteDescription, settingsHeader,
          closedCaptionToggle, closedCaptionToggleLayout, muteToggle);
    }
    // getResourceName turns the int id into a full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
