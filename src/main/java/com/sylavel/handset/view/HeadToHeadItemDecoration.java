package com.sylavel.handset.view;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Separates the rows of the match centre's head-to-head list with the theme's list divider.
 */
public class HeadToHeadItemDecoration extends DividerItemDecoration {
    public HeadToHeadItemDecoration(Context context) {
        super(context, VERTICAL);
    }
}
