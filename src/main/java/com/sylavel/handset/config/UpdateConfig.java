/*
 * Describes an available app update. AppConfig.needUpdate compares versionCode against the
 * caller's build number, and isForce is read separately by AppConfig.isForceUpdate.
 */
package com.sylavel.handset.config;

import com.google.gson.annotations.SerializedName;

public class UpdateConfig {

    public UpdateConfig() {

    }


    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("version")
    public String version;

    @SerializedName("version_code")
    public int versionCode;

    @SerializedName("force")
    public boolean isForce;

}
