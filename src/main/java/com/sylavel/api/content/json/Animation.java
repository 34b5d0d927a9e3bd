package com.sylavel.api.content.json;

import com.sylavel.api.content.model.AbstractContent;
import com.sylavel.api.content.model.ContentType;

/**
 * An animated image: title, caption, size and the link of the animation.
 */
public class Animation extends AbstractContent {

    private String title;
    private int width;
    private int height;
    private String animationLink;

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
}
