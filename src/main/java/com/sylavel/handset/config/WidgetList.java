/*
 * Groups deserialized widgets under each of the list's slugs: addWidgets first removes hidden
 * items, then appends the remaining ones to a caller-owned lookup map, creating a slug's list on
 * first use.
 */
package com.sylavel.handset.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.annimon.stream.Stream;

public class WidgetList {
    @SerializedName("slugs")
    public List<String> slugs;

    @SerializedName("items")
    public List<Widget> items;

    private void hideWidgets() {
        // Replaces items with a new filtered list rather than editing the old one.
        items =  Stream.of(items)
                .filterNot(Widget::hideWidget)
                .toList();
    }

    public void addWidgets(Map<String, List<Widget>> widgetLookup) {
        if (items == null || items.isEmpty()) {
            return;
        }
        hideWidgets();

        if (items.isEmpty()) {
            return;
        }
        // slugs must be non-null here; the same Widget objects go under every slug, and a repeated
        // slug adds them twice.
        for (String slug : slugs) {
            if (!widgetLookup.containsKey(slug)) {
                widgetLookup.put(slug, new ArrayList<>());
            }
            widgetLookup.get(slug).addAll(items);
        }
    }
}
