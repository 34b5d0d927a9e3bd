/*
 * Plain constants naming view-tree and navigation events, such as draws, scrolls, drawer, bottom
 * sheet and pager changes.
 */
package sdk.pendo.io.fragment

internal enum class ViewEvent {
    ON_DRAW,
    ON_GLOBAL_LAYOUT_CHANGED,
    ON_SCROLL,
    ON_WINDOW_FOCUS_CHANGED,
    ON_DRAWER_OPENED,
    ON_DRAWER_CLOSED,
    ON_BOTTOM_SHEET_OPENED,
    ON_BOTTOM_SHEET_CLOSED,
    ON_SCREEN_CHANGED,
    ON_VIEW_PAGER_PAGE_SELECTED,
    ON_VIEW_PAGER_SCROLL_STATE_CHANGED;
}
