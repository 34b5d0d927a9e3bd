package com.sylavel.api.content.model;

/**
 * A story whose content is its primary video.
 */
public class VideoStory extends NewsStory {
}
