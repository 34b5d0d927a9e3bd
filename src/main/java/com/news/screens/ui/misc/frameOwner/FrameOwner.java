package com.news.screens.ui.misc.frameOwner;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * The activity that holds frames, which start other activities through it.
 */
public interface FrameOwner {
    void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options, ActivityCallback activityCallback);
}
