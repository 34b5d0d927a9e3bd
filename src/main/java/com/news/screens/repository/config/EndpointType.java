package com.news.screens.repository.config;

/**
 * The kind of content an endpoint serves; its name is part of every cache key of that content.
 */
public enum EndpointType {
    APP,
    ARTICLE,
    FILE,
    GOOGLE_REMOTE_MEDIA,
    MANIFEST,
    SEARCH,
    THEATER
}
