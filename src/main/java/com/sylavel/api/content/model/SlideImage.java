/*
 * Bare public fields for one slide image, read and written directly.
 */
package com.sylavel.api.content.model;

import java.io.Serializable;

/**
 * One image of a story's slide show.
 */
public class SlideImage implements Serializable {
    public String altText;
    public String title;
    public String caption;
    public String link;
    public String type;
    public String originalSource;
    public int width;
    public int height;
    public String contentType;
    public LinkParams linkParams;
    /**
     * Parsed as "W:H" by getAspectRatioInFloat, which falls back to width / height when this text
     * is null or malformed.
     */
    public String aspectRatio;
}
