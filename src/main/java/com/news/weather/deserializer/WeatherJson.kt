package com.news.weather.deserializer

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The weather service answers every query with the same tree: countries, each with its locations
 * (as WeatherResponse reads them), and on the asked-for location what the query named:
 * "conditions" (today's observations), "local_forecasts" and "part_day_forecasts" (each holding a
 * "forecasts" list, day by day and hour by hour). The deserializers read the first location.
 */
internal object WeatherJson {

    fun firstLocation(json: JsonElement?): JsonObject? =
        json.obj()?.array("countries")?.firstObj()?.array("locations")?.firstObj()

    fun forecasts(location: JsonObject?, group: String): List<JsonObject> =
        location?.get(group).obj()?.array("forecasts")?.mapNotNull { it.obj() } ?: emptyList()

    fun JsonElement?.obj(): JsonObject? = if (this != null && isJsonObject) asJsonObject else null

    fun JsonObject.array(name: String): JsonArray? = get(name)?.takeIf { it.isJsonArray }?.asJsonArray

    fun JsonArray.firstObj(): JsonObject? = firstOrNull()?.obj()

    fun JsonObject?.string(name: String): String? =
        this?.get(name)?.takeIf { it.isJsonPrimitive }?.asString

    fun JsonObject?.int(name: String): Int? = float(name)?.let { Math.round(it) }

    fun JsonObject?.float(name: String): Float? =
        this?.get(name)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asFloat
}
