/*
 * Tab views are built once per setViewPager call from the pager adapter's titles and held in one
 * horizontal LinearLayout inside the scroll view. The style setters store values in fields and
 * call updateTabs, which restyles every existing tab from those fields, so text colour, typeface
 * and size may be set before or after setViewPager. Page changes reach the strip through the
 * listener registered in setViewPager, which restyles the tabs and scrolls the chosen one into
 * view. Dividers and the indicator are not views: onDraw paints them from the tabs' current
 * bounds, so changing their paints or padding needs invalidate.
 */
package com.sylavel.handset.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrolling row of tabs, one per page of a ViewPager, titled from the pager adapter. Tapping a
 * tab shows its page; the tab of the shown page takes the selected text colour and, once an
 * indicator colour is set, an indicator line under it. Tabs are parted by thin dividers, inset by
 * the divider padding at top and bottom.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * The scroll view's single child; every tab is a TextView in it, and updateTabs casts each
     * child on that basis.
     */
    private final LinearLayout tabsContainer;
    private ViewPager pager;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF000000;
    private Typeface typeface;
    private int typefaceStyle = Typeface.NORMAL;
    /**
     * -1 means unset: updateTabs leaves the TextView's own size alone until a positive size is
     * given.
     */
    private int textSize = -1;
    /**
     * -1 means unset, so setViewPager falls back to 12dp; zero counts as set and gives no padding.
     */
    private int tabPadding = -1;
    private int dividerPadding;
    private final Paint indicatorPaint = new Paint();
    private final Paint dividerPaint = new Paint();

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the strip's width when the tabs are narrower than it.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dividerPaint.setColor(0x1A000000);
        // A colour of 0 switches the indicator off in onDraw, so a resource that resolves to 0
        // also hides it.
        indicatorPaint.setColor(0);
        // Never thinner than one pixel; at density 2.625 the divider is 3 px wide.
        dividerPaint.setStrokeWidth(Math.max(1, Math.round(getResources().getDisplayMetrics().density)));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Recolours the tabs for the new page before scrolling the strip.
                updateTabs();
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    // Scrolls so the selected tab's left edge sits at the strip's left edge, as
                    // far as the scroll range allows.
                    smoothScrollTo(tab.getLeft(), 0);
                }
            }
        });
        // Rebuilding from scratch keeps the tabs in step with the adapter's current count and
        // titles.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // At density 3 the default padding is 36 px on each side.
        int padding = tabPadding >= 0 ? tabPadding : Math.round(12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            // Setting the page fires onPageSelected, which restyles the tabs and scrolls the
            // strip.
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // New tabs have no colour or typeface applied until this runs.
        updateTabs();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabs();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        updateTabs();
    }

    public void setTypeface(Typeface typeface, int style) {
        this.typeface = typeface;
        this.typefaceStyle = style;
        updateTabs();
    }

    /** The tab text size in pixels. */
    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabs();
    }

    public void setDividerPadding(int dividerPaddingPx) {
        this.dividerPadding = dividerPaddingPx;
        invalidate();
    }

    /**
     * Updates tabs already built, keeping their top and bottom padding, and is stored for the next
     * setViewPager.
     */
    public void setTabPaddingLeftRight(int paddingPx) {
        this.tabPadding = paddingPx;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            tab.setPadding(paddingPx, tab.getPaddingTop(), paddingPx, tab.getPaddingBottom());
        }
    }

    public void setIndicatorColorResource(int colorRes) {
        indicatorPaint.setColor(getResources().getColor(colorRes, getContext().getTheme()));
        invalidate();
    }

    private void updateTabs() {
        // With no pager, -1 matches no tab, so every tab takes the plain text colour.
        int selected = pager != null ? pager.getCurrentItem() : -1;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == selected ? selectedTextColor : textColor);
            tab.setTypeface(typeface, typefaceStyle);
            if (textSize > 0) {
                tab.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
        // The indicator follows the current page, so the strip is redrawn after any restyle.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        // Stops one short of the count: three tabs get dividers only at the right edges of tabs 0
        // and 1.
        for (int i = 0; i < tabsContainer.getChildCount() - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
        // getChildAt gives null for a page index with no tab, so no indicator is drawn then.
        View selectedTab = pager != null ? tabsContainer.getChildAt(pager.getCurrentItem()) : null;
        if (selectedTab != null && indicatorPaint.getColor() != 0) {
            // The indicator is 3dp tall, 6 px at density 2, and fills the bottom of the strip
            // under the selected tab.
            int indicatorHeight = Math.round(3 * getResources().getDisplayMetrics().density);
            canvas.drawRect(selectedTab.getLeft(), height - indicatorHeight, selectedTab.getRight(), height, indicatorPaint);
        }
    }
}
