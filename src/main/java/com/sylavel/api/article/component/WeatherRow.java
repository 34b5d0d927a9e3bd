/*
 * Shows a compact weather strip with today's date, an icon, the current temperature and the day's
 * high and low; tapping the strip calls the retry listener. The date string is computed once at
 * construction, and weather can be swapped with setWeather before the next bind. With no weather,
 * the whole strip is hidden. Dark mode is held in a static field that each constructor overwrites,
 * and holders read it when they are created.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.article.story.DateFormatter;
import app.article.story.DrawableHelper;
import app.feed2.RetryListener;
import com.news.weather.model.WeatherToday;
import com.sylavel.api.article.R;
import app.weather.WeatherIconMapper;

public class WeatherRow extends Row {

    /**
     * Static because the static holder class cannot see instance fields. It holds the value from
     * the most recently constructed row and is shared by all rows.
     */
    private static Boolean darkMode;

    public static class WeatherViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout layout;
        public TextView currentView;
        public ImageView iconView;
        public TextView upView;
        public TextView downView;
        public TextView dateView ;

        public WeatherViewHolder(View itemView) {
            super(itemView);
            layout = (ConstraintLayout) itemView.findViewById(R.id.weather_layout);
            dateView = itemView.findViewById(R.id.date_text_view);
            upView = itemView.findViewById(R.id.weather_up_text_view);
            downView = itemView.findViewById(R.id.weather_down_text_view);
            currentView = itemView.findViewById(R.id.weather_current_text_view);
            iconView = itemView.findViewById(R.id.weather_image_view);
            Context context = itemView.getContext();
            // In light mode, the texts get the natural_black_7000 and weather_strap_text_color
            // colours and the arrows get the black drawables. In dark mode, the layout's own
            // styling stays.
            if (!darkMode) {
                dateView.setTextColor(context.getResources().getColor(R.color.natural_black_7000));
                upView.setTextColor(context.getResources().getColor(R.color.weather_strap_text_color));
                downView.setTextColor(context.getResources().getColor(R.color.weather_strap_text_color));
                currentView.setTextColor(context.getResources().getColor(R.color.weather_strap_text_color));
                DrawableHelper.setStartDrawable(upView, context.getResources().getDrawable(R.drawable.ic_weather_arrow_up_black));
                DrawableHelper.setStartDrawable(downView, context.getResources().getDrawable(R.drawable.ic_weather_arrow_down_black));
            }
        }
    }

    private WeatherToday weather;
    private RetryListener listener;
    private String dateText;

    public WeatherRow(Context context, WeatherToday weather, RetryListener listener, Boolean isDarkMode, TextStyle callback) {
        super(context, RowType.WEATHER, R.layout.layout_defcon_weather_strap, callback);
        this.weather = weather;
        this.listener = listener;
        this.context = context;
        darkMode = isDarkMode;
        loadDate();
    }

    /**
     * Stores today's date as text; call again to refresh it, since binding reuses the stored
     * value.
     */
    public void loadDate() {
        dateText = DateFormatter.getToday();
    }

    /**
     * Takes effect only at the next bind of this row.
     */
    public void setWeather(WeatherToday weather) {
        this.weather = weather;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        WeatherViewHolder weatherHolder = (WeatherViewHolder) holder;
        if (weather != null) {
            // The icon resource is looked up from the weather status.
            weatherHolder.iconView.setImageResource(WeatherIconMapper.iconFor(weather.getWeatherStatus(), 0));
            // The current temperature is formatted through the weather_degree_format_f string
            // resource; the high and low are shown as plain numbers.
            weatherHolder.currentView.setText(context.getString(R.string.weather_degree_format_f, weather.getCurrentTemperature()));
            weatherHolder.upView.setText(String.valueOf(weather.getMaxTemperature()));
            weatherHolder.downView.setText(String.valueOf(weather.getMinTemperature()));
            weatherHolder.dateView.setText(dateText);
            // A fresh listener is set on every bind. It checks listener at tap time, so a null
            // listener makes taps do nothing.
            weatherHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onRetry();
                    }
                }
            });
            weatherHolder.layout.setVisibility(View.VISIBLE);
        } else {
            weatherHolder.layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View view) {
        return new WeatherViewHolder(view);
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }
}
