/*
 * Sealed set of list item variants; Default is the only one and carries no data.
 */
package listitem

sealed class ListItemVariant {
    data object Default : ListItemVariant()
}
