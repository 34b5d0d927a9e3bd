/*
 * Holds two URL parts that AppConfig joins, subscribe first, into the FAQ link.
 */
package com.sylavel.handset.config;

import com.google.gson.annotations.SerializedName;

public class RoadblockConfig {

    /**
     * FAQ URL
     */
    @SerializedName("faq")
    public String faq;

    /**
     * Subscribe URL prefix
     */
    @SerializedName("subscribe")
    public String subscribe;
}
