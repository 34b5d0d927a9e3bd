/*
 * Parameters for the empty-comments frame. The constructor fixes the portrait layout id, the frame
 * type key, a height of "90ch" and ignoring of the container margin, so only the content type
 * varies between instances. equals and hashCode extend the base comparison with that content type.
 */
package com.news.metroreel.comments.frames;

import com.news.screens.models.base.FrameParams;
import com.news.screens.models.styles.Height;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

public class MEEmptyCommentsFrameParams extends FrameParams {
    public static final int TYPE_COMMENTS = 3;

    private static final String FRAME_HEIGHT = "90ch";
    private static final String FRAME_PORTRAIT_LAYOUT_ID = "default";

    /**
     * The annotation is kept only in source and carries no members. It marks the constructor
     * argument but enforces nothing at runtime, so any int is accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface ContentType {}

    private final int contentType;

    public MEEmptyCommentsFrameParams(@ContentType final int contentType) {
        this.contentType = contentType;
        setPortraitLayoutID(FRAME_PORTRAIT_LAYOUT_ID);
        setType(MEEmptyCommentsFrame.TYPE_KEY);
        setHeight(new Height(FRAME_HEIGHT));
        setIgnoreContainerMargin(true);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MEEmptyCommentsFrameParams)) return false;
        // Base fields are compared first. Two params with the same content type but different
        // inherited settings are therefore unequal.
        if (!super.equals(o)) return false;
        MEEmptyCommentsFrameParams params = (MEEmptyCommentsFrameParams) o;
        return contentType == params.contentType;
    }

    @Override
    public int hashCode() {
        // Mixing the super hash with contentType keeps hashCode consistent with equals.
        return Objects.hash(super.hashCode(), contentType);
    }

    public int getContentType() {
        return contentType;
    }
}
