/*
 * Tracks which ArticleShareContent, if any, the activity's share menu item acts on. setTarget and
 * hide change that target and then invalidate the options menu. The activity then rebuilds the
 * menu and calls onCreateOptionsMenu, where the item is enabled and shown only while a target is
 * set. startShareActivity forwards to the current target and does nothing when there is none.
 */
package com.sylavel.newskit.ui;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import com.sylavel.newskit.R;

public class ArticleShareIcon {

    private final Activity activity;
    private ArticleShareContent articleShareContent;

    public ArticleShareIcon(Activity activity) {
        this.activity = activity;
    }

    public ArticleShareContent getArticleShareContent() {
        return articleShareContent;
    }

    /**
     * Clears the old content before dropping the reference, then forces a menu rebuild so the
     * share item disappears.
     */
    public void hide() {
        if (articleShareContent != null) {
            articleShareContent.clear();
        }
        articleShareContent = null;
        activity.invalidateOptionsMenu();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuItem menuItem = menu.findItem(R.id.menu_item_share);
        //  If item not shown - nothing to do.
        if (menuItem != null) {
            //  Show/hide as needed.
            final boolean itemShown = articleShareContent != null;
            menuItem.setEnabled(itemShown);
            menuItem.setVisible(itemShown);
        }
        return true;
    }

    public void setTarget(ArticleShareContent articleShareContent) {
        this.articleShareContent = articleShareContent;
        this.activity.invalidateOptionsMenu();
    }

    public void startShareActivity() {
        if (articleShareContent != null) {
            articleShareContent.startShare();
        }
    }
}
