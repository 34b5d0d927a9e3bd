/*
 * Immutable description of one list item's content: heading and subheading text, plus an optional
 * leading icon and an optional trailing icon, each with its own accessibility description.
 * Hand-written equals, hashCode and toString cover all six properties. This gives value semantics
 * like a data class, but without copy or component functions.
 */
package listitem

import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection.IconTokenState
import text.TextValue

class ListItemData(
    val heading: TextValue = TextValue(""),
    val subheading: TextValue = TextValue(""),
    val leadingIcon: IconTokenState? = null,
    /**
     * The content description of the leading icon for accessibility.
     */
    val leadingIconContentDescription: String? = null,
    private val trailingIcon: IconTokenState? = null,
    /**
     * The content description of the trailing icon for accessibility.
     */
    private val trailingIconContentDescription: String? = null,
) {
    /**
     * Compares all six properties, including the private trailing ones, so two items that differ
     * only in the trailing icon or its description are unequal. The text and icon comparisons rely
     * on the equals of TextValue and IconTokenState.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ListItemData) {
            return false
        }

        if (heading != other.heading) {
            return false
        }
        if (subheading != other.subheading) {
            return false
        }
        if (leadingIcon != other.leadingIcon) {
            return false
        }
        if (leadingIconContentDescription != other.leadingIconContentDescription) {
            return false
        }
        if (trailingIcon != other.trailingIcon) {
            return false
        }
        if (trailingIconContentDescription != other.trailingIconContentDescription) {
            return false
        }

        return true
    }

    /**
     * Folds the same six properties in the same order with multiplier 31, with nulls counting as
     * 0, so items that are equal always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = heading.hashCode()
        result = 31 * result + subheading.hashCode()
        result = 31 * result + (leadingIcon?.hashCode() ?: 0)
        result = 31 * result + (leadingIconContentDescription?.hashCode() ?: 0)
        result = 31 * result + (trailingIcon?.hashCode() ?: 0)
        result = 31 * result + (trailingIconContentDescription?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "ListItemData(heading=$heading, subheading=$subheading, leadingIcon=$leadingIcon, leadingIconContentDescription=$leadingIconContentDescription, trailingIcon=$trailingIcon, trailingIconContentDescription=$trailingIconContentDescription)"
    }
}
