/*
 * Holds one widget entry read from JSON by Gson: each field is bound to a JSON key through
 * @SerializedName, and the string constants are the known values that the type field is compared
 * against elsewhere. The object is passive state with accessors. Its one piece of logic,
 * getPosition, chooses between the handset and tablet ordering slots. WidgetList filters these
 * objects on the hide flag before grouping them by slug.
 */
package com.sylavel.handset.config;

import com.google.gson.annotations.SerializedName;

public class Widget {
    /**
     * Each constant is a possible value of the type key; the class itself never checks that type
     * holds one of them.
     */
    public static final String GAMES = "widget_games";
    public static final String MYNEWS = "widget_mynews";
    public static final String DIGITAL_EDITION_LINK = "widget_deeplink_digital_edition";
    public static final String WEATHER = "widget_weather";
    public static final String DEEPLINK_SC_AFL = "widget_deeplink_sc_afl";
    public static final String DEEPLINK_SC_NRL = "widget_deeplink_sc_nrl";
    public static final String SC_LOCKOUT_AFL = "widget_sc_lockout_afl";
    public static final String SC_LOCKOUT_NRL = "widget_sc_lockout_nrl";
    public static final String SCORECARD_FIFA = "widget_scorecard_fifa";
    public static final String SCORECARD_AFL = "widget_scorecard_afl";
    public static final String SCORECARD_NRL = "widget_scorecard_nrl";
    public static final String SCORECARD_TEST_MATCH = "widget_scorecard_test_match";
    public static final String SCORECARD_ODI = "widget_scorecard_odi";
    public static final String SCORECARD_T20I = "widget_scorecard_t20i";
    public static final String SCORECARD_BBL = "widget_scorecard_bbl";
    public static final String SCORECARD_CRICKET_LIVE = "widget_scorecard_cricket_live";
    public static final String SCORECARD_SOO = "widget_scorecard_soo";
    public static final String SCORECARD_ASHES = "widget_scorecard_ashes";
    public static final String IMAGE_BANNER = "widget_image_banner";
    public static final String PODCASTS_BANNER = "widget_podcasts_banner";
    public static final String WEBVIEW_BANNER = "widget_webview_banner";
    public static final String SCORECARD_RUGBY_TOURNAMENT = "widget_rugby_tournament";

    @SerializedName("is_banner")
    private boolean isBanner;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    public String type;

    /**
     * Either the click_url or the action_url key in the JSON fills this field.
     */
    @SerializedName(value = "click_url",alternate = {"action_url"})
    public String clickUrl;

    @SerializedName("participant")
    public String participant;

    @SerializedName("path")
    private String path;

    /**
     * -1 marks a missing value; the initializer survives when the JSON omits the key because Gson
     * builds the object through the no-argument constructor.
     */
    @SerializedName("bottom_position")
    private int bottomPosition = -1;

    /**
     * Plain ints such as position and series read as 0 when their key is absent, so 0 cannot be
     * told apart from missing.
     */
    @SerializedName("position")
    public int position;

    @SerializedName("enabled")
    public boolean enabled;

    @SerializedName("hide")
    private boolean hide;

    @SerializedName("endpoint")
    private String endpoint;

    @SerializedName("series")
    public int series;

    @SerializedName("next_season_match_start_date")
    private String nextSeasonMatchStartDate;

    @SerializedName("body")
    private String body;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("link_slug")
    private String linkSlug;

    /**
     * Boxed, so it stays null when the key is absent, letting callers tell unset apart from false.
     */
    @SerializedName("openInnerLinksInSameWebView")
    public Boolean openInnerLinksInSameWebView;
    @SerializedName("open_in")
    public String openIn;

    @SerializedName("package_name")
    private String packageName;

    @SerializedName("image_tablet_url")
    private String imageTabletUrl;

    /**
     * Same -1 convention as bottomPosition; getPosition relies on it to decide whether a tablet
     * slot exists.
     */
    @SerializedName("position_tablet")
    private int positionTablet = -1;
    @SerializedName("tablet_row_position")
    private int tabletRowPosition = -1;
    @SerializedName("web_content_url")
    public String webContentUrl;

    /**
     * Returns the hide flag; WidgetList.hideWidgets drops every entry for which this is true.
     */
    public boolean hideWidget() {
        return hide;
    }

    public int getBottomPosition() {
        return bottomPosition;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getImageTabletUrl() {
        return imageTabletUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNextSeasonMatchStartDate() {
        return nextSeasonMatchStartDate;
    }

    public String getBody() {
        return body;
    }

    public String getType() {
        return type;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getLinkSlug() {
        return linkSlug;
    }

    // On tablets the tablet position wins when one is set (-1 means unset).
    public int getPosition(boolean isTablet) {
        // Example: positionTablet 3 and position 5 give 3 on a tablet and 5 on a handset; with
        // positionTablet -1 both give 5.
        if (isTablet && positionTablet != -1) {
            return positionTablet;
        } else {
            return position;
        }
    }

    public int getPositionTablet() {
        return positionTablet;
    }

    public String getOpenIn() {
        return openIn;
    }

    public int getTabletRowPosition() {
        return tabletRowPosition;
    }

    /**
     * Two ways of opening a link; openIn stays a raw String here and is not mapped to this enum
     * inside the class.
     */
    public enum OpenIn {
        WEB_VIEW,
        BROWSER
    }

    public boolean getIsBanner() {
        return isBanner;
    }

}
