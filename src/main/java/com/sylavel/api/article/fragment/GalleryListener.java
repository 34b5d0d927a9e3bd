package com.sylavel.api.article.fragment;

import com.sylavel.api.content.model.ImageGallery;

/**
 * Told by ImageArticleFragment when its gallery has loaded and its rows are shown.
 */
public interface GalleryListener {
    void onStoryLoaded(ImageGallery story);
}
