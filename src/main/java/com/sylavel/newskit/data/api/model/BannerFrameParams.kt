/*
 * Describes a banner as an optional image plus an optional Target, which pairs a TargetType with a
 * URL. As an ImagesOwner it reports the image URL, if there is one. The copy constructor builds a
 * new Image and a new Target from the source's. Both classes compare by value.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.frames.ImagesOwner
import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.TargetType
import java.io.Serializable
import java.util.Objects

/**
 * Params for bannerFrameset type.
 */
open class BannerFrameParams : FrameParams, ImagesOwner {

  override val imageUrls: List<String>
    get() = image?.let { listOf(it.url) } ?: emptyList()

  var image: Image? = null
  var target: Target? = null

  constructor() : super()

  constructor(from: BannerFrameParams) : super(from) {
    image = from.image?.let { Image(it) }
    target = from.target?.let { Target(it) }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BannerFrameParams) return false
    if (!super.equals(other)) return false

    if (image != other.image) return false
    if (target != other.target) return false

    return true
  }

  override fun hashCode(): Int {
    // Banners that are equal always have equal image and target, so hashing just these two keeps
    // hashCode consistent with equals.
    return Objects.hash(image, target)
  }

  /**
   * Copying a Target assigns type and url directly. Two Targets are equal when both fields match,
   * with null matching null.
   */
  open class Target : Serializable {
    var type : TargetType? = null
    var url : String? = null

    constructor()

    constructor(from: Target) {
      type = from.type
      url = from.url
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Target) return false

      if (type != other.type) return false
      if (url != other.url) return false

      return true
    }

    override fun hashCode(): Int {
      return Objects.hash(type, url)
    }
  }
}
