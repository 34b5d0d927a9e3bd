package com.sylavel.handset;

/**
 * Adds nothing to PodcastActivity; subclasses inherit its behaviour unchanged.
 */
abstract class BasePodcastActivity extends PodcastActivity {
}
