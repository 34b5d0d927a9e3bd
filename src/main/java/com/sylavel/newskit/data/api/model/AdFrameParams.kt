/*
 * Adds an ad unit id and a list of ad units to the frame params it extends, with copying and value
 * equality. Because the providers getter turns a stored null into an empty list, copying, equals
 * and hashCode all treat an unset list and an empty one the same.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.sylavel.newskit.ads.adunits.AdUnit
import java.util.Objects

/**
 * Params for adFrame type.
 * Frame param class with adUnitId
 */
open class AdFrameParams : FrameParams {

  var adUnitId: String? = null
  /**
   * Reading never yields null: an unset field reads as an empty list.
   */
  var providers: List<AdUnit>? = null
    get() = field ?: emptyList()

  constructor() : super()

  constructor(from: AdFrameParams) : super(from) {
    adUnitId = from.adUnitId
    // The getter never returns null, so the copy always gets a new list, which is empty when the
    // source had none. The AdUnit elements in it are shared with the source.
    providers = from.providers?.toList()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdFrameParams) return false
    if (!super.equals(other)) return false

    if (adUnitId != other.adUnitId) return false
    if (providers != other.providers) return false

    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // Example: with adUnitId null and providers unset, Objects.hash gets (null, empty list) and
    // returns 31 * (31 * 1 + 0) + 1 = 962.
    result = 31 * result + Objects.hash(adUnitId, providers)
    return result
  }
}
