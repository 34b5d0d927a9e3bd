/*
 * Callback that receives the adapter position of a clicked row.
 */
package com.sylavel.api.article.component;

public interface PositionClickListener {
    void onPositionClick(int position);
}
