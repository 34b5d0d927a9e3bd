/*
 * Holds two strings that Gson fills from the JSON keys "prod" and "test".
 */
package com.news.metroreel.config;

import com.google.gson.annotations.SerializedName;

public class Id5Config {
    @SerializedName("prod")
    public String prod;
    @SerializedName("test")
    public String test;
}
