/*
 * Holds two strings read from the test and prod keys.
 */
package com.sylavel.handset.config;

import com.google.gson.annotations.SerializedName;

public class Id5EventTrigger {
    @SerializedName("test")
    public String test;

    @SerializedName("prod")
    public String prod;
}
