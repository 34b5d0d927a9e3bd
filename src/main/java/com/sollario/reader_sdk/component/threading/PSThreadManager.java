package com.sollario.reader_sdk.component.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the reader's work: background tasks on a shared pool, view updates on the main thread.
 */
public final class PSThreadManager {

    private static PSThreadManager sInstance;

    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private PSThreadManager() {
    }

    public static synchronized PSThreadManager getInstance() {
        if (sInstance == null) {
            sInstance = new PSThreadManager();
        }
        return sInstance;
    }

    public void submit(Runnable task) {
        mExecutor.execute(task);
    }

    /**
     * The name tells the task apart in thread dumps while it runs.
     */
    public void submit(final Runnable task, final String name) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Thread thread = Thread.currentThread();
                String previous = thread.getName();
                thread.setName(name);
                try {
                    task.run();
                } finally {
                    thread.setName(previous);
                }
            }
        });
    }

    public void submitOnUiThread(Runnable task) {
        mMainHandler.post(task);
    }
}
