package com.sylavel.api.content.model;

/**
 * An image: its link, description and size.
 */
public class Image extends AbstractContent {

    private String link;
    private String description;
    private int width;
    private int height;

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
}
