/*
 * Callback told whether a toggled section is now expanded or collapsed.
 */
package com.sylavel.api.article.component;

public interface VisibilityListener {
    void onToggle(boolean expanded);
}
