/*
 * Callback for a click on a row, given the clicked view.
 */
package com.sylavel.api.article.component;

import android.view.View;

public interface RowClickListener {
    void onRowClick(View view, Row row);
}
