/*
 * Carries the three arguments of onActivityResult as final fields, unchanged; data may be null, as
 * onActivityResult allows.
 */
package com.news.screens.events;

import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * Hands an activity's onActivityResult on to the frames.
 */
public class ActivityResultEvent extends Event {
    public final int requestCode;
    public final int resultCode;
    @Nullable public final Intent data;

    public ActivityResultEvent(int requestCode, int resultCode, @Nullable Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
