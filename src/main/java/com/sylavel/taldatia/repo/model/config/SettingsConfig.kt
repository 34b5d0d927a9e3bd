/*
 * Gson model of settings: nullable terms, guidelines, registration terms, FAQ and privacy strings,
 * plus video config and read-article delay. Kotlin names differ from keys, e.g. guidelines reads
 * comment_guidelines.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

data class SettingsConfig(
    @SerializedName("terms_conditions") val termsConditions: String?,
    @SerializedName("comment_guidelines") val guidelines: String?,
    @SerializedName("terms_conditions_registration") val termsConditionsRegistration: String?,
    @SerializedName("faq_url") val faqUrl: String?,
    @SerializedName("privacy") val privacyPolicy: String?,
    @SerializedName("video_config") val videoConfig: VideoConfig,
    @SerializedName("read_article_delay") val readArticleDelay: Long
)
