/*
 * A TabLayout whose tabs use an inflated custom view holding a title and start and end dividers,
 * and whose title color, typeface and size are restyled per screen from bar styles.
 * setupWithTitles must run first so that each tab has that custom view. The setupTabTextStyle
 * methods then find the R.id.text view inside it, style every tab as unselected, and then style
 * the chosen tab as selected. Values missing from a style fall back to colors and a size read from
 * resources at construction, and to the bold default typeface.
 */
package com.news.screens.ui.misc.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.news.screens.R;
import com.news.screens.models.styles.BarStyle;
import com.news.screens.models.styles.ColorStyle;
import com.news.screens.models.styles.TabTextStyle;
import com.news.screens.ui.misc.BarStyleManager;
import com.news.screens.util.TypefaceCache;
import com.news.screens.util.Util;
import com.news.screens.util.styles.ColorStyleHelper;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class TabLayoutStyleableText extends TabLayout {

    /**
     * Fallback size used in place of a style's font size. It is passed to TextView.setTextSize,
     * which treats the number as scaled pixels.
     */
    private final int tabTextSize;
    /**
     * Fallback colors for when a style's color cannot be resolved, chosen by whether the tab is
     * selected.
     */
    private final int tabTextColorNormal;
    private final int tabTextColorSelected;
    private final TypefaceCache typefaceCache = new TypefaceCache();
    /**
     * Field initializers run after the super constructor, and by then TabLayout has added its tab
     * strip as child 0. The strip's child count drives the loop in setupTabTextStyle.
     */
    private final ViewGroup tabStrip = (ViewGroup) getChildAt(0);

    public TabLayoutStyleableText(Context context) {
        this(context, null);
    }

    public TabLayoutStyleableText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayoutStyleableText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabTextSize = Util.fontSizeDimensionIndependent(context, R.dimen.collection_tab_font_size);
        tabTextColorNormal = ContextCompat.getColor(context, R.color.collection_tab_text_color_normal);
        tabTextColorSelected = ContextCompat.getColor(context, R.color.collection_tab_text_color_selected);
    }

    /**
     * Applies a style's color, font and size to one tab's text. A null view, bar style or tab text
     * style logs a warning and leaves the view untouched.
     */
    private void setTabTextStyle(ColorStyleHelper colorStyleHelper, Map<String, ColorStyle> colorValues, @Nullable TextView textView, @Nullable BarStyle barStyle, boolean selected) {
        if (textView == null) {
            Timber.w("setTabTextStyle called with a null TextView, skipping.");
            return;
        }

        if (barStyle == null) {
            Timber.w("setTabTextStyle called with a null BarStyle, skipping.");
            return;
        }

        TabTextStyle tabTextStyle = barStyle.getTabTextStyle();

        if (tabTextStyle == null) {
            Timber.w("setTabTextStyle called with a null TabTextStyle, skipping.");
            return;
        }

        String colorCode;
        String colorId;

        // Selection decides which color code and color id pair is passed, together with
        // colorValues, to obtainColor.
        if (selected) {
            colorCode = tabTextStyle.getSelectedColor();
            colorId = tabTextStyle.getSelectedColorID();
        } else {
            colorCode = tabTextStyle.getColor();
            colorId = tabTextStyle.getColorID();
        }

        Integer textColor = colorStyleHelper.obtainColor(colorCode, colorId, colorValues);
        int defaultColor = selected ? tabTextColorSelected : tabTextColorNormal;
        String fontName = tabTextStyle.getFontName();
        Integer fontSize = tabTextStyle.getFontSize();

        // Each property falls back on its own. For example, a style with only a font name keeps
        // the resource color and size but gets that typeface, while a null font name gives the
        // bold default.
        textView.setTextColor(textColor != null ? textColor : defaultColor);
        textView.setTypeface(fontName != null ? typefaceCache.getTypeface(getContext(), fontName) : Typeface.DEFAULT_BOLD);
        textView.setTextSize(fontSize != null ? fontSize : tabTextSize);
    }

    /**
     * screenIds needs an entry for every tab strip child and one at positionSelected, because it
     * is indexed without bounds checks. Tabs with no bar style or no custom view are left as they
     * were.
     */
    public void setupTabTextStyle(BarStyleManager barStyleManager, ColorStyleHelper colorStyleHelper, List<String> screenIds, Map<String, ColorStyle> colorValues, int positionSelected) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            BarStyle barStyle = barStyleManager.getBarStyle(screenIds.get(i));

            if (barStyle != null) {
                Tab tab = getTabAt(i);
                if (tab != null) {
                    ViewGroup tabView = (ViewGroup) tab.getCustomView();

                    if (tabView != null) {
                        TextView textView = tabView.findViewById(R.id.text);
                        setTabTextStyle(colorStyleHelper, colorValues, textView, barStyle, false);
                    }
                }
            }
        }

        // The selected tab is styled last, so its selected colors overwrite the unselected styling
        // it got in the loop.
        BarStyle barStyle = barStyleManager.getBarStyle(screenIds.get(positionSelected));

        if (barStyle != null) {
            Tab tab = getTabAt(positionSelected);
            if (tab != null) {
                ViewGroup tabView = (ViewGroup) tab.getCustomView();

                if (tabView != null) {
                    TextView textView = tabView.findViewById(R.id.text);
                    setTabTextStyle(colorStyleHelper, colorValues, textView, barStyle, true);
                }
            }
        }
    }

    /**
     * Runs the same two passes, but the styles come from an array indexed by tab position. A null
     * entry skips that tab in the loop, and a null entry at positionSelected is skipped inside
     * setTabTextStyle.
     */
    @Deprecated
    public void setupTabTextStyle(ColorStyleHelper colorStyleHelper, Map<String, ColorStyle> colorValues, BarStyle[] screenBarStyles, int positionSelected) {
        for (int i = 0; i < screenBarStyles.length; i++) {
            if (screenBarStyles[i] == null) continue;
            Tab tab = getTabAt(i);

            if (tab != null) {
                ViewGroup tabView = (ViewGroup) tab.getCustomView();

                if (tabView != null) {
                    TextView textView = tabView.findViewById(R.id.text);
                    setTabTextStyle(colorStyleHelper, colorValues, textView, screenBarStyles[i], false);
                }
            }
        }

        Tab tab = getTabAt(positionSelected);

        if (tab != null) {
            ViewGroup tabView = (ViewGroup) tab.getCustomView();

            if (tabView != null) {
                TextView textView = tabView.findViewById(R.id.text);
                setTabTextStyle(colorStyleHelper, colorValues, textView, screenBarStyles[positionSelected], true);
            }
        }
    }

    /**
     * Gives each tab, up to the smaller of the title count and the tab count, a fresh custom view
     * showing its title. Extra titles or tabs are ignored.
     */
    public void setupWithTitles(List<String> titles) {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        int count = Math.min(titles.size(), getTabCount());
        boolean showDivider = getResources().getBoolean(R.bool.collection_tab_show_divider);

        for (int i = 0; i < count; ++i) {
            View tabView = inflater.inflate(R.layout.tab_item, this, false);

            Tab tab = getTabAt(i);

            if (tab != null) {
                tab.setCustomView(tabView);
            }

            String screenName = titles.get(i);

            TextView textView = tabView.findViewById(R.id.text);
            textView.setText(screenName);

            // Dividers are hidden at the outer edges, and on every tab when the resource flag is
            // off. With three tabs and the flag on, tab 0 hides its start divider, tab 2 hides its
            // end divider, and tab 1 keeps both.
            if (i == 0 || !showDivider) {
                tabView.findViewById(R.id.divider_start).setVisibility(INVISIBLE);
            }

            if (i + 1 == count || !showDivider) {
                tabView.findViewById(R.id.divider_end).setVisibility(INVISIBLE);
            }
        }
    }
}
