package com.news.screens.repository.config;

/**
 * Finds the id of the content an endpoint path points at.
 */
public interface EndpointAdapter {
    String findId(String endpoint);
}
