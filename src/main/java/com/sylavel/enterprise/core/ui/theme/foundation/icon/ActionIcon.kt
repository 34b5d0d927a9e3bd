/*
 * Holds the theme's action icons as one immutable value: each constructor property is an IconToken
 * that pairs a dotted key with the result of iconStyle, which is given a filled drawable first and
 * an outline drawable second. Every key comes from the companion object and begins with the shared
 * "icon.action" prefix, which the class also exposes through Namespace. All properties have
 * defaults, so a plain constructor call yields the full set, and copy(...) can swap single tokens
 * while the rest keep their defaults.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.icon

import com.sylavel.enterprise.core.ui.theme.R
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.iconStyle
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection.IconToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace

/**
 * The properties keep the same argument order throughout: key constant, then iconStyle with the
 * filled resource before the outline one; swapping them would swap the two styles for that icon.
 */
data class ActionIcon(
    val arrowUp: IconToken = IconToken(
        ARROW_UP,
        iconStyle(
            R.drawable.ic_action_arrow_up_filled,
            R.drawable.ic_action_arrow_up_outline
        )
    ),
    val arrowDown: IconToken = IconToken(
        ARROW_DOWN,
        iconStyle(
            R.drawable.ic_action_arrow_down_filled,
            R.drawable.ic_action_arrow_down_outline
        )
    ),
    val add: IconToken = IconToken(
        ADD,
        iconStyle(
            R.drawable.ic_action_add_filled,
            R.drawable.ic_action_add_outline
        )
    ),
    val remove: IconToken = IconToken(
        REMOVE,
        iconStyle(
            R.drawable.ic_action_remove_filled,
            R.drawable.ic_action_remove_outline
        )
    ),
    val addCircle: IconToken = IconToken(
        ADD_CIRCLE,
        iconStyle(
            R.drawable.ic_action_add_circle_filled,
            R.drawable.ic_action_add_circle_outline
        )
    ),
    val removeCircle: IconToken = IconToken(
        REMOVE_CIRCLE,
        iconStyle(
            R.drawable.ic_action_remove_circle_filled,
            R.drawable.ic_action_remove_circle_outline
        )
    ),
    val share: IconToken = IconToken(
        SHARE,
        iconStyle(
            R.drawable.ic_action_share_filled,
            R.drawable.ic_action_share_outline
        )
    ),
    val search: IconToken = IconToken(
        SEARCH,
        iconStyle(
            R.drawable.ic_action_search_filled,
            R.drawable.ic_action_search_outline
        )
    ),
    val expand: IconToken = IconToken(
        EXPAND,
        iconStyle(
            R.drawable.ic_action_expand_more_filled,
            R.drawable.ic_action_expand_more_outline
        )
    ),
    val collapse: IconToken = IconToken(
        COLLAPSE,
        iconStyle(
            R.drawable.ic_action_expand_less_filled,
            R.drawable.ic_action_expand_less_outline
        )
    ),
    val thumbsUp: IconToken = IconToken(
        THUMBS_UP,
        iconStyle(
            R.drawable.ic_action_thumbs_up_filled,
            R.drawable.ic_action_thumbs_up_outline
        )
    ),
    val thumbsDown: IconToken = IconToken(
        THUMBS_DOWN,
        iconStyle(
            R.drawable.ic_action_thumbs_down_filled,
            R.drawable.ic_action_thumbs_down_outline
        )
    ),
    val save: IconToken = IconToken(
        SAVE,
        iconStyle(
            R.drawable.ic_action_save_filled,
            R.drawable.ic_action_save_outline
        )
    ),
    val refresh: IconToken = IconToken(
        REFRESH,
        iconStyle(
            R.drawable.ic_action_refresh_filled,
            R.drawable.ic_action_refresh_outline
        )
    ),
    val emoji: IconToken = IconToken(
        EMOJI,
        iconStyle(
            R.drawable.ic_action_emoji_filled,
            R.drawable.ic_action_emoji_outline
        )
    ),
    val more: IconToken = IconToken(
        MORE,
        iconStyle(
            R.drawable.ic_action_more_filled,
            R.drawable.ic_action_more_outline
        )
    ),
    val selected: IconToken = IconToken(
        SELECTED,
        iconStyle(
            R.drawable.ic_action_selected_filled,
            R.drawable.ic_action_selected_outline
        )
    ),
    val selectedCircle: IconToken = IconToken(
        SELECTED_CIRCLE,
        iconStyle(
            R.drawable.ic_action_selected_circle_filled,
            R.drawable.ic_action_selected_circle_outline
        )
    ),
    val addReaction: IconToken = IconToken(
        ADD_REACTION,
        iconStyle(
            R.drawable.ic_action_add_reaction_filled,
            R.drawable.ic_action_add_reaction_outline
        )
    )
) : Namespace {

    // Declared in the class body rather than the constructor, so it is not part of equals,
    // hashCode, toString or copy; two instances that differ only in their tokens still report the
    // same namespace.
    override val namespace: String = NAMESPACE

    companion object {
        /**
         * NAMESPACE is a public alias of this private prefix, so callers can read the prefix
         * without depending on BASE.
         */
        private const val BASE = "icon.action"
        const val NAMESPACE = BASE
        /**
         * Keys are compile-time strings built by template, e.g. ADD becomes "icon.action.add"; the
         * suffix after the prefix matches the property name, and each of the nineteen suffixes is
         * distinct.
         */
        const val ADD = "$NAMESPACE.add"
        const val ADD_CIRCLE = "$NAMESPACE.addCircle"
        const val ARROW_DOWN = "$NAMESPACE.arrowDown"
        const val ARROW_UP = "$NAMESPACE.arrowUp"
        /**
         * The key names differ from the drawables here: COLLAPSE ("icon.action.collapse") is used
         * with the expand_less drawables and EXPAND with the expand_more ones.
         */
        const val COLLAPSE = "$NAMESPACE.collapse"
        const val EXPAND = "$NAMESPACE.expand"
        const val REMOVE = "$NAMESPACE.remove"
        const val REMOVE_CIRCLE = "$NAMESPACE.removeCircle"
        const val SHARE = "$NAMESPACE.share"
        const val SEARCH = "$NAMESPACE.search"
        const val THUMBS_UP = "$NAMESPACE.thumbsUp"
        const val THUMBS_DOWN = "$NAMESPACE.thumbsDown"
        const val SAVE = "$NAMESPACE.save"
        const val REFRESH = "$NAMESPACE.refresh"
        const val EMOJI = "$NAMESPACE.emoji"
        const val MORE = "$NAMESPACE.more"
        const val SELECTED = "$NAMESPACE.selected"
        const val SELECTED_CIRCLE = "$NAMESPACE.selectedCircle"
        /**
         * A new icon needs both a constant here and a matching constructor property that passes
         * it, or the token would have no key in this namespace.
         */
        const val ADD_REACTION = "$NAMESPACE.addReaction"
    }
}
