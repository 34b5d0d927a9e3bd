/*
 * Shows a dialog whose only content is a spinner; because it is not cancelable, back presses leave
 * it open, so whoever shows it must dismiss it.
 */
package com.dorvinor.smediapdf.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A spinner shown while the reader loads.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }
}
