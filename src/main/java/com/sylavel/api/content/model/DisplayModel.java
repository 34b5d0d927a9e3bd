/*
 * Holds a story's display settings per device: each Article pairs a device name with a
 * displayStyle string. Neither class has setters.
 */
package com.sylavel.api.content.model;

import java.io.Serializable;
import java.util.List;

/**
 * How a story is displayed on each device.
 */
public class DisplayModel implements Serializable {
    private List<Article> article;

    public List<Article> getArticle() {
        return article;
    }

    public static class Article implements Serializable {
        private String device;
        private String displayStyle;

        public String getDevice() {
            return device;
        }

        public String getDisplayStyle() {
            return displayStyle;
        }
    }
}
