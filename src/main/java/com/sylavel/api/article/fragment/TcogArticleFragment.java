/*
 * Shows one news article either as native rows in a RecyclerView or as a page in the embedded
 * WebView, and a nested Builder packs every setting into the fragment's argument bundle. When the
 * view is created, readArguments unpacks that bundle and the host activity's extra. A long-form
 * address, a network fetch through fetchArticle, or an already supplied story then decides the
 * path. Stories reach renderStory, which either hands off to loadWebUrl or calls buildRows to turn
 * the story into rows in the order a SectionTypeSource gives. Shared fields such as components,
 * adapter and hasEmbeds tie that build to later connectivity, search and lifecycle callbacks, and
 * the host activity supplies the article view, the extra and optional listeners captured in
 * onAttach.
 */
package com.sylavel.api.article.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import api.ArticleApi;
import app.store.AppCache;

import com.sylavel.android_analytics.ChartbeatTracker;
import com.sylavel.android_analytics.model.AnalyticsArticle;
import com.sylavel.api.article.R;
import com.sylavel.api.article.component.AdRow;
import com.sylavel.api.article.component.AnimationRow;
import com.sylavel.api.article.component.ArticleComponents;
import com.sylavel.api.article.component.ArticleSectionOrder;
import com.sylavel.api.article.component.BylineRow;
import com.sylavel.api.article.component.BylineRow2;
import com.sylavel.api.article.component.CommentsButtonRow;
import com.sylavel.api.article.component.EmptyRow;
import com.sylavel.api.article.component.EmptyToolbarRow;
import com.sylavel.api.article.component.HeroVideoRow;
import com.sylavel.api.article.component.HtmlEmbedUtils;
import com.sylavel.api.article.component.ImageRow;
import com.sylavel.api.article.component.InlineVideoComponent;
import com.sylavel.api.article.component.QuoteRow;
import com.sylavel.api.article.component.Row;
import com.sylavel.api.article.component.RowMarker;
import com.sylavel.api.article.component.RowMoreCoverage;
import com.sylavel.api.article.component.RowPromo;
import com.sylavel.api.article.component.RowYoutubeWebView;
import com.sylavel.api.article.component.SectionRow;
import com.sylavel.api.article.component.SectionTypeSource;
import com.sylavel.api.article.component.TextRow;
import com.sylavel.api.article.component.TiktokWebViewRow;
import com.sylavel.api.article.component.TimePostedSectionRow;
import com.sylavel.api.article.component.TitleRow;
import com.sylavel.api.article.component.TwitterWebViewRow;
import com.sylavel.api.article.component.VisibilityListener;
import com.sylavel.api.article.component.WebContentRow;
import com.sylavel.api.article.views.PremiumVideoBlockerModel;
import com.sylavel.api.config.model.Section;
import com.sylavel.api.content.json.Animation;
import com.sylavel.api.content.model.AbstractContent;
import com.sylavel.api.content.model.CollectionType;
import com.sylavel.api.content.model.Content;
import com.sylavel.api.content.model.ContentType;
import com.sylavel.api.content.model.Custom;
import com.sylavel.api.content.model.HTMLText;
import com.sylavel.api.content.model.Image;
import com.sylavel.api.content.model.ImageGallery;
import com.sylavel.api.content.model.NewsStory;
import com.sylavel.api.content.model.PaidStatus;
import com.sylavel.api.content.model.Video;
import com.sylavel.videos.ui.models.CommentsMetaData;

import databinding.ArticleFragmentBinding;
import duration.DurationFormatter;
import extra.ExtraProvider;
import app.home.content.TcogArticleFragmentExtra;
import app.feed2.ArticleView;
import app.feed2.ComponentAdapter;
import app.feed2.EnabledListener;
import app.feed2.TextActionListener;
import app.feed2.TextSubmitListener;
import app.feed2.TouchListenerProvider;
import feed.VideoHost;
import formatting.ContentFormatter;
import helper.ArticleRules;
import html.HtmlHelper;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import app.selritia.LiveCoverageRefresher;
import app.logging2.Logger2;
import network.NetworkUtils2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import stream.SectionStream;
import twitter.TwitterViewModel;
import app.article.story.DateFormatter;
import app.article.story.FontHelper;
import util.GalleryLinkPrefs;
import app.videos.viewmodel.VideoPlayerViewModel;

//TcogArticleFragment extends Fragment, serving as the container/controller
//that builds component rows from story data and manages lifecycle and data loading.
public class TcogArticleFragment extends Fragment implements TextSubmitListener, TextActionListener {


    /**
     * Recreated by each renderStory call before rows are built, so the live coverage refresher
     * started from inside buildRows captures this same instance. It is cleared and set to null in
     * onDestroyView, which is why onConnectivityChanged and notifyAllItemsChanged check it for
     * null.
     */
    private ComponentAdapter adapter;
    /**
     * Inflated in onCreateView and set to null at the end of onDestroyView; every view access in
     * this class goes through it, including the asynchronous fetch callbacks.
     */
    private ArticleFragmentBinding binding;

    //Article ID
    public String articleId;
    /**
     * Passed to the article request and used as the domain of the Section opened when an author
     * name matches in onTextChanged.
     */
    public String contentDomain;
    private String adUnitId;
    private String searchEndpoint;
    private String apiKey;
    private String youtubeApiKey;
    private String productKey;
    private String sectionSlug;
    private String sectionName;
    private String sectionNameParent;
    private SectionTypeSource articleOrderer;
    private String prerollAdUrl;
    private AppCache appCache;
    /**
     * Set only when an ad unit id arrives in the arguments; row building itself checks adUnitId
     * rather than this flag.
     */
    private boolean adEnabled = false;
    private boolean tabletLayout;
    /**
     * Stays null unless the host activity implements VideoHost; handed as is to the hero row.
     */
    private VideoHost heroVideoHost = null;

    private ArticleComponents articleComponents;

    /**
     * The same list instance that renderStory gives to the adapter, so an index here is used as an
     * adapter position in onConnectivityChanged and notifyAllItemsChanged.
     */
    private List<Row> components;

    /**
     * Either supplied by the host activity's extra before the view exists or stored by a
     * successful fetch; onCreateView fetches only while this is null.
     */
    private NewsStory story;

    private HeroVideoRow heroRow;
    private String rampartToken;
    private boolean deepLinkedArticle;
    /**
     * Holds the comments button rows created by buildRows; onResume casts every element back to
     * Row.
     */
    private List commentsFragments;
    private String commentsEndpoint;
    private String commentsProvider;
    private String commentsMetadata;
    private boolean coralV9Enabled;
    /**
     * Integer from the arguments (the Builder defaults it to -1) passed to the hero row, the
     * inline video rows and font application; its values are not interpreted in this class.
     */
    private int testingMode;
    //state to reuse when re-instantiating
    private Parcelable recyclerState;
    /**
     * Forwarded to every WebContentRow built for embeds.
     */
    private boolean useScrollableWebview;
    public boolean gifted = false;
    private String appScheme;
    public boolean longFormEnabled = false;
    /**
     * When non-empty, onCreateView loads this address in the WebView and neither fetches nor
     * renders the story.
     */
    private String longFormUrl;
    /**
     * Turns true after the first onPageFinished and is not reset here. From then on, link taps
     * inside the WebView are offered to external apps instead of loading in place.
     */
    private boolean pageLoaded;
    /**
     * Index that the host activity's ExtraProvider uses to hand back the theme, the story and the
     * user token for this fragment.
     */
    private int newsIndex;
    /**
     * These lists start empty, but readArguments replaces each one with the list stored in the
     * bundle.
     */
    public ArrayList<String> longFormKeywords = new ArrayList<>();
    public ArrayList<String> extraLinksToAvoid = new ArrayList<>();
    public boolean realEstateEnabled = false;
    public String pathToAppend;
    public ArrayList<String> excludedKeywords = new ArrayList<>();
    public boolean verticalVideoEnabled = false;
    private VideoPlayerViewModel videoViewModel;

    // Embed template for YouTube iframes; YOUTUBE_URL is the placeholder for the video address
    private String YOUTUBE_IFRAME_TEMPLATE =
            "<style>.youtube-iframe {display: block;height: 0;overflow: hidden;padding: 0;padding-bottom: 56.25%;"
                    + "position: relative;margin-bottom: 20px;}.youtube-iframe iframe {border: 0;bottom: 0;height: "
                    + "100%;left: 0;position: absolute;top: 0;width: 100%;}</style>"
                    + "<div class=\"youtube-iframe\"><iframe src=\"YOUTUBE_URL\" frameborder=\"0\" "
                    + "allowfullscreen=\"\"></iframe></div>";

    public int retryCount = 0;
    /**
     * Set by buildRows whenever an embed web-content row is added. renderStory reads it after
     * buildRows returns to choose the larger layout manager value and an item view cache.
     */
    private boolean hasEmbeds;
    public boolean commentsAllowed = false;
    /**
     * Row count at the end of the description rows, which is the insertion point handed to the
     * live coverage refresher.
     */
    private int liveCoveragePosition;
    /**
     * Non-null only while registered. Registering first unregisters any previous receiver, so at
     * most one is active at a time.
     */
    private BroadcastReceiver connectivityReceiver;
    private ArticleView articleView;
    private TwitterViewModel twitterViewModel;
    private EnabledListener enabledListener;
    public TouchListenerProvider touchListenerProvider;
    /**
     * Number of article requests still in flight. Each fetchArticle call adds one and its callback
     * subtracts exactly one, and a story is drawn only when the count is back to zero. With two
     * overlapping requests, the first response leaves the count at 1 and is stored but not drawn;
     * the second brings it to 0 and renders.
     */
    private int pendingCount = 0;

    /**
     * Wraps each entry in a list item inside one unordered list and inserts the text as is. For
     * entries a and b, the output is one list element holding two items in that order. An empty
     * list would give an empty list element, which the BULLET_LIST case avoids by checking the
     * size first.
     */
    private String buildBulletHtml(List<String> bulletList) {
        StringBuilder html = new StringBuilder();
        html.append("<ul>");

        for (String item : bulletList) {
            html.append("<li>").append(item).append("</li>");
        }

        html.append("</ul>");
        return html.toString();
    }

    /**
     * Chooses between the WebView and native rows, then registers the connectivity receiver in
     * either case. The web path is taken when long form is on and the story qualifies by keyword
     * or as special, or when real estate is on and the primary section route contains the
     * real-estate segment. Every other story is built into rows held by a fresh adapter.
     */
    private void renderStory(NewsStory story) {
        commentsAllowed = story.isCommentsAllowed();
        boolean shouldUseWebView = false;
        // Because && binds tighter than ||, this reads as long form on and either (a long-form
        // keyword match without an excluded keyword match) or a special story. A special story
        // goes to the web even when it also matches an excluded keyword.
        if (longFormEnabled && (ArticleRules.matchesAny(story, longFormKeywords) && !ArticleRules.matchesAny(story, excludedKeywords) || ArticleRules.isSpecial(story))) {
            // A fixed query marker is appended to the story link before loading.
            loadWebUrl(story.getLink() + "?news_dna_app_webview");
            shouldUseWebView = true;

        } else if (realEstateEnabled && story.getPrimarySection() != null && Objects.requireNonNull(story.getPrimarySection().getRoute()).contains("real-estate")) {
            // Keeps only the last path segment before the news-story segment. A link ending in
            // /homes/my-slug/news-story/abc123 gives my-slug, which is loaded under the commercial
            // or the residential base address, followed by pathToAppend.
            if (!story.getLink().isEmpty()) {
                String realEstateUrl = story.getLink().substring(0, story.getLink().indexOf("/news-story"));
                if (!realEstateUrl.isEmpty()) {
                    String baseUrl = "";
                    String storyUrl = realEstateUrl.substring(realEstateUrl.lastIndexOf("/") + 1);
                    // Routes under the commercial sub-route use the commercial base; every other
                    // real-estate route uses the residential one.
                    if (story.getPrimarySection().getRoute().contains("real-estate/commercial")) {
                        baseUrl = "https://realcommercial.com.au/news/";
                        loadWebUrl(baseUrl + storyUrl + pathToAppend);
                    } else {
                        baseUrl = "https://realestate.com.au/news/";
                        loadWebUrl(baseUrl + storyUrl + pathToAppend);
                    }
                }
            }
            // Set even when the link is empty and nothing was loaded, so real-estate stories never
            // fall through to native rows.
            shouldUseWebView = true;

        }

        if (!shouldUseWebView) {

            // On the native path the list is shown and the WebView and spinner are hidden before
            // the rows are built.
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.webView.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);

            // The adapter must exist before buildRows runs, because startLiveCoverage, called from
            // inside it, captures this field.
            adapter = new ComponentAdapter();

            List<Row> items = buildRows(story);
            adapter.setItems(items);
            // Ad rows report back to the adapter, so each one gets the adapter as its callback
            // once the items are set.
            for (final Row r : items) {
                if (r instanceof AdRow) {
                    AdRow a = (AdRow) r;
                    a.setAdCallback(adapter);

                }
            }
            // Plain stories get a layout manager built with 500. Stories with embeds or live
            // coverage get one built with 5000, plus a view cache so that embed rows are kept
            // rather than rebound: 100 views for live coverage, otherwise one per item.
            if (!hasEmbeds && !story.hasLiveCoverage()) {
                binding.recyclerView.setLayoutManager(new PreFetchLinearLayoutManager(getContext(), 500));
            } else {
                PreFetchLinearLayoutManager manager = new PreFetchLinearLayoutManager(getContext(), 5000);
                binding.recyclerView.setLayoutManager(manager);
                binding.recyclerView.setItemViewCacheSize(story.hasLiveCoverage() ? 100 : items.size());

            }


            binding.recyclerView.setAdapter(adapter);
            // Restores the scroll state taken from the arguments, after the adapter is attached so
            // the position has items to land on.
            if (recyclerState != null && binding.recyclerView.getLayoutManager() != null) {
                binding.recyclerView.getLayoutManager().onRestoreInstanceState(recyclerState);
            }
        }

        // Registered on both paths; onPause unregisters it and onResume registers it again.
        registerConnectivityReceiver();
    }


    /**
     * Unpacks the Builder's bundle and the host activity's extra into fields. The activity must
     * implement ExtraProvider, or the cast throws. The article id is taken from the extra story's
     * id first, then the Article_ID argument, then the value saved by onSaveInstanceState, and
     * finally an empty string.
     */
    private void readArguments(Bundle savedInstance) {
        Bundle args = getArguments();
        newsIndex = args.getInt("news_index");
        TcogArticleFragmentExtra extra = ((ExtraProvider) requireActivity()).getExtra(newsIndex);
        articleComponents = extra.getArticleTheme();
        appCache = AppCache.AppCacheFactory.create(getContext());
        story = extra.getStory();
        articleId = story != null ? story.getId() : args.getString("Article_ID") != null ?
                args.getString("Article_ID") :
                savedInstance != null && savedInstance.getString("Article_ID") != null ?
                        savedInstance.getString("Article_ID") : "";
        contentDomain = args.getString("CONTENT_DOMAIN");
        // The presence of this key turns ads on; the Builder writes it only when a non-null id was
        // set.
        if (args.getString("ad_unit_id") != null) {
            adUnitId = args.getString("ad_unit_id");
            adEnabled = true;
        }
        searchEndpoint = args.getString("SEARCH_ENDPOINT");
        apiKey = args.getString("API_KEY");
        if (args.getString("youtube_api_key") != null) {
            youtubeApiKey = args.getString("youtube_api_key");
        }
        // May be null, in which case buildRows falls back to ArticleSectionOrder.
        articleOrderer = (SectionTypeSource) args.getSerializable("article_orderer");

        prerollAdUrl = args.getString("preroll_ad_url");

        productKey = args.getString("product_key");
        sectionSlug = args.getString("section_slug");
        sectionName = args.getString("section_name");
        sectionNameParent = args.getString("section_name_parent");
        tabletLayout = args.getBoolean("tablet_layout", false);
        testingMode = args.getInt("testing_mode");
        // The user token from the extra is later set as a cookie before web pages load and is
        // given to comments button rows.
        rampartToken = extra.getUserToken();
        commentsProvider = args.getString("comments_provider");
        commentsMetadata = args.getString("comments_metadata");
        commentsEndpoint = args.getString("comments_endpoint");
        coralV9Enabled = args.getBoolean("coral_v9_enabled");

        // A fresh list on every call, so comments rows from an earlier view are dropped.
        commentsFragments = new ArrayList<>();
        deepLinkedArticle = args.getBoolean("is_deep_linked_article", false);
        // Scroll state comes only from the arguments bundle; onSaveInstanceState stores just the
        // article id.
        recyclerState = args.getParcelable("recycler_view_state");
        useScrollableWebview = args.getBoolean("use_scrollable_webview");
        verticalVideoEnabled = args.getBoolean("is_vertical_video_enabled");
        gifted = args.getBoolean("is_gifted");
        appScheme = args.getString("app_scheme");
        longFormEnabled = args.getBoolean("is_long_form_enabled");
        longFormKeywords = args.getStringArrayList("long_form_keywords");
        extraLinksToAvoid = args.getStringArrayList("extraLinksToAvoidInArticlePage");
        realEstateEnabled = args.getBoolean("is_real_estate_enabled");
        pathToAppend = args.getString("path_to_append");
        excludedKeywords = args.getStringArrayList("excluded_keywords");
        longFormUrl = args.getString("long_form_url");
    }

    /**
     * Picks the hero in priority order: an animation (returned at once), then a video from
     * findVideoContent, then the primary image, then a substitute image tagged PRIMARY. For an
     * image gallery story, the gallery's primary image then replaces any video or image chosen,
     * but never an animation. Returns null when nothing qualifies, and the HERO case then skips
     * the row.
     */
    private Content resolveHeroContent(NewsStory story, Set<String> excludeVideoIds) {
        Content heroContent = null;

        if (story.getAnimation() != null) {
            return story.getAnimation();
        }

        heroContent = findVideoContent(story, excludeVideoIds);

        // story.images is read only when no video was found.
        if (heroContent == null && story.images.getPrimary() != null) {
            heroContent = story.images.getPrimary();
        } else if (heroContent == null) {
            heroContent = findSubstituteImage(story);
        }

        if (story instanceof ImageGallery) {
            heroContent = SectionRow.getPrimaryImage(story);
        }

        return heroContent;
    }

    /**
     * Walks the section types of the ordering and appends a row for each type the story can fill,
     * collecting images into one shared gallery list along the way. The result also replaces the
     * components field and may set hasEmbeds and start live coverage. It must therefore run after
     * the adapter exists and after onCreate has set videoViewModel.
     */
    private List<Row> buildRows(NewsStory story) {
        List<Row> components = new ArrayList<Row>();
        List<Image> galleryImages = new ArrayList<Image>();

        // The display date falls back from the custom date to the updated date to the live date,
        // skipping null or empty values. With an empty custom date and a non-empty updated date,
        // the updated one is used; with both empty, the live date is used as it is.
        String dateTime = story.getDateCustom() == null || story.getDateCustom().isEmpty() ? (story.getDateUpdated() == null || story.getDateUpdated().isEmpty() ? story.getDateLive() : story.getDateUpdated()) : story.getDateCustom();
        SectionTypeSource orderer = articleOrderer != null ? articleOrderer : new ArticleSectionOrder();

        for (Row.RowType type : orderer.getSectionTypes()) {
            switch (type) {
                case TITLE:
                    components.add(new TitleRow(getContext(), story, sectionName, sectionNameParent, articleComponents.getTertiary()));
                    break;
                case HERO:
                    // A null exclusion set lets findVideoContent return the primary video whenever
                    // there is one.
                    Content heroContent = resolveHeroContent(story, null);
                    if (heroContent == null) {
                        Logger2.debug("RowHero creation skipped: heroContent is null for story id=%s", story.getId());
                        break;
                    }

                    // A hero image goes into the gallery list first, so when HERO comes before
                    // DESCRIPTION in the ordering, body images get indices after it: hero 0, then
                    // 1, 2 and so on.
                    if (heroContent instanceof Image) {
                        galleryImages.add((Image) heroContent);
                    }
                    // The row is also kept in heroRow. Its comments metadata reads the primary
                    // section's route directly, so this case requires a non-null primary section.
                    heroRow = new HeroVideoRow(
                            getContext(),
                            story.getTitle(),
                            story.getStandFirst(),
                            story.getCredited_source(),
                            story.getLink(),
                            story.getSubTitle(),
                            sectionName,
                            sectionSlug,
                            heroContent,
                            articleComponents.getSecondary(),
                            prerollAdUrl,
                            articleView,
                            createPremiumVideoPaywall(heroContent, story),
                            heroVideoHost,
                            story.getKeywords(),
                            verticalVideoEnabled,
                            videoViewModel.getDefaultBrightcoveConfig(),
                            videoViewModel.getBrightcove(),
                            videoViewModel.getVideoPreferenceManager(),
                            videoViewModel.getVideoEventTracker(),
                            LifecycleOwnerKt.getLifecycleScope(this),
                            new CommentsMetaData(story.getByline(), dateTime, story.getId(), story.getPaidStatus().name(), story.getHeadline(), story.getOriginalSource(), story.getPrimarySection().getRoute(), story.getContentType().name(), story.isCommentsAllowed(), story.isCommentsShown(), story.getCanonicalUrl(), story.getCommentsCount()), story.getPrimarySection().getRoute());
                    heroRow.setPosition2(testingMode);
                    components.add(heroRow);
                    break;
                case TIME_POSTED:
                    components.add(new TimePostedSectionRow(getContext(), DateFormatter.formatDate(dateTime, false), articleComponents.getPrimary()));
                    break;
                case LOGO_BYLINE_TIME_POSTED:
                    components.add(new BylineRow(getContext(),
                            story.getByline(),
                            DateFormatter.formatShortDate(dateTime),
                            story.getOriginalSource(),
                            story.getReadingTime(),
                            story.getAuthorsProfiles(),
                            articleComponents.getBylineStyle(),
                            story.getPaidStatus() == PaidStatus.PREMIUM, this));
                    break;
                case BYLINE:
                    // The second byline row is added only for a non-null, non-empty byline.
                    if (story.getByline() != null && !story.getByline().equals("")) {
                        components.add(new BylineRow2(getContext(),
                                story.getByline(), articleComponents.getPrimary()));
                    }
                    break;
                case DESCRIPTION:
                    List<Content> body = story.getBody();
                    Map<String, Content> related = new HashMap<String, Content>();

                    if (story.getRelated() != null) {
                        for (Content c : story.getRelated()) {
                            related.put(c.getId(), c);
                        }
                    }
                    int previousSize = components.size();

                    if (body != null) {
                        int index = 0;
                        for (Content content : body) {
                            // An ad row is inserted once, just before the fourth body item. A body
                            // of five items gets it between items three and four; bodies of three
                            // or fewer get none; and nothing is added without an ad unit id.
                            if (index == 3) {
                                if (adUnitId != null) {
                                    components.add(new AdRow(getContext(), Row.RowType.ADVERTISEMENT, adUnitId));
                                }
                            }
                            if (content instanceof HTMLText) {
                                // The first split fragment becomes the body text, with the font
                                // and link formatting applied and extraLinksToAvoid passed in.
                                // Each remaining fragment becomes its own quote row after it.
                                List<String> paragraphs = FontHelper
                                        .splitParagraphs(((HTMLText) content).getHtml());
                                String html = ContentFormatter.formatWithLinks(
                                        FontHelper.applyFont(paragraphs.remove(0), getContext(), testingMode),
                                        requireContext(),
                                        extraLinksToAvoid

                                );
                                components.add(new TextRow(getContext(), html, articleComponents.getBodyStyle(), Row.RowType.DESCRIPTION));
                                for (String quote : paragraphs) {
                                    components.add(new QuoteRow(getContext(), quote, null));
                                }
                            } else if (content instanceof Video) {
                                Video v = (Video) content;
                                if (v != null) {
                                    // Each inline video shares the activity-scoped player view
                                    // model and the fragment's lifecycle scope with the hero row.
                                    InlineVideoComponent videoComponent = new InlineVideoComponent(
                                            getContext(),
                                            story,
                                            v,
                                            sectionSlug,
                                            articleComponents.getVideoStyle(),
                                            articleView,
                                            verticalVideoEnabled,
                                            videoViewModel.getDefaultBrightcoveConfig(),
                                            videoViewModel.getBrightcove(),
                                            videoViewModel.getVideoPreferenceManager(),
                                            videoViewModel.getVideoEventTracker(),
                                            LifecycleOwnerKt.getLifecycleScope(this),
                                            new CommentsMetaData(story.getByline(), dateTime, story.getId(), story.getPaidStatus().name(), story.getHeadline(), story.getOriginalSource(), story.getPrimarySection().getRoute(), story.getContentType().name(), story.isCommentsAllowed(), story.isCommentsShown(), story.getCanonicalUrl(), story.getCommentsCount()));
                                    videoComponent.setPosition3(testingMode);
                                    components.add(videoComponent);
                                }
                            } else if (content instanceof Image) {
                                Image i = (Image) content;
                                if (i != null) {
                                    // The gallery index is the list size before adding, so it
                                    // equals this image's position in galleryImages.
                                    components.add(new ImageRow(getContext(), galleryImages.size(),
                                            i, articleComponents.getImageStyle(), articleView));
                                    galleryImages.add(i);
                                }
                            } else if (content instanceof Animation) {
                                Animation a = (Animation) content;
                                if (a != null) {
                                    components.add(new AnimationRow(getContext(), a));
                                }
                            } else if (content instanceof CollectionType) {
                                CollectionType c = (CollectionType) content;
                                // Image-gallery collections open a gallery. The collection link's
                                // path is used, or the cover image's link path when the collection
                                // link is empty, cut to its last segment: /photos/match-day gives
                                // match-day. The saved flag records which of the two was used.
                                if ("image_gallery".equalsIgnoreCase(c.getSubtype())) {
                                    try {
                                        String linkPath = "";
                                        CollectionType collectionType = (CollectionType) content;
                                        Image image = collectionType.getCollectionImage();
                                        if (!TextUtils.isEmpty(((CollectionType) content).getLink())) {
                                            linkPath = new URI(((CollectionType) content).getLink()).getPath();
                                            GalleryLinkPrefs.save(getContext(), true);
                                        } else {
                                            linkPath = new URI(((CollectionType) content).getCollectionImage().getLink()).getPath();
                                            GalleryLinkPrefs.save(getContext(), false);
                                        }
                                        components.add(
                                                new ImageRow(
                                                        getContext(),
                                                        galleryImages.size(),
                                                        image,
                                                        articleComponents.getImageStyle(),
                                                        articleView,
                                                        story.getTitle(),
                                                        true,
                                                        appScheme,
                                                        linkPath.substring(linkPath.lastIndexOf('/') + 1)
                                                )

                                        );
                                        galleryImages.add(image);
                                    } catch (URISyntaxException e) {
                                        e.printStackTrace();
                                    }
                                } else {

                                    // Other collections show only their cover image as a plain
                                    // image row.
                                    Image image = c.getCollectionImage();
                                    components.add(new ImageRow(getContext(), galleryImages.size(), image, articleComponents.getImageStyle(), articleView));
                                    galleryImages.add(image);
                                }
                            } else if (content instanceof Custom) {
                                // Custom embeds are built only when the device is online at build
                                // time; offline, every custom item is left out of the rows.
                                if (NetworkUtils2.isConnected(getContext())) {
                                    Custom c = (Custom) content;
                                    String html;
                                    // isVideo starts true for any non-youtube embed that has a
                                    // source; the facebook and maps branches force it to false.
                                    boolean isVideo = c.getSrc() != null && !"youtube".equalsIgnoreCase(c.getModel());
                                    // The branches are tried in order and the first match wins, so
                                    // a body that fits several patterns is handled by the earliest
                                    // one. For example, a basic model with a tiktok marker never
                                    // reaches the generic iframe path.
                                    if ("youtube".equalsIgnoreCase(c.getModel())) {
                                        String src = c.getSrc(); // url link
                                        if (src != null && !TextUtils.isEmpty(src)) {
                                            Context context = requireContext();
                                            components.add(new RowYoutubeWebView(context, src));
                                        }

                                    } else if ("twitter".equalsIgnoreCase(c.getModel()) && !c.getTweet_id().isEmpty()) {
                                        if (c.getBody() != null && (c.getBody().contains(HtmlEmbedUtils.TWITTER_TWEET_TYPE) || c.getBody().contains(HtmlEmbedUtils.TWITTER_VIDEO_TYPE))) {
                                            components.add(new TwitterWebViewRow(getContext(), c.getBody(), c.getTweet_id(), twitterViewModel));

                                        }
                                    } else if (c.getBody() != null && c.getBody().contains("ellipse-data-cricket")) {

                                        // Bodies with this marker are wrapped in a page head that
                                        // loads the widget's stylesheet and module scripts, and
                                        // are then shown against the story's base URL.
                                        html = FontHelper.wrapHtml(
                                                "<meta charset=\"UTF-8\">\n" +
                                                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">"
                                                        + "\n" +
                                                        "<link rel=\"stylesheet\" type=\"text/css\" href=\"https://resources.cdn.example/cs/ts2020/cdn/cricviz/style.css\">\n" +
                                                        "<script type=\"module\" src=\"https://widgets.cricviz.com/lib/ellipse-data-cricket.js\"></script>\n" +
                                                        "<script type=\"module\" src=\"https://resources.cdn.example/cs/ts2020/cdn/cricviz/index.js\"></script>\n"
                                                , c.getBody());

                                        WebContentRow webContentRow = new WebContentRow(getContext(), html, false, story.getBaseUrl(), null, story.getId(), articleView, useScrollableWebview, false, false, "", null, null);
                                        webContentRow.setStory(sectionSlug, story);
                                        // This row and the other embed rows take the fragment
                                        // itself as their callback.
                                        webContentRow.setCallback(this);
                                        components.add(webContentRow);
                                        hasEmbeds = true;
                                    } else if ("infogram".equalsIgnoreCase(c.getModel()) && !c.getInfogram_id().isEmpty()) {

                                        // Infogram embeds are loaded by a URL built from the id,
                                        // not from inline HTML, and the row gets no story id or
                                        // article view.
                                        String infogramUrl = "https://e.infogram.com/" + c.getInfogram_id();
                                        components.add(new WebContentRow(getContext(), null, false, infogramUrl, null, null, null, useScrollableWebview, true, false, "",
                                                null, null));
                                        hasEmbeds = true;

                                    } else if ("promo".equalsIgnoreCase(c.getSubtype())) {
                                        // A promo needs an image with a link; the tap target comes
                                        // from getPromoLink.
                                        if (c.getPromoImage() != null && c.getPromoImage().getLink() != null) {
                                            Image promoImage = c.getPromoImage();
                                            if (promoImage != null) {
                                                components.add(new RowPromo(getContext(), promoImage, c.getPromoLink(), null));
                                            }
                                        }

                                    } else if ("basic".equalsIgnoreCase(c.getModel()) && (c.getBody() != null && c.getBody().contains("tiktok-embed"))) {

                                        components.add(new TiktokWebViewRow(getContext(), c.getBody()));

                                    } else if ("facebook".equalsIgnoreCase(c.getModel()) && c.getBody() != null) {
                                        // Facebook embeds are built from the body HTML rather than
                                        // an iframe and are never treated as video.
                                        html = HtmlEmbedUtils.buildBodyHtml(c);
                                        isVideo = false;

                                        if (html != null && (!"basic".equals(c.getModel())
                                                || c.getBody() == null || !c.getBody().contains("quasarel"))) {
                                            if (html.contains("vine.co")) {
                                                html = HtmlEmbedUtils.disableAutoplay(html);
                                            }
                                            if (html.contains("www.google.com/maps")) {
                                                html = HtmlEmbedUtils.buildBodyHtml(c);
                                                isVideo = false;
                                            }

                                            WebContentRow row = new WebContentRow(getContext(), html, isVideo, story.getBaseUrl(), null, story.getId(), articleView, useScrollableWebview, false, false, "", null, null, this::handleBoolean);
                                            row.setStory(sectionSlug, story);
                                            row.setCallback(this);
                                            components.add(row);
                                            hasEmbeds = true;

                                        }

                                    } else {
                                        // The fallback path for other embeds. "basic" bodies that
                                        // mention quasarel are skipped.
                                        html = HtmlEmbedUtils.buildIframeHtml(c);
                                        if (html != null && (!"basic".equals(c.getModel())
                                                || c.getBody() == null || !c.getBody().contains("quasarel"))) {


                                            // Vine HTML gets autoplay turned off. HTML pointing at
                                            // Google Maps is rebuilt from the body and is not
                                            // treated as video.
                                            if (html.contains("vine.co")) {
                                                html = HtmlEmbedUtils.disableAutoplay(html);
                                            }

                                            if (html.contains("www.google.com/maps")) {
                                                html = HtmlEmbedUtils.buildBodyHtml(c);
                                                isVideo = false;
                                            }

                                            // handleBoolean is passed as the row's boolean
                                            // callback and ignores the value.
                                            WebContentRow row = new WebContentRow(getContext(), html, isVideo, story.getBaseUrl(), null, story.getId(), articleView, useScrollableWebview, false, false, "", null, null, this::handleBoolean);
                                            row.setStory(sectionSlug, story);
                                            row.setCallback(this);
                                            components.add(row);
                                            hasEmbeds = true;
                                        }
                                    }

                                }

                            }
                            // index counts every body item, skipped ones included, so the ad
                            // position depends on the body order rather than on the rows actually
                            // added.
                            index++;
                        }
                    }


                    // The position is taken after the body rows, so live coverage entries go after
                    // the description.
                    if (story.hasLiveCoverage() && !story.isLiveCoverageDisabled()) {
                        liveCoveragePosition = components.size();
                        startLiveCoverage(story);
                    }

                    break;
                case STANDFIRST:
                    String standFirst = story.getDescription();
                    if (standFirst != null) {
                        // Newlines inside the standfirst are removed, and exactly one trailing
                        // newline is added before formatting.
                        String html = ContentFormatter.formatStandFirst(
                                standFirst.replaceAll("\n", "") + "\n", requireContext());
                        components.add(new TextRow(getContext(), html, articleComponents.getStandfirstStyle(), Row.RowType.STANDFIRST));
                    }
                    break;
                case MORE_COVERAGE:
                    if (story.getMoreCoverage() != null && story.getMoreCoverage().size() > 0) {
                        // Tapping a coverage entry calls onSearchRequested, which opens that
                        // section in the article view.
                        components.add(new RowMoreCoverage(getActivity(), story.getMoreCoverage(), this::onSearchRequested));
                    }
                    break;
                case COMMENTS_BUTTON:
                    // Only stories that allow comments get the button. It is enabled only in
                    // tablet layout, and the host activity becomes its listener when it implements
                    // CommentsListener.
                    if (story.isCommentsAllowed()) {
                        String title = story.getTitle();
                        String id = story.getId();
                        String author = story.getByline() == null ? "" : story.getByline();
                        String source = story.getOriginalSource() == null ? "" : story.getOriginalSource();
                        String created_at = story.getDateLive();
                        boolean isPremium = story.getPaidStatus() == PaidStatus.PREMIUM;
                        AnalyticsArticle analyticsArticle = new AnalyticsArticle(title, id, author, source, created_at, isPremium);
                        CommentsButtonRow commentsButtonRow = new CommentsButtonRow(getActivity(), analyticsArticle, articleComponents.getCommentsStyle(), rampartToken, commentsEndpoint, commentsMetadata,
                                getActivity() instanceof CommentsButtonRow.CommentsListener ? (CommentsButtonRow.CommentsListener) getActivity() : null, coralV9Enabled);
                        commentsButtonRow.setEnabled(tabletLayout);
                        commentsFragments.add(commentsButtonRow);
                        components.add(commentsButtonRow);
                    }
                    break;

                case BULLET_LIST:
                    if (story.getBulletList() != null && story.getBulletList().size() > 0) {
                        // List item links are resolved against the base URL derived from the story
                        // link.
                        String linkBase = HtmlHelper.getBaseUrl(story.getLink());
                        String bulletHtml = buildBulletHtml(story.getBulletList());
                        bulletHtml = HtmlHelper.applyBaseUrl(bulletHtml, linkBase);
                        components.add(new TextRow(getContext(), bulletHtml, articleComponents.getBodyStyle(), Row.RowType.BULLET_LIST));
                    }
                    break;
                case EMPTY:
                    components.add(new EmptyRow(getContext()));
                    break;
                case EMPTY_TOOLBAR:
                    components.add(new EmptyToolbarRow(getContext()));
                    break;
                default:
                    break;
            }
        }

        // Every hero and image row receives the complete gallery list only after all section types
        // are processed, so the indices assigned earlier match the final list.
        for (Row r : components) {
            if (r instanceof HeroVideoRow) {
                ((HeroVideoRow) r).setItems(galleryImages);
            } else if (r instanceof ImageRow) {
                ((ImageRow) r).setGalleryImages(galleryImages);
            }

        }

        this.components = components;
        return components;
    }

    /**
     * With no exclusion set, the primary video wins when there is one. Otherwise the first related
     * item of video type whose id is not excluded is returned, so a non-null exclusion set ignores
     * the primary video entirely. Returns null when related content is null or holds no eligible
     * video.
     */
    private Content findVideoContent(NewsStory story, Set<String> excludeVideoIds) {
        Content heroContent = null;
        if (excludeVideoIds == null && story.getPrimaryVideo() != null) {
            return story.getPrimaryVideo();
        }
        if(story.getRelatedContent() == null){
            return null;
        }
        for (Content c : story.getRelatedContent()) {
            if (c.getContentType() == ContentType.VIDEO && (excludeVideoIds == null || !excludeVideoIds.contains(c.getId()))) {
                return c;
            }
        }


        return heroContent;
    }

    /**
     * Uses the substitute image only when its container types include PRIMARY; otherwise returns
     * null.
     */
    private Content findSubstituteImage(NewsStory story) {
        Content heroContent = null;
        if (story.substituteImage != null
                && story.substituteImage.getContainerTypes() != null
                && story.substituteImage.getContainerTypes()
                .contains(Image.ContainerType.PRIMARY)) {
            heroContent = story.substituteImage;
        }
        return heroContent;
    }


    /**
     * Builds a blocker only for a premium hero video watched by a non-subscriber, where premium
     * means the access type equals the premium string resource, ignoring case. In every other case
     * it returns null and the hero row gets no blocker.
     */
    private PremiumVideoBlockerModel createPremiumVideoPaywall(Content heroContent, NewsStory story) {
        if (heroContent instanceof Video) {
            Video heroVideo = (Video) heroContent;
            boolean isPremiumVideo = heroVideo.getVideoAccessType().equalsIgnoreCase(getContext().getString(R.string.premium));
            String videoDuration = DurationFormatter.format(heroVideo.getDuration(), requireContext());
            if (isPremiumVideo && !articleView.isSubscriber()) {
                return new PremiumVideoBlockerModel(heroVideo.getVideoTitle(), videoDuration, this::onSubscribeClick, this::onCommentsClick);

            }
        }
        return null;
    }

    /**
     * Kotlin callback for the blocker's second action; it asks the article view to refresh and
     * returns null in place of Unit.
     */
    private Unit onCommentsClick() {
        articleView.onRefresh();
        return null;
    }

    /**
     * Kotlin callback for the blocker's subscribe action; it shows the subscribe prompt through
     * the article view.
     */
    private Unit onSubscribeClick() {
        articleView.showSubscribePrompt();
        return null;
    }

    /**
     * Starts a VIEW intent for the address only when the package manager reports at least one
     * matching activity, and returns true so the WebView does not load it. Returning false leaves
     * the load to the WebView.
     */
    private boolean openInExternalApp(WebView view, Uri url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(url);

        PackageManager pm = view.getContext().getPackageManager();

        if (pm != null && pm.queryIntentActivities(intent, 0).size() > 0) {
            view.getContext().startActivity(intent);
            return true;
        }
        return false;
    }


    /**
     * Forwards every WebView touch to the host's listener and returns false, so the WebView still
     * handles the touch for scrolling and zoom.
     */
    private boolean handleWebViewTouch(View v, MotionEvent event) {
        if (touchListenerProvider != null) {
            touchListenerProvider.getTouchListener().onTouch(v, event);
        }
        return false;
    }

    /**
     * Switches the screen to the WebView: it hides the list, shows the spinner, installs a client
     * that keeps the first load in place, resets cookies to just the user token, turns on
     * JavaScript, DOM storage and zoom, and loads the address. The WebView is made visible only
     * when a page finishes.
     */
    private void loadWebUrl(String url) {
        binding.recyclerView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        binding.webView.setWebChromeClient(new WebChromeClient());

        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Until the first page finishes, redirects load inside the WebView. After that,
                // each navigation goes to an external app when one can handle it, and loads in
                // place when none can.
                if (pageLoaded) {
                    return openInExternalApp(view, request.getUrl());
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Same rule for the older string-based callback; before the first page finishes,
                // the default handling applies.
                if (pageLoaded) {
                    return openInExternalApp(view, Uri.parse(url));
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Marks the page as loaded, clears the cache, and swaps the spinner for the
                // WebView.
                pageLoaded = true;
                view.clearCache(true);
                binding.webView.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.e("WebViewError", "Error loading page " + failingUrl + ": " + description + " (Error code: " + errorCode + ")");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Certificate errors cancel the load and hide the spinner; this handler does not
                // show the WebView.
                Log.e("WebViewError", "SSL Error received: " + error.toString());
                handler.cancel();
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        // Existing cookies are removed and flushed before the user token cookie is set for the
        // address being loaded, so cookies from earlier pages are dropped first.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        CookieManager cookieManager = CookieManager.getInstance();

        cookieManager.acceptCookie();
        cookieManager.setCookie(url, "rampart_token=" + rampartToken);
        // Third-party cookies are accepted for this WebView only.
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true);

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // A fixed mobile user agent string replaces the WebView's default one.
        webSettings.setUserAgentString("Mozilla/5.0 (Linux; Android 10; YourDeviceModel) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/90.0.0.0 Mobile Safari/537.36");
        binding.webView.loadUrl(url);

    }

    private void handleBoolean(Boolean b) {
        // Embedded web content callback; nothing to do here
    }

    /**
     * Hands the adapter and binding to a refresher that loads the story's live coverage at
     * liveCoveragePosition. Because it is called from buildRows, the adapter field must already be
     * the one renderStory attaches.
     */
    private void startLiveCoverage(NewsStory story) {
        LiveCoverageRefresher refresher = new LiveCoverageRefresher(this, adapter, binding);
        refresher.loadLiveCoverage(story.getLiveCoverage(), sectionSlug, articleId, story, liveCoveragePosition);
    }

    //general article request
    private void fetchArticle() {
        // Without a product key, no request is made and the view state is left as it is.
        if (productKey == null) {
            return;
        }
        pendingCount++;
        ArticleApi.loadArticle(getActivity().getApplicationContext(), articleId, false, contentDomain, new Callback() {

            @Override
            public void onFailure(Call call, Throwable t) {
                // Offline failures show a toast. Any other failure shows the error view, whose
                // button calls fetchArticle again, but only while the fragment is attached.
                pendingCount--;
                // Use a try-catch to safely handle a potential NullPointerException during cleanup.
                try {
                    binding.progressBar.setVisibility(View.GONE);
                    if (getContext() != null && !NetworkUtils2.isConnected(getContext())) {

                        Toast.makeText(getContext(), "Please check your network connection and try again.", Toast.LENGTH_SHORT).show();

                    } else if (isAdded()) {
                        binding.errorView.setVisibility(View.VISIBLE);
                        binding.errorButton.setOnClickListener((v) -> retryFetch(v));

                    }
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    // A successful response whose body is not a NewsStory, and any unsuccessful
                    // response, are routed to onFailure, so the counter drops exactly once either
                    // way.
                    if (response.body() instanceof NewsStory) {
                        pendingCount--;
                        NewsStory story = (NewsStory) response.body();

                        // The host is told about the story before this fragment renders it.
                        if (getActivity() instanceof ArticleStoryListener) {
                            ((ArticleStoryListener) getActivity()).onStoryLoaded(story);
                        }
                        // The story is stored even when it is not rendered, so a later
                        // onCreateView renders it without fetching again.
                        TcogArticleFragment.this.story = story;
                        if (isAdded() && pendingCount == 0) {
                            renderStory(story);

                        }
                        TcogArticleFragment.this.commentsAllowed = story.isCommentsAllowed();

                        // Comments are only ever disabled here; a story that allows comments
                        // leaves the listener untouched.
                        if (enabledListener != null) {
                            if (!TcogArticleFragment.this.commentsAllowed) {
                                enabledListener.setEnabled(false);
                            }
                        }
                    } else {
                        onFailure(call, new ClassCastException());
                    }
                } else {
                    onFailure(call, new Exception(response.errorBody().toString()));
                }
            }

            private void retryFetch(View v) {
                TcogArticleFragment.this.fetchArticle();
            }

        });
    }

    /**
     * Opens the tapped more-coverage query as a section in the article view.
     */
    private Unit onSearchRequested(String query) {
        articleView.showSection(query);
        return null;
    }

    /**
     * Listens for the connectivity broadcast. The noConnectivity extra defaults to false, so a
     * broadcast without it counts as connected. Registering and unregistering both use getContext,
     * so the fragment must be attached.
     */
    private void registerConnectivityReceiver() {
        unregisterConnectivityReceiver();
        connectivityReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                TcogArticleFragment.this
                        .onConnectivityChanged(!intent.getBooleanExtra("noConnectivity", false));
            }
        };
        getContext().registerReceiver(connectivityReceiver,
                new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    private void unregisterConnectivityReceiver() {
        if (connectivityReceiver != null) {
            getContext().unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
    }

    //search query
    @Override
    public void onSubmit(String text) {
        // Scrolls to each web-content row whose HTML contains the submitted text. The scrolls run
        // in list order, so with several matches the last one decides where the list ends up. The
        // cast expects every row of type WEBVIEW to be a WebContentRow.
        for (final Row row : adapter.getItems()) {
            if (row.getRowType() == Row.RowType.WEBVIEW) {
                WebContentRow wcr = (WebContentRow) row;
                String content = wcr.getContent();
                if (content.contains(text)) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.recyclerView.scrollToPosition(row.getPosition());
                        }
                    });
                }

            }
        }

    }

    /**
     * Public entry point that lets the host switch this fragment to the WebView for any address.
     */
    public void loadUrl(String url) {
        loadWebUrl(url);
    }


    @Override
    public void onAttach(Activity activity) {
        // The ArticleView cast runs first. If the activity does not implement it, the exception is
        // printed and the optional VideoHost, EnabledListener and TouchListenerProvider hooks are
        // not captured either.
        super.onAttach(activity);

        try {
            articleView = (ArticleView) activity;
            if (activity instanceof VideoHost) {
                heroVideoHost = (VideoHost) activity;
            }
            if (activity instanceof EnabledListener) {
                enabledListener = (EnabledListener) activity;
            }
            if (activity instanceof TouchListenerProvider) {
                touchListenerProvider = (TouchListenerProvider) activity;
            }
        } catch (ClassCastException cce) {
            cce.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models are scoped to the activity, so every article fragment in the same
        // activity shares them. They must exist before buildRows reads videoViewModel.
        twitterViewModel = new ViewModelProvider(requireActivity()).get(TwitterViewModel.class);
        videoViewModel = new ViewModelProvider(requireActivity()).get(VideoPlayerViewModel.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before readArguments and the path choice below, since renderStory
        // and loadWebUrl both touch its views.
        binding = ArticleFragmentBinding.inflate(inflater, container, false);

        readArguments(savedInstanceState);

        // Centers the article column. On a display 1600px wide with an articleWidth of 1000px, the
        // surplus of 600 gives 300px of padding on each side; a display narrower than the
        // dimension gets no padding. Turning off clip-to-padding lets rows scroll through the
        // padded area.
        if (tabletLayout) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int hrP = metrics.widthPixels - (int) getResources().getDimension(R.dimen.articleWidth);
            int px;
            if (hrP > 0) {
                px = hrP / 2;
            } else {
                px = 0;
            }
            binding.recyclerView.setPadding(px, 0, px, 0);
            binding.recyclerView.setClipToPadding(false);
        }
        binding.recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Reports each finger lift in the list to the analytics tracker and never
                // intercepts, so the rows still receive the event.
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    ChartbeatTracker.trackUserInteraction();
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {


            }
        });


        // The path is chosen in this order: the long-form address first, then a network fetch when
        // no story was supplied, otherwise rendering the supplied story directly.
        if (longFormUrl != null && !longFormUrl.isEmpty()) {
            loadUrl(longFormUrl);
        } else if (story == null) {
            fetchArticle();
        } else {
            renderStory(story);

        }




        // The WebView forwards touches to the host through handleWebViewTouch.
        binding.webView.setOnTouchListener((v, event) -> {
            return handleWebViewTouch(v, event);
        });

        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {

        // Tears the WebView down in order: it is detached from its parent, stopped, stripped of
        // its client, cleared, pointed at a blank page, paused and destroyed.
        if (binding.webView != null) {
            ViewGroup parent = (ViewGroup) binding.webView.getParent();
            if (parent != null) {
                parent.removeView(binding.webView);
            }
            binding.webView.stopLoading();
            binding.webView.setWebViewClient(null);
            binding.webView.clearHistory();
            binding.webView.clearCache(true);
            binding.webView.loadUrl("about:blank");
            binding.webView.onPause();
            binding.webView.removeAllViews();
            binding.webView.destroyDrawingCache();
            binding.webView.destroy();
        }
        // The adapter's rows are cleared and the adapter is detached before the binding is
        // dropped, so nothing is bound to views that are going away.
        if (binding.recyclerView != null && adapter != null) {
            adapter.clear2();
            binding.recyclerView.setAdapter(null);
            adapter = null;

        }
        binding = null;

        super.onDestroyView();
    }


    @Override
    public void onPause() {
        super.onPause();
        // On pause, every row built by buildRows receives onShown, and the connectivity receiver
        // is unregistered.
        if (components != null) {
            for (Row component : components) {
                component.onShown();
            }
        }

        unregisterConnectivityReceiver();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering first unregisters any receiver left by renderStory, so resuming never adds a
        // second one.
        registerConnectivityReceiver();



        if (commentsFragments != null) {

            // Each comments button row receives onHidden on resume.
            SectionStream.fromList(commentsFragments).forEach(f -> {
                ((Row) f).onHidden();

            });
        }
    }


    /**
     * Saves the article id so it can be restored when the view is recreated
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // readArguments uses this saved id only when neither a story nor an Article_ID argument is
        // present.
        outState.putString("Article_ID", articleId);
    }

    @Override
    public void onTextChanged(String text) {

        // Opens the author section for each profile whose name equals the trimmed text, ignoring
        // case, so several matching profiles open several sections. The story must be non-null
        // when this is called.
        if (story.getAuthorsProfiles() != null && story.getAuthorsProfiles().size() > 0) {
            for (AbstractContent.AuthorProfile profile : story.getAuthorsProfiles()) {
                if (profile != null) {
                    if (profile.getName() != null && text != null && text.trim().equalsIgnoreCase(profile.getName())) {
                        articleView.openSection(new Section(profile.getName(), profile.getId(), contentDomain));
                    }
                }
            }

        }
    }

    /**
     * Passes the new state to each row that implements VisibilityListener and refreshes that row
     * at the same index in the adapter; other rows are left alone.
     */
    public void onConnectivityChanged(boolean b) {
        if (components != null && components.size() > 0) {
            for (int a = 0; a < components.size(); a++) {
                Row component = (Row) components.get(a);
                if (component instanceof VisibilityListener) {
                    ((VisibilityListener) component).onToggle(b);
                    if (adapter != null) {
                        adapter.notifyItemChanged(a);

                    }
                }
            }
        }
    }

    /**
     * Notifies each position one by one rather than the whole data set at once.
     */
    public void notifyAllItemsChanged() {

        if (components != null && components.size() > 0 && adapter != null) {
            for (int a = 0; a < components.size(); a++) {
                adapter.notifyItemChanged(a);
            }
        }
    }


    /**
     * Collects settings and writes them into the bundle that readArguments reads, so the keys in
     * build must match the ones read there. The listener setters reject anything that is not an
     * Activity, matching how the fragment looks up the comments and story listeners on its host
     * activity.
     */
    public static class Builder {
        private String articleId;
        private String contentDomain;

        private String adUnitId;
        private boolean adEnabled = false;
        private String searchEndpoint;
        private String apiKey;
        private String youtubeApiKey;
        private String sectionName;
        private String sectionSlug;
        private String sectionNameParent;
        private String prerollAdUrl;
        private String productKey;

        private ArticleComponents components;
        private RowMarker listener;
        private SectionTypeSource articleOrderer;
        private boolean tabletLayout;
        /**
         * Defaults to -1 when setTestingMode is never called.
         */
        private int testingMode = -1;
        private boolean deepLinkedArticle;
        private CommentsButtonRow.CommentsListener commentsListener;
        private String commentsProvider;
        private String commentsEndpoint;
        private boolean coralV9Enabled;
        private String commentsMetadata;
        private boolean useScrollableWebview;
        /**
         * Defaults to body and full.
         */
        private String bodyFields = "body,full";
        private String appScheme;
        private ArticleStoryListener storyListener;
        private boolean longFormEnabled;
        private ArrayList longFormKeywords;
        private ArrayList extraLinksToAvoid;
        private boolean realEstateEnabled;
        private String pathToAppend;
        private String longFormUrl;
        private int newsIndex;
        private ArrayList excludedKeywords;
        private boolean gifted;
        private boolean verticalVideoEnabled;

        public Builder setListener(RowMarker listener) {
            // Throws IllegalArgumentException unless the listener is an Activity.
            if (!(listener instanceof Activity)) {
                throw new IllegalArgumentException("This listener should be the host activity");
            }
            this.listener = listener;
            return this;
        }

        public Builder setSectionNameParent(String sectionNameParent) {
            this.sectionNameParent = sectionNameParent;
            return this;
        }

        public Builder setSectionName(String sectionName) {
            this.sectionName = sectionName;
            return this;
        }

        public Builder setSectionSlug(String sectionSlug) {
            this.sectionSlug = sectionSlug;
            return this;
        }


        public Builder setTestingMode(int style) {
            this.testingMode = style;
            return this;
        }


        public Builder setUseScrollableWebview(boolean enabled) {
            this.useScrollableWebview = enabled;
            return this;
        }

        public Builder setTabletLayout(boolean tabletLayout) {
            this.tabletLayout = tabletLayout;
            return this;
        }


        public Builder setVerticalVideoEnabled(boolean verticalVideoEnabled) {
            this.verticalVideoEnabled = verticalVideoEnabled;
            return this;
        }

        public Builder setYoutubeApiKey(String youtubeApiKey) {
            this.youtubeApiKey = youtubeApiKey;
            return this;
        }


        /**
         * The ad unit key is added only when an id was set, so readArguments leaves ads off
         * otherwise. The story, the theme and the user token are not part of the bundle; the
         * fragment gets them from the host activity's extra at newsIndex.
         */
        public TcogArticleFragment build() {
            TcogArticleFragment articleFragment = new TcogArticleFragment();
            Bundle args = new Bundle();
            args.putString("Article_ID", articleId);
            args.putString("SEARCH_ENDPOINT", searchEndpoint);
            args.putString("API_KEY", apiKey);
            if (adEnabled) {
                args.putString("ad_unit_id", adUnitId);
            }
            // The orderer must be Serializable to travel in the bundle; null falls back to
            // ArticleSectionOrder at build time.
            args.putSerializable("article_orderer", articleOrderer);
            args.putString("youtube_api_key", youtubeApiKey);
            args.putString("product_key", productKey);
            args.putString("section_name", sectionName);
            args.putString("section_name_parent", sectionNameParent);
            args.putString("section_slug", sectionSlug);
            args.putString("preroll_ad_url", prerollAdUrl);
            args.putBoolean("tablet_layout", tabletLayout);
            args.putInt("testing_mode", testingMode);

            args.putBoolean("is_deep_linked_article", deepLinkedArticle);

            args.putString("comments_provider", commentsProvider);
            args.putString("comments_endpoint", commentsEndpoint);
            args.putBoolean("coral_v9_enabled", coralV9Enabled);
            args.putString("comments_metadata", commentsMetadata);
            args.putBoolean("use_scrollable_webview", useScrollableWebview);
            args.putString("app_scheme", appScheme);
            args.putString("CONTENT_DOMAIN", contentDomain);
            args.putBoolean("is_long_form_enabled", longFormEnabled);
            args.putStringArrayList("long_form_keywords", longFormKeywords);
            args.putStringArrayList("extraLinksToAvoidInArticlePage", extraLinksToAvoid);
            args.putBoolean("is_real_estate_enabled", realEstateEnabled);
            args.putString("path_to_append", pathToAppend);
            args.putStringArrayList("excluded_keywords", excludedKeywords);
            args.putString("long_form_url", longFormUrl);
            args.putInt("news_index", newsIndex);
            args.putBoolean("is_vertical_video_enabled", verticalVideoEnabled);
            args.putBoolean("is_gifted", gifted);
            articleFragment.setArguments(args);
            return articleFragment;
        }

        public Builder setAdUnitId(String adUnitId) {
            // A null id is ignored, keeping any earlier id and the enabled flag.
            if (adUnitId != null) {
                this.adUnitId = adUnitId;
                adEnabled = true;
            }
            return this;
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setAppScheme(String appScheme) {
            this.appScheme = appScheme;
            return this;
        }

        public Builder setArticleId(String apiEndpoint) {
            // The value is stored as the article id and written under the Article_ID key.
            this.articleId = apiEndpoint;
            return this;
        }

        public Builder setArticleOrderer(SectionTypeSource articleOrderer) {
            this.articleOrderer = articleOrderer;
            return this;
        }

        public Builder setComponents(ArticleComponents components) {
            this.components = components;
            return this;
        }

        public Builder setCommentsMetadata(String commentsMetadata) {
            this.commentsMetadata = commentsMetadata;
            return this;
        }

        public Builder setCommentsEndpoint(String commentsEndpoint) {
            this.commentsEndpoint = commentsEndpoint;
            return this;
        }

        public Builder setCommentsListener(CommentsButtonRow.CommentsListener commentsListener) {
            // Throws IllegalArgumentException unless the listener is an Activity.
            if (!(commentsListener instanceof Activity)) {
                throw new IllegalArgumentException("This listener should be the host activity");
            }
            this.commentsListener = commentsListener;
            return this;
        }


        public Builder setCommentsProvider(String commentsProvider) {
            this.commentsProvider = commentsProvider;
            return this;
        }

        public Builder setContentDomain(String contentDomain) {
            this.contentDomain = contentDomain;
            return this;
        }

        public Builder setCoralV9Enabled(boolean coralV9Enabled) {
            this.coralV9Enabled = coralV9Enabled;
            return this;
        }

        public Builder setDeepLinkedArticle(boolean deepLinkedArticle) {
            this.deepLinkedArticle = deepLinkedArticle;
            return this;
        }

        public Builder setExcludedKeywords(ArrayList excludedKeywords) {
            this.excludedKeywords = excludedKeywords;

            return this;
        }

        public Builder setExtraLinksToAvoid(ArrayList extraLinksToAvoid) {
            this.extraLinksToAvoid = extraLinksToAvoid;
            return this;
        }

        public Builder setGifted(boolean gifted) {
            this.gifted = gifted;
            return this;
        }

        public Builder setLongFormEnabled(boolean isLongFormEnabled) {
            this.longFormEnabled = isLongFormEnabled;
            return this;
        }

        public Builder setLongFormKeywords(ArrayList longFormKeywords) {
            this.longFormKeywords = longFormKeywords;
            return this;

        }

        public Builder setLongFormUrl(String longformUrl) {
            this.longFormUrl = longformUrl;
            return this;

        }

        public Builder setNewsIndex(int newsIndex) {
            this.newsIndex = newsIndex;
            return this;
        }

        public Builder setStoryListener(ArticleStoryListener storyListener) {
            // Throws IllegalArgumentException unless the listener is an Activity.
            if (!(storyListener instanceof Activity)) {
                throw new IllegalArgumentException("This listener should be the host activity");
            }
            this.storyListener = storyListener;
            return this;
        }

        public Builder setPrerollAdUrl(String prerollAdUrl) {
            this.prerollAdUrl = prerollAdUrl;
            return this;
        }

        public Builder setProductKey(String productKey) {
            this.productKey = productKey;
            return this;
        }

        public Builder setRealEstateEnabled(boolean realEstateEnabled) {
            this.realEstateEnabled = realEstateEnabled;
            return this;
        }

        public Builder setPathToAppend(String pathToAppend) {
            this.pathToAppend = pathToAppend;
            return this;
        }
    }

    /**
     * Implemented by the host activity to receive each successfully fetched story before this
     * fragment renders it.
     */
    public interface ArticleStoryListener {
        void onStoryLoaded(NewsStory story);
    }


}
