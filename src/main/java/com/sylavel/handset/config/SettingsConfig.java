package com.sylavel.handset.config;

import com.google.gson.annotations.SerializedName;

/**
 * AppConfig getters read these fields directly. Only the comment guidelines getter has a fallback
 * when a value is null.
 */
public class SettingsConfig {

    /**
     * Terms and Conditions URL
     */
    @SerializedName("terms_conditions")
    public String termsConditions;

    /**
     * Privacy Policy URL
     */
    @SerializedName("privacy")
    public String privacyPolicy;

    /**
     * Subscription Terms and Condition URL
     */
    @SerializedName("subscription_terms_condition")
    public String subscriptionTermsCondition;

    /**
     * Registration Terms and Condition URL
     */
    @SerializedName("terms_conditions_registration")
    public String termsConditionsRegistration;

    /**
     * Feed Back URL
     */
    @SerializedName("feedback_url")
    public String feedBackUrl = "";

    /**
     * Comment guidelines URL
     */
    @SerializedName("comment_guidelines")
    public String guidelines;

    /**
     * FAQ URL
     */
    @SerializedName("faq_url")
    public String faqUrl;

    @SerializedName("video_config")
    public VideoConfig videoConfig;

    /**
     * A primitive, so it is 0 when not set.
     */
    @SerializedName("read_article_delay")
    public long readArticleDelay;

    /**
     * Rating Enabled/Not
     */
    @SerializedName("isInAppRatingsEnabled")
    public boolean isInAppRatingsEnabled = false;
}
