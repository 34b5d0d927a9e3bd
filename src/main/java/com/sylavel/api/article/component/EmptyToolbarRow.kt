/*
 * An empty row of the toolbar type that inflates the empty-toolbar layout.
 */
package com.sylavel.api.article.component

import com.sylavel.api.article.component.Row as BaseRow
import android.content.Context
import com.sylavel.api.article.R

class EmptyToolbarRow(context: Context) :
    EmptyRow(context, BaseRow.RowType.EMPTY_TOOLBAR, R.layout.row_empty_toolbar)
