/*
 * TabLayout subclass that draws each tab as an inflated tab_item view (title text plus start and
 * end dividers) and styles that text per screen. setupWithTitles attaches a fresh custom view to
 * each existing tab. overrideTitles changes only the text and reuses a view already attached.
 * setupTabTextStyle then hides the dividers on tabs whose screen has a BarStyle and gives them the
 * normal colour. Afterwards it gives the selected tab the selected colour. Colour and size come
 * from resources read in the constructor, and the two setters can replace the colours before the
 * next styling pass.
 */
package com.sylavel.newscomau.app.extensions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.news.screens.models.styles.BarStyle;
import com.news.screens.ui.misc.BarStyleManager;
import com.news.screens.ui.misc.tabs.TabLayoutStyleableText;
import com.news.screens.util.Util;
import com.sylavel.newscomau.app.R;

import java.util.List;

import timber.log.Timber;

public class NATabLayoutStyleableText extends TabLayoutStyleableText {

    /**
     * Held so styling loops can count the tab views the layout really shows.
     */
    private final ViewGroup tabStrip;
    /**
     * Text size and both colours start from resources and apply on every setTabTextStyle call.
     */
    private int tabTextSize;
    private int tabTextColorNormal;
    private int tabTextColorSelected;

    @SuppressWarnings("unused")
    public NATabLayoutStyleableText(Context context) {
        this(context, null);
    }

    @SuppressWarnings("unused")
    public NATabLayoutStyleableText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings({ "WeakerAccess", "RestrictTo" })
    public NATabLayoutStyleableText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In TabLayout the first child is the strip holding one view per tab, so its child count
        // follows the number of tabs.
        this.tabStrip = (ViewGroup) getChildAt(0);
        tabTextSize = Util.fontSizeDimensionIndependent(context, R.dimen.collection_tab_font_size);
        tabTextColorNormal = ContextCompat.getColor(context, R.color.collection_tab_text_color_normal);
        tabTextColorSelected = ContextCompat.getColor(context, R.color.collection_tab_text_color_selected);
    }

    /**
     * Set up the titles manually.
     *
     * @param titles User readable sections titles for each of the sections in the section selector
     */
    @Override
    public void setupWithTitles(List<String> titles) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Tabs must already exist. This method only gives existing tabs custom views, and when
        // there are more titles than tabs the extra inflated views are filled in but never
        // attached.
        int sectionCount = getTabCount();
        boolean showDivider = getResources().getBoolean(com.news.screens.R.bool.collection_tab_show_divider);

        for (int i = 0; i < titles.size(); i++) {
            View tab = inflater.inflate(com.news.screens.R.layout.tab_item, this, false);
            TabLayout.Tab realTab = getTabAt(i);
            if (realTab != null) {
                realTab.setCustomView(tab);
            }
            final String title = titles.get(i);
            TextView textView = tab.findViewById(com.news.screens.R.id.text);
            textView.setText(title);

            // Example with three tabs and dividers on: tab 0 hides its start divider, tab 2 hides
            // its end divider, and tab 1 keeps both. With dividers off, every tab hides both.
            if (i == 0 || !showDivider) {
                tab.findViewById(com.news.screens.R.id.divider_start).setVisibility(View.INVISIBLE);
            }
            if (i + 1 == sectionCount || !showDivider) {
                tab.findViewById(com.news.screens.R.id.divider_end).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Replaces tab text in place. Dividers are left as they are, and titles beyond the tab count
     * are skipped because getTabAt returns null for them.
     */
    public void overrideTitles(List<String> titles) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab realTab = getTabAt(i);
            if (realTab != null) {
                View tab = realTab.getCustomView();
                if (tab == null) {
                    tab = inflater.inflate(com.news.screens.R.layout.tab_item, this, false);
                    realTab.setCustomView(tab);
                }
                TextView textView = tab.findViewById(com.news.screens.R.id.text);
                textView.setText(titles.get(i));
            }
        }

    }
    /**
     * Set style for each Tab but only if there is a matching style for its screen
     *
     * @param barStyleManager Used to get the style for each screen
     * @param screenIds List of screen IDs that match the row/column position of the {@link TabLayout}
     * @param selected Position of the current selected tab
     */
    public void setupTabTextStyle(BarStyleManager barStyleManager, List<String> screenIds, int selected) {
        // The loop runs over the strip's children but reads screenIds by the same index, so
        // screenIds needs at least as many entries as there are tabs or get throws
        // IndexOutOfBoundsException. Tabs whose screen has no BarStyle, or that have no custom
        // view, are left untouched.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            String id = screenIds.get(i);
            BarStyle barStyle = barStyleManager.getBarStyle(id);
            if (barStyle == null) continue;
            TabLayout.Tab tab = getTabAt(i);
            if (tab == null) continue;
            ViewGroup tabGroup = (ViewGroup) tab.getCustomView();
            if (tabGroup == null) continue;
            tabGroup.findViewById(com.news.screens.R.id.divider_end).setVisibility(View.INVISIBLE);
            tabGroup.findViewById(com.news.screens.R.id.divider_start).setVisibility(View.INVISIBLE);
            setTabTextStyle((TextView) tabGroup.findViewById(com.news.screens.R.id.text), barStyle, false);
        }

        // Second pass over the selected tab. Example: with three styled tabs and selected 1, the
        // loop gives tabs 0 to 2 the normal colour and this block recolours tab 1. selected must
        // be a valid index into screenIds.
        BarStyle barStyle = barStyleManager.getBarStyle(screenIds.get(selected));
        if (barStyle != null) {
            TabLayout.Tab tab = getTabAt(selected);
            if (tab != null) {
                ViewGroup tabGroup = (ViewGroup) tab.getCustomView();
                if (tabGroup != null) {
                    setTabTextStyle((TextView) tabGroup.findViewById(com.news.screens.R.id.text), barStyle, true);
                }
            }
        }
    }

    /**
     * The text colour and size come from this view's fields. All caps is switched off so titles
     * show in their own case.
     */
    private void setTabTextStyle(TextView textView, BarStyle barStyle, boolean selected) {
        if (textView == null) {
            Timber.w("setTabTextStyle called with a null TextView, skipping.");
            return;
        }
        textView.setAllCaps(false);
        textView.setTextColor(selected ? tabTextColorSelected : tabTextColorNormal);
        textView.setTextSize(tabTextSize);
    }

    /**
     * Affects only later styling passes; text already styled keeps its colour until
     * setupTabTextStyle runs again.
     */
    public void setTabTextColorNormal(int tabTextColorNormal) {
        this.tabTextColorNormal = tabTextColorNormal;
    }

    public void setTabTextColorSelected(int tabTextColorSelected) {
        this.tabTextColorSelected = tabTextColorSelected;
    }


}
