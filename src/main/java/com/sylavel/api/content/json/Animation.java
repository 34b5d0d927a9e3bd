/*
 * Models animated content; the constructor sets the ANIMATION type, so a new instance reports it
 * before any JSON is read, though populateCommonFields may replace it with the type named in
 * content_type. Width and height are ints and read 0 until set.
 */
package com.sylavel.api.content.json;

import com.sylavel.api.content.model.AbstractContent;
import com.sylavel.api.content.model.ContentType;
import com.sylavel.api.content.model.Image;

/**
 * An animated image: title, caption, size, the link of the animation and its still image.
 */
public class Animation extends AbstractContent {

    private String title;
    private int width;
    private int height;
    private String animationLink;
    private Image image;

    public Animation() {
        setContentType(ContentType.ANIMATION);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getAnimationLink() {
        return animationLink;
    }

    public void setAnimationLink(String animationLink) {
        this.animationLink = animationLink;
    }

    /** The still image shown for the animation. */
    public Image getImage() {
        return image;
    }
}
