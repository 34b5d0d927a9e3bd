/*
 * Callback for a tap on a row, with its view and position.
 */
package com.sylavel.api.article.component;

import android.view.View;

public interface RowTapListener {
    void onRowTap(View view, Row row, int position);

}
