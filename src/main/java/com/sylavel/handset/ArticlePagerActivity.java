/*
 * Shows a section's news stories one per page in a swipeable pager, fetching the list through
 * ContentApi and keeping only story items. The nested adapter picks each page's fragment: a
 * roadblock for premium stories the reader cannot open, a gallery, a story or live-blog fragment,
 * or a match wrapper around one of these. A page-change listener drives shared state (the selected
 * index, whether that page is premium, the pending read mark and the comment controls) and slides
 * the bottom ad bar as the reader swipes between free and premium pages. Subscription, login,
 * connectivity and roadblock results rebuild the adapter over the same story list, so pages are
 * recreated with the reader's new access. Read story ids are kept in memory, marked after a delay,
 * and written to preferences on pause.
 */
package com.sylavel.handset;

import account.UserState;
import account.UserStates;
import account.VidoraSession;

import ads.AdManager;

import analytics.AnalyticsHelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.e0_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import api.ContentApi;

import blogs.LiveBlogs;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.material.appbar.AppBarLayout;
import com.medallia.digital.mobilesdk.MedalliaDigital;
import com.news.receipt.utils.SubscriptionStatus;
import com.news.receipt.utils.SubscriptionStatusListener;
import com.sylavel.android_analytics.AnalyticsTracker;
import com.sylavel.android_analytics.ArticleAnalytics;
import com.sylavel.android_analytics.VidoraTracker;
import com.sylavel.android_analytics.model.AnalyticsArticle;
import com.sylavel.api.article.GalleryActivity;
import com.sylavel.api.article.PrerollAdsVideoActivity;
import com.sylavel.api.config.ConfigManager;
import com.sylavel.api.config.model.Section;
import com.sylavel.api.content.model.AbstractContent;
import com.sylavel.api.content.model.Advertisement;
import com.sylavel.api.content.model.Content;
import com.sylavel.api.content.model.Custom;
import com.sylavel.api.content.model.Empty;
import com.sylavel.api.content.model.Image;
import com.sylavel.api.content.model.ImageGallery;
import com.sylavel.api.content.model.NewsStory;
import com.sylavel.api.content.model.PaidStatus;
import com.sylavel.api.content.model.Promo;
import com.sylavel.api.content.model.tcog.TcogResponse;
import com.sylavel.handset.config.AppConfig;
import com.sylavel.handset.fragment.ArticleFragment;
import com.sylavel.handset.fragment.ArticleListBuilder;
import com.sylavel.handset.fragment.MatchStoryInfo;
import com.sylavel.handset.fragment.RoadblockFragment;
import com.sylavel.handset.subscription.MESubscribeActivity;
import com.sylavel.handset.utils.ApiKeyUtils;
import com.sylavel.heraldsun.R;
import com.sylavel.selritia.listener.OnSelriTiaHyperlinkClickListener;
import com.sylavel.selritia.listener.OnSelriTiaImageClickListener;
import com.sylavel.selritia.listener.OnSelriTiaJoinConversationClickListener;
import com.sylavel.selritia.listener.OnSelriTiaVideoClickListener;
import com.sylavel.videos.ui.VideosListActivity;

import common.ContentConverter;
import common.FontLoader;
import common.UserSubscriberState;

import data.ArticleDataProvider;
import data.ArticlePageData;

import events.ConnectivityEvent;

import helpers.AppPrefs;
import helpers.ArticleUtils;
import helpers.AuthSession;
import helpers.ConfigHelper;
import helpers.DomainUtils;
import helpers.MatchIdParser;
import helpers.PushManager;
import helpers.StoryImageLoader;
import helpers.StoryTracker;
import helpers.SubscriptionUtils;
import helpers.UserStateStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import json.JsonHelper;

import logging.DebugLog;

import models.AnimationContent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pages.ArticleFragmentListener;
import pages.ArticleMediaListener;
import pages.GalleryFragment;
import pages.StoryFragment;

import reader.ArticleActions;
import reader.ArticleTheme;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import scores.ScoresViewModel;
import scores.ScoresViewModelFactory;

import user.UserManager;

import videos.VideoItem;
import videos.VideoList;

import widgets.NoConnectionBar;

/**
 * This one instance is passed as the listener and data provider to the adapter, its fragments and
 * the embedded story widgets, so each callback interface listed here is served by the activity
 * itself.
 */
public class ArticlePagerActivity extends BaseActivity implements ArticleMediaListener,
                                                                  ArticleActions.Listener,
                                                                  ArticleAccessCallback,
                                                                  SubscriptionStatusListener,
                                                                  LoginCallback,
                                                                  ArticleDataProvider,
                                                                  ArticleFragmentListener,
                                                                  OnSelriTiaVideoClickListener,
                                                                  OnSelriTiaJoinConversationClickListener,
                                                                  OnSelriTiaImageClickListener,
                                                                  OnSelriTiaHyperlinkClickListener
{

	/**
	 * Read from the intent in onCreate; its slug selects what loadStories fetches, and its colour,
	 * title and domain feed theming, analytics and the page fragments.
	 */
	private Section section;
	/**
	 * Copied from the section by setSection and carried through saved instance state under
	 * "endpoint".
	 */
	private String  endpoint;
	/**
	 * Index of the page currently treated as selected. The page listener keeps it up to date, and
	 * loadStories, reloadPager and applyBottomBarState read it.
	 */
	private int             selection;
	/**
	 * Index the pager first opened on, kept across recreation; reloadPager marks the story read at
	 * once only while the reader is still on it.
	 */
	private int             initSelection;
	/**
	 * Last value given to onConnectionChanged; onPageSelected shows the comment controls only when
	 * this is true.
	 */
	private boolean         connected;
	private boolean         commentsEnabled;
	private boolean         commentsOpen;
	private ViewPager       viewPager;
	private NoConnectionBar noConnectionBar;
	/**
	 * Set in onCreate and onPause and cleared by the next onConnectionChanged, so the first show
	 * or dismiss of the no-connection bar after creation or resume happens without animation.
	 */
	private boolean         suppressAnimation;

	private TextView   commentsCountText;
	private ImageView  commentsCountImage;

	private Button commentsButton;
	private ImageView shareButton;
	private ImageView saveArticleButton;

	private ArticlePagerAdapter adapter;
	/**
	 * Comment count and closed flag per story id, filled by onCommentsUpdated. onPageSelected
	 * reads it to restore the count text, and openComments reads its allowed flag.
	 */
	private HashMap<String, CommentCount> commentCounts;
	private HashMap<String, String>       commentKeys;
	/**
	 * Whether the settled page is a premium story; compared with the swipe target's status to
	 * decide whether the bottom bar must slide.
	 */
	private boolean                       isPremiumPage    = false;
	private AppBarLayout                  appBarLayout;
	private View                          persistentBottomBar;
	/**
	 * Story ids counted as read, loaded from AppPrefs in onCreate. Ids are only ever added in this
	 * class, so onPause compares the size with lastSavedCount to tell whether anything new needs
	 * saving.
	 */
	private List<String>                  viewedIds;
	private int                           lastSavedCount;
	/**
	 * Milliseconds a page must stay selected before it is marked read; 2000 unless the config
	 * supplies a positive delay.
	 */
	private long                          readDelay        = 2000;

	private AdManager   adManager;
	private ProgressBar progressBar;
	private List<Content> contents;
	AppConfig      appConfig;
	private View    bottomAdsContainer;
	/**
	 * The last video chosen in onVideoSelected is kept in these fields so onRoadblockResult can
	 * rebuild the same video item after the roadblock screen returns OK.
	 */
	private String  videoId;
	private String  videoTitle;
	private String  videoSubtitle;
	private String  videoSummary;
	private String  videoSection;
	private String  videoDate;
	private String  videoPoster;
	private String  videoDuration;
	private String  videoUrl;

	StoryTracker storyTracker;

	/**
	 * Only one read mark can be pending at a time. The runnable reads pendingId when it fires, not
	 * when it is posted, so a newer scheduling replaces the older one.
	 */
	private String      pendingId;
	private Runnable    markReadRunnable = () -> viewedIds.add(pendingId);
	private NewsStory   currentStory;

	/**
	 * Registered in a field initialiser so it exists before the activity starts, as the Activity
	 * Result API requires; results go to onRoadblockResult.
	 */
	private final ActivityResultLauncher<Intent> roadblockLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(),
			result -> onRoadblockResult(result)
	);

	/**
	 * Marks the story read after the configured readDelay; used when the reader swipes to a new
	 * page.
	 */
	private void scheduleRead(final String id, final boolean isPaidStory)
	{
		scheduleReadAfter(id, isPaidStory, readDelay);
	}

	/**
	 * Cancels any pending mark first, so only the latest page can be marked. A story qualifies
	 * only if it is not already read and is either free or the reader is subscribed. Example: a
	 * premium id for a non-subscriber is never added, while a free id with delay 2000 is added two
	 * seconds later unless the reader moves on first.
	 */
	private void scheduleReadAfter(final String id, final boolean isPaidStory, final long delay)
	{
		/* un-register the pending stories
		 */
		viewPager.removeCallbacks(markReadRunnable);

		/* Mark read after the delay if not read before, and does not belong to a paid story or story is paid and
		 * user is subscribed.
		 */
		pendingId = id;
		if (!viewedIds.contains(id) && (!isPaidStory || isSubscribed()))
		{
			if (delay == 0)
			{
				viewedIds.add(pendingId);
			} else
			{
				viewPager.postDelayed(markReadRunnable, delay);
			}
		}
	}

	/**
	 * Passing true marks the story read immediately; passing false uses the normal delay.
	 */
	private void scheduleReadIf(final String id, final boolean isPaidStory, final boolean onResume)
	{
		scheduleReadAfter(id, isPaidStory, onResume ? 0 : readDelay);
	}

	/**
	 * Used when a page is shown without a swipe, such as the first page after loading.
	 */
	private void scheduleReadNow(final String id, final boolean isPaidStory)
	{
		scheduleReadAfter(id, isPaidStory, 0);
	}

	/**
	 * Shows the bar when the page is free or ads are enabled for everyone; otherwise slides it
	 * down by its own height, off screen, and removes the ad container. Translation is only set
	 * when it differs, to avoid needless redraws during scrolling.
	 */
	private void updatePersistentBar()
	{
		if (!isPremiumPage || appConfig.isAdsEnabled())
		{
			if (persistentBottomBar.getTranslationY() != 0)
			{
				persistentBottomBar.setTranslationY(0);
			}
			bottomAdsContainer.setVisibility(View.VISIBLE);
		}
		else
		{
			if (persistentBottomBar.getTranslationY() != persistentBottomBar.getHeight())
			{
				persistentBottomBar.setTranslationY(persistentBottomBar.getHeight());
			}
			bottomAdsContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds a '+'-joined analytics label in a fixed order: video, comment, edtool, story,
	 * htmlvideo. Galleries return "gallery" at once. Example: a story with a primary video,
	 * comments allowed and an animation gives "video+comment+story+htmlvideo"; a plain story gives
	 * "story".
	 */
	private String getStoryType(NewsStory story)
	{
		if (story instanceof ImageGallery)
		{
			return "gallery";
		}
		String type       = "";
		if (story.primary_video != null)
		{
			type = "video";
		}

		if (story.isCommentsAllowed())
		{
			type += type.isEmpty() ? "comment" : "+comment";
		}

		// The string check on the whole body is a quick pre-filter; the loop then confirms that a
		// Custom item with model "nca-et-embed" really exists.
		if (story.getBody().toString().contains("nca-et-embed"))
		{
			List<Content> storyContent = story.getBody();
			if (storyContent != null)
			{
				for (Content c : storyContent)
				{
					if (c instanceof Custom && ((Custom) c).getModel()
					                                       .equals("nca-et-embed"))
					{
						type += type.isEmpty() ? "edtool" : "+edtool";
						break;
					}
				}
			}
		}

		// "story" is always appended, so the label is never empty for non-gallery stories.
		type += type.isEmpty() ? "story" : "+story";

		if (story.getAnimation() != null)
		{
			type += "+htmlvideo";
		}
		else if (story.getBody().toString().contains("animation"))
		{
			List<Content> storyContent = story.getBody();
			if (storyContent != null)
			{
				for (Content c : storyContent)
				{
					if (c instanceof AnimationContent)
					{
						type += "+htmlvideo";
						break;
					}
				}
			}
		}

		return type;
	}

	/**
	 * The extras set here are read back in onCreate (section, selection), in trackArticleView and
	 * in the adapter (isFromMyNews), and in loadStories (isFromMyLocal).
	 */
	public static Intent newIntent(Context context, Section section, int selection, boolean isFromMyNews, boolean isFromMyLocal)
	{
		Intent i = new Intent(context, ArticlePagerActivity.class);
		i.putExtra("section", section);
		i.putExtra("selection", selection);
		i.putExtra("isFromMyNews", isFromMyNews);
		i.putExtra("isFromMyLocal", isFromMyLocal);
		return i;
	}

	/**
	 * Returns null for a missing list, an out-of-range index or a non-story item. The scroll
	 * listener relies on this when it probes one page past the end.
	 */
	private NewsStory getStoryAt(int idx)
	{
		if (contents != null && idx >= 0 && idx < contents.size())
		{
			Content c = contents.get(idx);
			if (c != null && c instanceof NewsStory)
			{
				return (NewsStory) c;
			}
		}
		return null;
	}

	/**
	 * Hides the progress bar on every outcome. On success it keeps only real stories, installs a
	 * new adapter at the selected index and handles the first page's tracking, read mark and
	 * save-button image.
	 */
	private void loadStories(String slug)
	{
		boolean isPickStoriesSection = getIntent().getBooleanExtra("isFromMyLocal", false);
		Callback<TcogResponse> callback = new Callback<TcogResponse>()
		{
			@Override
			public void onFailure(Call<TcogResponse> call, Throwable thr)
			{
				progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onResponse(Call<TcogResponse> call, Response<TcogResponse> response)
			{
				progressBar.setVisibility(View.GONE);
				if (response.isSuccessful() && response.body() != null && response.body().results != null)
				{
					// Items are converted and passed through ArticleListBuilder first; the loop
					// then drops anything that is not a NewsStory, plus any Empty item.
					List<Content> articles = ArticleListBuilder.buildList(ArticlePagerActivity.this, ContentConverter.convert(response.body().results));
					// Remove all non-stories:
					Iterator<Content> it = articles.iterator();
					while (it.hasNext())
					{
						Content m = it.next();
						if (!(m instanceof NewsStory) || m instanceof Empty)
						{
							it.remove();
						}
					}

					// contents must be assigned before applyBottomBarState, which reads the
					// selected story through getStoryAt.
					contents = articles;
					applyBottomBarState();
					adapter = new ArticlePagerAdapter(getSupportFragmentManager(), articles, ArticlePagerActivity.this);
					viewPager.setAdapter(adapter);
					viewPager.setCurrentItem(selection);

					final NewsStory story = getStoryAt(selection);

					storyTracker.track(story);

					if (story != null)
					{
						// ViewPager does not fire onPageSelected when setCurrentItem asks for the
						// index it is already on (0 after setAdapter), so the first view is
						// tracked here. For other indices the page listener tracks it.
						if (selection == 0)
						{
							trackArticleView(story);
						}
						scheduleReadNow(story.getId(), story.getPaidStatus() == PaidStatus.PREMIUM);
						StoryImageLoader.load(
								story,
								saveArticleButton,
								section != null ? section.slug : ""
						);
					}
				}
			}
		};

		//For Author Sitemap
		String slugToBeUsed = section.slug;
		if (section.isAuthor() && section.sitemapContentType != null) slugToBeUsed = section.sitemapContentType.value;

		ContentApi.fetchContent(
				getApplicationContext(),
				slugToBeUsed,
				true,
				false,
				callback,
				section.isAuthor(),
				section.getDomain(),
				DomainUtils.getDomainKey(section.getDomain())
		);
	}

	/**
	 * Any OK result, whatever its request code (1 for sign-in, 6 for sign-up), rebuilds the pager
	 * for the new login state and passes OK back to the calling screen.
	 */
	private void handleActivityResult(int requestCode, int resultCode){
		if (resultCode == RESULT_OK)
		{
			reloadPager();
			setResult(RESULT_OK);
		}
	}

	private boolean isTvCarouselEnabled(){
		if(appConfig.getTvCarouselHomeConfig() == null) return false;
		return appConfig.getTvCarouselHomeConfig().isEnabled();
	}

	/**
	 * Plays the remembered video as a one-item list starting at index 0, the same path
	 * onVideoSelected takes when the reader already has access.
	 */
	private void onRoadblockResult(ActivityResult result) {
		if (result.getResultCode() == RESULT_OK) {
			// Single-item video list for the video player
			List<VideoItem> videoItems = new ArrayList<>();
			videoItems.add(new VideoItem(videoId, videoTitle, videoSubtitle, videoSummary, videoSection, videoDate, videoPoster, videoDuration, videoUrl));
			VideoList videoList = new VideoList(0, videoItems, true);
			JsonHelper jsonHelper = new JsonHelper();
			// The list is sent as URI-encoded JSON in the "videoListMetadata" extra.
			String metaData = Uri.encode(jsonHelper.toJson(videoList));
			Bundle extras = new Bundle();
			extras.putString("videoListMetadata", metaData);

			Intent i = new Intent(this, VideosListActivity.class);
			i.putExtras(extras);
			startActivity(i);
		}
	}

	/* ================================================================================================================
	 * UI event listeners
	 * ================================================================================================================
	 */

	private void onNavigationClicked(View v)
	{
		onBackPressed();
	}

	private void onShareClicked(View v)
	{
		// The cast holds because loadStories and onActivityResult leave only NewsStory items in
		// contents.
		ArticleUtils.share(this, section.slug, (NewsStory) contents.get(viewPager.getCurrentItem()));
	}

	private void onCommentsClicked(View v)
	{
		openComments();
	}


	private void onNoConnectionClosed(View v)
	{
		noConnectionBar.hide();
	}

	@Override
	public void onHyperlinkArticleClickListener(String slug,String link) {
		openArticleLink(slug,link);
	}

	private void openArticleLink(String slugName,String onClickLink){
		Intent intent = new Intent(this, DeepLinkedArticleActivity.class);
		if (onClickLink.contains("image-gallery")) {
			intent.setData(Uri.parse(String.format("%s://gallery/%s", getString(R.string.app_scheme), slugName)));
		} else {
			intent.setData(Uri.parse(String.format("%s://article/%s", getString(R.string.app_scheme), slugName)));
		}
		intent.putExtra("canonical_link",onClickLink);
		startActivity(intent);
	}

	@Override
	public void onSelriTiaImageClickListener(String linkMobile,String linkAbsolute){
		List<Image> imageList = new ArrayList<>();
		Image image=new Image();
		image.setLink(linkMobile);
		image.setDescription(linkAbsolute);
		imageList.add(image);
		startActivity(GalleryActivity.newIntent(this, imageList, 0));
	}

	@Override
	public void onSelriTiaJoinConversationClicked(){
	   openComments();
	}

	@Override
	public void onSelriTiaVideoClicked(String url,String title,String mp4Url,String intro,String poster,String testMode){
		int region = AppPrefs.getRegionIndex(this);
		DebugLog.log("testmode:%s", region);
		startActivity(PrerollAdsVideoActivity.newIntent(this,url,mp4Url,region,poster));
	}

	/**
	 * When the count text is empty and the sticky connectivity event reports offline, comments are
	 * not opened. A subscriber whose account is not connected gets a toast, and anyone else is
	 * sent to login. Otherwise the comments screen opens for the current story.
	 */
	private void openComments()
	{
		ConnectivityEvent event = EventBus.getDefault().getStickyEvent(ConnectivityEvent.class);
		boolean commentsCountEmpty = TextUtils.isEmpty(commentsCountText.getText().toString());
		if(commentsCountEmpty && event != null && !event.isConnected()){
			if (SubscriptionUtils.isSubscribed(getApplicationContext()) && !UserManager.getInstance(getApplicationContext()).isAccountConnected()){
				Toast.makeText(getApplicationContext(), "Sorry, in order to comment, you'll need to connect your account via settings.", Toast.LENGTH_SHORT).show();
			}
			else{
				openLogin();
			}
			return;
		}

		final String commentId = contents.get(viewPager.getCurrentItem()).getId();
		String[] endpoints = getResources().getStringArray(R.array.comment_endpoints);
		int regionIndex = AppPrefs.getRegionIndex(this);
		// The endpoint is chosen by the stored region index, which must fall inside the
		// comment_endpoints array. A story with no recorded count opens with allowed set to false.
		startActivity(CoralCommentsActivity.newIntent(this, commentId, endpoints[regionIndex], commentCounts.get(commentId) != null ? commentCounts.get(commentId).allowed : false));
	}

	/* ================================================================================================================
	 * Internal methods
	 * ================================================================================================================
	 */

	private void trackArticleView(NewsStory story)
	{
		// A full page view, push-article registration and view tracking happen only when the
		// reader may read the story (subscribed, or not premium). Otherwise a paid-page hit is
		// sent with user analytics and no story details.
		if (SubscriptionUtils.isSubscribed(getApplicationContext()) || story.getPaidStatus() != PaidStatus.PREMIUM)
		{
			boolean isFromMyNewsTab = false;
			Intent intent = getIntent();
			if (intent != null)
			{
				isFromMyNewsTab = intent.getBooleanExtra("isFromMyNews", false);
			}
			AnalyticsTracker.getInstance().trackPage(getApplicationContext(),
					getApplicationContext().getString(R.string.analytics_brand_name),
					getApplicationContext().getString(R.string.analytics_site_name),
					getApplicationContext().getString(R.string.analytics_page_name_prefix),
					AnalyticsHelper.getSectionAnalytics(section),
					AnalyticsHelper.getStoryAnalytics(story),
					getStoryType(story),
					AnalyticsHelper.getStoryViewAnalytics(story, isFromMyNewsTab));

			PushManager pushManager = PushManager.getInstance(getApplicationContext());
			// Push registration is done lazily, the first time a readable story is viewed.
			if (!pushManager.isRegistered())
			{
				pushManager.register(getString(R.string.appid), getString(R.string.app_name), ArticleUtils.getDeviceToken(this));
			}
			pushManager.setCurrentArticle(story.getId(), getString(R.string.app_name), section.title);

			VidoraSession vidoraSession = UserManager.getInstance(getApplicationContext()).getVidoraSession();
			if (vidoraSession != null && vidoraSession.getUserToken() != null)
			{
				VidoraTracker.INSTANCE.trackView(
						vidoraSession.getUserToken(),
						story.getId(),
						BaseApplication.getAppInstance(),
						getString(R.string.vidora_api_key));
			}
		}
		else
		{
			AnalyticsTracker.getInstance().trackPaidPage(getApplicationContext(),
					getApplicationContext().getString(R.string.analytics_brand_name),
					getApplicationContext().getString(R.string.analytics_site_name),
					getApplicationContext().getString(R.string.analytics_page_name_prefix),
					AnalyticsHelper.getSectionAnalytics(section),
					null,
					AnalyticsHelper.getUserAnalytics(getApplicationContext()),
					null);
		}
	}

	/**
	 * Sets isPremiumPage to true when the selected story is premium; it never sets it back to
	 * false. The bar is then placed: shown when ads are enabled, slid off with ads hidden for
	 * non-subscribers, and otherwise shown.
	 */
	private void applyBottomBarState()
	{
		NewsStory s = getStoryAt(selection);
		if (s != null && s.getPaidStatus() == PaidStatus.PREMIUM)
		{
			isPremiumPage = true;
		}

		if (appConfig.isAdsEnabled())
		{
			// show the ads
			persistentBottomBar.setTranslationY(0.0f);
			bottomAdsContainer.setVisibility(View.VISIBLE);
		}
		else if (!isSubscribed())
		{
			// hide the ads
			persistentBottomBar.setTranslationY(persistentBottomBar.getHeight());
			bottomAdsContainer.setVisibility(View.GONE);
		}
		else
		{
			persistentBottomBar.setTranslationY(0.0f);
			if (!isSubscribed())
			{
				bottomAdsContainer.setVisibility(View.VISIBLE);
			}
		}
	}

	private void setCommentsVisible(boolean visible)
	{
		commentsButton.setVisibility(visible ? View.VISIBLE : View.GONE);
		commentsCountText.setVisibility(visible ? View.VISIBLE : View.GONE);
		commentsCountImage.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Author names are joined with ", ", so profiles named A and B report "A, B" together with the
	 * story link, title and primary section caption.
	 */
	private void trackAuthors(NewsStory story)
	{

		List<String> names = new ArrayList<>();
		List<AbstractContent.AuthorProfile> profiles = story.getAuthorsProfiles();
		for (AbstractContent.AuthorProfile profile : profiles)
		{
			names.add(profile.getName());
		}

		ArticleAnalytics.trackArticle(
				story.getLink(),
				story.getTitle(),
				TextUtils.join(", ", names),
				story.getPrimarySection().getCaption()
		);
	}

	/**
	 * Recreates every page over the same contents so roadblocks and ad settings reflect the
	 * current subscription. As in loadStories, index 0 gets no onPageSelected, so a subscriber's
	 * premium first page is tracked here with the fixed type "story".
	 */
	private void reloadPager(){
		this.adapter = new ArticlePagerAdapter(
				getSupportFragmentManager(),
				contents,
				ArticlePagerActivity.this
		);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(selection);
		applyBottomBarState();
		// The cast assumes selection is inside contents.
		final NewsStory story = (NewsStory) contents.get(selection);
		if(selection == 0 && isSubscribed() && story.getPaidStatus() == PaidStatus.PREMIUM){
			AnalyticsTracker.getInstance().trackPage(getApplicationContext(),
					getApplicationContext().getString(R.string.analytics_brand_name),
					getApplicationContext().getString(R.string.analytics_site_name),
					getApplicationContext().getString(R.string.analytics_page_name_prefix),
					AnalyticsHelper.getSectionAnalytics(section),
					AnalyticsHelper.getStoryAnalytics(story),
					"story",
					null);
			VidoraSession vidoraSession = UserManager.getInstance(getApplicationContext()).getVidoraSession();
			if(vidoraSession != null && vidoraSession.getUserToken() != null){
				VidoraTracker.INSTANCE.trackView(
						vidoraSession.getUserToken(),
						story.getId(),
						BaseApplication.getAppInstance(),
						getString(R.string.vidora_api_key));
			}
		}
		// Example: opened on page 3 and still on 3, the story is marked at once; after moving to
		// 5, it waits readDelay.
		scheduleReadIf(story.getId(), story.getPaidStatus() == PaidStatus.PREMIUM, selection == initSelection);
	}

	/* ================================================================================================================
	 * Listener callbacks
	 * ================================================================================================================
	 */


	@Override
	public void trackEvent(final String category, final String action)
	{
		AnalyticsTracker.getInstance().trackEvent(getApplicationContext(),
				getApplicationContext().getString(R.string.analytics_brand_name),
				getApplicationContext().getString(R.string.analytics_site_name),
				category,
				action,
				null);
	}

	@Override
	public void openUrl(String url)
	{
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.putExtra("KEY_OVERRIDE_HOME_NAVIGATION", true);
		startActivity(intent);
	}

	/**
	 * The bar is created lazily and is set to null once dismissed, so the next outage builds a
	 * fresh one. The comment controls return on reconnect only if the current story allows
	 * comments.
	 */
	@Override
	public void onConnectionChanged(boolean isConnected)
	{
		if (isConnected)
		{
			if (noConnectionBar != null)
			{
				noConnectionBar.setAnimated(!suppressAnimation).dismiss();
				noConnectionBar = null;
			}
			if (commentsButton != null && commentsEnabled)
			{
				setCommentsVisible(true);
			}
		} else
		{
			if (noConnectionBar == null)
			{
				noConnectionBar = NoConnectionBar.make(findViewById(R.id.main_content), R.string.dialog_msg_no_connection, -1L)
				                                 .setAction(R.string.dialog_button_close, this::onNoConnectionClosed);
			}
			// isHidden stays true after the reader taps close (onNoConnectionClosed), so a closed
			// bar is not shown again until a reconnect discards it.
			if (!noConnectionBar.isShown() && !noConnectionBar.isHidden())
			{
				noConnectionBar.setAnimated(!suppressAnimation).show();
			}
			if (commentsButton != null)
			{
				setCommentsVisible(false);
			}
		}
		suppressAnimation = false;
		connected = isConnected;
	}

	@Override
	public void trackInteraction(String category, String subCategory, String itemId, String itemText)
	{
		AnalyticsTracker.getInstance().trackCommentEvent(getApplicationContext(),
				getApplicationContext().getString(R.string.analytics_brand_name),
				getApplicationContext().getString(R.string.analytics_site_name),
				AnalyticsHelper.getCommentAnalytics(category),
				AnalyticsHelper.getCommentDetails(subCategory, itemId, itemText),
				null);
	}

	@Override
	public void onAuthorClicked(Section section)
	{
		section.setAuthor(true);
		startActivity(SectionActivity.Companion.newIntent(section, this));
	}

	@Override
	public void onSignUpRequested(String slug)
	{
		Intent i = new Intent(this, LoginActivity.class);
		i.putExtra("key_auth_mode_sign_up", true);
		startActivityForResult(i, 6);
	}

	@Override
	public boolean isSubscribed()
	{
		return SubscriptionUtils.isSubscribed(getApplicationContext());
	}

	@Override
	public void openSubscribe()
	{
		Intent intent = new Intent(this, MESubscribeActivity.class);
		startActivity(intent);
	}

	@Override
	public void onCommentsCleared(AnalyticsArticle analyticsArticle, int count)
	{
		commentsCountText.setText("");
	}

	/**
	 * Every update is stored by article id, but the count text changes only when the update is for
	 * the page now showing and the count is not negative. Example: 12 for the current story shows
	 * "12 Comments".
	 */
	@Override
	public void onCommentsUpdated(AnalyticsArticle analyticsArticle, int count, boolean isClosed)
	{
		commentCounts.put(analyticsArticle.mId, new CommentCount(isClosed, count));
		// Comment visibility follows the current page's story, not the article the update came
		// from.
		boolean enabled = ((NewsStory) contents.get(viewPager.getCurrentItem())).isCommentsAllowed();
		setCommentsVisible(enabled);
		if (viewPager != null && contents != null && analyticsArticle.mId != null && count >= 0 && contents.get(viewPager.getCurrentItem())
		                                                                                                   .getId()
		                                                                                                   .equals(analyticsArticle.mId))
		{
			String comment = count + " Comments";
			commentsCountText.setText(comment);
		}
		commentsOpen = isClosed;
	}

	@Override
	public void onSignInRequired(String slug)
	{
		startActivityForResult(new Intent(this, LoginActivity.class), 1);
	}

	@Override
	public void onLoginRequired()
	{
		startActivityForResult(new Intent(this, LoginActivity.class), 1);
	}

	@Override
	public View getPersistentBar()
	{
		return persistentBottomBar;
	}

	public void setupMedallia(){
		HashMap<String,String> customParams = new HashMap<String,String>();
		String userId = SubscriptionUtils.getSubscriberId(this);
		MedalliaDigital.setCustomParameter("pageName","Article");
		if(userId != null) {
			MedalliaDigital.setCustomParameter("Subscriber_ID", userId);
		}

	}

	/* ================================================================================================================
	 * Base class overrides
	 * ================================================================================================================
	 */

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		// When no list has been loaded yet, the section is fetched first and the result is handled
		// once stories arrive; otherwise it is handled at once.
		super.onActivityResult(requestCode, resultCode, data);
		if(contents == null){
			ContentApi.fetchSection(
					getApplicationContext(),
					section.slug,
					true,
					false,
					new Callback<TcogResponse>() {
						@Override
						public void onFailure(Call<TcogResponse> call, Throwable thr)
						{
							progressBar.setVisibility(View.GONE);
						}

						@Override
						public void onResponse(Call<TcogResponse> call, Response<TcogResponse> response)
						{

							if (response.isSuccessful() && response.body() != null && response.body().results != null)
							{
								List<Content> articles = response.body().results;
								Iterator<Content> it = articles.iterator();
								while (it.hasNext()) {
									Content content = it.next();
									// This path filters the raw results, with no ContentConverter
									// or ArticleListBuilder step, and keeps only NewsStory items
									// that are not adverts, promos or Empty.
									if (content instanceof Advertisement || content instanceof Promo || content instanceof Empty || !(content instanceof NewsStory)) {
										it.remove();
									}
								}
								contents = articles;
								handleActivityResult(requestCode, resultCode);
							}

						}
					});
		}
		else{
			handleActivityResult(requestCode, resultCode);
		}
	}


	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		this.setSection((Section)getIntent().getSerializableExtra("section"));
		if(this.section != null)
			this.setThemeColor(section.color);

		// MedalliaDigital parameters are set for logged-in readers before the base activity is
		// created.
		if(isLoggedIn())setupMedallia();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article_pager);

		AdView adView = findViewById(R.id.bottom_ad_view);
		bottomAdsContainer = findViewById(R.id.bottom_ads_container);

		appConfig = (AppConfig) ConfigManager.getInstance(getApplicationContext()).getCachedConfig(AppConfig.class);

		// Subscribers with ads turned off get no ad request. Everyone else loads the bottom
		// banner, targeted by subscriber state.
		if (SubscriptionUtils.isSubscribed(getApplicationContext()) && !appConfig.isAdsEnabled()){
			bottomAdsContainer.setVisibility(View.GONE);
		}
		else {
			AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().addCustomTargeting(getString(R.string.user_subscriber_state), UserSubscriberState.getState(getBaseContext())).build();
			adView.loadAd(adRequest);
		}

		// Saved state takes priority over the intent. initSelection is restored too, so
		// reloadPager's "still on the first page" check survives recreation.
		if (savedInstanceState != null)
		{
			this.endpoint = (String) savedInstanceState.getSerializable("endpoint");
			this.selection = savedInstanceState.getInt("selection");
			this.initSelection = savedInstanceState.getInt("init_selection");
		} else
		{
			this.initSelection = this.selection = getIntent().getIntExtra("selection", 0);
		}
		suppressAnimation = true;
		progressBar = findViewById(R.id.progress_bar);
		this.adManager = AdManager.Builder.from(this);
		progressBar.setVisibility(View.VISIBLE);
		Toolbar toolbar = (Toolbar) findViewById(R.id.article_pager_toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		toolbar.setNavigationOnClickListener(this::onNavigationClicked);


		this.viewPager = (ViewPager) findViewById(R.id.article_pager_container);
		this.commentsCountText = (TextView) findViewById(R.id.comments_count);
		this.commentsButton = (Button) findViewById(R.id.comments_button);
		this.commentsCountImage = (ImageView) findViewById(R.id.comments_count_image_view);
		this.shareButton = (ImageView) findViewById(R.id.share_button);
		this.saveArticleButton = (ImageView) findViewById(R.id.save_article_button);
		this.commentsCountText.setTypeface(FontLoader.loadTypeface(this, getString(R.string.comments_count_font)));
		this.appBarLayout = (AppBarLayout) findViewById(R.id.article_pager_app_bar_layout);
		this.persistentBottomBar = findViewById(R.id.persistent_bottom_bar);

		// Must run before loadStories, whose fetch goes through ContentApi.
		ContentApi.configure(ArticleUtils.getApiConfig(this), ConfigHelper.getConfig(this));

		// For non-subscribers, onPageScrolled and onPageScrollStateChanged move the bottom bar in
		// step with the swipe. onPageSelected runs for everyone and handles tracking, comments and
		// read marks.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			// lastPosition is the target page of the current swipe (-1 if none), and wasPremium is
			// whether that target is premium.
			private int lastScrollState = ViewPager.SCROLL_STATE_IDLE;
			private int lastPosition = -1;
			private boolean wasPremium;

			@Override
			public void onPageScrolled(int newPosition, float positionOffset, int positionOffsetPixels)
			{
				if (isSubscribed())
				{
					return;
				}

				// Include the current page in the calculation but make adjustments when we've scrolled back to the
				// original page (position == selection).
				boolean resting = newPosition == selection;
				if (resting)
				{
					newPosition++;
				}

				// If we've just started scrolling...
				if (newPosition != lastPosition)
				{
					// ...get the story at the target position...
					NewsStory target = getStoryAt(newPosition);
					if (target == null)
					{
						// ...bow out if there isn't one...
						lastPosition = -1;
						wasPremium = false;
						return;
					}

					// ...remember where we're going...
					lastPosition = newPosition;
					// ...and whether the story there is premium.
					wasPremium = target.getPaidStatus() == PaidStatus.PREMIUM;
				}

				// When the current and target pages share premium status, no slide is needed and
				// the bar is simply reasserted.
				if (isPremiumPage == wasPremium)
				{
					updatePersistentBar();
				}
				else if (positionOffset != 0)
				{
					// Slide the bar in or out along with the page
					float offset = (wasPremium ? !resting : resting) ? 1.0f - positionOffset : positionOffset;
					persistentBottomBar.setTranslationY(persistentBottomBar.getHeight() * offset);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{
				if (isSubscribed())
				{
					return;
				}

				// Once the pager settles, the settled page becomes the selection and the swipe
				// target. The bar is reapplied from that page's status, and premium pages expand
				// the app bar.
				if (state == ViewPager.SCROLL_STATE_IDLE)
				{
					selection = viewPager.getCurrentItem();
					lastPosition = selection;
					NewsStory story = getStoryAt(selection);
					if (story != null)
					{
						isPremiumPage = story.getPaidStatus() == PaidStatus.PREMIUM;
						wasPremium = isPremiumPage;
						updatePersistentBar();
						if (isPremiumPage)
						{
							appBarLayout.setExpanded(true, true);
						}
					}
				}
				else if (lastScrollState == ViewPager.SCROLL_STATE_SETTLING && state == ViewPager.SCROLL_STATE_DRAGGING)
				{
					selection = viewPager.getCurrentItem();
					setCommentsVisible(false);
					NewsStory story = getStoryAt(selection);
					if (story != null)
					{
						isPremiumPage = story.getPaidStatus() == PaidStatus.PREMIUM;
					}
				}
				lastScrollState = state;
			}

			// Comments start hidden and reappear only when this story's count is already known and
			// the device is connected. Otherwise onCommentsUpdated fills them in later.
			@Override
			public void onPageSelected(int position)
			{
				selection = position;
				NewsStory story = getStoryAt(position);
				if (story == null)
				{
					return;
				}
				storyTracker.track(story);
				StoryImageLoader.load(story, saveArticleButton, section != null ? section.slug : "");
				trackArticleView(story);
				commentsEnabled = story.isCommentsAllowed();
				setCommentsVisible(false);
				String id = story.getId();
				if (commentCounts.get(id) != null)
				{
					setCommentsVisible(connected);
					int count = commentCounts.get(story.getId()).count;
					commentsCountText.setText(count >= 0 ? count + " Comments" : "");
				}
				scheduleRead(id, story.getPaidStatus() == PaidStatus.PREMIUM);
				trackAuthors(story);
			}
		});

		shareButton.setOnClickListener(this::onShareClicked);
		commentsButton.setOnClickListener(this::onCommentsClicked);

		// Loaded before loadStories, whose callback may schedule a read mark straight away.
		viewedIds = AppPrefs.getReadArticleIds(getApplicationContext());
		lastSavedCount = viewedIds.size();
		if (appConfig.getReadArticleDelay() > 0)
		{
			readDelay = appConfig.getReadArticleDelay();
		}
		commentCounts = new HashMap<>();
		commentKeys = new HashMap<>();
		loadStories(section.slug);
		EventBus.getDefault().register(this);
		// Getting the view model through this factory creates it in the activity's store, so later
		// activity-scoped lookups get an instance built with the scores API key.
		new ViewModelProvider(this, new ScoresViewModelFactory("", "", getString(R.string.scores_apikey))).get(ScoresViewModel.class);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		if (viewPager != null)
		{
			// Drops a pending read mark so it cannot run after the activity is gone.
			viewPager.removeCallbacks(markReadRunnable);
		}
	}

	/**
	 * With ads enabled for everyone, the banner is shown and reloaded. Otherwise a reconnect with
	 * a loaded pager rebuilds its pages at the same index. Without a reconnect, subscribers lose
	 * the banner and others get a fresh ad.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ConnectivityEvent event)
	{
		if (appConfig.isAdsEnabled())
		{
			if (bottomAdsContainer != null)
			{
				bottomAdsContainer.setVisibility(View.VISIBLE);
				((AdView) findViewById(R.id.bottom_ad_view)).loadAd(new AdManagerAdRequest.Builder().build());
			}
		}
		else
		{
			if (event.isConnected() && viewPager != null && adapter != null)
			{
				int currentItem = viewPager.getCurrentItem();
				adapter = new ArticlePagerAdapter(getSupportFragmentManager(), contents, this);
				viewPager.setAdapter(adapter);
				viewPager.setCurrentItem(currentItem);
				if (isSubscribed() && !appConfig.isAdsEnabled())
				{
					bottomAdsContainer.setVisibility(View.GONE);
				}
				return;
			}
			if (isSubscribed())
			{
				bottomAdsContainer.setVisibility(View.GONE);
				return;
			}
			bottomAdsContainer.setVisibility(View.VISIBLE);
			((AdView) findViewById(R.id.bottom_ad_view)).loadAd(new AdManagerAdRequest.Builder().build());
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		suppressAnimation = true;
		// Writes only when ids were added since the last save.
		if (lastSavedCount != viewedIds.size())
		{
			AppPrefs.saveReadArticleIds(getApplicationContext(), viewedIds);
			lastSavedCount = viewedIds.size();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		((BaseApplication) getApplicationContext()).receiptService.addSubscriptionListener(this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putSerializable("endpoint", endpoint);
		outState.putSerializable("selection", selection);
		outState.putInt("init_selection", initSelection);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		((BaseApplication) getApplicationContext()).receiptService.removeSubscriptionListener(this);
	}

	/**
	 * Either subscribed status rebuilds the loaded pages so roadblocked premium stories become
	 * readable; before stories load there is nothing to rebuild.
	 */
	@Override
	public void onSubscriptionResult(SubscriptionStatus status)
	{
		if ((status == SubscriptionStatus.SUBSCRIBED_CONNECTED || status == SubscriptionStatus.SUBSCRIBED_NOT_CONNECTED)
				&& contents != null)
		{
			reloadPager();
		}
	}

	@Override
	public void onVideoSelected(String videoId, String videoTitle, String videoSubtitle, String videoSummary, String videoSection,
			String videoDate, String videoPoster, String videoDuration, String videoUrl, Image image)
	{
		this.videoId = videoId;
		this.videoTitle = videoTitle;
		this.videoSubtitle = videoSubtitle;
		this.videoSummary = videoSummary;
		this.videoSection = videoSection;
		this.videoDate = videoDate;
		this.videoPoster = videoPoster;
		this.videoUrl = videoUrl;
		this.videoDuration = videoDuration;
		// Readers with video access go straight to the player. Others see a roadblock of type 7
		// built from the title and the image link, so image must be non-null on that path. The
		// result arrives in onRoadblockResult, which plays the stored video.
		if (UserStates.hasVideoAccess((UserState) UserStateStore.INSTANCE.getUserState().getValue()))
		{
			List<VideoItem> videoItems = new ArrayList<>();
			videoItems.add(new VideoItem(videoId, videoTitle, videoSubtitle, videoSummary, videoSection, videoDate, videoPoster, videoDuration, videoUrl));
			VideoList videoList = new VideoList(0, videoItems, true);
			String metaData = Uri.encode(new JsonHelper().toJson(videoList));
			Bundle extras = new Bundle();
			extras.putString("videoListMetadata", metaData);
			Intent i = new Intent(this, VideosListActivity.class);
			i.putExtras(extras);
			startActivity(i);
		}
		else
		{
			Intent i = new Intent(this, RoadblockActivity.class);
			i.putExtra("extra_roadblock_type", 7);
			i.putExtra("extra_actionbar_title", videoTitle);
			i.putExtra("extra_title", videoTitle);
			i.putExtra("extra_image_url", image.getLink());
			roadblockLauncher.launch(i);
		}
	}

	/**
	 * section must be non-null, since its search endpoint is read here.
	 */
	public void setSection(Section section)
	{
		this.section = section;
		this.endpoint = section.searchEndpoint;
	}

	public boolean isLoggedIn()
	{
		return AuthSession.INSTANCE.getCurrentUser() != null;
	}

	/**
	 * The story is null for an out-of-range position, because it comes from getStoryAt.
	 */
	@Override
	public ArticlePageData getPageData(int position)
	{
		ArticleTheme theme = ArticleUtils.getArticleTheme(getApplicationContext(), section.color);
		String userId = UserManager.getInstance(getApplicationContext()).getUserId();
		return new ArticlePageData(getStoryAt(position), theme, userId);
	}

	public void openLogin()
	{
		Intent intent = new Intent(this, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * Holds the same list object as the activity's contents. The constructor links the stories in
	 * order: walking backwards, it gives each story the one after it. Example: [A, B, C] gives A
	 * to B, B to C, and C to null.
	 */
	public class ArticlePagerAdapter extends e0_2
	{
		private List<Content>           stories;
		private ArticleActions.Listener listener;

		public ArticlePagerAdapter(FragmentManager fragmentManager, List<Content> stories, ArticlePagerActivity listener)
		{
			super(fragmentManager);
			this.stories = stories;
			this.listener = listener;
			// Link every story to the one that follows it
			NewsStory next = null;
			for (int i = stories.size() - 1; i >= 0; i--)
			{
				Content content = this.stories.get(i);
				if (content instanceof NewsStory)
				{
					NewsStory story = (NewsStory) content;
					story.setNextStory(next);
					next = story;
				}
			}
		}

		@Override
		public int getCount()
		{
			if (stories != null)
			{
				return stories.size();
			}
			return 0;
		}

		/**
		 * Each call also stores its story in the activity's currentStory. A "[matchid=" keyword
		 * yields a match id and type, flagged when the id contains "SOO".
		 */
		@Override
		public Fragment getItem(int position)
		{
			currentStory = stories != null ? (NewsStory) stories.get(position) : null;
			if (currentStory != null)
			{
				String title = currentStory.getTitle();
				Boolean isSooMatch = Boolean.FALSE;
				String matchId;
				String matchType;
				if (currentStory.getKeywords() != null && currentStory.getKeywords().contains("[matchid="))
				{
					MatchIdParser parser = MatchIdParser.INSTANCE;
					matchId = parser.extractMatchId(currentStory.getKeywords());
					matchType = parser.getMatchType(matchId);
					if (matchId.contains("SOO"))
					{
						isSooMatch = Boolean.TRUE;
					}
				}
				else
				{
					matchType = "";
					matchId = "";
				}

				String paywallInfo;
				// A premium story the reader cannot open becomes a roadblock unless it is a match
				// story. Match stories keep the paywall info and are wrapped below.
				if (currentStory.getPaidStatus() == PaidStatus.PREMIUM && !isSubscribed())
				{
					paywallInfo = ArticleUtils.getPaywallInfo(currentStory);
					if (matchId.isEmpty())
					{
						return RoadblockFragment.newInstance(title, paywallInfo);
					}
				}
				else
				{
					paywallInfo = "";
				}

				AppConfig config = (AppConfig) ConfigManager.getInstance(getApplicationContext()).getCachedConfig(AppConfig.class);
				// No banner unit for subscribers with ads turned off, the same rule onCreate uses
				// for the bottom banner.
				String bannerAdUnitId = SubscriptionUtils.isSubscribed(getApplicationContext()) && !config.isAdsEnabled()
						? null
						: getApplicationContext().getString(R.string.banner_ad_unit_id);
				// A pre-roll URL is passed only when a video config exists and pre-roll ads are
				// switched on.
				String videoAdsUrl = config != null && config.getVideoConfig() != null && config.getVideoConfig().showPrerollAds
						? config.getVideoConfig().videoAdsUrl
						: null;

				// Galleries return here, before the match check, so they are never wrapped in a
				// match fragment.
				if (currentStory instanceof ImageGallery)
				{
					return GalleryFragment.newInstance((ImageGallery) currentStory,
							BaseApplication.getAppInstance(),
							getString(R.string.analytics_brand_name),
							getString(R.string.analytics_site_name));
				}

				AppConfig.CommentProvider commentsProvider = config.getCommentsProvider();
				StoryFragment.Builder builder = new StoryFragment.Builder()
						.setProductKey(getString(R.string.key_t_product))
						.setContentApiKey(getString(R.string.content_api_key))
						.setSectionTitle(section != null ? section.title : null)
						.setSectionParent(section != null ? section.parent : null)
						.setBannerAdUnitId(bannerAdUnitId)
						.setYoutubeApiKey(ApiKeyUtils.INSTANCE.getYoutubeApiKey("heraldsun"))
						.setVideoAdsUrl(videoAdsUrl)
						.setArticleActionsListener(listener)
						.setSectionSlug(section.slug)
						.setApplication(BaseApplication.getAppInstance())
						.setRegionIndex(AppPrefs.getRegionIndex(ArticlePagerActivity.this))
						.setCommentsProvider(commentsProvider.name())
						.setCommentsEndpoint(getResources().getStringArray(R.array.comment_endpoints)[AppPrefs.getRegionIndex(ArticlePagerActivity.this)]);
				Fragment fragment = builder.setInPager(true)
						.setAppScheme(getString(R.string.app_scheme))
						.setDomain(section.getDomain())
						.setLongFormEnabled(config.longFormArticleConfig.isEnabled())
						.setLongFormLinkedKeywords(config.longFormArticleConfig.getLinkedKeywords())
						.setRealEstateEnabled(config.realEstateArticleConfig.isEnabled())
						.setRealEstatePathToAppend(config.realEstateArticleConfig.getPathToAppend())
						.setLongFormExcludedKeywords(config.longFormArticleConfig.getExcludedKeywords())
						.setPosition(position)
						.setTvCarouselEnabled(isTvCarouselEnabled())
						.build();

				// Without a match id the page is either a live-blog fragment or the plain story
				// fragment. With one, that content goes inside an ArticleFragment that carries the
				// match details and the analytics for the story.
				if (matchId.isEmpty())
				{
					return LiveBlogs.isSelriTia(currentStory) ? LiveBlogs.newFragment(currentStory, section) : fragment;
				}

				NewsStory story = currentStory;
				boolean isFromMyNews = getIntent() != null && getIntent().getBooleanExtra("isFromMyNews", false);
				ArticleFragment articleFragment = ArticleFragment.newInstance(new MatchStoryInfo(matchType, matchId, isSooMatch, title, paywallInfo,
						AnalyticsHelper.getSectionAnalytics(section),
						AnalyticsHelper.getStoryAnalytics(story),
						getStoryType(story),
						AnalyticsHelper.getStoryViewAnalytics(story, isFromMyNews)));
				articleFragment.setContentFragment(LiveBlogs.isSelriTia(currentStory) ? LiveBlogs.newFragment(currentStory, section) : fragment);
				return articleFragment;
			}
			return null;
		}
	}
}
