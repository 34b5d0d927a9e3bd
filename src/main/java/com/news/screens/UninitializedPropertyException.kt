/*
 * IllegalArgumentException whose message says the named property must be initialized.
 */
package com.news.screens

class UninitializedPropertyException(
    name: String
) : IllegalArgumentException("$name must be initialized")
