/*
 * Shows one back issue as a card that stays in step with a NewsMag it observes. Each notification
 * from the NewsMag goes to update(), which stores the issue, may load its thumbnail, and then
 * calls updateState(). updateState() picks badge, mask, status-area and spinner visibility from
 * the issue status and then calls refreshViews() for the date, title, delete button and status
 * text. Taps are debounced and permission-checked, then become FeedService actions, or a local
 * delete of a readable issue while it is in edit mode. The layout depends on the isLibrary
 * attribute, and the host Context must be an Activity.
 */
package com.dorvinor.library.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import androidx.cardview.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lanrinex.makunatlib.util.PermissionHelper;
import com.lanrinex.makunatlib.util.RobotoTextView;
import com.melviza.zhao.event.SearchResultEvent;
import com.melviza.zhao.util.DateFormatter;
import com.melviza.zhao.util.NetworkUtils;
import com.melviza.zhao.util.ScreenUtils;
import com.dorvinor.library.R;
import com.dorvinor.library.core.ServiceHolder;
import com.dorvinor.library.model.NewsMag;
import com.dorvinor.library.service.FeedService;
import com.dorvinor.library.util.FileUtil;
import com.dorvinor.library.util.ImageCache;
import com.squareup.picasso.Picasso;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * Card for one issue that observes its NewsMag and mirrors its state in badges, mask, status area
 * and progress. The host Context must be an Activity.
 */
public class BackIssueView extends FrameLayout implements View.OnClickListener, Observer{
	
	/**
	 * Replaced on every update() call. updateState() and refreshViews() use it without a null
	 * check, so neither may run before update() has set it.
	 */
	protected NewsMag issue;
	/**
	 * This is the constructor Context cast to Activity, so a non-Activity context makes
	 * construction throw ClassCastException. It is used to post all view changes to the UI thread.
	 */
	protected Activity activity;
	
	/**
	 * These are static, so every instance of this view shares them. Progress values are clamped to
	 * progressMax and only applied when they differ from the shown value by at least
	 * progressThreshold.
	 */
	public static int progressMax = 100;
	public static int progressThreshold = 2;
	
	private ImageView issueImage;
	private LinearLayout statusArea;
	private RobotoTextView issueDate;
	private RobotoTextView statusText;
	private ImageView downloadBadge;
	private ImageView readBadge;
	private ImageView deleteButton;
	private ProgressBar progressBar;
	private ProgressBar circleProgress;
	private View mask;
	private RobotoTextView title;
	private CardView cardView;
	private PermissionHelper permissionChecker;
	
	/**
	 * The status the views were last switched to. updateState() compares against it to detect when
	 * the issue first enters downloading.
	 */
	private NewsMag.Status currentState = NewsMag.Status.available;
	/**
	 * This must be set before initViews() runs, because it picks the inflated layout. The
	 * one-argument constructor never reads attributes, so it always uses the non-library layout.
	 */
	private boolean isLibrary = false;
	/**
	 * Starts at 0, so the first click passes the one-second debounce once the device has been up
	 * for more than a second.
	 */
	private long lastClickTime = 0;
	
	public BackIssueView(Context context) {
		super(context);
		initViews(context);
		initPermissionChecker(context);
	}
	
	public BackIssueView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The attribute is read before initViews() so that the library layout can be chosen.
		// Reversing the two steps would always inflate the non-library layout.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BackIssueView);
		isLibrary = a.getBoolean(R.styleable.BackIssueView_isLibrary, false);
		a.recycle();
		initViews(context);
		initPermissionChecker(context);
	}
	
	private void initPermissionChecker(Context context) {
		permissionChecker = PermissionHelper.getInstance(context);
	}
	
	/**
	 * Runs inside updateState()'s UI runnable after the status switch, so its visibility changes
	 * override the switch. For example, in library mode both badges end up GONE even when the
	 * available case made the download badge visible.
	 */
	private void refreshViews() {		
		NewsMag.Status prevState = issue.getStatus();
		int screenType = ScreenUtils.getScreenType(getContext());
		
		// screen types 3 and 4 use the larger date format
		if(screenType == 4 || screenType == 3) {
			issueDate.setText(DateFormatter.formatDateLarge(issue.getDate()));
		} else {
			issueDate.setText(DateFormatter.formatDate(issue.getDate()));
		}
		
		if(issue.getTitle() != null) title.setText(issue.getTitle());
		// In edit mode only a readable issue shows the delete button, and the cover is disabled so
		// it does not also open the issue. Outside edit mode the cover's enabled state is left as
		// the status switch set it.
		if(issue.isEditing()) {
			if(issue.getStatus() == NewsMag.Status.goodToRead) {
				deleteButton.setVisibility(View.VISIBLE);
				issueImage.setEnabled(false);
			} else {
				deleteButton.setVisibility(View.INVISIBLE);
				issueImage.setEnabled(true);
			}
		} else {
			deleteButton.setVisibility(View.INVISIBLE);
		}
		
		if(isLibrary) {
			downloadBadge.setVisibility(View.GONE);
			readBadge.setVisibility(View.GONE);
		}
		
		// Only downloading and paused set text. Any other status keeps whatever text was shown
		// last.
		if(prevState != NewsMag.Status.available) {
			if(prevState == NewsMag.Status.downloading) {
				statusText.setText("Downloading");
			} else if(prevState == NewsMag.Status.pauseDownload) {
				statusText.setText("Paused");
			} else if(prevState == NewsMag.Status.goodToRead) {}
		}
		
	}
	
	/**
	 * The layout is inflated with attachToRoot true, so the returned view is this FrameLayout and
	 * every lookup below searches its new children.
	 */
	private void initViews(Context context) {
		activity = (Activity) context;
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view;
		if(isLibrary) {
			view = inflater.inflate(R.layout.smedia_libpaper_view, this, true);
		} else {
			view = inflater.inflate(R.layout.smedia_magpaper_view, this, true);
		}		
		issueImage = (ImageView)view.findViewById(R.id.issue_image);
		issueImage.setOnClickListener(this);
		
		circleProgress = (ProgressBar)view.findViewById(R.id.circle_progress);
		circleProgress.setIndeterminate(true);
		
		issueDate = (RobotoTextView)view.findViewById(R.id.issue_date);
		progressBar = (ProgressBar)view.findViewById(R.id.progressbar);
		// The bar starts at 20 of 100. updateProgress() measures its threshold against the value
		// currently shown.
		progressBar.setMax(progressMax);
		progressBar.setProgress(20);
		
		circleProgress = (ProgressBar)view.findViewById(R.id.circle_progress);
		circleProgress.setIndeterminate(true);
		
		statusText = (RobotoTextView)view.findViewById(R.id.status_text);
		mask = view.findViewById(R.id.mask);
		downloadBadge = (ImageView)view.findViewById(R.id.dl_badge);
		readBadge = (ImageView)view.findViewById(R.id.read_badge);
		statusArea = (LinearLayout)view.findViewById(R.id.status_area);
		
		deleteButton = (ImageView)view.findViewById(R.id.delete);
		deleteButton.setOnClickListener(this);
		title = (RobotoTextView)view.findViewById(R.id.title);
		
		cardView = (CardView)view.findViewById(R.id.card_view);
	}
	
	/**
	 * The status is read on the calling thread and captured, so the runnable renders the status as
	 * it was at call time even if it changes before the runnable runs. Returns silently when there
	 * is no Activity.
	 */
	public void updateState() {
		final NewsMag.Status state = issue.getStatus();
		if(activity == null) return;
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				switch(state) {
					// A notAvailable issue is turned into available, with no view changes in this
					// pass, yet currentState still becomes notAvailable below.
					case notAvailable:
						issue.setStatus(NewsMag.Status.available);
						break;
					case available:
						mask.setVisibility(View.INVISIBLE);
						downloadBadge.setVisibility(View.VISIBLE);
						readBadge.setVisibility(View.INVISIBLE);
						issueImage.setEnabled(true);
						statusArea.setVisibility(View.INVISIBLE);
						issue.setEditing(false);
						break;
					// The layout is switched only on entering downloading. Later calls while still
					// downloading only push progress: with currentState already downloading, just
					// updateProgress() runs.
					case downloading:
						if(currentState != state) {
							mask.setVisibility(View.VISIBLE);
							downloadBadge.setVisibility(View.INVISIBLE);
							readBadge.setVisibility(View.INVISIBLE);
							statusArea.setVisibility(View.VISIBLE);
							circleProgress.setVisibility(View.INVISIBLE);
						}
						updateProgress(issue.getProgress());
						break;
					case pauseDownload:
						mask.setVisibility(View.VISIBLE);
						downloadBadge.setVisibility(View.VISIBLE);
						readBadge.setVisibility(View.INVISIBLE);
						statusArea.setVisibility(View.VISIBLE);
						break;
					case unzipping:
						mask.setVisibility(View.VISIBLE);
						circleProgress.setVisibility(View.VISIBLE);
						statusArea.setVisibility(View.INVISIBLE);
						issueImage.setEnabled(false);
						break;
					case goodToRead:
						downloadBadge.setVisibility(View.INVISIBLE);
						readBadge.setVisibility(View.VISIBLE);
						circleProgress.setVisibility(View.INVISIBLE);
						mask.setVisibility(View.INVISIBLE);
						statusArea.setVisibility(View.INVISIBLE);
						issueImage.setEnabled(true);
						break;
				}

				if(currentState != state) {
					currentState = state;
				}
				
				refreshViews();
			}
		});		
	}
	
	/**
	 * Ignores updates while the bar is missing or not visible. Only the top is clamped, so
	 * negative values pass through. Example: with 20 shown, 21 is skipped because the difference
	 * is 1, below threshold 2; 22 is applied; 150 is clamped to 100.
	 */
	public void updateProgress(int progress) {
		if (progressBar == null || progressBar.getVisibility() != View.VISIBLE)
			return;
		int currentProgress = progressBar.getProgress();
		if (progress >= progressMax)
			progress = progressMax;
		int diff = Math.abs(progress - currentProgress);
		if (diff >= progressThreshold) {
			progressBar.setProgress(progress);
			progressBar.invalidate();
		}
	}
	
	@Override
	public void onClick(View v) {
		// The timestamp is stored before the check, so ignored clicks also restart the window.
		// Clicks at 0s, 0.6s and 1.3s act only on the first, because the third is 0.7s after the
		// second.
		long currentClickTime=SystemClock.elapsedRealtime();
		long elapsedTime=currentClickTime-lastClickTime;
		lastClickTime=currentClickTime;
		// ignore clicks that follow the previous one within a second
		if(elapsedTime<1000){
			return;
		}
		
		// Without permissions, a permission-request event is posted and the click does nothing
		// else.
		if(!permissionChecker.hasPermissions()) {
			SearchResultEvent event = new SearchResultEvent(SearchResultEvent.SearchEventType.PERMISSION_REQUEST);
			EventBus.getDefault().post(event);
			return;
		}
		
		if(v == issueImage) {			
			if(issue == null) return;
			if(issue.getStatus() == NewsMag.Status.goodToRead) { 
				ServiceHolder.getService().handleFeedActionById(issue.getId(), FeedService.Action.click);
			} else if(issue.getStatus() == NewsMag.Status.pauseDownload || issue.getStatus() == NewsMag.Status.available) {
				if(NetworkUtils.isConnected(getContext())) { 
					circleProgress.setVisibility(View.VISIBLE);
					ServiceHolder.getService().handleFeedActionById(issue.getId(), FeedService.Action.click);
				} else ServiceHolder.getService().notifyNetworkAvailable(false);
			} else {
				ServiceHolder.getService().handleFeedActionById(issue.getId(), FeedService.Action.click);
			}
		} else if(v == deleteButton) {
			// Only a readable issue can be deleted. The steps run in order: drop the database row,
			// send the delete action, remove the files, leave edit mode, remove the issue from
			// storage, then tell the service to update it.
			if(issue.getStatus() == NewsMag.Status.goodToRead) {
				com.melviza.zhao.db.IssueDatabase.getInstance(getContext()).deleteIssue(issue.getId());
				ServiceHolder.getService().handleFeedAction(issue, FeedService.Action.delete);
				FileUtil.deleteDirectory(issue.getDirectoryPath());
				FileUtil.deleteFile(issue.getFilePath());
				issue.setEditing(false);
				com.melviza.zhao.storage.IssueStorage.getInstance(getContext()).removeIssue(issue.getId());
				ServiceHolder.getService().updateIssue(true, issue.getId());
			}
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		// The observable must be a NewsMag, or this cast throws.
		issue = (NewsMag) observable;
		if(activity != null) {
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// The thumbnail is skipped while downloading and once the ImageView already
					// holds a drawable, so later notifications do not reload it.
					if(issue.getStatus() != NewsMag.Status.downloading && issueImage.getDrawable() == null) {
						if(ImageCache.isCached(issue.getThumbnailUrl())) {
							Picasso.with(getContext()).load(ImageCache.getCachedFile(issue.getThumbnailUrl())).into(issueImage);
						} else {
							Picasso.with(getContext()).load(issue.getThumbnailUrl()).into(issueImage);
							// Loaded from the network this time and stored, so the next load takes
							// the cached file instead.
							ImageCache.cache(getContext(), issue.getThumbnailUrl());
						}
					}
					// Hides the spinner shown by a cover tap as soon as the issue reports any
					// change.
					if(circleProgress.getVisibility() == View.VISIBLE) {
						circleProgress.setVisibility(View.INVISIBLE);
					}					
				}
			});
		}
		// Called after the image runnable is posted, so the image work runs before the state
		// runnable on the UI thread.
		updateState();
	}
}
