/*
 * Describes one player read from JSON by Gson, mapping snake_case keys to properties and nesting
 * stats as a Stats object, which must itself be serializable when present.
 */
package com.sylavel.api.sports.v2.models.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Missing keys stay null; only isCaptain and isInterchange default to false, while seriesDebut and
 * teamDebut stay nullable so an absent key differs from false.
 */
data class Player(
  val id: Int? = null,
  val surname: String? = null,
  @SerializedName("full_name")
  val fullName: String? = null,
  @SerializedName("short_name")
  val shortName: String? = null,
  @SerializedName("other_names")
  val otherNames: String? = null,
  @SerializedName("jumper_number")
  val jumperNumber: Int? = null,
  @SerializedName("position_code")
  val positionCode: String? = null,
  @SerializedName("position_order")
  val positionOrder: Int? = null,
  @SerializedName("position_description")
  val positionDescription: String? = null,
  @SerializedName("is_captain")
  val isCaptain: Boolean = false,
  @SerializedName("is_interchange")
  val isInterchange: Boolean = false,
  val stats: Stats? = null,
  @SerializedName("team_code")
  val teamCode: String? = null,
  @SerializedName("team_id")
  val teamId: Int? = null,
  val nationality: String? = null,
  @SerializedName("in_or_out")
  val inOrOut: String? = null,
  @SerializedName("series_debut")
  val seriesDebut: Boolean? = null,
  @SerializedName("team_debut")
  val teamDebut: Boolean? = null
) : Serializable
