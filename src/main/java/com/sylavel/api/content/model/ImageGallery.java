package com.sylavel.api.content.model;

/**
 * A photo gallery: a story whose gallery images are the content.
 */
public class ImageGallery extends NewsStory {
}
