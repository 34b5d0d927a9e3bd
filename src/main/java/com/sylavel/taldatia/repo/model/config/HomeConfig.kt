/*
 * Top-level home settings: the tablet field has no annotation, so Gson reads the key "tablet".
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

data class HomeConfig(@SerializedName("common") val common: HomeCommonConfig?,
                      val tablet: Config?)
