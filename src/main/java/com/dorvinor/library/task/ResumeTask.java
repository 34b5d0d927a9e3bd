package com.dorvinor.library.task;

import android.content.Context;

import com.dorvinor.library.model.NewsMag;

/**
 * Asks the server again for a paused or queued feed's archive before its download resumes.
 */
public class ResumeTask extends DownloadTask {

    public ResumeTask(Context context, NewsMag feed, Callback callback) {
        super(context, feed, callback);
    }
}
