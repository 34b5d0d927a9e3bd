package com.sollario.reader_sdk.component.listener;

/**
 * Told when a font that IStylingManager.loadFont fetches from a URL is ready.
 */
public interface FontLoadListener {
}
