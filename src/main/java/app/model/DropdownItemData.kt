/*
 * Pairs a required label string with a required value string for one option.
 */
package app.model

data class DropdownItemData(
    val label: String,
    val value: String
)
