/*
 * Builds the download and feeds paths under the root set by init() and deletes, or unpacks zip
 * archives into, those directories. Call init() before any path method.
 */
package com.dorvinor.library.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Where downloaded archives and unpacked issues live, under the app's files directory (set by
 * init), and the file operations on them.
 */
public class FileUtil {
    /**
     * Empty until init() runs, so earlier calls get relative paths such as "downloads/".
     */
    private static String root = "";

    public static void init(Context context) {
        root = context.getFilesDir().getAbsolutePath() + File.separator;
    }

    public static String getDownloadDir() {
        return root + "downloads" + File.separator;
    }

    public static String getFeedsDir() {
        return root + "feeds" + File.separator;
    }

    /**
     * A name relative to the feeds directory is taken there; an absolute path as it stands.
     */
    public static void deleteDirectory(String path) {
        if (path == null) {
            return;
        }
        // Example: "issue42" becomes "<root>feeds/issue42", while "/tmp/x" is used unchanged.
        File dir = path.startsWith(File.separator) ? new File(path) : new File(getFeedsDir(), path);
        deleteRecursive(dir);
    }

    /**
     * A name relative to the download directory is taken there; an absolute path as it stands.
     */
    public static void deleteFile(String path) {
        if (path == null) {
            return;
        }
        File file = path.startsWith(File.separator) ? new File(path) : new File(getDownloadDir(), path);
        file.delete();
    }

    /**
     * Children are deleted first because File.delete() fails on a directory that is not empty;
     * listFiles() is null for a plain file or a missing path, which ends the recursion.
     */
    private static void deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }

    public static void unzip(File zipFile, File targetDir) throws IOException {
        targetDir.mkdirs();
        try (ZipInputStream zip = new ZipInputStream(new java.io.FileInputStream(zipFile))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            // The trailing separator stops a sibling such as "<root>feeds2/a" from passing a
            // prefix check against "<root>feeds".
            String targetPath = targetDir.getCanonicalPath() + File.separator;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(targetDir, entry.getName());
                String outPath = out.getCanonicalPath();
                // The second clause accepts an entry that resolves to the target directory itself,
                // such as "./".
                if (!outPath.startsWith(targetPath) && !(outPath + File.separator).equals(targetPath)) {
                    throw new IOException("Zip entry outside target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // An archive may list a file before, or without, its directory entry, so parents
                // are created here.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int read;
                    // read() on a ZipInputStream returns -1 at the end of the current entry, so
                    // this loop copies exactly one entry.
                    while ((read = zip.read(buffer)) != -1) {
                        os.write(buffer, 0, read);
                    }
                }
            }
        }
    }
}
