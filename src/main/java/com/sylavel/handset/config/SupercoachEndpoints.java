/*
 * Holds two endpoint strings read from the afl_endpoint and bbl_endpoint keys.
 */
package com.sylavel.handset.config;

import com.google.gson.annotations.SerializedName;

public class SupercoachEndpoints {
    @SerializedName("afl_endpoint")
    public String aflEndpoint;
    @SerializedName("bbl_endpoint")
    public String bblEndpoint;
}
