/*
 * Downloads an edition's PDF to a file under the app's files directory and tracks each download's
 * state in the edition database. mListeners is the shared state: a guid key is present while that
 * edition's download runs, get creates it, progress copies its listener list, and finish removes
 * it before the final callbacks. get posts a QUEUED progress, then runs record and download on a
 * worker thread. download streams the body into a .part file, reports each percent change, renames
 * the file into place and records DOWNLOADED or FAILED; remove deletes the file and the store
 * entry.
 */
package com.sollario.reader_sdk.component.downloads2.edition;

import com.sollario.reader_sdk.IReaderManager;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.content.BaseManager;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.DownloadEntry;
import com.sollario.reader_sdk.component.object.content.IContent;
import com.sollario.reader_sdk.component.object.content.PageCollection;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.db.EditionDatabase;
import com.sollario.reader_sdk.component.object.db.dao.EditionDao;
import com.sollario.reader_sdk.component.threading.PSThreadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The reader's edition downloads. An edition's PDF replica (a ReaderEdition's PDF URL, or else the
 * edition's URL) is downloaded into the files dir (ps_editions/{guid}.pdf, where NewsstandManager
 * keeps them too), one download per edition at a time; its state is kept in the download store
 * (DownloadEntry) and reported to the edition's progress listeners, which then hear the downloaded
 * edition or the failure; listeners hear the download on the main thread, a removal on a worker.
 */
public class PSEditionManager extends BaseManager {

    private static final String TAG = "PS_" + PSEditionManager.class.getSimpleName();

    /**
     * These states are written to the download store and passed to progressUpdate; PSAutoCleaner
     * purges only DOWNLOADED entries.
     */
    public enum PSDownloadState {
        QUEUED,
        DOWNLOADING,
        DOWNLOADED,
        FAILED
    }

    private final OkHttpClient mClient = new OkHttpClient();
    /** The progress listeners of each edition downloading, by edition guid. */
    private final HashMap<String, List<IContentManager.IContentProgressListener<IContent>>> mListeners = new HashMap<>();

    public PSEditionManager(IReaderManager readerManager) {
        super(readerManager);
    }

    public boolean isInProgress(PageCollection edition) {
        if (edition == null) {
            return false;
        }
        synchronized (mListeners) {
            // A download counts as running while a listener list is registered for the guid, even
            // an empty one left by a get with a null listener.
            return mListeners.containsKey(edition.getId());
        }
    }

    /**
     * Adds a listener to an edition's running download; it hears nothing when none is running.
     */
    public void addDownloadListener(String editionGuid, IContentManager.IContentProgressListener<IContent> listener) {
        synchronized (mListeners) {
            List<IContentManager.IContentProgressListener<IContent>> listeners = mListeners.get(editionGuid);
            // A duplicate listener is not added twice, so it hears each callback once; with no
            // running download the listener is dropped.
            if (listeners != null && listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Downloads the edition; the listener joins a download already running for it.
     */
    public void get(final PageCollection edition, IContentManager.IContentProgressListener<IContent> listener) {
        final String guid = edition.getId();
        synchronized (mListeners) {
            List<IContentManager.IContentProgressListener<IContent>> listeners = mListeners.get(guid);
            // A download for this guid is already running: the new listener shares its remaining
            // callbacks and no second request starts.
            if (listeners != null) {
                if (listener != null && !listeners.contains(listener)) {
                    listeners.add(listener);
                }
                return;
            }
            // The list is registered before the lock is released, so a concurrent get for the same
            // guid joins this download instead of starting another.
            listeners = new ArrayList<>();
            if (listener != null) {
                listeners.add(listener);
            }
            mListeners.put(guid, listeners);
        }
        // A ReaderEdition with a PDF URL uses it; any other PageCollection, or a ReaderEdition
        // without one, uses getUrl().
        final String url = edition instanceof ReaderEdition && ((ReaderEdition) edition).getPdfUrl() != null
                ? ((ReaderEdition) edition).getPdfUrl() : edition.getUrl();
        // QUEUED is posted to listeners from the calling thread, while the QUEUED store record is
        // written later on the worker.
        progress(guid, url, 0, PSDownloadState.QUEUED);
        PSThreadManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                record(guid, PSDownloadState.QUEUED, null);
                download(edition, url);
            }
        }, TAG);
    }

    private void download(final PageCollection edition, String url) {
        final String guid = edition.getId();
        final File file = editionFile(guid);
        try {
            try (Response response = mClient.newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-2xx status becomes an IOException so it takes the same FAILED path as
                // network and file errors.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                record(guid, PSDownloadState.DOWNLOADING, null);
                final ResponseBody body = response.body();
                final long length = body.contentLength();
                file.getParentFile().mkdirs();
                // The body is written to {guid}.pdf.part and renamed at the end, so the .pdf name
                // appears only once the whole body is on disk.
                final File part = new File(file.getPath() + ".part");
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    final byte[] buffer = new byte[64 * 1024];
                    long done = 0;
                    int lastPercent = -1;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // Percent is done*100/length in long arithmetic: 1,000,000 of 2,000,000
                        // bytes gives 50. When contentLength() is not positive (-1 when unknown)
                        // it stays 0.
                        final int percent = length > 0 ? (int) (done * 100 / length) : 0;
                        // Only changes are posted, so a body with a correct length gives one
                        // update per percent step rather than one per 64 KB read, and an unknown
                        // length gives a single 0.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            progress(guid, url, percent, PSDownloadState.DOWNLOADING);
                        }
                    }
                }
                if (!part.renameTo(file)) {
                    throw new IOException("Could not keep " + file);
                }
            }
        } catch (Throwable t) {
            // Any failure, the rename included, marks the store entry FAILED and ends the download
            // for every waiting listener with a CONNECTION_ERROR.
            record(guid, PSDownloadState.FAILED, null);
            final ContentException exception = new ContentException(ContentException.Reason.CONNECTION_ERROR, TAG, t);
            // finish takes the listener list out under the lock before posting, so a get arriving
            // now starts a fresh download rather than joining one that has ended.
            final List<IContentManager.IContentProgressListener<IContent>> listeners = finish(guid);
            PSThreadManager.getInstance().submitOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (IContentManager.IContentProgressListener<IContent> listener : listeners) {
                        listener.failed(exception);
                    }
                }
            });
            return;
        }
        // The edition object is updated in place with its file's directory and name before
        // listeners receive it.
        edition.setContentDir(file.getParent());
        edition.setFileName(file.getName());
        edition.setIsDownloaded(true);
        // The stored location is the full file path; PSAutoCleaner deletes the file at this
        // location when it purges the entry.
        record(guid, PSDownloadState.DOWNLOADED, file.getPath());
        final List<IContentManager.IContentProgressListener<IContent>> listeners = finish(guid);
        PSThreadManager.getInstance().submitOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IContentManager.IContentProgressListener<IContent> listener : listeners) {
                    listener.deliverContent(edition);
                }
            }
        });
    }

    /**
     * Deletes an edition's download: its file and its download store entry. The listener hears
     * null (the edition is not held here) or the failure.
     */
    public void remove(final String editionGuid, final IContentManager.IContentListener<PageCollection> listener) {
        // Runs on a worker and calls the listener on that same worker thread, not on the UI
        // thread.
        PSThreadManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = editionFile(editionGuid);
                    // A missing file is not an error; only a file that exists but cannot be
                    // deleted fails the removal, before the store entry is touched.
                    if (file.exists() && !file.delete()) {
                        throw new IOException("Could not delete " + file);
                    }
                    editionDao().deleteDownloadEntry(editionGuid);
                } catch (Throwable t) {
                    if (listener != null) {
                        listener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, t));
                    }
                    return;
                }
                if (listener != null) {
                    listener.deliverContent(null);
                }
            }
        }, TAG);
    }

    private File editionFile(String editionGuid) {
        // A guid always maps to ps_editions/{guid}.pdf under the files dir, which lets download
        // and remove find the same file.
        return new File(mApplication.getFilesDir(), "ps_editions/" + editionGuid + ".pdf");
    }

    private void progress(String guid, final String url, final int percent, final PSDownloadState state) {
        final List<IContentManager.IContentProgressListener<IContent>> listeners;
        synchronized (mListeners) {
            final List<IContentManager.IContentProgressListener<IContent>> current = mListeners.get(guid);
            // The list is copied under the lock so the UI thread iterates a snapshot while get may
            // still add listeners to the live list.
            listeners = current != null ? new ArrayList<>(current) : new ArrayList<IContentManager.IContentProgressListener<IContent>>();
        }
        PSThreadManager.getInstance().submitOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IContentManager.IContentProgressListener<IContent> listener : listeners) {
                    listener.progressUpdate(url, percent, state);
                }
            }
        });
    }

    private List<IContentManager.IContentProgressListener<IContent>> finish(String guid) {
        synchronized (mListeners) {
            final List<IContentManager.IContentProgressListener<IContent>> listeners = mListeners.remove(guid);
            // An empty list when nothing is registered, so callers can iterate without a null
            // check.
            return listeners != null ? listeners : new ArrayList<IContentManager.IContentProgressListener<IContent>>();
        }
    }

    private EditionDao editionDao() {
        return EditionDatabase.getInstance(mApplication).editionDao();
    }

    /**
     * Notes the download's state in the download store; a store failure is reported and the
     * download goes on.
     */
    private void record(String guid, PSDownloadState state, String location) {
        try {
            // Each call upserts a whole new entry for the guid, so a later state replaces the
            // earlier one, with a fresh timestamp and the given location (null except for
            // DOWNLOADED).
            final DownloadEntry entry = new DownloadEntry();
            entry.setEditionGuid(guid);
            entry.setState(state);
            entry.setTimestamp(System.currentTimeMillis());
            entry.setContentOptions(new ContentOptions());
            entry.setZipLocation(location);
            editionDao().upsert(entry);
        } catch (Throwable t) {
            // Store errors go to ReaderManager.reportError instead of being thrown, so a failed
            // write never stops or fails the download itself.
            ReaderManager.reportError(new ContentException(ContentException.Reason.CACHE_ERROR, TAG, t));
        }
    }
}
