/*
 * Keeps an activity's toolbar, status bar and navigation bar in step with a ViewPager whose pages
 * match, by position, the ids in screenIds. While the user scrolls between two pages,
 * onPageScrolled blends the primary and primary-dark colours of the two screens' bar styles by the
 * scroll fraction and paints the toolbar background and status bar. When a page is selected, or
 * setInitialPage is called, setupBarStyle applies that screen's full bar style through
 * BarStyleApplier and updates the toolbar logo or title. Colours come from BarStyleManager's
 * per-screen styles resolved against the shared colorStyles map, with SKAppConfig defaults used
 * when a style or colour is missing. A logo with a URL is loaded by ImageLoader into the
 * activity's logo_header view; otherwise that view is hidden and the title, passed through the
 * TitleTransformer, is shown.
 */
package com.news.screens.ui.theater;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.news.screens.R;
import com.news.screens.SKAppConfig;
import com.news.screens.models.Image;
import com.news.screens.models.styles.BarStyle;
import com.news.screens.models.styles.ColorStyle;
import com.news.screens.ui.misc.BarStyleManager;
import com.news.screens.ui.screen.fragment.BarStyleApplier;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.styles.ColorStyleHelper;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class TheaterPagerListener extends ViewPager.SimpleOnPageChangeListener {
    /**
     * Minimum change in pixel scroll offset between two onPageScrolled calls before colours are
     * recomputed; smaller moves keep the current colours.
     */
    public static final int TRANSITION_OFFSET = 2;
    private final Activity activity;
    private final Toolbar toolbar;
    private final List<String> screenIds;
    private final ImageLoader imageLoader;
    private final BarStyleManager barStyleManager;
    private final List<String> titles;
    private final SKAppConfig appConfig;
    private final Consumer<Integer> onPageSelectedCallback;
    private final BarStyleApplier barStyleApplier;
    /**
     * Pixel offset seen in the previous onPageScrolled call, compared with the next one against
     * TRANSITION_OFFSET; reset to 0 whenever a page is selected.
     */
    private int lastPageScrollOffset;
    protected final ColorStyleHelper colorStyleHelper;
    /**
     * Colour styles keyed by identifier, consulted by every colour lookup and refilled in place by
     * setColorStylesList.
     */
    protected Map<String, ColorStyle> colorStyles;
    private TitleTransformer transformer;

    public TheaterPagerListener(Activity activity,
                                Toolbar toolbar,
                                BarStyleManager barStyleManager,
                                List<String> screenIds,
                                List<String> titles,
                                Map<String, ColorStyle> colorStyles,
                                ImageLoader imageLoader,
                                SKAppConfig appConfig,
                                ColorStyleHelper colorStyleHelper,
                                BarStyleApplier barStyleApplier,
                                Consumer<Integer> onPageSelectedCallback) {
        this.activity = activity;
        this.toolbar = toolbar;
        this.screenIds = screenIds;
        this.imageLoader = imageLoader;
        this.appConfig = appConfig;
        this.barStyleManager = barStyleManager;
        this.titles = titles;
        this.colorStyles = colorStyles;
        this.colorStyleHelper = colorStyleHelper;
        this.barStyleApplier = barStyleApplier;
        this.onPageSelectedCallback = onPageSelectedCallback;

        // Identity transform by default, so titles are shown unchanged until another transformer
        // is set.
        transformer = s -> s;
    }

    /**
     * Uses SRC_ATOP, which keeps each icon's shape but replaces its colour, on every icon and
     * compound drawable found under the toolbar, then sets the title and subtitle text to the same
     * colour.
     */
    public static void colorizeToolbar(final Toolbar toolbarView, int toolbarIconsColor) {
        final PorterDuffColorFilter colorFilter
                = new PorterDuffColorFilter(toolbarIconsColor, PorterDuff.Mode.SRC_ATOP);

        for (int i = 0; i < toolbarView.getChildCount(); i++) {
            final View v = toolbarView.getChildAt(i);
            colorizeToolbarView(v, colorFilter);
        }

        toolbarView.setTitleTextColor(toolbarIconsColor);
        toolbarView.setSubtitleTextColor(toolbarIconsColor);
    }

    /**
     * Walks the view tree depth-first: image buttons get their drawable tinted, text views get
     * each non-null compound drawable tinted, and other view groups are searched recursively;
     * plain views matching none of these are left alone.
     */
    private static void colorizeToolbarView(View v, PorterDuffColorFilter colorFilter) {
        if (v instanceof ImageButton) {
            ((ImageButton) v).getDrawable().setColorFilter(colorFilter);
        } else if (v instanceof TextView) {
            Drawable[] drawables = ((TextView) v).getCompoundDrawables();
            for (Drawable drawable : drawables) {
                if (drawable != null) {
                    drawable.setColorFilter(colorFilter);
                }
            }
        } else if (v instanceof ViewGroup) {
            final ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                final View child = vg.getChildAt(i);
                colorizeToolbarView(child, colorFilter);
            }
        }
    }

    /**
     * Resolves the style's accent colour through ColorStyleHelper from its literal value, its
     * colour id and colorStyles; a null style or an unresolved colour yields defaultValue. The two
     * methods below do the same for primary and primary-dark.
     */
    private Integer getAccentColorOrDefaultValue(BarStyle barStyle, int defaultValue) {
        if (barStyle == null) {
            return defaultValue;
        }

        Integer accentColor = this.colorStyleHelper.obtainColor(barStyle.getAccentColor(), barStyle.getAccentColorID(), colorStyles);
        return accentColor != null
                ? accentColor
                : defaultValue;
    }

    private Integer getPrimaryColorOrDefaultValue(BarStyle barStyle, int defaultValue) {
        if (barStyle == null) {
            return defaultValue;
        }

        Integer primary = this.colorStyleHelper.obtainColor(barStyle.getPrimaryColor(), barStyle.getPrimaryColorID(), colorStyles);
        return primary != null
                ? primary
                : defaultValue;
    }

    private Integer getPrimaryDarkColorOrDefaultValue(BarStyle barStyle, int defaultValue) {
        if (barStyle == null) {
            return defaultValue;
        }

        Integer primaryDark = this.colorStyleHelper.obtainColor(barStyle.getPrimaryColorDark(), barStyle.getPrimaryColorDarkID(), colorStyles);
        return primaryDark != null
                ? primaryDark
                : defaultValue;
    }

    /**
     * Prefers the screen's own image URL and falls back to the manager's default style; the result
     * is null when neither provides one.
     */
    private String getToolbarLogoUrl(final BarStyle barStyle) {
        String barStyleURL = barStyle != null ? barStyle.getImageUrl() : null;
        String defaultBarStyleURL = barStyleManager.getDefault() != null ? barStyleManager.getDefault().getImageUrl() : null;
        return barStyleURL == null ? defaultBarStyleURL : barStyleURL;
    }

    /**
     * The view is shown and the toolbar title cleared right away, before the load finishes; if the
     * load fails, the callback hides the view again and restores the transformed title.
     */
    private void loadToolbarLogo(final String title, final ImageView logoView, final String url) {
        imageLoader.loadInto(new Image(url), logoView, new ImageLoader.CallBack() {
            @Override
            public void onSuccess() {
                handleLoadSuccessfullyToolbarLogo(title, logoView);
            }

            @Override
            public void onFailure() {
                handleAbsentToolbarLogo(title, logoView);
            }
        });
        logoView.setVisibility(View.VISIBLE);
        toolbar.setTitle(null);
    }

    /**
     * Positions at or past the end of screenIds are ignored. Window colours are always set, using
     * app defaults when the screen has no bar style, while status bar, navigation bar and logo are
     * only restyled when a style exists.
     */
    private void setupBarStyle(final int position) {
        if (position >= screenIds.size()) {
            return;
        }

        final String screenId = screenIds.get(position);
        final BarStyle barStyle = getBarStyleForScreen(screenId);

        Integer primary = getPrimaryColorOrDefaultValue(barStyle, appConfig.getDefaultPrimaryColor());
        Integer primaryDark = getPrimaryDarkColorOrDefaultValue(barStyle, appConfig.getDefaultPrimaryDarkColor());
        setWindowColor(primary, primaryDark);

        if (barStyle != null) {
            barStyleApplier.applyBarStyleForStatusBar(this.activity.getWindow(), barStyle, this.colorStyles);
            barStyleApplier.applyBarStyleForNavigationBar(this.activity.getWindow(), barStyle, this.colorStyles);
            // A missing title for this position becomes an empty string.
            updateToolbarLogo(barStyle, titles.size() > position ? titles.get(position) : "");
        }
    }

    /**
     * Unlike setupBarStyle, the applier here also styles the toolbar itself; the logo is updated
     * before that.
     */
    public void applyBarStyle(final BarStyle barStyle, final String screenTitle) {
        updateToolbarLogo(barStyle, screenTitle);
        barStyleApplier.applyBarStyle(this.toolbar, this.activity.getWindow(), barStyle, this.colorStyles);
    }

    /**
     * Linear mix per RGB channel where ratio is the weight of color1; e.g. red 200 and red 100 at
     * ratio 0.25 give 200*0.25 + 100*0.75 = 125. Fractions are truncated and alpha is dropped, so
     * the result is always opaque.
     */
    protected int blendColors(int color1, int color2, float ratio) {
        float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    public SKAppConfig getAppConfig() {
        return appConfig;
    }

    protected BarStyle getBarStyleForScreen(String screenId) {
        return barStyleManager.getBarStyle(screenId);
    }

    public BarStyleManager getBarStyleManager() {
        return barStyleManager;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public int getLastPageScrollOffset() {
        return lastPageScrollOffset;
    }

    public Consumer<Integer> getOnPageSelectedCallback() {
        return onPageSelectedCallback;
    }

    public List<String> getScreenIds() {
        return screenIds;
    }

    public List<String> getTitles() {
        return titles;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public TitleTransformer getTransformer() {
        return transformer;
    }

    /**
     * Hides and clears the logo view, then shows the title through the current transformer
     * instead.
     */
    protected void handleAbsentToolbarLogo(final String title, final ImageView logoView) {
        logoView.setVisibility(View.GONE);
        logoView.setImageDrawable(null);

        toolbar.setTitle(transformer.apply(title));
    }

    /**
     * Hook for subclasses; does nothing here, leaving the visible logo and cleared title set by
     * loadToolbarLogo.
     */
    protected void handleLoadSuccessfullyToolbarLogo(final String title, final ImageView logoView) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);

        // On the last page or beyond there is no following screen to blend towards, so only the
        // offset is recorded.
        if (position >= screenIds.size() - 1) {
            this.lastPageScrollOffset = positionOffsetPixels;
            return;
        }

        // Recolours only when the offset moved more than TRANSITION_OFFSET pixels since the last
        // call, e.g. 100 to 101 is skipped but 100 to 103 repaints.
        if (Math.abs(this.lastPageScrollOffset - positionOffsetPixels) > TRANSITION_OFFSET) {
            final BarStyle oldBarStyle = getBarStyleForScreen(screenIds.get(position + 1));
            final BarStyle nextBarStyle = getBarStyleForScreen(screenIds.get(position));

            // blendColors weights its first argument by positionOffset, so the colour is that of
            // the screen at position when the offset is 0 and moves towards the screen at position
            // + 1 as the offset nears 1; at 0.5 the two are mixed equally.
            Integer primary = blendColors(
                    getPrimaryColorOrDefaultValue(oldBarStyle, appConfig.getDefaultPrimaryColor()),
                    getPrimaryColorOrDefaultValue(nextBarStyle, appConfig.getDefaultPrimaryColor()),
                    positionOffset);
            Integer primaryDark = blendColors(
                    getPrimaryDarkColorOrDefaultValue(oldBarStyle, appConfig.getDefaultPrimaryDarkColor()),
                    getPrimaryDarkColorOrDefaultValue(nextBarStyle, appConfig.getDefaultPrimaryDarkColor()),
                    positionOffset);

            setWindowColor(primary, primaryDark);
        }

        // Recorded even when no repaint happened, so the threshold compares consecutive calls
        // rather than the last repaint.
        this.lastPageScrollOffset = positionOffsetPixels;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Reset so the next scroll starts its comparison from 0.
        this.lastPageScrollOffset = 0;

        // Returns early only when position is greater than the list size; setupBarStyle applies
        // its own bound.
        if (screenIds.size() < position) {
            return;
        }

        // Callback exceptions are logged with Timber and swallowed, so the bar style is still
        // applied afterwards.
        if (onPageSelectedCallback != null) {
            try {
                onPageSelectedCallback.accept(position);
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        setupBarStyle(position);
    }

    /**
     * Replaces the contents of the shared map in place, so the map given to the constructor must
     * be modifiable; a later entry with the same identifier overwrites an earlier one.
     */
    public void setColorStylesList(List<ColorStyle> colorStylesList) {
        colorStyles.clear();
        for (ColorStyle colorStyle : colorStylesList) {
            this.colorStyles.put(colorStyle.identifier, colorStyle);
        }
    }

    /**
     * Runs the same callback and styling as onPageSelected, without resetting the scroll offset or
     * checking the list size.
     */
    public void setInitialPage(int position) {
        if (onPageSelectedCallback != null) {
            try {
                onPageSelectedCallback.accept(position);
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        setupBarStyle(position);
    }

    public void setLastPageScrollOffset(int lastPageScrollOffset) {
        this.lastPageScrollOffset = lastPageScrollOffset;
    }

    public void setTitleTransformer(TitleTransformer transformer) {
        this.transformer = transformer;
    }

    /**
     * Same effect as setTitleTransformer.
     */
    public void setTransformer(TitleTransformer transformer) {
        this.transformer = transformer;
    }

    /**
     * Primary colours the toolbar background and primary-dark the status bar.
     */
    protected void setWindowColor(int primary, int primaryDark) {
        toolbar.setBackgroundColor(primary);
        activity.getWindow().setStatusBarColor(primaryDark);
    }

    protected void updateToolbarLogo(final BarStyle barStyle, final String title) {
        // The logo view is looked up in the activity layout by id on each call rather than held by
        // this listener.
        final ImageView logoView = activity.findViewById(R.id.logo_header);

        String logoUrl = this.getToolbarLogoUrl(barStyle);
        if (logoUrl != null && !TextUtils.isEmpty(logoUrl.trim())) {
            this.loadToolbarLogo(title, logoView, logoUrl);
        } else {
            handleAbsentToolbarLogo(title, logoView);
        }

        // Colouring is posted to the toolbar's message queue so it runs after the current call,
        // reaching title views that setTitle may have just created; a null style leaves the
        // existing tint unchanged.
        toolbar.post(() -> {
            if (barStyle != null) {
                int accent = getAccentColorOrDefaultValue(barStyle, appConfig.getDefaultAccentColor());
                colorizeToolbar(toolbar, accent);
            }
        });
    }

    /**
     * Maps a screen title to the text shown in the toolbar when no logo is displayed.
     */
    public interface TitleTransformer {
        String apply(String title);
    }
}
