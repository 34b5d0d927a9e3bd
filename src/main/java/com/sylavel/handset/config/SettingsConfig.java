package com.sylavel.handset.config;

import serialization.ConfigKey;

/**
 * AppConfig getters read these fields directly. Only the comment guidelines getter has a fallback
 * when a value is null.
 */
public class SettingsConfig {

    /**
     * Terms and Conditions URL
     */
    @ConfigKey("terms_conditions")
    public String termsConditions;

    /**
     * Privacy Policy URL
     */
    @ConfigKey("privacy")
    public String privacyPolicy;

    /**
     * Subscription Terms and Condition URL
     */
    @ConfigKey("subscription_terms_condition")
    public String subscriptionTermsCondition;

    /**
     * Registration Terms and Condition URL
     */
    @ConfigKey("terms_conditions_registration")
    public String termsConditionsRegistration;

    /**
     * Feed Back URL
     */
    @ConfigKey("feedback_url")
    public String feedBackUrl = "";

    /**
     * Comment guidelines URL
     */
    @ConfigKey("comment_guidelines")
    public String guidelines;

    /**
     * FAQ URL
     */
    @ConfigKey("faq_url")
    public String faqUrl;

    @ConfigKey("video_config")
    public VideoConfig videoConfig;

    /**
     * A primitive, so it is 0 when not set.
     */
    @ConfigKey("read_article_delay")
    public long readArticleDelay;

    /**
     * Rating Enabled/Not
     */
    @ConfigKey("isInAppRatingsEnabled")
    public boolean isInAppRatingsEnabled = false;
}
