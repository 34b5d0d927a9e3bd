/*
 * Callback for an action on a row, with its view and position.
 */
package com.sylavel.api.article.component;

import android.view.View;

public interface RowActionListener {
    void onRowAction(View view, Row row, int position);

}
