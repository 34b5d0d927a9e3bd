/*
 * Maps the JSON menu key onto a plain list of sections.
 */
package com.sylavel.handset.config;

import com.sylavel.api.config.model.Section;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SitemapConfig {
    @SerializedName("menu")
    public List<Section> sections;
}
