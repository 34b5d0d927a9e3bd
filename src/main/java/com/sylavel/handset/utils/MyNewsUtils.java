package com.sylavel.handset.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavel.api.config.ConfigManager;
import com.sylavel.api.config.model.Section;
import com.sylavel.handset.config.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.annimon.stream.Stream;
import com.annimon.stream.Collectors;

public abstract class MyNewsUtils {

    /**
     * Get a list of all sections returned from the api using the pref_mynews_mytopics
     * @param context - the context
     * @return a combined list of the sections
     */
    public static List<Section> getMyNews(Context context) {
        // A null topic list makes getMyNewsSections use the config's default sections.
        List<String> sections = AppPreferences.getMyNewsTopics(context);
        return getMyNewsSections(context, sections);
    }

    /**
     * Get a list of all sections matching the slugs passed in
     * @param context - the context
     * @param sections list of the sections to match against
     * @return a combined list of the sections
     */
    public static List<Section> getMyNewsSections(Context context, List<String> sections) {
        AppConfig appConfig = (AppConfig) ConfigManager.getInstance(context).getCachedConfig(AppConfig.class);
        // Returns null, not an empty list, when no AppConfig is available.
        if (appConfig == null) {
            return null;
        }

        // No saved choice, so the default section slugs are used, in config order.
        if (sections == null) {
            sections = new ArrayList<>();
            if (appConfig.getDefaultMyNews() != null) {
                List<String> finalSections = sections;
                Stream.of(appConfig.getDefaultMyNews())
                        .forEach(it -> addSlug(finalSections, it));
            }
        }
        List<String> finalSections1 = sections;
        // collectSections consumes the slugs it matches, so it works on a copy and the order stays known for sorting
        List<Section> filteredSections = collectSections(appConfig.getSitemapSections(context), new ArrayList<>(finalSections1));
        // Slugs of the locked default sections, in config order. Used only to rank locked
        // sections.
        List<String> defaultMyNews = appConfig.getDefaultMyNews() == null ? new ArrayList<String>()
                : Stream.of(appConfig.getDefaultMyNews())
                .filter(MyNewsUtils::isSectionLocked)
                .map(MyNewsUtils::getSlug)
                .collect(Collectors.toList());

        List<String> finalSections2 = sections;
        // Locked sections come first, ordered by defaultMyNews. The rest follow in the order of
        // the saved slugs.
        Collections.sort(filteredSections, (s1, s2) -> compareSections(defaultMyNews, finalSections2, s1, s2));

        return filteredSections;
    }

    public static List<Section> getSitemapSectionsCopy(Context context) {
        AppConfig appConfig = (AppConfig) ConfigManager.getInstance(context).getCachedConfig(AppConfig.class);
        if (appConfig == null) {
            return null;
        }

        Gson gson = new Gson();
        // A JSON round trip gives a deep copy, so removing locked sections never changes the
        // config's own list.
        Type type = new TypeToken<ArrayList<Section>>() {}.getType();

        String json = gson.toJson(appConfig.getSitemapSections(context));
        List<Section> sectionsCopy = gson.fromJson(json, type);

        removeLockedSections(sectionsCopy);
        return sectionsCopy;
    }

    /**
     * Search through the list looking for matching sections and return them in a combined list
     * @param sections - the sections from the api
     * @param myNews - the list from prefs_mynews_mytopics
     * @return a list ofthe matched sections
     */
    private static List<Section> collectSections(List<Section> sections, List<String> myNews) {
        // Depth first. A section's subsections are collected before the section itself is matched.
        // Each matched slug is removed from myNews, so one slug adds at most one section.
        List<Section> myNewsSections = new ArrayList<>();
        if (sections == null || myNews == null) {
            return myNewsSections;
        }

        for (Section section : sections) {

            // Add locked sections
            if (section.locked) {
                // Locked sections are always included, even when not chosen. Their slug is removed
                // so the match below cannot add them twice.
                myNewsSections.add(section);
                myNews.remove(section.slug);
            }

            // Recursively go down into the sub sections
            if (section.subSections != null) {
                myNewsSections.addAll(collectSections(section.subSections, myNews));
            }

            // Insert the correct slug
            if (myNews.contains(section.slug)) {
                myNewsSections.add(section);
                myNews.remove(section.slug);
            }
        }
        return myNewsSections;
    }

    public static void removeLockedSections(List<Section> sections) {
        if (sections == null) {
            return;
        }

        for (int i = 0; i < sections.size(); i++) {
            Section section = sections.get(i);

            // Sections with sub sections are searched recursively and kept; locked leaf sections get removed.
            if (section.subSections != null) {
                removeLockedSections(section.subSections);
            } else if (section.locked) {
                sections.remove(i);
                // Steps back because remove shifts the next element into slot i, which would
                // otherwise be skipped.
                i--;
            }
        }
    }

    private static void addSlug(List<String> list, Section it) {
        list.add(it.slug);
    }

    private static boolean isSectionLocked(Section it) {
        return it.locked;
    }

    private static String getSlug(Section it) {
        return it.slug;
    }

    /**
     * Locked sections sort before unlocked ones. Within each group, order follows the position of
     * the slug in the matching list.
     */
    private static int compareSections(List<String> defaultMyNews, List<String> myNews, Section section1, Section section2) {
        if (section1.locked && section2.locked) {
            return defaultMyNews.indexOf(section1.slug) - defaultMyNews.indexOf(section2.slug);
        }
        if (section1.locked) {
            return -1;
        }
        if (section2.locked) {
            return 1;
        }
        return myNews.indexOf(section1.slug) - myNews.indexOf(section2.slug);
    }
}
