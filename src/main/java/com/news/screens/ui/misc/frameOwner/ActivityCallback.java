package com.news.screens.ui.misc.frameOwner;

import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * Receives the result of an activity that a frame started.
 */
public interface ActivityCallback {
    void onComplete(int requestContext, int resultCode, @Nullable Intent intent);
}
