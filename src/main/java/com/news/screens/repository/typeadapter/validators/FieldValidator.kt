package com.news.screens.repository.typeadapter.validators

/**
 * Checks one annotated field value of a parsed object and throws when it is invalid.
 */
interface FieldValidator {
    fun validate(value: Any?)
}
