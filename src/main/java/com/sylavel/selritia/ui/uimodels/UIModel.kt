package com.sylavel.selritia.ui.uimodels

/**
 * An entry of the live coverage list; id keys it in the list.
 */
interface UIModel {
    val id: String
}
