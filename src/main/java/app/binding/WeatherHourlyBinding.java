package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylavel.heraldsun.R;

/**
 * Binds one hourly weather cell: a LinearLayout root with a state icon, a temperature text and a
 * time text. bind is the only entry point. It either returns all four views or throws a
 * NullPointerException naming the first child it failed to find.
 */
public final class WeatherHourlyBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final TextView timeText;

  private WeatherHourlyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull ImageView stateIcon, @NonNull TextView temperatureText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.layout = layout;
    this.stateIcon = stateIcon;
    this.temperatureText = temperatureText;
    this.timeText = timeText;
  }

  @NonNull
  public static WeatherHourlyBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The root doubles as the layout field, so a root that is not a LinearLayout fails here with
      // ClassCastException before any child is searched.
      LinearLayout layout = (LinearLayout) rootView;

      // Each search stores its id first. The order icon, temperature, time decides which name is
      // reported when more than one is missing.
      id = R.id.weatherHourlyStateIcon;
      ImageView stateIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.weatherHourlyTemperature;
      TextView temperatureText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      id = R.id.weatherHourlyTime;
      TextView timeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // This is reached only when all three children were found. The root is passed twice, as
      // rootView and again through the layout cast above.
      return new WeatherHourlyBinding((LinearLayout) rootView, layout, stateIcon, temperatureText,
          timeText);
    }
    // After a break, id holds the failed search, for example R.id.weatherHourlyTime when only the
    // time text is absent, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
