/*
 * Holds the weather for one place, with the coming days as a list of nested Forecast values, one
 * per day. Every value is a string kept in a final field and set only by the constructor.
 */
package com.sylavel.newskit.data.framedata.dto;

import java.util.Collections;
import java.util.List;

/**
 * The weather of one place as a DataService returns it: keyed by the place's identifier, the
 * current conditions and the coming days' forecast.
 */
public class WeatherInfo {

    private final String key;
    private final String place;
    private final String area;
    private final String temperature;
    private final String status;
    private final String min;
    private final String max;
    private final String rainFall;
    private final List<Forecast> forecast;

    public WeatherInfo(String key, String place, String area, String temperature, String status,
                       String min, String max, String rainFall, List<Forecast> forecast) {
        this.key = key;
        this.place = place;
        this.area = area;
        this.temperature = temperature;
        this.status = status;
        this.min = min;
        this.max = max;
        this.rainFall = rainFall;
        // A null forecast becomes an empty list, so getForecast never returns null; that empty
        // list is immutable, and adding to it throws UnsupportedOperationException. A non-null
        // list is kept as given, so later changes to it show through getForecast.
        this.forecast = forecast != null ? forecast : Collections.emptyList();
    }

    public String getKey() { return key; }

    public String getPlace() { return place; }

    public String getArea() { return area; }

    public String getTemperature() { return temperature; }

    public String getStatus() { return status; }

    public String getMin() { return min; }

    public String getMax() { return max; }

    public String getRainFall() { return rainFall; }

    public List<Forecast> getForecast() { return forecast; }

    /**
     * One day of the forecast.
     */
    public static class Forecast {
        private final String day;
        private final String temperature;
        private final String rainFall;

        /**
         * No null handling here: each argument is stored as given, so any of the three getters may
         * return null.
         */
        public Forecast(String day, String temperature, String rainFall) {
            this.day = day;
            this.temperature = temperature;
            this.rainFall = rainFall;
        }

        public String getDay() { return day; }

        public String getTemperature() { return temperature; }

        public String getRainFall() { return rainFall; }
    }
}
