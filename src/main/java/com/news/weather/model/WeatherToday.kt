/*
 * Holds one day's current weather for a location as an immutable value that Android can pass
 * between components through a Parcel. A nested Builder collects the fields through chained
 * setters. Its build() passes them to the constructor in declaration order. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, because a Parcel is read
 * back strictly in sequence. Each nullable Int is written as a presence flag followed by its
 * value.
 */
package com.news.weather.model

import android.os.Parcel
import android.os.Parcelable

data class WeatherToday(
        val locationName: String?,
        val weatherStatus: String?,
        val currentDayOfWeek: String?,
        val weatherDescription: String?,
        val uvText: String?,
        val currentTemperature: Float,
        val feelsLikeTemperature: Float,
        val minTemperature: Int,
        val maxTemperature: Int,
        val windDirectionCompass: String?,
        val windSpeed: Int?,
        val rainProbability: Int?,
        val humidity: Int?,
        val rainfall: Int?,
        val localTime: String?
) : Parcelable {

    /**
     * Wind speed and rain probability start at 0, and humidity and rainfall start at -1. As a
     * result, build() never passes null for these four fields, even though the constructor accepts
     * null.
     */
    class Builder {
	private var locationName: String? = null
	private var weatherStatus: String? = null
	private var currentDayOfWeek: String? = null
        private var weatherDescription: String? = null
        private var uvText: String? = null
	private var currentTemperature: Float = 0f
	private var feelsLikeTemperature: Float = 0f
	private var minTemperature: Int = 0
	private var maxTemperature: Int = 0
	private var windDirectionCompass: String? = null
	private var windSpeed: Int = 0
	private var rainProbability: Int = 0
	/**
	 * Stays -1 unless setHumidity receives a non-null value; rainfall below follows the same rule.
	 */
	private var humidity: Int = -1
	private var rainfall: Int = -1
        private var localTime: String? = null

	fun setLocationName(locationName: String?) = apply { this.locationName = locationName }

	fun setWeatherStatus(weatherStatus: String?) = apply { this.weatherStatus = weatherStatus }

	fun setCurrentDayOfWeek(currentDayOfWeek: String?) = apply { this.currentDayOfWeek = currentDayOfWeek }

        fun setWeatherDescription(weatherDescription: String?) = apply { this.weatherDescription = weatherDescription }

        fun setUVText(uvText: String?) = apply { this.uvText = uvText }

	fun setCurrentTemperature(currentTemperature: Float) = apply { this.currentTemperature = currentTemperature }

	fun setFeelsLikeTemperature(feelsLikeTemperature: Float) = apply { this.feelsLikeTemperature = feelsLikeTemperature }

	fun setMinTemperature(minTemperature: Int) = apply { this.minTemperature = minTemperature }

	fun setMaxTemperature(maxTemperature: Int) = apply { this.maxTemperature = maxTemperature }

	fun setWindDirectionCompass(windDirectionCompass: String?) = apply { this.windDirectionCompass = windDirectionCompass }

	fun setWindSpeed(windSpeed: Int) = apply { this.windSpeed = windSpeed }

	fun setRainProbability(rainProbability: Int) = apply { this.rainProbability = rainProbability }

	/**
	 * A null argument leaves the previous value in place instead of clearing it, so
	 * setHumidity(70).setHumidity(null) keeps 70.
	 */
	fun setHumidity(humidity: Int?) = apply { if (humidity != null) this.humidity = humidity }

	fun setRainfall(rainfall: Int?) = apply { if (rainfall != null) this.rainfall = rainfall }

        fun setLocalTime(localTime: String?) = apply { this.localTime = localTime }

	/**
	 * Arguments are positional, so reordering the constructor parameters without updating this
	 * call would silently swap same-typed fields such as minTemperature and maxTemperature.
	 */
	fun build() = WeatherToday(
	    locationName,
	    weatherStatus,
	    currentDayOfWeek,
            weatherDescription,
            uvText,
	    currentTemperature,
	    feelsLikeTemperature,
	    minTemperature,
	    maxTemperature,
	    windDirectionCompass,
	    windSpeed,
	    rainProbability,
	    humidity,
	    rainfall,
            localTime
	)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
	parcel.writeString(locationName)
	parcel.writeString(weatherStatus)
	parcel.writeString(currentDayOfWeek)
        parcel.writeString(weatherDescription)
        parcel.writeString(uvText)
	parcel.writeFloat(currentTemperature)
	parcel.writeFloat(feelsLikeTemperature)
	parcel.writeInt(minTemperature)
	parcel.writeInt(maxTemperature)
	parcel.writeString(windDirectionCompass)
	// A flag of 0 means null, with nothing following; 1 is followed by the value. For example, a
	// null windSpeed writes one int, while 12 writes 1 and then 12.
	if (windSpeed == null) parcel.writeInt(0) else {
	    parcel.writeInt(1)
	    parcel.writeInt(windSpeed)
	}
	if (rainProbability == null) parcel.writeInt(0) else {
	    parcel.writeInt(1)
	    parcel.writeInt(rainProbability)
	}
	if (humidity == null) parcel.writeInt(0) else {
	    parcel.writeInt(1)
	    parcel.writeInt(humidity)
	}
	if (rainfall == null) parcel.writeInt(0) else {
	    parcel.writeInt(1)
	    parcel.writeInt(rainfall)
	}
	// Written last, so createFromParcel must also read it last.
	parcel.writeString(localTime)
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
	return 0
    }

    /**
     * Android rebuilds Parcelable objects by looking up a static field named CREATOR, which this
     * named companion provides.
     */
    companion object CREATOR : Parcelable.Creator<WeatherToday> {
	override fun createFromParcel(parcel: Parcel): WeatherToday {
	    // Kotlin evaluates arguments left to right, so these reads consume the parcel in exactly
	    // the order writeToParcel wrote it. Each nullable Int first reads its flag and reads the
	    // value only when the flag is non-zero.
	    return WeatherToday(
		    parcel.readString(),
		    parcel.readString(),
		    parcel.readString(),
		    parcel.readString(),
		    parcel.readString(),
		    parcel.readFloat(),
		    parcel.readFloat(),
		    parcel.readInt(),
		    parcel.readInt(),
		    parcel.readString(),
		    if (parcel.readInt() == 0) null else parcel.readInt(),
		    if (parcel.readInt() == 0) null else parcel.readInt(),
		    if (parcel.readInt() == 0) null else parcel.readInt(),
		    if (parcel.readInt() == 0) null else parcel.readInt(),
		    parcel.readString()
	    )
	}

	/**
	 * Creates an array of the requested size with every slot null, for use by Parcel when
	 * unpacking arrays.
	 */
	override fun newArray(size: Int): Array<WeatherToday?> {
	    return arrayOfNulls(size)
	}
    }
}
