package com.sylavel.handset.config;

import ho.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import qc.e_2;

public class WidgetList {
    @c_2("slugs")
    public List<String> slugs;

    @c_2("items")
    public List<Widget> items;

    private void hideWidgets() {
        items =  e_2.j(items)
                .d(widget -> ((Widget) widget).hideWidget())
                .v1();
    }

    /**
     * Appends this list's items under every slug, creating the slug's list on first use. Repeated
     * calls append the items again.
     */
    public void addWidgets(Map<String, List<Widget>> widgetLookup) {
        if (items == null || items.isEmpty()) {
            return;
        }
        hideWidgets();

        // Checked again because hideWidgets replaced items.
        if (items.isEmpty()) {
            return;
        }
        for (String slug : slugs) {
            if (!widgetLookup.containsKey(slug)) {
                widgetLookup.put(slug, new ArrayList<>());
            }
            // The same Widget objects are shared by every slug's list. They are not copied.
            widgetLookup.get(slug).addAll(items);
        }
    }
}
