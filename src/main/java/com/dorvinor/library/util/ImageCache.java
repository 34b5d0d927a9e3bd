/*
 * Keeps cover images on disk under the cache directory's "covers" folder, one file per URL, named
 * after the hex of the URL's hashCode. cache() sets that directory and fetches in the background;
 * isCached() and getCachedFile() only look up the file.
 */
package com.dorvinor.library.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Cover images kept on disk (in the app's cache directory), one file per URL.
 */
public class ImageCache {
    private static File dir;

    private static File fileFor(String url) {
        return new File(dir, Integer.toHexString(url.hashCode()));
    }

    public static boolean isCached(String url) {
        // False until cache() has set the directory at least once.
        return dir != null && url != null && fileFor(url).exists();
    }

    public static File getCachedFile(String url) {
        return fileFor(url);
    }

    /**
     * Fetches the URL into the cache on a background thread.
     */
    public static void cache(Context context, final String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        dir = new File(context.getCacheDir(), "covers");
        dir.mkdirs();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File target = fileFor(url);
                // The download is written to a ".part" file and renamed only after it completes,
                // so isCached() never sees a half-written image; a failed fetch deletes the
                // partial file.
                File part = new File(target.getPath() + ".part");
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } catch (Exception e) {
                    Log.w("ImageCache", "cache " + url, e);
                    part.delete();
                    return;
                }
                part.renameTo(target);
            }
        }).start();
    }
}
