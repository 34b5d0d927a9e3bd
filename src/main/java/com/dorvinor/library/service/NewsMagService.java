/*
 * Background service that owns the feed list and drives downloading and reading. A timer calls
 * refreshFeeds every 20 minutes and also re-arms an alarm; refresh results come back as
 * RefreshFeedEvent on the EventBus and go to mergeFeeds, which either updates versions in place or
 * replaces the list. User and downloader events pass through handleFeedAction, which works as a
 * state machine on each feed's status to start, pause, resume, unzip or open a feed. Downloads are
 * HttpDownloader objects that the service observes: at most 10 count as active and the rest are
 * queued, and update() turns their state changes into progress or further actions. Feed status is
 * persisted to download_info.ser through saveFeeds and restored in onCreate.
 */
package com.dorvinor.library.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.lanrinex.makunatlib.IntentKeys;
import com.lanrinex.makunatlib.ObjectStorage;
import com.lanrinex.makunatlib.PrefsManager;
import com.lanrinex.makunatlib.task.ConnectivityCheckTask;
import com.melviza.zhao.event.RefreshFeedEvent;
import com.melviza.zhao.event.SearchResultEvent;
import com.dorvinor.library.Params;
import com.dorvinor.library.R;
import com.dorvinor.library.model.LibraryItem;
import com.dorvinor.library.model.NewsMag;
import com.dorvinor.library.receiver.AlarmReceiver;
import com.dorvinor.library.task.DownloadTask;
import com.dorvinor.library.task.FeedTask;
import com.dorvinor.library.task.RefreshTask;
import com.dorvinor.library.task.ResumeTask;
import com.dorvinor.library.util.Downloader;
import com.dorvinor.library.util.FileUtil;
import com.dorvinor.library.util.HttpDownloader;
import com.dorvinor.library.util.LibrarySearch;
import com.dorvinor.smediapdf.activities.PdfActivity;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsMagService extends FeedService {

    /**
     * 20 * 60 * 1000 = 1,200,000 ms, i.e. 20 minutes between timer refreshes.
     */
    private final long refreshInterval = 20 * 60 * 1000;
    /**
     * Persistent map from feed id to feed, restored in onCreate and written by saveFeeds; it can
     * hold feeds that are no longer in the current list, together with their downloaded status.
     */
    public Map<String, NewsMag> feedsById = new HashMap<String, NewsMag>();
    /**
     * Static, so it is shared by every instance; mergeFeeds replaces or updates it, and loadFeeds
     * sorts it in place and returns this same list.
     */
    protected static List<NewsMag> feeds = new ArrayList<NewsMag>();
    /**
     * Null until startScheduledRefresh creates it; onDestroy cancels it and sets it back to null
     * so that a later start can create a new one.
     */
    private Timer refreshTimer = null;
    private PrefsManager prefs;
    /**
     * Not held by any method; the synchronized methods lock on this.
     */
    private Object feedLock = new Object();

    private void startScheduledRefresh() {
        // The null check stops repeated calls from stacking timers. The first run fires at once
        // (delay 0) and then every refreshInterval, on the timer's own thread.
        if (refreshTimer == null) {
            refreshTimer = new Timer();
            refreshTimer.scheduleAtFixedRate(new TimerTask() {
                public void run() {
                    Log.i("DownloadService", "run: " + this.toString() + " start refresh : " + new Date().toString());
                    refreshFeeds();
                }
            }, 0, refreshInterval);
        }
        Context context = this.getApplicationContext();
        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(android.content.Context.ALARM_SERVICE);
        Intent intent = new Intent(this, AlarmReceiver.class);
        // Request code 8888 with FLAG_UPDATE_CURRENT matches the same PendingIntent on each call,
        // so setting the alarm again replaces the pending one instead of adding another.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(this, 8888,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Fire the alarm receiver two hours from now
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            // 2000 * 60 * 60 = 7,200,000 ms. On Android 12 and later without permission for exact
            // alarms, an inexact alarm that may also fire while idle is used; older levels use the
            // most exact call they support.
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 2000 * 60 * 60, alarmIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 2000 * 60 * 60, alarmIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 2000 * 60 * 60, alarmIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 2000 * 60 * 60, alarmIntent);
        }
    }

    @Override
    public List<LibraryItem> searchFeeds(String searchInput) {
        // Filters the persistent feedsById map rather than the current list, so downloaded feeds
        // dropped by the latest refresh can still be found. The list is sorted before
        // LibrarySearch matches it against searchInput.
        List<NewsMag> goodToReadList = new ArrayList<>();
        for (NewsMag feed : feedsById.values()) {
            if (feed.getStatus() == NewsMag.Status.goodToRead) {
                goodToReadList.add(feed);
            }
        }
        NewsMag.sort(goodToReadList);
        return LibrarySearch.getInstance().search(goodToReadList, searchInput);
    }

    @Override
    public void saveFeeds() {
        synchronized (this) {
            // Copies the current list into feedsById, overwriting entries that share an id and
            // keeping ids that are absent from the list, then serializes the whole map.
            // num_home_feed records only the list size.
            List<NewsMag> feedArray = new ArrayList<>();
            feedArray.addAll(feeds);
            prefs.saveInt("num_home_feed", feedArray.size());
            for (NewsMag feed : feedArray) {
                feedsById.put(feed.getId(), feed);
            }
            ObjectStorage.save(this, feedsById,
                    "download_info.ser");
        }
    }

    @Override
    public void openFeed(final NewsMag feed) {
        synchronized (this) {
            // Only an available feed starts a download. The task runs on a new thread, so it
            // executes after the lock on the service has been released.
            if (feed.getStatus() == NewsMag.Status.available) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        executeWithParams(feed, createDownloadTask(feed));
                    }
                }).start();
            }
        }
    }

    @Override
    public void openReader(final NewsMag feed, int pageNum, String articleId, boolean isSearchLibrary) {

        Intent intent = new Intent(this, PdfActivity.class);
        // A Service is not an activity context, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle data = new Bundle();
        data.putString("file_key", feed.getFileKey());
        data.putString("newsfeed_id", feed.getId());
        data.putString("date_info", feed.getDateInfo());
        data.putInt("page_num", pageNum);
        if (isSearchLibrary){
            data.putBoolean("is_for_search_library", true);
        }
        data.putString("article_id",articleId);
        intent.putExtras(data);

        // The file key names an unpacked directory under the feeds dir. If that is not a
        // directory, the reader is not opened: the feed goes back to available and the user is
        // asked to download again.
        File zipFile = new File(FileUtil.getFeedsDir() + feed.getFileKey());
        if (zipFile.isDirectory()) {
            startActivity(intent);
        } else {
            feed.setStatus(NewsMag.Status.available);
            showDownloadMessage(false, "Please Download again.");
        }
    }

    @Override
    public void executeWithParams(NewsMag feed, FeedTask downloader) {
        // Builds the JSON request shared by download and resume tasks (feed id, device id, user
        // email). A JSONException is only printed, and the task still runs with the fields already
        // put.
        JSONObject params = new JSONObject();
        try {
            params.put("id", feed.getId());
            params.put("deviceid", Params.getDeviceId(this));
            params.put("email", Params.userEmail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        downloader.execute(params);
    }

    @Override
    public void handleFeedAction(final NewsMag feed, final Action action) {
        // A null feed is ignored, for example an id that handleFeedActionById found in neither
        // feeds nor feedsById.
        if (feed == null) {
            return;
        }

        NewsMag.Status status = feed.getStatus();
        // Dispatches on the feed's current status, so one action has different effects: a click
        // pauses a downloading feed but opens a goodToRead one.
        switch (status) {
            case available:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        executeWithParams(feed, createDownloadTask(feed));
                    }
                }).start();
                break;
            case downloading:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Downloader downloader = feed.getDownloader();
                        if (downloader != null) {
                            // The numeric downloader states are compared as given. With notify and
                            // state 5 or 2, or with any click, the feed is paused and
                            // onDownloadFinished frees its slot; otherwise state 3 moves the feed
                            // to unzipping and unzips it.
                            if ((action == Action.notify && (downloader.getState() == 5
                                    || downloader.getState() == 2)) || action == Action.click) {
                                feed.setStatus(NewsMag.Status.pauseDownload);
                                onDownloadFinished(feed.getId());
                            } else if (downloader.getState() == 3) {
                                feed.setStatus(NewsMag.Status.unzipping);
                                unzipFeed(feed);
                            }
                        }
                    }
                }).start();
                break;
            case unzipping:
                break;
            case queuedDownload:
                // Queued and paused feeds both check connectivity first and run a resume task on a
                // new thread once the target is reachable. Only the paused case sets the status
                // back when it is not reachable.
                new ConnectivityCheckTask(this) {
                    protected void onResult(final Boolean isReachable) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (isReachable) {
                                    executeWithParams(feed, createResumeTask(feed));
                                }
                            }
                        }).start();
                    }

                    @Override
                    protected void onPostExecute(Object object) {
                        // The task's result object is cast to Boolean and handed to onResult.
                        onResult((Boolean) object);
                    }
                }.execute(new Boolean[]{Boolean.valueOf(true)});
                break;
            case pauseDownload:
                new ConnectivityCheckTask(this) {
                    protected void onResult(final Boolean isReachable) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (isReachable) {
                                    executeWithParams(feed, createResumeTask(feed));
                                } else {
                                    feed.setStatus(NewsMag.Status.pauseDownload);
                                }
                            }
                        }).start();
                    }

                    @Override
                    protected void onPostExecute(Object object) {
                        onResult((Boolean) object);
                    }
                }.execute(new Boolean[]{Boolean.valueOf(true)});
                break;
            case goodToRead:
                // Delete only resets the status to available and persists it; the files are left
                // alone here, and mergeFeeds removes the directory itself after calling this.
                if (action == Action.click) {
                    readFeed(feed);
                } else if (action == Action.delete) {
                    feed.setStatus(NewsMag.Status.available);
                    saveFeeds();
                }
                break;
            default:
                break;
        }
        // Observers are notified only if the feed reports a change at this point; status changes
        // made later inside the started threads happen after this check.
        if (feed.hasChanged()) {
            feed.notifyChanged();
        }
    }

    @Override
    public void handleFeedActionById(String feedId, Action action) {
        // Looks in the current list first and falls back to the persistent map, so ids of feeds
        // that are no longer listed can still be handled.
        NewsMag feed = NewsMag.findById(feeds, feedId);

        if (feed == null) {
            feed = feedsById.get(feedId);
        }
        handleFeedAction(feed, action);
    }

    public void mergeFeeds(List<NewsMag> newFeeds) {
        synchronized (this) {
            try {
                // Fast path: when the new list has the same size and the same first id as the
                // current one, the existing feed objects are kept and only version changes are
                // applied; otherwise the list is replaced.
                if (feeds.size() > 0 && newFeeds.size() == feeds.size()
                        && newFeeds.get(0).getId().equals(feeds.get(0).getId())) {
                    // Matches feeds by id. For each changed version, e.g. an old goodToRead v3
                    // against a new v4, the old feed becomes available, its directory and zip file
                    // are deleted, and version 4 is recorded, so the feed must be downloaded
                    // again.
                    for (int a = 0; a < newFeeds.size(); a++) {
                        for (int y = 0; y < feeds.size(); y++) {
                            if (newFeeds.get(a).getId().equals(feeds.get(y).getId())) {
                                NewsMag newNewsMags = newFeeds.get(a);
                                NewsMag oldNewsMags = feeds.get(y);
                                if (newNewsMags.getVersion() != oldNewsMags.getVersion()) {
                                    if (oldNewsMags.getStatus() == NewsMag.Status.goodToRead) {
                                        handleFeedAction(oldNewsMags, Action.delete);
                                        FileUtil.deleteDirectory(oldNewsMags.getFileKey());
                                    }
                                    FileUtil.deleteFile(oldNewsMags.getZipFileName());
                                    oldNewsMags.setVersion(newNewsMags.getVersion());
                                    oldNewsMags.notifyChanged();
                                }
                            }
                        }
                    }
                    Log.v("Version", "Meron");
                    sendRefreshResult(true, newFeeds.size() + "--" + feeds.size());
                    EventBus.getDefault().post(new SearchResultEvent(SearchResultEvent.SearchEventType.RRESH_DATA_NEW_STAND));
                } else {
                    Log.v("Version", "None");
                    // The list is refilled with the new objects. Each one that feedsById shows as
                    // downloaded takes over goodToRead and its file key, so the local copy stays
                    // readable.
                    this.feeds.clear();
                    if (this.feeds.size() == 0) {
                        this.feeds.addAll(newFeeds);
                        for (NewsMag feed : newFeeds) {
                            NewsMag fToCompare = this.feedsById.get(feed.getId());
                            if (fToCompare != null && fToCompare.getStatus() == NewsMag.Status.goodToRead) {
                                feed.setStatus(fToCompare.getStatus());
                                feed.setFileKey(fToCompare.getFileKey());
                            }
                        }
                    }
                    this.broadcastRefresh(true);
                    EventBus.getDefault().post(new SearchResultEvent(SearchResultEvent.SearchEventType.RRESH_DATA_NEW_STAND));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void broadcastRefresh(boolean isSuccess) {
        // The action string comes from resources, so senders and receivers share one value.
        // MESSAGE is the fixed text SUCCESS whatever isSuccess holds.
        Intent resultIntent = new Intent(getResources().getString(R.string.smedia_broadcast_refresh));
        resultIntent.putExtra(IntentKeys.RESULT, isSuccess);
        resultIntent.putExtra(IntentKeys.MESSAGE, "SUCCESS");
        sendBroadcast(resultIntent);
    }

    @Override
    protected boolean startDownload(String feedId, URL urlPath, String destination) {
        // Returns true only when a download slot is taken at once; a queued download or any
        // failure returns false.
        if (feedId == null) {
            return false;
        }

        boolean success = false;
        if (urlPath != null && urlPath.getPath() != null && destination != null) {
            // The feed must be in the current list; ids known only from feedsById cannot start a
            // download.
            final NewsMag feedToDownload = NewsMag.findById(feeds, feedId);
            if (feedToDownload == null) {
                return success;
            }

            HttpDownloader downloader = null;
            try {
                // activeDownloads counts running downloads and is capped at 10: with 10 running,
                // the next downloader is queued instead of counted. Either way the service
                // observes it, so update() receives its state changes.
                synchronized (activeDownloads) {
                    downloader = new HttpDownloader(urlPath, destination, this.downloadListener, feedId);
                    // The zip name taken from the URL is stored so that mergeFeeds can delete that
                    // file later.
                    feedToDownload.setZipFileName(getFileName(urlPath.toString()));
                    feedToDownload.setDownloader(downloader);
                    if (activeDownloads.intValue() < 10) {
                        activeDownloads.incrementAndGet();
                        success = true;
                    } else {
                        downloader.queue();
                    }
                    downloader.addObserver(this);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return success;
    }

    @Override
    protected FeedTask createDownloadTask(NewsMag feed) {
        return new DownloadTask(this, feed, getCallback());
    }

    @Override
    public void refreshFeeds() {
        synchronized (this) {
            JSONObject params = new JSONObject();
            Log.e("startRefresh", params.toString());
            List<FormBody> params_list = new ArrayList<>();
            try {
                params.put("appver", "2.0.0");
                params.put("osver", android.os.Build.VERSION.RELEASE);
                params.put("deviceid", Params.getDeviceId(getBaseContext()));
                params.put("email", Params.accountEmail);
                Log.v("Params", params.toString());
                // The JSON is sent as one form field named payload. If a JSONException occurs, the
                // list stays empty and postRequest still runs with it.
                FormBody requestBody = new FormBody.Builder().add("payload", params.toString()).build();
                params_list.add(requestBody);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("DownloadService", e.getMessage());
            }
            postRequest(params_list, new RefreshTask(getBaseContext(), getCallback()));
        }
    }

    @Override
    protected void onDownloadFinished(String feedId) {
        synchronized (this) {
            // Frees one slot: pauses the feed's downloader if there is one, decrements
            // activeDownloads even when the feed is not found, and then lets the next queued feed
            // start.
            NewsMag finishedFeed = NewsMag.findById(feeds, feedId);
            Downloader downloaderThread = finishedFeed != null ? finishedFeed.getDownloader() : null;
            if (downloaderThread != null) {
                downloaderThread.pause();
            }
            activeDownloads.decrementAndGet();
            startNextQueued();
        }
    }

    @Override
    protected FeedTask createResumeTask(NewsMag feed) {
        return new ResumeTask(this, feed, getCallback());
    }

    @Override
    protected void startNextQueued() {
        synchronized (this) {
            // Only the first queued feed in list order is notified, and its handler resumes it
            // after a connectivity check, so one freed slot starts at most one download.
            for (NewsMag feed : feeds) {
                if (feed.getStatus() == NewsMag.Status.queuedDownload) {
                    handleFeedAction(feed, Action.notify);
                    break;
                }
            }
        }
    }

    @Override
    protected boolean resumeDownload(String feedId) {
        synchronized (this) {
            // Returns false when the feed is unknown or all 10 slots are taken. An existing
            // downloader is resumed and counted; without one, the URL comes from cachedFeeds and
            // startDownload begins a new download and does its own slot counting.
            NewsMag af = NewsMag.findById(feeds, feedId);
            if (af == null) {
                return false;
            }
            boolean success = false;
            Downloader downloader = af.getDownloader();
            if (activeDownloads.intValue() < 10) {
                if (downloader != null) {
                    downloader.resume();
                    activeDownloads.incrementAndGet();
                    success = true;
                } else {
                    NewsMag oldFeed = NewsMag.findById(cachedFeeds, feedId);
                    if (oldFeed == null) {
                        return false;
                    }
                    success = startDownload(feedId, toUrl(oldFeed.getUrl()), FileUtil.getDownloadDir());
                }
            }
            return success;
        }
    }

    @Override
    public List<NewsMag> loadFeeds() {
        try {
            // Sorts the shared list in place and returns the live list, so callers see later
            // changes to it. A sort failure is printed and the list is returned anyway.
            NewsMag.sort(feeds);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return feeds;
    }

    @Override
    public List<NewsMag> getSelectedFeeds() {
        List<NewsMag> selectedFeeds = new ArrayList<>();
        for (NewsMag feed : feeds) {
            if (feed.isSelected()) {
                selectedFeeds.add(feed);
            }
        }
        return selectedFeeds;
    }

    @Override
    public List<NewsMag> getUnselectedFeeds() {
        List<NewsMag> unselectedFeeds = new ArrayList<>();
        for (int a = 0; a < feeds.size(); a++) {
            if (!feeds.get(a).isSelected()) {
                unselectedFeeds.add(feeds.get(a));
            }
        }
        return unselectedFeeds;
    }

    public List<NewsMag> getFeedsExceptFirst() {
        List<NewsMag> filteredFeeds = new ArrayList<>();
        // Skips index 0 of the unselected feeds: for example, unselected [A, B, C] gives [B, C],
        // and an empty or one-item list gives an empty result.
        for (int a = 0; a < getUnselectedFeeds().size(); a++) {
            if (a != 0) {
                filteredFeeds.add(getUnselectedFeeds().get(a));
            }
        }
        return filteredFeeds;
    }

    @Subscribe
    public void goingToSearchLibrary(SearchResultEvent searchResultEvent) {
        // Answers SEARCH_LIBRARY events with a SEARCH_LIBRARY_RESULT event carrying the matches;
        // other event types are ignored.
        if(searchResultEvent.type == SearchResultEvent.SearchEventType.SEARCH_LIBRARY) {
            List<LibraryItem> result = searchFeeds(searchResultEvent.query);
            EventBus.getDefault().post(new SearchResultEvent(SearchResultEvent.SearchEventType.SEARCH_LIBRARY_RESULT,result));
        }
    }

    @Override
    public void onCreate() {
        // The persisted map is restored before super.onCreate and before the first refresh, so
        // mergeFeeds can carry downloaded statuses over. A null result gives an empty map.
        feedsById = (Map<String, NewsMag>) ObjectStorage.load(this, "download_info.ser");
        if (feedsById == null) {
            feedsById = new HashMap<String, NewsMag>();
        }

        prefs = new PrefsManager(this);

        super.onCreate();
        // Registering turns on both @Subscribe methods; startScheduledRefresh then triggers the
        // first refresh straight away.
        EventBus.getDefault().register(this);
        startScheduledRefresh();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        super.onDestroy();
    }

    @Subscribe
    public void subscribeRefreshFeeds(RefreshFeedEvent responseEvent) {
        // Feeds carried by REFRESH_FEED events are merged into the list; other event types are
        // ignored.
        if (responseEvent.type == RefreshFeedEvent.Type.REFRESH_FEED) {
            mergeFeeds(responseEvent.feeds);
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Called by each downloader the service observes; the observable is cast to Downloader and
        // matched by id to a feed in the current list, and unknown ids are ignored.
        final Downloader downloader = (Downloader) observable;
        NewsMag feed = NewsMag.findById(feeds, downloader.getFeedId());
        if (feed == null) {
            return;
        }
        switch (downloader.getState()) {
            case 0:
                // State 0 carries progress. The fractional value is truncated to int and observers
                // are notified only when that int changes: 41.2 and then 41.9 both give 41, so
                // they fire once.
                int progress = (int) downloader.getProgress();
                if (progress != feed.getProgress()) {
                    feed.setProgress(progress);
                    feed.notifyChanged();
                }
                break;
            case 5:
                // State 5 is handled only while the feed is still downloading, and the downloader
                // is released afterwards. State 3 is always forwarded, and the downloading branch
                // of handleFeedAction decides what happens next.
                if (feed.getStatus() == NewsMag.Status.downloading) {
                    handleFeedActionById(downloader.getFeedId(), Action.notify);
                    downloader.release();
                }
                break;
            case 3:
                handleFeedActionById(downloader.getFeedId(), Action.notify);
                break;
            default:
                break;
        }
    }
}
