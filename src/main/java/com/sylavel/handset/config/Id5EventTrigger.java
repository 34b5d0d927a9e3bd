package com.sylavel.handset.config;

import serialization.ConfigKey;

/**
 * Holds a test value and a prod value for id5_event_trigger.
 */
public class Id5EventTrigger {
    @ConfigKey("test")
    public String test;

    @ConfigKey("prod")
    public String prod;
}
