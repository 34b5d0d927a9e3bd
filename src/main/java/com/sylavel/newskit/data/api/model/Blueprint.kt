/*
 * Holds a serializable grid layout in which a blueprint owns columns and each column owns rows.
 * The copy constructors chain down that tree, so a copied blueprint shares no Column or Row
 * objects with its source.
 */
package com.sylavel.newskit.data.api.model

import java.io.Serializable

open class Blueprint() : Serializable {
    var type: String? = null
    var columnCount = 0
    var columns: List<Column>? = null

    open class Column() : Serializable {
        var rowCount = 0
        var priority = 0
        var rows: List<Row>? = null

        /** Copy constructor.  */
        constructor(from: Column) : this() {
            rowCount = from.rowCount
            priority = from.priority
            // Each row is rebuilt through its own copy constructor; a null list stays null rather
            // than becoming empty.
            rows = from.rows?.map { Row(it) }
        }
    }

    open class Row() : Serializable {
        var type: String? = null
        var id: String? = null

        /** Copy constructor.  */
        constructor(from: Row) : this() {
            type = from.type
            id = from.id
        }
    }

    /** Copy constructor.  */
    constructor(from: Blueprint) : this() {
        type = from.type
        columnCount = from.columnCount
        columns = from.columns?.map { Column(it) }
    }
}
