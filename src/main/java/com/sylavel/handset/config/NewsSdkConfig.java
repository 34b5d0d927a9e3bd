/*
 * Holds the news SDK block of the config: section lists, update details, utilities and widget
 * groups. Two derived lookups sit on top of these. getAdditionalSections keys extra sections by
 * the slug they anchor to, and getWidgets indexes widgets by type.
 */
package com.sylavel.handset.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylavel.api.config.model.Section;
import com.sylavel.taldatia.repo.model.config.Utility;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsSdkConfig {

    public NewsSdkConfig() {

    }

    @SerializedName("sections")
    public List<Section> sections;

    @SerializedName("menu_explore_sections")
    public List<Section> exploreMenuSections;

    @SerializedName("menu_footer_sections")
    public List<Section> footerMenuSections;

    @SerializedName("mynews_default")
    public List<Section> myNewsDefault;

    @SerializedName("additional_sections")
    public List<Section> additionalSections;

    @SerializedName("update")
    public UpdateConfig update;

    @SerializedName("appVersion")
    public String appVersion;

    @SerializedName("appBundleId")
    public String appBundleId;

    @SerializedName("useSollaRio")
    public boolean useSollaRio;

    @SerializedName("utilities")
    public List<Utility> utilities;

    /**
     * Has no JSON key; it is filled lazily by getWidgets and then reused, so later edits to
     * widgets are not reflected.
     */
    private Map<String, List<Widget>> widgetMap;

    @SerializedName("widgets")
    public List<WidgetList> widgets;

    /**
     * Builds a new map on each call, so callers may consume it. Sections naming neither position
     * are dropped, positionAbove wins over positionBelow, and when two sections share an anchor
     * the later one replaces the earlier.
     */
    public Map<String, Section> getAdditionalSections() {
        final Map<String, Section> sections = new HashMap<>();
        if (this.additionalSections != null) {
            for (Section section : additionalSections) {
                if (section.positionAbove != null)
                    sections.put(section.positionAbove, section);
                else if (section.positionBelow != null)
                    sections.put(section.positionBelow, section);

            }
        }
        return sections;
    }

    @Nullable
    public List<Widget> getWidgets(@NonNull final String type) {
        if (widgetMap == null) {
            widgetMap = new HashMap<String, List<Widget>>();
            if (widgets != null) {
                for (WidgetList w : widgets) {
                    w.addWidgets(widgetMap);
                }
            }
        }
        // Returns null for a null type or for a type that no WidgetList added.
        return type == null ? null : widgetMap.get(type);
    }

}
