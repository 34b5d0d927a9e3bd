package com.news.screens.repository.typeadapter.validators

import com.news.screens.util.color.ColorParser

/**
 * A null colour is allowed; a set one must parse, else IllegalArgumentException is thrown.
 */
class ColorStringValidator(private val colorParser: ColorParser) : FieldValidator {
    override fun validate(value: Any?) {
        if (value == null) return
        require(value is String) { "@ColorString field holds ${value.javaClass.name}, not a String" }
        colorParser.parse(value)
    }
}
