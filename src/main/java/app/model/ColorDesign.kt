/*
 * Holds nullable background and text strings, compared by value as a data class.
 */
package app.model

data
class ColorDesign(val background: String?, val text: String?)
