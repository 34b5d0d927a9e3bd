/*
 * Base of the library's background service. It publishes itself through ServiceHolder when
 * created, keeps the last feed list a refresh returned, and turns task results into download
 * starts, queue entries, status changes and messages to the user. A granted download or resume
 * goes to the subclass's startDownload or resumeDownload. A finished archive goes through
 * unzipFeed, which records the result, saves the list and calls onDownloadFinished.
 */
package com.dorvinor.library.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.dorvinor.library.core.ServiceHolder;
import com.dorvinor.library.model.LibraryItem;
import com.dorvinor.library.model.NewsMag;
import com.dorvinor.library.task.FeedTask;
import com.dorvinor.library.task.RefreshTask;
import com.dorvinor.library.task.ResumeTask;
import com.dorvinor.library.util.Downloader;
import com.dorvinor.library.util.FileUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.FormBody;

/**
 * The library's background service: it keeps the feed list, runs the server tasks and the
 * downloads, and unpacks finished archives. Subclasses decide the list and the download policy.
 */
public abstract class FeedService extends Service implements Observer {

    public enum Action {click, notify, delete}

    protected final AtomicInteger activeDownloads = new AtomicInteger(0);
    /**
     * The list the server sent last.
     */
    protected List<NewsMag> cachedFeeds = new ArrayList<>();

    protected final Downloader.DownloadListener downloadListener = new Downloader.DownloadListener() {
        @Override
        public void onDownloadEnded(String feedId, int state) {
            Log.i("FeedService", "download of " + feedId + " ended in state " + state);
        }
    };

    /**
     * A download or resume request the server granted starts (or queues) the archive's download;
     * a refused one is told to the user.
     */
    private final FeedTask.Callback callback = new FeedTask.Callback() {
        @Override
        public void onTaskResult(FeedTask task, boolean success, String message) {
            // A refresh swaps the cached list only on success, and a failed refresh is broadcast
            // as unsuccessful. Neither outcome touches any feed's status.
            if (task instanceof RefreshTask) {
                if (success) {
                    cachedFeeds = ((RefreshTask) task).getFeeds();
                } else {
                    sendRefreshResult(false, message);
                }
                return;
            }
            NewsMag feed = task.getFeed();
            if (!success) {
                showDownloadMessage(false, message);
                return;
            }
            // A resume goes to resumeDownload by id. A new download goes to startDownload with the
            // download directory and the feed's URL, which is null when the URL does not parse.
            boolean started = task instanceof ResumeTask
                    ? resumeDownload(feed.getId())
                    : startDownload(feed.getId(), toUrl(feed.getUrl()), FileUtil.getDownloadDir());
            // False from either call means the download did not start, so the feed is marked
            // queued instead. Only a newly started download gets its downloader's resume call
            // here.
            if (started) {
                feed.setStatus(NewsMag.Status.downloading);
                if (!(task instanceof ResumeTask)) {
                    feed.getDownloader().resume();
                }
            } else {
                feed.setStatus(NewsMag.Status.queuedDownload);
            }
            // Observers are told and the list is saved whichever branch ran.
            feed.notifyChanged();
            saveFeeds();
        }
    };

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract List<LibraryItem> searchFeeds(String searchInput);

    public abstract void saveFeeds();

    public abstract void openFeed(NewsMag feed);

    public abstract void openReader(NewsMag feed, int pageNum, String articleId, boolean isSearchLibrary);

    public abstract void executeWithParams(NewsMag feed, FeedTask downloader);

    public abstract void handleFeedAction(NewsMag feed, Action action);

    public abstract void handleFeedActionById(String feedId, Action action);

    public abstract void broadcastRefresh(boolean isSuccess);

    public abstract void refreshFeeds();

    public abstract List<NewsMag> loadFeeds();

    public abstract List<NewsMag> getSelectedFeeds();

    public abstract List<NewsMag> getUnselectedFeeds();

    protected abstract boolean startDownload(String feedId, URL urlPath, String destination);

    protected abstract FeedTask createDownloadTask(NewsMag feed);

    protected abstract FeedTask createResumeTask(NewsMag feed);

    protected abstract void onDownloadFinished(String feedId);

    protected abstract void startNextQueued();

    protected abstract boolean resumeDownload(String feedId);

    protected FeedTask.Callback getCallback() {
        return callback;
    }

    /**
     * Sends each body through the same task, so the callback runs once per body. For a refresh,
     * each successful reply replaces cachedFeeds, and the last one stays.
     */
    protected void postRequest(List<FormBody> bodies, RefreshTask task) {
        for (FormBody body : bodies) {
            task.post(body);
        }
    }

    protected void sendRefreshResult(boolean isSuccess, String message) {
        Log.i("FeedService", "refresh " + isSuccess + ": " + message);
        broadcastRefresh(isSuccess);
    }

    protected void showDownloadMessage(final boolean isSuccess, final String message) {
        // Posted to the main looper because FeedTask runs on its caller's thread, and a toast
        // needs a thread with a looper.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void notifyNetworkAvailable(boolean available) {
        if (!available) {
            showDownloadMessage(false, "No network connection.");
        }
    }

    /**
     * Called after an issue was deleted from a view: the screens reload the list.
     */
    public void updateIssue(boolean changed, String feedId) {
        // Only the changed flag goes into the broadcast, so the screens reload their whole list
        // rather than a single issue.
        broadcastRefresh(changed);
    }

    protected void readFeed(NewsMag feed) {
        openReader(feed, 1, null, false);
    }

    /**
     * Unpacks the finished archive into the feed's directory; the feed is then good to read.
     */
    protected void unzipFeed(NewsMag feed) {
        // Any failure while unpacking or deleting the archive removes the feed's directory and
        // sets the feed back to available, so it can be downloaded again.
        try {
            FileUtil.unzip(new File(feed.getFilePath()), new File(feed.getDirectoryPath()));
            FileUtil.deleteFile(feed.getZipFileName());
            feed.setStatus(NewsMag.Status.goodToRead);
        } catch (Exception e) {
            Log.e("FeedService", "unzip " + feed.getId(), e);
            FileUtil.deleteDirectory(feed.getFileKey());
            feed.setStatus(NewsMag.Status.available);
            showDownloadMessage(false, "Please Download again.");
        }
        // These steps run after either outcome, so the subclass hears through onDownloadFinished
        // even when unpacking failed.
        feed.notifyChanged();
        saveFeeds();
        onDownloadFinished(feed.getId());
    }

    protected URL toUrl(String url) {
        try {
            return new URL(url);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    protected String getFileName(String url) {
        // Keeps what follows the last slash, so a/b/c.zip gives c.zip. With no slash, lastIndexOf
        // gives -1 and the whole string is returned.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // FileUtil is initialised before the service becomes reachable through ServiceHolder.
        FileUtil.init(this);
        ServiceHolder.setService(this);
    }

    @Override
    public void onDestroy() {
        // Clears the holder only if it still points at this instance, so a newer service that has
        // registered itself is not removed.
        if (ServiceHolder.getService() == this) {
            ServiceHolder.setService(null);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service is used only by starting it.
        return null;
    }
}
