package com.sylavel.api.config;

/**
 * Receives the result of {@link ConfigManager#fetchConfig}.
 */
public interface ConfigFetchListener<T> {

    void onConfigFetchSuccess(T config);

    void onConfigFetchError(Exception e);
}
