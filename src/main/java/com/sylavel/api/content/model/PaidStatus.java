package com.sylavel.api.content.model;

/**
 * Whether a story is for subscribers only; the names are the "paid_status" values of the feed.
 */
public enum PaidStatus {
    PREMIUM,
    NON_PREMIUM
}
