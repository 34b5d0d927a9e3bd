/*
 * Downloads one URL into a file named after the URL path's last segment, reporting every chunk and
 * state change to observers and the final COMPLETE or ERROR to the listener. resume() moves the
 * state to DOWNLOADING and starts a worker thread; pause() or queue() make the worker's copy loop
 * stop. Each start joins the previous worker first, and a worker that is no longer the current
 * thread stops writing and reports nothing, so two threads never write the file at once. A restart
 * continues from the file's length using an HTTP Range request.
 */
package com.dorvinor.library.util;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL into a directory on its own thread, resuming from the bytes already on disk.
 * A new downloader waits, queued, until resume() starts it.
 */
public class HttpDownloader extends Downloader implements Runnable {
    private final URL url;
    private final File file;
    private final DownloadListener listener;
    private final String feedId;
    /**
     * Volatile because the worker thread reads it while pause(), resume() and queue() write it
     * from other threads.
     */
    private volatile int state = QUEUED;
    /**
     * Stays -1 until a reply gives a content length; getProgress() reports 0 until then.
     */
    private long size = -1;
    private long downloaded;
    private Thread thread;

    public HttpDownloader(URL url, String destination, DownloadListener listener, String feedId) {
        this.url = url;
        this.file = new File(destination, new File(url.getPath()).getName());
        this.listener = listener;
        this.feedId = feedId;
    }

    private synchronized void start() {
        // Example: pause() then resume() before the old worker has left its loop: the new thread
        // waits for the old one, which exits because isCurrent() is false for it, then continues
        // from the file's current length.
        final Thread previous = thread;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (previous != null) {
                    try {
                        previous.join();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                HttpDownloader.this.run();
            }
        });
        thread.start();
    }

    private synchronized boolean isCurrent() {
        return thread == Thread.currentThread();
    }

    private void changeState(int newState) {
        state = newState;
        setChanged();
        notifyObservers();
    }

    @Override
    public void run() {
        try {
            file.getParentFile().mkdirs();
            // The bytes already on disk are the resume offset.
            downloaded = file.exists() ? file.length() : 0;
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            if (downloaded > 0) {
                conn.setRequestProperty("Range", "bytes=" + downloaded + "-");
            }
            conn.connect();
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                // A 200 reply means the server sent the whole body, so writing restarts at byte 0.
                downloaded = 0;
            } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                throw new java.io.IOException("HTTP " + code);
            }
            if (conn.getContentLength() >= 0) {
                // Example: 4000 bytes on disk and a 206 reply of 6000 bytes give a size of 10000;
                // after 1000 more bytes getProgress() returns 50.
                size = downloaded + conn.getContentLength();
            }
            try (InputStream in = conn.getInputStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.seek(downloaded);
                byte[] buffer = new byte[8192];
                int read;
                while (state == DOWNLOADING && isCurrent() && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    downloaded += read;
                    // Re-sent on every chunk only so observers can redraw the progress.
                    changeState(DOWNLOADING);
                }
            }
            // The loop also ends on pause or on a newer worker; only a download that reached end
            // of stream is marked COMPLETE.
            if (state == DOWNLOADING && isCurrent()) {
                changeState(COMPLETE);
            }
        } catch (Exception e) {
            if (state == DOWNLOADING && isCurrent()) {
                changeState(ERROR);
            }
        }
        // A pause, queue or newer worker ends the run without telling the listener.
        if (listener != null && isCurrent() && (state == COMPLETE || state == ERROR)) {
            listener.onDownloadEnded(feedId, state);
        }
    }

    public File getFile() {
        return file;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public float getProgress() {
        return size > 0 ? downloaded * 100f / size : 0;
    }

    @Override
    public String getFeedId() {
        return feedId;
    }

    @Override
    public void queue() {
        // Changes the state without notifying observers; a running copy loop stops at its next
        // check because the state is no longer DOWNLOADING.
        state = QUEUED;
    }

    @Override
    public void pause() {
        if (state == DOWNLOADING || state == QUEUED) {
            changeState(PAUSED);
        }
    }

    @Override
    public void resume() {
        // Starts from QUEUED, PAUSED, ERROR or CANCELLED; a running or finished download is left
        // alone.
        if (state != DOWNLOADING && state != COMPLETE) {
            changeState(DOWNLOADING);
            start();
        }
    }

    @Override
    public void release() {
        // Only detaches observers; a running worker thread carries on.
        deleteObservers();
    }
}
