/*
 * Renders a weather card with location, current temperature, today's icon, description and
 * high/low, plus a strip of six following days. All binding happens inside WeatherViewHolder's
 * constructor through bindWeather and bindForecast, and bindViewHolder does nothing. A holder
 * therefore shows the data of the row that created it, and a rebind does not refresh it.
 * resolveIconId turns feed icon names into drawable ids, falling back from an exact drawable name
 * to a condition-group icon and then to the cloudy icon.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.article.story.FontLoader;
import com.sylavel.api.article.R;
import com.sylavel.api.content.model.weather.Forecast;
import com.sylavel.api.content.model.weather.LocalForecast;
import com.sylavel.api.content.model.weather.Location;
import com.sylavel.api.content.model.weather.WeatherData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeatherSectionRow extends Row {

    private WeatherData weatherData;
    /**
     * Parallel to conditionIcons: every condition name in group i maps to conditionIcons[i], so
     * both arrays must keep the same length and order. E.g. late_shower is in group 0 and maps to
     * shower, fog_then_sunny maps to sunny, and frost_then maps to snow.
     */
    static String[][] conditionGroups = {{"clearing_shower", "clearing_showers", "drizzle_clearing", "late_shower", "possible_shower", "showers_easing"},
            {"cloud_and_wind_increasing"},
            {"cloud_increasing"}, {"cloudy", "overcast"},
            {"drizzle"},
            {"fog_then_sunny"},
            {"frost_then"},
            {"hazy"},
            {"heavy_rain", "heavy_showers", "rain", "rain_developing", "showers", "showers_increasing"},
            {"increasing_sunshine", "mostly_sunny"}, {"late_thunder", "possible_thunderstorm"},
            {"mostly_cloudy"},
            {"rain_and_snow", "rain_tending_to_snow", "snow_tending_to_rain"},
            {"rain_clearing"},
            {"snow", "snow_developing", "snow_showers"},
            {"snowfalls_clearing"},
            {"sunny"}, {"thunderstorms"},
            {"thunderstorms_clearing"},
            {"windy_with_rain", "windy_with_showers", "wind_and_rain_increasing", "wind_and_showers_easing"},
            {"windy"},
            {"windy_with_snow"}};

    static String[] conditionIcons = {"shower", "windy",
            "windy", "cloudy",
            "drizzle",
            "sunny", "snow",
            "hazy", "heavy_rain",
            "sunny", "thunderstorms",
            "cloudy", "rain_and_snow",
            "rain_clearing", "snow",
            "snowfalls_clearing", "sunny",
            "thunderstorms", "thunderstorms_clearing",
            "windy_with_rain", "windy",
            "windy_with_snow"};

    /**
     * Raw map from condition name to icon name, filled once when the class is loaded. If a name
     * appeared in two groups, the later group would win.
     */
    static Map iconByCondition = new HashMap();

    static {
        // A conditionIcons array shorter than conditionGroups would throw here during class
        // initialisation, making the class unusable.
        for(int i = 0; i < conditionGroups.length; i++) {
            for(int j = 0; j < conditionGroups[i].length; j++) {
                iconByCondition.put(conditionGroups[i][j], conditionIcons[i]);
            }
        }
    }

    public WeatherSectionRow(Context context,
                             WeatherData weatherData,
                             TextStyle textStyle) {

        super(context,
                RowType.SECTION_WEATHER,
                R.layout.view_weather,
                textStyle
        );
        this.weatherData = weatherData;
    }

    static void bindWeather(WeatherViewHolder holder,
                            WeatherData weatherData,
                            Context context) {

        bindForecast(holder, weatherData, context);
    }

    private static void bindForecast(WeatherViewHolder holder,
                                 WeatherData weatherData,
                                 Context context) {

        // Only the first country and its first location are shown; both lists must be non-empty or
        // this throws.
        Location location = weatherData.countries.get(0).locations.get(0);
        LocalForecast localForecast = location.localForecast;

        // Index 0 is today and indexes 1 to 6 fill the next-day strip, so the list needs at least
        // seven entries.
        List<Forecast> forecasts = localForecast.forecasts;

        holder.locationText.setText(String.valueOf(
                localForecast.relatedLocation.name));

        if (location.conditions != null && location.conditions.size() > 0) {
            // Rounded to the nearest whole degree, e.g. 21.6 shows as 22 and 21.4 as 21. With no
            // current conditions the text is --.
            holder.temperatureText.setText(String.valueOf(Math.round(location.conditions.get(0).temperature)));
        } else {
            holder.temperatureText.setText("--");
        }

        holder.weatherIcon.setImageResource(resolveIconId(context, forecasts.get(0).iconFilename));
        holder.weatherDescText.setText(String.valueOf(forecasts.get(0).iconPhrase));

        holder.highTempText.setText(forecasts.get(0).max + context.getString(R.string.degree_sign));
        holder.lowTempText.setText(forecasts.get(0).min + context.getString(R.string.degree_sign));

        for (int index = 0; index < 6; index++) {

            int i = index + 1;
            // Each day reads as min then max, each followed by the degree_sign string, separated
            // by a space.
            holder.dayDescriptionTexts[index].setText(
                    forecasts.get(i).min + context.getString(R.string.degree_sign) +
                            " " + forecasts.get(i).max + context.getString(R.string.degree_sign));

            // Day names are cut to their first three characters, e.g. Wednesday becomes Wed. A
            // name shorter than three characters throws.
            holder.dayNameTexts[index].setText(forecasts.get(i).dayName.substring(0, 3));

            int resId = resolveIconId(context, forecasts.get(i).iconFilename);
            holder.dayIcons[index].setImageResource(resId);

            // For these icons the day icon's left and right margins are halved, e.g. 8 px each
            // becomes 4 px. The current params are changed in place, so a second pass on the same
            // view would halve them again.
            if(isPrecipitationIcon(resId)){
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holder.dayIcons[index].getLayoutParams();
                params.setMargins(params.leftMargin / 2, params.topMargin, params.rightMargin / 2, params.bottomMargin);
                holder.dayIcons[index].setLayoutParams(params);
            }
        }
    }

    private static int resolveIconId(Context context, String icon){
        if(TextUtils.isEmpty(icon)){
            return R.drawable.weather_cloudy;
        }

        // Drops everything from the first dot, e.g. late_shower.png becomes late_shower. For a
        // non-empty name without a dot, indexOf returns -1 and substring throws.
        icon = icon.substring(0, icon.indexOf("."));

        // getIdentifier returns 0 when no drawable with that name exists in the app package.
        int id = context.getResources().getIdentifier("weather_" + icon, "drawable", context.getPackageName());

        if(id == 0) {
            // The second try uses the group icon, e.g. late_shower becomes weather_shower. A
            // condition not in the map gives null, which concatenates as weather_null and resolves
            // to 0 unless a drawable has that name.
            id = context.getResources().getIdentifier("weather_" + (String) iconByCondition.get(icon), "drawable", context.getPackageName());
        }

        // Anything still unresolved shows the cloudy icon, the same as an empty name.
        if(id == 0){
            id = R.drawable.weather_cloudy;
        }
        return id;
    }

    /**
     * Matches exact drawable ids, so an icon reached through the condition map counts only if it
     * resolves to one of these ids.
     */
    private static boolean isPrecipitationIcon(int iconId){
        return (iconId == R.drawable.weather_clearing_shower ||
                iconId == R.drawable.weather_clearing_showers ||
                iconId == R.drawable.weather_drizzle_clearing ||
                iconId == R.drawable.weather_overcast ||
                iconId == R.drawable.weather_possible_thunderstorm ||
                iconId == R.drawable.weather_rain_clearing ||
                iconId == R.drawable.weather_snowfalls_clearing ||
                iconId == R.drawable.weather_thunderstorms_clearing
        );
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View itemView) {
        // Passes the data and context into the holder, because the holder binds itself during
        // construction.
        return new WeatherViewHolder(itemView, weatherData, context);
    }

    /**
     * Nothing is rebound here; the values written in the holder's constructor stay as they are.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder) {

    }


    @Override
    public boolean isFullWidth() {
        return true;
    }

    @Override
    public boolean isExpandable() {
        return true;
    }

    public static class WeatherViewHolder extends RecyclerView.ViewHolder {

        //Weather
        TextView locationText;
        TextView temperatureText;
        TextView highTempText;
        TextView lowTempText;
        ImageView weatherIcon;
        TextView weatherDescText;
        /**
         * Six slots, matching the six next-day views and the six-pass loop in bindForecast.
         */
        TextView[] dayNameTexts = new TextView[6];
        ImageView[] dayIcons = new ImageView[6];
        TextView[] dayDescriptionTexts = new TextView[6];
        View contentRoot;

        public WeatherViewHolder(View itemView, WeatherData weatherData,
                                 Context context) {
            super(itemView);
            locationText = (TextView) itemView.findViewById(R.id.location);
            temperatureText = (TextView) itemView.findViewById(R.id.temperature);
            highTempText = (TextView) itemView.findViewById(R.id.high_temp);
            lowTempText = (TextView) itemView.findViewById(R.id.low_temp);
            weatherIcon = (ImageView) itemView.findViewById(R.id.weather_icon_img);
            // SRC_IN with white recolours the icon's opaque pixels white while keeping its shape.
            weatherIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            weatherDescText = (TextView) itemView.findViewById(R.id.weather_desc);
            contentRoot = itemView.findViewById(R.id.weather_view_content_root);

            temperatureText.setTypeface(FontLoader.loadTypeface(context, context.getString(R.string.font_roboto_condensed_light)));
            locationText.setTypeface(FontLoader.loadTypeface(context, context.getString(R.string.font_roboto_regular)));
            highTempText.setTypeface(FontLoader.loadTypeface(context, context.getString(R.string.font_roboto_regular)));
            lowTempText.setTypeface(FontLoader.loadTypeface(context, context.getString(R.string.font_roboto_regular)));
            weatherDescText.setTypeface(FontLoader.loadTypeface(context, context.getString(R.string.font_roboto_regular)));

            View day1 = itemView.findViewById(R.id.next_day_1);
            View day2 = itemView.findViewById(R.id.next_day_2);
            View day3 = itemView.findViewById(R.id.next_day_3);
            View day4 = itemView.findViewById(R.id.next_day_4);
            View day5 = itemView.findViewById(R.id.next_day_5);
            View day6 = itemView.findViewById(R.id.next_day_6);
            // Each day container reuses the same ids, so lookups are scoped to that container to
            // reach its own day, icon and description views.
            dayNameTexts[0] = (TextView) day1.findViewById(R.id.day);
            dayNameTexts[1] = (TextView) day2.findViewById(R.id.day);
            dayNameTexts[2] = (TextView) day3.findViewById(R.id.day);
            dayNameTexts[3] = (TextView) day4.findViewById(R.id.day);
            dayNameTexts[4] = (TextView) day5.findViewById(R.id.day);
            dayNameTexts[5] = (TextView) day6.findViewById(R.id.day);
            dayIcons[0] = (ImageView) day1.findViewById(R.id.weather_icon_img);
            dayIcons[1] = (ImageView) day2.findViewById(R.id.weather_icon_img);
            dayIcons[2] = (ImageView) day3.findViewById(R.id.weather_icon_img);
            dayIcons[3] = (ImageView) day4.findViewById(R.id.weather_icon_img);
            dayIcons[4] = (ImageView) day5.findViewById(R.id.weather_icon_img);
            dayIcons[5] = (ImageView) day6.findViewById(R.id.weather_icon_img);
            for(int i = 0; i < dayIcons.length; i++) {
                dayIcons[i].setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }
            dayDescriptionTexts[0] = (TextView) day1.findViewById(R.id.weather_desc);
            dayDescriptionTexts[1] = (TextView) day2.findViewById(R.id.weather_desc);
            dayDescriptionTexts[2] = (TextView) day3.findViewById(R.id.weather_desc);
            dayDescriptionTexts[3] = (TextView) day4.findViewById(R.id.weather_desc);
            dayDescriptionTexts[4] = (TextView) day5.findViewById(R.id.weather_desc);
            dayDescriptionTexts[5] = (TextView) day6.findViewById(R.id.weather_desc);

            String fontName = context.getString(R.string.font_roboto_regular);
            for(int i = 0; i < dayDescriptionTexts.length; i++) {
                Typeface face = FontLoader.loadTypeface(context, fontName);
                dayDescriptionTexts[i].setTypeface(face);
            }

            // Binding runs as the last step, after every view and font has been set up; running it
            // earlier would meet null fields.
            bindWeather(this, weatherData, context);
        }
    }
}
