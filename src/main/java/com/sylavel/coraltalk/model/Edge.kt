/*
 * Holds one Node together with its cursor, which may be null.
 */
package com.sylavel.coraltalk.model

data class Edge(
        val node: Node,
        val cursor: String?
)
