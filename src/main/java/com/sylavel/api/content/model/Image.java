/*
 * Describes an image item whose constructor sets the IMAGE type. Link, description, width and
 * height have setters; format, altText, aspectRatio, referenceType and containerTypes only have
 * getters. Width and height are ints and read 0 until set.
 */
package com.sylavel.api.content.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An image: its link, description and size.
 */
public class Image extends AbstractContent {

    private String link;
    private String description;
    private int width;
    private int height;
    private String format;
    private String altText;
    /**
     * Kept as the string given, not computed from width and height.
     */
    private String aspectRatio;
    private ReferenceType referenceType;
    private List<ContainerType> containerTypes;

    /**
     * Where an image may be shown.
     */
    public enum ContainerType {
        /**
         * Gson reads both "PRIMARY" and "primary" as this constant; another spelling such as
         * "Primary" does not match it.
         */
        @SerializedName(value = "PRIMARY", alternate = {"primary"})
        PRIMARY
    }

    public Image() {
        setContentType(ContentType.IMAGE);
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * The file format, such as "jpg" or "gif".
     */
    public String getFormat() {
        return format;
    }

    public String getAltText() {
        return altText;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public ReferenceType getReferenceType() {
        return referenceType;
    }

    public List<ContainerType> getContainerTypes() {
        return containerTypes;
    }
}
