package com.sylavel.handset.config;

import serialization.ConfigKey;

/**
 * getBreachFAQ concatenates subscribe followed by faq into one string.
 */
public class RoadblockConfig {

    /**
     * FAQ URL
     */
    @ConfigKey("faq")
    public String faq;

    /**
     * Subscribe URL prefix
     */
    @ConfigKey("subscribe")
    public String subscribe;
}
