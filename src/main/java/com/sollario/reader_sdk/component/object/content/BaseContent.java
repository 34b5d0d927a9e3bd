package com.sollario.reader_sdk.component.object.content;

import android.text.TextUtils;

/**
 * A piece of reader content (an edition, a page) as the content store keeps it, known by its id.
 * Content whose files are on the device (its content directory is known) replaces the stored row
 * as it is; anything else is merged into the stored row.
 */
public abstract class BaseContent implements IContent {

    private String mId;
    private String mContentDir;

    protected BaseContent() {
    }

    protected BaseContent(String id) {
        mId = id;
    }

    @Override
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getContentDir() {
        return mContentDir;
    }

    public void setContentDir(String contentDir) {
        mContentDir = contentDir;
    }

    /**
     * Whether the user bookmarked this content; content that cannot be bookmarked answers false.
     */
    public boolean isBookmarked() {
        return false;
    }

    /**
     * The name shown for this content; null for content without one.
     */
    public String getDisplayName() {
        return null;
    }

    public boolean hasContent() {
        return !TextUtils.isEmpty(mContentDir);
    }

    /**
     * Takes over what other knows and this one does not: its content directory.
     */
    public void mergeWith(BaseContent other) {
        if (other != null && other.hasContent()) {
            mContentDir = other.mContentDir;
        }
    }
}
