package com.sylavel.api.sports.v2.models.common

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Missing values stay null rather than zero; only isCaptain and isInterchange default to false.
 * The debut flags are nullable Booleans, so unknown stays distinct from false.
 */
data class Player(
  val id: Int? = null,
  val surname: String? = null,
  @c_2("full_name")
  val fullName: String? = null,
  @c_2("short_name")
  val shortName: String? = null,
  @c_2("other_names")
  val otherNames: String? = null,
  @c_2("jumper_number")
  val jumperNumber: Int? = null,
  @c_2("position_code")
  val positionCode: String? = null,
  @c_2("position_order")
  val positionOrder: Int? = null,
  @c_2("position_description")
  val positionDescription: String? = null,
  @c_2("is_captain")
  val isCaptain: Boolean = false,
  @c_2("is_interchange")
  val isInterchange: Boolean = false,
  val stats: Stats? = null,
  @c_2("team_code")
  val teamCode: String? = null,
  @c_2("team_id")
  val teamId: Int? = null,
  val nationality: String? = null,
  @c_2("in_or_out")
  val inOrOut: String? = null,
  @c_2("series_debut")
  val seriesDebut: Boolean? = null,
  @c_2("team_debut")
  val teamDebut: Boolean? = null
) : Serializable
