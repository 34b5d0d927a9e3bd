package com.sylavel.handset.config;

import com.sylavel.api.config.model.Section;

import serialization.ConfigKey;

import java.util.List;

/**
 * Menu sections read from the menu key.
 */
public class SitemapConfig {
    @ConfigKey("menu")
    public List<Section> sections;
}
