/*
 * Turns content and tracking objects into the analytics library's article and section models,
 * builds feature-click parameters, and forwards screen actions and login status to the
 * AnalyticsTracker singleton. Every method is static, so callers use the class without an
 * instance. Section data flows from a config Section through sectionFromSlug, which splits the
 * slug into up to five levels and takes the top level from firstSlugSegment. Null text fields
 * become empty strings before they reach the analytics models. The nested enum holds the event and
 * parameter names sent to the tracker, each read through getValue.
 */
package app.analytics5;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylavel.android_analytics.AnalyticsTracker;
import com.sylavel.android_analytics.model.AnalyticsArticle;
import com.sylavel.android_analytics.model.AnalyticsSection;
import com.sylavel.api.config.model.Section;
import com.sylavel.api.content.model.NewsStory;
import com.sylavel.api.content.model.PaidStatus;
import com.sylavel.au.newsauthapi.auth.pojo.NewsAuProfile;
import com.sylavel.taldatia.common.tracking.ArticleTrackingMetaData;
import com.sylavel.heraldsun.R;

import app.auth.AuthManager;
import events.LoginEvent;
import tracking.ArticleFeed;

import java.util.HashMap;

public abstract class AnalyticsHelper {
    private static final String TAG = "b";

    // Build Article model from NewsStory
    public static AnalyticsArticle articleFromStory(NewsStory newsStory) {
        // Each null getter result is swapped for an empty string, so the model always gets
        // non-null text. The premium flag is a plain enum comparison, so a null paid status gives
        // false instead of throwing. A null story throws NullPointerException on the first getter.
        AnalyticsArticle article = new AnalyticsArticle(
                newsStory.getTitle() == null ? "" : newsStory.getTitle(),
                newsStory.getId() == null ? "" : newsStory.getId(),
                newsStory.getByline() == null ? "" : newsStory.getByline(),
                newsStory.getOriginalSource() == null ? "" : newsStory.getOriginalSource(),
                newsStory.getDateLive() == null ? "" : newsStory.getDateLive(),
                newsStory.getPaidStatus() == PaidStatus.PREMIUM);

        return article;
    }

    // Build Article model from tracking metadata.
    public static AnalyticsArticle articleFromTrackingData(ArticleTrackingMetaData metaData) {
        // The paid status here is a string, matched case-sensitively against the enum constant's
        // name "PREMIUM", so "premium" gives false. The null check comes first so that a missing
        // status gives false rather than an exception.
        boolean isPremium = metaData.getPaidStatus() != null && metaData.getPaidStatus().equals(PaidStatus.PREMIUM.name());
        AnalyticsArticle article = new AnalyticsArticle(
                metaData.getHeadline() == null ? "" : metaData.getHeadline(),
                metaData.getArticleId() == null ? "" : metaData.getArticleId(),
                metaData.getByline() == null ? "" : metaData.getByline(),
                metaData.getOriginalSource() == null ? "" : metaData.getOriginalSource(),
                metaData.getLiveDate() == null ? "" : metaData.getLiveDate(),
                isPremium);

        return article;
    }

    // Build Section model from app/article section
    public static AnalyticsSection sectionFromConfig(Section section) {
        // A null section, or one with a null or empty slug, gets the two-argument model with empty
        // strings and never reaches sectionFromSlug, whose split would throw on a null slug.
        if (section != null && !TextUtils.isEmpty(section.slug)) {
            return sectionFromSlug(section.slug);
        }
        return new AnalyticsSection("", "");
    }

    /**
     * The slug must be non-null, since split is called on it directly. For example,
     * "sport/afl/story" splits into [sport, afl, story], giving top level "sport", name1 "afl",
     * name2 "story", and empty names 3 and 4. Levels past index 4 are dropped, and split discards
     * trailing empty strings, so "sport/" yields only [sport].
     */
    public static AnalyticsSection sectionFromSlug(String slug) {
        // Split slug into section parts. e.g. sport/afl -> [sport, afl]
        String[] sectionParts = slug.split("/");
        String sectionName1 = sectionParts.length > 1 ? sectionParts[1] : "";
        String sectionName2 = sectionParts.length > 2 ? sectionParts[2] : "";
        String sectionName3 = sectionParts.length > 3 ? sectionParts[3] : "";
        String sectionName4 = sectionParts.length > 4 ? sectionParts[4] : "";

        // Index 0 of the split is not used. The top level comes from firstSlugSegment, which also
        // strips a "predefined_" prefix, so "predefined_photoessays/tour" gives "photoessays" and
        // "tour".
        return new AnalyticsSection(
                firstSlugSegment(slug),
                sectionName1,
                sectionName2,
                sectionName3,
                sectionName4);
    }

    /**
     * Unregistered users get an empty map. Registered users get two entries, feature.name and
     * feature.click, with the click count fixed at 1.
     */
    public static HashMap<String, Object> buildFeatureParams(NewsStory newsStory, boolean isUserRegistered){
        HashMap<String, Object> event1Params = new HashMap<>();
        if(!isUserRegistered) return event1Params;
        // A null story or an empty title falls back to "article". Otherwise the title is
        // lowercased with the default locale, so "Budget Wins" becomes "mynews_link_budget wins".
        String newsTitle = newsStory != null && !TextUtils.isEmpty(newsStory.getTitle())
                ? newsStory.getTitle().toLowerCase(): "article";
        String featureName = String.format("mynews_link_%s", newsTitle);

        event1Params.put(AnalyticsEvent.FEATURE_NAME.getValue(), featureName);
        event1Params.put(AnalyticsEvent.FEATURE_CLICK.getValue(), 1);
       return event1Params;
    }

    /**
     * Returns null for a null slug, because the final branch hands the slug back unchanged. The
     * number 11 is the length of "predefined_", so substring(11) starts just after that prefix.
     */
    private static String firstSlugSegment(final String slug) {
        String topLevelSection;
        // If there is a / in the slug then return the section up to the first /
        if (slug != null && slug.contains("/")) {
            // indexOf finds the first slash, so only the first level is taken even when there are
            // more.
            if (slug.startsWith("predefined_")) {
                // For example, take the whole slug is 'predefined_photoessays/tour-de-france/the worst of tour-de-france crashes'
                // and return 'photoessays'. So we start from 'photoessays' and take the index to the next '/'
                topLevelSection = slug.substring(11, slug.indexOf("/"));
            } else {
                // For example, take the whole slug is 'sport/nrl/some-article' and return
                // 'sport'.
                topLevelSection = slug.substring(0, slug.indexOf("/"));
            }
        } else {
            // No further sections indicated. Strip the 'predefined_' prefix if present.
            topLevelSection = slug != null && slug.startsWith("predefined_") ? slug.substring(11) : slug;
        }

        return topLevelSection;
    }

    /**
     * Tracks a screen's action: pageCd, the page name the screen built from its page-name prefix
     * (trackingPageName), goes to the tracker as the action, with the screen's section.
     */
    public static void track(ArticleFeed contentSection, String trackingPageName, String sectionName, String pageCd) {
        // pageCd is sent as the action name, together with the section built by sectionFromSlug
        // from sectionName, so sectionName must be non-null. Every other tracker argument is null.
        AnalyticsTracker.getInstance().trackAction(null, null, null, pageCd, sectionFromSlug(sectionName), null, null);
    }

    /**
     * Track users authentication
     */
    public static void trackUserAuthStatus(@NonNull final Context context,
                                           @Nullable final LoginEvent event) {
        // Without an event there is no status or type to report, so the method logs a warning and
        // leaves the tracker untouched.
        if (event == null) {
            Log.w(TAG, "Could not update user authentication status for analytics. event param null");
            return;
        }
        try {
            // With no signed-in profile the user id stays null, but the auth status and type are
            // still sent.
            final NewsAuProfile user = AuthManager.getInstanceFor(context).getProfile();
            final String userId = user != null ? user.getUserId() : null;

            // This call uses the getInstance overload that takes brand and site names, read from
            // string resources.
            AnalyticsTracker.getInstance(context.getString(R.string.analytics_brand_name), context.getString(R.string.analytics_site_name)).updateUserAuthStatus(
                    event.getAuthStatus(),
                    event.getAuthType(),
                    userId);
        } catch (Exception ex) {
            // Any exception from the profile lookup or the tracker is logged and swallowed, so the
            // caller carries on.
            Log.e(TAG, "Could not update user authentication status for analytics", ex);
        }
    }

    /*
        App specific events
     */
    public enum AnalyticsEvent {
        /**
         * Each constant carries the exact string sent to the tracker, read through getValue. This
         * string differs from the constant's name().
         */
        LaunchEvent("LaunchEvent"),
        LAUNCHED_MY_NEWS("launched mynews"),
        LAUNCHED_WATCH("launched watch"),
        LAUNCHED_TODAYS_PAPER("launched todays paper"),
        LAUNCHED_PODCAST("launched podcast"),
        UPDATED_MY_NEWS("mynews.save"),
        MY_NEWS_ITEMS("id.mynewsitem"),
        USER_CLICKED_RECOMMENDED_APP_DEEP_LINK("user tapped recommended app deep link"),
        USER_CLICKED_EDITION_APP_DEEP_LINK("user tapped edition app deep link"),
        EDITION_APP_NAME("edition app name"),
        SHARED_AN_ARTICLE("social.share"),
        SAVED_ARTICLE_ADDED("feature.save"),
        SAVED_ARTICLE_DELETED("feature.remove"),
        USER_CLICKED_UPGRADE("sub.start"),
        USER_SUBSCRIPTION_COMPLETE("sub.complete"),
        OPENED_REGISTRATION("register.start"),
        NAME("name"),
        OPENED_NAVIGATION_ITEM("opened navigation item"),
        USER_LOGGED_IN("id.login"),
        NOTIFICATION("setting.notification"),
        TAPPED_ON_WEATHER_WIDGET("widget.weather.tapped"),
        TAPPED_ON_SC_NRL_WIDGET("widget.h3odeeplinktoscnrl.tapped"),
        TAPPED_ON_SC_AFL_WIDGET("widget.h3odeeplinktoscafl.tapped"),
        RECOMMENDED_APP_NAME("recommended app name"),
        USER_REGISTERED("register.complete"),
        TOP_NAV_ITEM("top.navigate"),
        OPENED_ITEM_AT_INDEX_LEVEL("tapped article on index page"),
        CHANGED_FONT_SIZE("custom font size"),
        TAPPED_VIEW_TUTORIAL("tapped view tutorial"),
        TAPPED_ON_SCORECARD_AFL_WIDGET("widget.afl.tapped"),
        TAPPED_ON_SCORECARD_NRL_WIDGET("widget.nrl.tapped"),
        TAPPED_ON_CRICKET_BBL_WIDGET("widget.bbl.tapped"),
        TAPPED_ON_CRICKET_TEST_MATCH_WIDGET("widget.test_match.tapped"),
        TAPPED_ON_CRICKET_ODI_WIDGET("widget.ODI.tapped"),
        TAPPED_ON_CRICKET_T20I_WIDGET("widget.T20I.tapped"),
        TAPPED_ON_CRICKET_LIVE_WIDGET("widget.live_cricket.tapped"),
        TAPPED_ON_SCORECARD_ASHES_WIDGET("widget.ashes.tapped"),
        TAPPED_LIVESCORE_NRL_MATCH("nrllivescores.match.tapped"),
        TAPPED_LIVESCORE_AFL_MATCH("afllivescores.match.tapped"),
        TAPPED_ON_NEXT_ARTICLE("indicator.nextarticle.tapped"),
        TAPPED_ON_LAST_ARTICLE("indicator.index.tapped"),
        TAPPED_ON_SC_LOCKOUT_NRL("countdownticker.nrl.tapped"),
        TAPPED_ON_SC_LOCKOUT_AFL("countdownticker.afl.tapped"),
        TAPPED_ON_SCORECARD_SOO_WIDGET("widget.livescoresSOO.tapped"),
        MATCH_CENTER_TEAMSTATS_VIEWED("matchcentre.teamstats.viewed"),
        MATCH_CENTER_PLAYERSTATS_VIEWED("matchcentre.player.viewed"),
        MATCH_CENTER_SUPERCOACH_VIEWED("matchcentre.supercoach.viewed"),
        COMMENT_SHOW_MORE_REPLY("reply.show"),
        COMMENT_LOAD_MORE_COMMENTS("commenting.loadmorecomments"),
        /**
         * This value has the "predefined_" prefix, which firstSlugSegment strips when the value is
         * used as a slug.
         */
        SAVED_ARTICLES_SECTION_NAME("predefined_reading_list"),
        SAVED_ARTICLES_BOTTOM_NAVIGATION_CLICKED("reading_list"),
        /**
         * This key and FEATURE_CLICK are the two map keys that buildFeatureParams fills.
         */
        FEATURE_NAME("feature.name"),
        FEATURE_CLICK("feature.click"),
        CAROUSEL_CLICK("carousel-click"),
        VERTICAL_VIDEO_CLICK("vertical.video.mosaic"),
        CAROUSEL_SWIPE("carousel-swipe"),
        CONTACT_KEY_UPDATE("contact.keyupdate"),
        MEDIA_PLAY("media.play"),
        MEDIA_MUTE("media.mute"),
        MEDIA_UNMUTE("mediaunmute"),
        MEDIA_SHARE("mediashare"),
        MEDIA_SETTINGS("mediasettings"),
        MEDIA_SETTING_CLOSE("mediasettingsclose"),
        MEDIA_OPEN_ON_MUTE("mediasettingsopenmuteon"),
        MEDIA_OPEN_ON_MUTE_OFF("mediasettingsopenmuteoff"),
        MEDIA_CAPTION_OFF("mediasettingsclosedcaptionoff"),
        MEDIA_CAPTION_ON("mediasettingsclosedcaptionon"),
        MEDIA_CAPTION_STATUS("captionStatus"),
        MEDIA_CLOSE("mediaclose"),
        MEDIA_COMPLETE("media.complete"),
        MEDIA_SEE_MORE("mediamore"),
        MEDIA_SEE_LESS("medialess"),
        MEDIA_SELECT_SCRUBBAR("mediascrubbar"),
        MEDIA_PAUSE("media.pause"),
        MEDIA_LOAD("media.load"),
        MEDIA_UNLOAD("media.unload"),
        MEDIA_PIP("media.pip"),
        MEDIA_PIP_END("pip.end"),

        AUDIO_LOAD("audio.load"),
        AUDIO_UNLOAD("audio.unload"),
        AUDIO_PLAY("audio.play"),
        AUDIO_PAUSE("audio.pause"),

        /**
         * This value is the same as VERTICAL_VIDEO_CLICK, so the string alone does not identify a
         * single constant.
         */
        MOSAIC_VIDEO_CLICK("vertical.video.mosaic"),
        NAV_DT_TV("nav.dttv"),
        PAGE_INFO_CONTENT_TYPE("pageinfo.contenttype"),
        GIFTING_GENERATE_LINK("gifting_generatelink"),
        GIFTING_COPY_LINK("gifting_copylink"),
        GIFTING_LIMIT("article.giftinglimit"),
        ARTICLE_GIFTING("article.gifting"),
        ARTICLE_GIFT_VIEWED("article.giftviewed"),
        VIDEO_OPEN_COMMENTS("videoopencomments"),
        MEDIA_UN_LIKES("mediaunlikes"),
        AD_START_EVENT("adstartevent"),
        AD_END_EVENT("adendevent"),
        CAST_START_COUNT("caststartcount"),
        CAST_END_COUNT("castendcount"),
        VIDEO_ROTATION("videorotation"),
        VIDEO_CTA("videocta"),
        VIDEO_CTA_LABEL("videoctalabel"),
        PLAY_HEAD("updateCurrentPlayhead"),
        MEDIA_LIKES("medialikes");

        final String value;

        AnalyticsEvent(String event) {
            value = event;
        }

        public String getValue() {
            return value;
        }
    }
}
