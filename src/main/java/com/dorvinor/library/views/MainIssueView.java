/*
 * Shows the current issue as a large card with separate download and read buttons, kept in step
 * with the NewsMag it observes. update() stores the issue, reloads its cover when it is not
 * downloading, and calls updateState(). updateState() switches badges, mask, spinner and the
 * download, read and progress areas by status, then calls refreshViews() for the date, delete
 * button and status text. Clicks are debounced and permission-gated. They then become FeedService
 * actions, with the download button checking connectivity through an asynchronous task. The host
 * Context must be an Activity.
 */
package com.dorvinor.library.views;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrinex.makunatlib.task.ConnectivityCheckTask;
import com.lanrinex.makunatlib.util.PermissionHelper;
import com.melviza.zhao.event.SearchResultEvent;
import com.melviza.zhao.util.ClickNotifier;
import com.melviza.zhao.util.DateFormatter;
import com.melviza.zhao.util.NetworkUtils;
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

public class MainIssueView extends FrameLayout implements View.OnClickListener, Observer {
	
	/**
	 * These are static and shared by every instance. They set the bar maximum and the smallest
	 * change that updateProgress() will apply.
	 */
	public static int progressMax = 100;
	public static int progressThreshold = 2;
	private ImageView issueImage;
	private LinearLayout statusArea;
	private TextView issueDate;
	private TextView statusText;
	private ImageView downloadBadge;
	private ImageView readBadge;
	private ImageView deleteButton;
	private ProgressBar progressBar;
	private ProgressBar circleProgress;
	private View mask;
	private TextView readButton;
	private TextView downloadButton;
	private PermissionHelper permissionChecker;
	private FrameLayout downloadArea;
	private FrameLayout readArea;
	/**
	 * Set by update() from the observed object. updateState() returns early while it is null, but
	 * refreshViews() and the delete branch assume it is set.
	 */
	protected NewsMag issue;
	/**
	 * This is the constructor Context cast to Activity, so a non-Activity context throws during
	 * construction.
	 */
	private Activity activity;
	private LinearLayout progressArea;
	
	/**
	 * The status the views were last switched to. It is used to make the downloading layout apply
	 * only on entry.
	 */
	private NewsMag.Status currentState = NewsMag.Status.available;
	private long lastClickTime = 0;
	
	public MainIssueView(Context context) {
		super(context);
		initViews(context);
		initPermissionChecker(context);
	}
	
	
	
	public MainIssueView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
		initPermissionChecker(context);
	}
	
	private void initPermissionChecker(Context context) {
		permissionChecker = PermissionHelper.getInstance(context);
	}
	
	/**
	 * Runs last in updateState()'s UI runnable, so its delete-button and enabled changes override
	 * those made by the status switch.
	 */
	private void refreshViews() {
		NewsMag.Status prevState = issue.getStatus();
		issueDate.setText(DateFormatter.formatMainIssueDate(issue.getDate()));
		
		// In edit mode only a readable issue shows the delete button, and its cover is disabled.
		// Otherwise the cover keeps the enabled state from the switch.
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
		
		// Status text changes only for downloading and paused. Other statuses keep the previous
		// text.
		if(prevState != NewsMag.Status.available) {
			if(prevState == NewsMag.Status.downloading) {
				statusText.setText("Downloading");
			} else if(prevState == NewsMag.Status.pauseDownload) {
				statusText.setText("Paused");
			} else if(prevState == NewsMag.Status.goodToRead) {}
		}
		
	}
	
	/**
	 * The layout is inflated with attachToRoot true, so lookups on the returned view find this
	 * FrameLayout's new children.
	 */
	private void initViews(Context context) {
		activity = (Activity) context;
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.todayspaper_view, this, true);
		issueImage = (ImageView)view.findViewById(R.id.issue_image);
		issueImage.setOnClickListener(this);
		
		circleProgress = (ProgressBar)view.findViewById(R.id.circle_progress);
		circleProgress.setIndeterminate(true);
		
		issueDate = (TextView)view.findViewById(R.id.issue_date);
		progressBar = (ProgressBar)view.findViewById(R.id.progressbar);
		// The bar starts at 20 of 100. That value is the base updateProgress() compares against.
		progressBar.setMax(progressMax);
		progressBar.setProgress(20);
		
		circleProgress = (ProgressBar)view.findViewById(R.id.circle_progress);
		circleProgress.setIndeterminate(true);
		
		statusText = (TextView)view.findViewById(R.id.status_text);
		mask = view.findViewById(R.id.mask);
		downloadBadge = (ImageView)view.findViewById(R.id.dl_badge);
		readBadge = (ImageView)view.findViewById(R.id.read_badge);
		
		readButton = (TextView)view.findViewById(R.id.read);
		readButton.setOnClickListener(this);
		
		downloadButton = (TextView)view.findViewById(R.id.download);
		downloadButton.setOnClickListener(this);
		
		// Every status case except notAvailable sets these three areas explicitly, and the
		// downloading case does so only on entry.
		progressArea = (LinearLayout)view.findViewById(R.id.btn_progress);
		statusArea = (LinearLayout)view.findViewById(R.id.status_area);
		
		deleteButton = (ImageView)view.findViewById(R.id.delete);
		deleteButton.setOnClickListener(this);
		
		downloadArea = (FrameLayout)view.findViewById(R.id.download_area);
		readArea = (FrameLayout)view.findViewById(R.id.read_area);
		
	}
	
	/**
	 * The lock covers only the null checks, the status read and the posting. The runnable runs
	 * later on the UI thread, outside the lock, and renders the status captured here.
	 */
	public void updateState() {
		synchronized(this){
			if(issue == null) return ;
			final NewsMag.Status state = issue.getStatus();
			if(activity == null) return;
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					switch(state) {
					// notAvailable becomes available with no view changes in this pass, while
					// currentState still records notAvailable.
					case notAvailable:
						issue.setStatus(NewsMag.Status.available);
						break;
					case available:
						mask.setVisibility(View.INVISIBLE);
						downloadBadge.setVisibility(View.VISIBLE);
						readBadge.setVisibility(View.INVISIBLE);
						issueImage.setEnabled(true);
						statusArea.setVisibility(View.INVISIBLE);
						downloadArea.setVisibility(View.VISIBLE);
						readArea.setVisibility(View.INVISIBLE);
						progressArea.setVisibility(View.INVISIBLE);
						
						issue.setEditing(false);
						break;
					// The full layout is applied only on the first call after entering
					// downloading. Repeated calls only update the bar, and updateProgress() does
					// nothing unless the bar is visible.
					case downloading:
						if(currentState != state) {
							mask.setVisibility(View.VISIBLE);
							downloadBadge.setVisibility(View.INVISIBLE);
							readBadge.setVisibility(View.INVISIBLE);
							statusArea.setVisibility(View.VISIBLE);
							circleProgress.setVisibility(View.INVISIBLE);
							downloadArea.setVisibility(View.INVISIBLE);
							readArea.setVisibility(View.INVISIBLE);
							progressArea.setVisibility(View.VISIBLE);
						}
						updateProgress(issue.getProgress());
						break;
					case pauseDownload:
						mask.setVisibility(View.VISIBLE);
						downloadBadge.setVisibility(View.VISIBLE);
						readBadge.setVisibility(View.INVISIBLE);
						statusArea.setVisibility(View.VISIBLE);
						downloadArea.setVisibility(View.VISIBLE);
						readArea.setVisibility(View.INVISIBLE);
						progressArea.setVisibility(View.INVISIBLE);
						break;
					// Unzipping shows the spinner and progress area and disables the cover, so
					// taps on it do not fire.
					case unzipping:
						mask.setVisibility(View.VISIBLE);
						circleProgress.setVisibility(View.VISIBLE);
						statusArea.setVisibility(View.INVISIBLE);
						downloadArea.setVisibility(View.INVISIBLE);
						readArea.setVisibility(View.INVISIBLE);
						progressArea.setVisibility(View.VISIBLE);
						issueImage.setEnabled(false);
						break;
					case goodToRead:
						downloadBadge.setVisibility(View.INVISIBLE);
						readBadge.setVisibility(View.VISIBLE);
						circleProgress.setVisibility(View.INVISIBLE);
						mask.setVisibility(View.INVISIBLE);
						statusArea.setVisibility(View.INVISIBLE);
						issueImage.setEnabled(true);
						downloadArea.setVisibility(View.INVISIBLE);
						readArea.setVisibility(View.VISIBLE);
						progressArea.setVisibility(View.INVISIBLE);
						break;
					}

					if(currentState != state) {
						currentState = state;
					}
					refreshViews();
				}
			});		
		}
	}
	
	/**
	 * Ignores updates while the bar is missing or hidden, and clamps only the upper end. Example:
	 * with 20 shown, 21 is dropped because the difference of 1 is below 2, 22 is applied, and 130
	 * becomes 100.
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
		// The timestamp updates even for ignored clicks, so steady taps spaced under a second
		// apart are all ignored after the first.
		long currentClickTime=SystemClock.elapsedRealtime();
		long elapsedTime=currentClickTime-lastClickTime;
		lastClickTime=currentClickTime;
		// ignore clicks that follow the previous one within a second
		if(elapsedTime<1000){
			return;
		}
		
		if(!permissionChecker.hasPermissions()) {
			SearchResultEvent event = new SearchResultEvent(SearchResultEvent.SearchEventType.PERMISSION_REQUEST);
			EventBus.getDefault().post(event);
			return;
		}
		
		if(v == issueImage) {			
			// The click is reported before the issue check, so it fires even when no issue is
			// bound yet.
			ClickNotifier.notifyClick();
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
		} else if(v == downloadButton) {
			if(issue == null) return;
			new ConnectivityCheckTask(getContext()) {
				
				@Override	
				protected void onPostExecute(Object granted) {
					if ((Boolean) granted) {
						circleProgress.setVisibility(View.VISIBLE);
						ServiceHolder.getService().handleFeedActionById(issue.getId(), FeedService.Action.click);
					} else {
						ServiceHolder.getService().notifyNetworkAvailable(false);
					}
				}
			}.execute(true);			
		} else if(v == readButton) {
			// The read button does nothing unless the issue is readable.
			if(issue == null) return;
			if(issue.getStatus() == NewsMag.Status.goodToRead) ServiceHolder.getService().handleFeedActionById(issue.getId(), FeedService.Action.click);
		} else if(v == deleteButton) {
			// Deletion runs in a fixed order: database row, delete action, files, leaving edit
			// mode, storage entry, then the service update for the same id.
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
					// Unlike the thumbnail path, the cover is loaded on every notification outside
					// downloading, even when the ImageView already shows it.
					if(issue.getStatus() != NewsMag.Status.downloading) {
						if(ImageCache.isCached(issue.getCoverUrl())) {
							Picasso.with(getContext()).load(ImageCache.getCachedFile(issue.getCoverUrl())).into(issueImage);
						} else {
							Picasso.with(getContext()).load(issue.getCoverUrl()).into(issueImage);
							// The first load comes from the network and is then cached, so later
							// loads read the cached file.
							ImageCache.cache(getContext(), issue.getCoverUrl());
						}
					}
					// Hides the spinner shown by a tap or a confirmed download on the next change
					// notification.
					if(circleProgress.getVisibility() == View.VISIBLE) {
						circleProgress.setVisibility(View.INVISIBLE);
					}					
				}
			});
		}
		// Runs after the image runnable is posted, so the cover work is ordered before the state
		// switch on the UI thread.
		updateState();
	}
}
