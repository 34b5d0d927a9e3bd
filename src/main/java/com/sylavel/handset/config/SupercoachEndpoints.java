package com.sylavel.handset.config;

import serialization.ConfigKey;

/**
 * One endpoint string for each of the afl and bbl keys.
 */
public class SupercoachEndpoints {
    @ConfigKey("afl_endpoint")
    public String aflEndpoint;
    @ConfigKey("bbl_endpoint")
    public String bblEndpoint;
}
