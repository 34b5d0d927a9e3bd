/*
 * Wraps an already inflated debug settings layout, whose root must be a LinearLayout, and exposes
 * fourteen of its child views as final fields. bind() fetches each view by id in declaration order
 * and stops at the first one absent, throwing a NullPointerException that names it. Callers then
 * read or wire the views directly; the binding keeps no other state.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.sylavel.heraldsun.R;

public final class DebugSettingsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View because bind() applies no narrower cast; a caller needing more than View
   * methods must cast it.
   */
  @NonNull
  public final View abTesting;

  @NonNull
  public final TextView abTestingText;

  @NonNull
  public final TextView capiId;

  @NonNull
  public final View capiIdDelimiter;

  @NonNull
  public final RadioGroup envSetting;

  @NonNull
  public final LinearLayout feed;

  @NonNull
  public final TextView longForm;

  @NonNull
  public final View podcastEnvironmentDelimiter;

  @NonNull
  public final TextView podcastEnvironmentView;

  /**
   * The three radio buttons are held as separate fields alongside envSetting, so a caller can set
   * or read each button directly.
   */
  @NonNull
  public final RadioButton radioProduction;

  @NonNull
  public final RadioButton radioSit;

  @NonNull
  public final RadioButton radioUat;

  @NonNull
  public final SwitchCompat switchLocalAppConfig;

  @NonNull
  public final View youtubeIntegrationDelimiter;

  /**
   * Private: instances come only from bind(), which passes a non-null view for every argument.
   */
  private DebugSettingsBinding(@NonNull LinearLayout rootView, @NonNull View abTesting,
      @NonNull TextView abTestingText, @NonNull TextView capiId, @NonNull View capiIdDelimiter,
      @NonNull RadioGroup envSetting, @NonNull LinearLayout feed, @NonNull TextView longForm,
      @NonNull View podcastEnvironmentDelimiter, @NonNull TextView podcastEnvironmentView,
      @NonNull RadioButton radioProduction, @NonNull RadioButton radioSit,
      @NonNull RadioButton radioUat, @NonNull SwitchCompat switchLocalAppConfig,
      @NonNull View youtubeIntegrationDelimiter) {
    this.rootView = rootView;
    this.abTesting = abTesting;
    this.abTestingText = abTestingText;
    this.capiId = capiId;
    this.capiIdDelimiter = capiIdDelimiter;
    this.envSetting = envSetting;
    this.feed = feed;
    this.longForm = longForm;
    this.podcastEnvironmentDelimiter = podcastEnvironmentDelimiter;
    this.podcastEnvironmentView = podcastEnvironmentView;
    this.radioProduction = radioProduction;
    this.radioSit = radioSit;
    this.radioUat = radioUat;
    this.switchLocalAppConfig = switchLocalAppConfig;
    this.youtubeIntegrationDelimiter = youtubeIntegrationDelimiter;
  }

  @NonNull
  public static DebugSettingsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.ab_testing;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself. If rootView is not a ViewGroup, every lookup returns null and the first id,
      // ab_testing, is reported.
      View abTesting = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (abTesting == null) {
        break missingId;
      }

      id = R.id.ab_testing_txt_view;
      // A view that has the id but belongs to a different class fails this cast with
      // ClassCastException rather than producing the missing-view message.
      TextView abTestingText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (abTestingText == null) {
        break missingId;
      }

      id = R.id.capi_id;
      TextView capiId = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (capiId == null) {
        break missingId;
      }

      id = R.id.capi_id_delimiter;
      View capiIdDelimiter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (capiIdDelimiter == null) {
        break missingId;
      }

      id = R.id.env_setting;
      // The group is fetched independently of the radio buttons, so its lookup order does not
      // depend on where the buttons sit in the tree.
      RadioGroup envSetting = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (envSetting == null) {
        break missingId;
      }

      id = R.id.feed;
      LinearLayout feed = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (feed == null) {
        break missingId;
      }

      id = R.id.long_form;
      TextView longForm = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (longForm == null) {
        break missingId;
      }

      id = R.id.podcast_environment_delimiter;
      View podcastEnvironmentDelimiter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (podcastEnvironmentDelimiter == null) {
        break missingId;
      }

      id = R.id.podcast_environment_view;
      TextView podcastEnvironmentView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (podcastEnvironmentView == null) {
        break missingId;
      }

      id = R.id.radio_production;
      RadioButton radioProduction = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioProduction == null) {
        break missingId;
      }

      id = R.id.radio_sit;
      RadioButton radioSit = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioSit == null) {
        break missingId;
      }

      id = R.id.radio_uat;
      RadioButton radioUat = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioUat == null) {
        break missingId;
      }

      id = R.id.switch_local_app_config;
      SwitchCompat switchLocalAppConfig = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchLocalAppConfig == null) {
        break missingId;
      }

      id = R.id.youtube_integration_delimiter;
      View youtubeIntegrationDelimiter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (youtubeIntegrationDelimiter == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new DebugSettingsBinding((LinearLayout) rootView, abTesting, abTestingText, capiId,
          capiIdDelimiter, envSetting, feed, longForm, podcastEnvironmentDelimiter,
          podcastEnvironmentView, radioProduction, radioSit, radioUat, switchLocalAppConfig,
          youtubeIntegrationDelimiter);
    }
    // For example, if only youtube_integration_delimiter is absent, the thirteen earlier lookups
    // succeed and the message names that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
