package com.sylavel.handset.config;

import serialization.ConfigKey;

public class UpdateConfig {

    public UpdateConfig() {

    }


    @ConfigKey("title")
    public String title;

    @ConfigKey("description")
    public String description;

    @ConfigKey("version")
    public String version;

    /**
     * Compared with the installed code in AppConfig.needUpdate.
     */
    @ConfigKey("version_code")
    public int versionCode;

    @ConfigKey("force")
    public boolean isForce;

}
