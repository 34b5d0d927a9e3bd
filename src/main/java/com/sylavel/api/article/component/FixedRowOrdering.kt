/*
 * Supplies a section-type order fixed at construction, returning the same array on every call.
 */
package com.sylavel.api.article.component

import com.sylavel.api.article.component.Row as BaseRow

class FixedRowOrdering(private val order: Array<BaseRow.RowType>) : SectionTypeSource() {
    override fun getSectionTypes(): Array<BaseRow.RowType> {
        return order
    }
}
