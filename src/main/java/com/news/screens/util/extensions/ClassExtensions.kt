/*
 * Gathers the declared fields of a class and every superclass, subclass fields first.
 */
package com.news.screens.util.extensions

import java.lang.reflect.Field

fun Class<*>.allFields(): List<Field> {
    val fields = declaredFields.asList()
    val superFields = superclass?.allFields() ?: emptyList()
    return fields + superFields
}
