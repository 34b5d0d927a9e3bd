/*
 * Stores cache entries on disk, one folder per key under the base folder, each holding a data file
 * and optional expires and etag files. A write first removes the key's folder, then saves the data
 * to a temporary file that is renamed into place. Only if the data write succeeds does it store
 * the expiry time and the etag. A read checks that the entry exists and, unless expired content is
 * allowed, that it has not expired, then loads text or a serialized object. Reading, writing and
 * removing an entry lock on the instance.
 */
package com.news.screens.repository.persistence;

import com.news.screens.repository.persistence.domain.DomainKeyProvider;
import com.news.screens.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

public class LocalFileStorageProvider implements StorageProvider {

    /**
     * Names handed to WhitelistedObjectInputStream when serialized entries are read; the
     * three-argument constructor replaces this default set.
     */
    private Set<String> whitelist = new HashSet<>(
            Arrays.asList("java", "com.news.screens", "com.sylavel.newskit"));
    /**
     * Each thread gets its own 1024-char scratch buffer, reused by read, so threads never share
     * one array and no read allocates a new one.
     */
    private static final ThreadLocal<char[]> ioBuffer = new ThreadLocal<char[]>() {
        @Override
        protected char[] initialValue() {
            return new char[1024];
        }
    };
    private static final String DATA = "data";
    private static final String ETAG = "etag";
    private static final String EXPIRES = "expires";
    private final File baseFolder;
    /**
     * Counter for temporary file names, seeded with the construction time and incremented on each
     * safeWrite; safeWrite runs only inside write's synchronized block.
     */
    private long tempFileNameBase = System.currentTimeMillis();
    private DomainKeyProvider domainKeyProvider;

    public LocalFileStorageProvider(File baseFolder, DomainKeyProvider domainKeyProvider) {
        this.baseFolder = baseFolder;
        this.domainKeyProvider = domainKeyProvider;
    }

    public LocalFileStorageProvider(File baseFolder, Set<String> whitelist, DomainKeyProvider
            domainKeyProvider) {
        this.baseFolder = baseFolder;
        this.whitelist = whitelist;
        this.domainKeyProvider = domainKeyProvider;
    }

    private File dataFileForKey(String key) {
        File folder = folderForKey(key);
        File dataFile = new File(folder, DATA);
        return dataFile;
    }

    private File etagFileForKey(String key) {
        File folder = folderForKey(key);
        File etagFile = new File(folder, ETAG);
        return etagFile;
    }

    private File expiresFileForKey(String key) {
        File folder = folderForKey(key);
        File expiresFile = new File(folder, EXPIRES);
        return expiresFile;
    }

    /**
     * Every path helper goes through here, so even looking up a key's data, etag or expires file
     * creates its folder. mkdirs returns false when the folder already exists, so the warning also
     * appears for existing entries.
     */
    private File folderForKey(String key) {
        File folder = new File(baseFolder, key);
        boolean result = folder.mkdirs();
        if (result == false) {
            Timber.w("Failed to create the folder %s", folder);
        }
        return folder;
    }

    /**
     * Compares the stored millisecond timestamp with the current time, so expires 1000 at time
     * 1500 is expired. A missing file or unparsable content counts as not expired. An empty file,
     * as written for a null expiry, makes readLine return null, and parseLong then throws into the
     * catch.
     */
    private boolean isExpired(File expiresFile) throws IOException {
        if (!expiresFile.exists())
            return false;

        BufferedReader br = new BufferedReader(new FileReader(expiresFile));
        try {
            long expires = Long.parseLong(br.readLine());
            return System.currentTimeMillis() > expires;
        } catch (NumberFormatException e) {
            Timber.e(e);
            return false;
        } finally {
            br.close();
        }
    }

    /**
     * Deletes everything inside a directory, depth first, but leaves the directory itself; callers
     * delete the top folder when it must go too.
     */
    private void removeRecursive(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                if (child.isDirectory()) {
                    removeRecursive(child);
                }
                if (!child.delete()) {
                    Timber.w("Failed to delete the file %s", child);
                }
            }
        } else {
            if (!file.delete()) {
                Timber.w("Failed to delete the file %s", file);
            }
        }
    }

    // Writes to a temporary file first and then renames it over the target file.
    private boolean safeWrite(File file, Serializable data) throws IOException {
        // Returns true when writeObject completed and false when it threw and the error was
        // logged; write uses this result to decide whether to store the expiry and etag.
        File temp = new File(file.getParentFile(), "temp" + (tempFileNameBase++));
        boolean errorWriting = false;
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(temp));
        try {
            try {
                out.writeObject(data);
                errorWriting = true;
            } catch (IOException ioE) {
                Timber.e(ioE, "error writing");
            }
        } finally {
            out.close();
        }
        temp.renameTo(file);
        return errorWriting;
    }

    /**
     * Text counterpart of the serializable overload, with the same true-on-success result and the
     * same temp-file rename.
     */
    private boolean safeWrite(File file, String data) throws IOException {
        boolean errorWriting = false;
        File temp = new File(file.getParentFile(), "temp" + (tempFileNameBase++));
        FileWriter wr = new FileWriter(temp);
        try {
            try {
                wr.write(data);
                errorWriting = true;
            } catch (Exception e) {
                Timber.e(e, "error writing");
            }
        } finally {
            wr.close();
        }
        temp.renameTo(file);
        return errorWriting;
    }

    @Override
    public boolean exists(String key) {
        boolean exists;
        synchronized (this) {
            File file = new File(new File(baseFolder, key), DATA);
            exists = file.exists();
        }
        return exists;
    }

    @Override
    public int getEntryCount() {
        // Counts every child of the base folder, with each stored key adding one folder.
        return (baseFolder.listFiles().length);
    }

    @Override
    public String getEtag(String key) throws IOException {
        // Returns null when there is no etag file, or when the file is empty as written for a null
        // etag, because readLine then yields null.
        String etag = null;
        File f = etagFileForKey(key);
        if (f.exists()) {
            BufferedReader br = new BufferedReader(new FileReader(f));
            try {
                etag = br.readLine();

            } catch (NumberFormatException e) {
                Timber.e(e);
            } finally {
                br.close();
            }
        }

        return etag;
    }

    @Override
    public boolean isExpired(String key) throws IOException {
        File expiresFile = expiresFileForKey(key);
        // Unlike the private overload, this reports a key with no expires file as expired; a key
        // whose file is empty or unparsable is not expired.
        return (!expiresFile.exists()) || isExpired(expiresFile);
    }

    @Override
    public String read(String key, boolean allowExpired) throws IOException {
        String result = null;
        synchronized (this) {
            // exists and isExpired take this same lock again, which Java allows. With allowExpired
            // true, the expiry is never consulted.
            if (this.exists(key) && (allowExpired || !this.isExpired(key))) {
                File file = dataFileForKey(key);

                if (file.exists()) {
                    FileReader fr = new FileReader(file);
                    // The file length in bytes only presizes the writer; the loop stops when read
                    // returns -1 at end of file.
                    StringWriter sw = new StringWriter((int) file.length());
                    try {
                        BufferedReader br = new BufferedReader(fr);
                        char[] buffer = ioBuffer.get();
                        int chunkSize = 0;
                        while ((chunkSize = br.read(buffer)) > 0)
                            sw.write(buffer, 0, chunkSize);
                        sw.close();
                    } finally {
                        fr.close();
                    }
                    result = sw.toString();
                }

            }
        }
        return result;
    }

    @Override
    public synchronized Serializable readSerializable(String key, boolean allowExpired) throws IOException {
        Serializable result = null;
        if (this.exists(key) && (allowExpired || !this.isExpired(key))) {
            File file = dataFileForKey(key);

            if (file.exists()) {
                // Deserialization goes through WhitelistedObjectInputStream with the configured
                // set. A ClassNotFoundException yields null instead of propagating, while I/O
                // errors still propagate.
                try (FileInputStream fis = new FileInputStream(file);
                     WhitelistedObjectInputStream ois = new WhitelistedObjectInputStream(fis,
                        whitelist)) {
                    result = (Serializable) ois.readObject();
                } catch (ClassNotFoundException e) {
                    result = null;
                }
            }

        }
        return result;
    }

    @Override
    public void remove(String key) {
        synchronized (this) {
            File folder = folderForKey(key);
            if (!folder.exists())
                return;
            // removeRecursive only empties the folder, so the folder itself is deleted in the next
            // step.
            removeRecursive(folder);
            if (folder.isDirectory() && folder.exists())
                folder.delete();
        }
    }

    @Override
    public void removeAllExpiredContent() {
        // Each child name of the base folder is treated as a key; an I/O failure on one key is
        // logged and the loop moves on to the next.
        for (File file : baseFolder.listFiles()) {
            try {
                String key = file.getName();
                if (isExpired(key)) {
                    this.remove(key);
                }
            } catch (IOException e) {
                Timber.e(e, "Failed deleting file: %s", file.getPath());
            }
        }
    }

    @Override
    public void removeAllPersistedContent() {
        synchronized (this) {
            removeRecursive(baseFolder);
        }
    }

    @Override
    public void removeDomainContent(String domain) {
        File[] files = baseFolder.listFiles();
        for (File file : files) {
            String key = file.getName();
            // The domain provider maps each folder name back to its domain, and every matching key
            // is removed through remove.
            if (domainKeyProvider.getDomainFromKey(key).equals(domain)) {
                remove(key);
            }
        }
    }

    @Override
    public void write(String key, Serializable data,
                      Long expires, String etag) throws IOException {
        synchronized (this) {
            if (Util.isEmpty(key))
                throw new IllegalArgumentException("Key is empty");
            // The old entry is wiped first, so a null payload just deletes the key and a new entry
            // never inherits old expires or etag files.
            this.remove(key);
            if (data == null) {
                return;
            }
            boolean errorWriting;
            errorWriting = safeWrite(dataFileForKey(key), data);
            // If the data write failed, the expiry and etag are skipped. A null expires or etag is
            // stored as an empty file, which reads back as not expired and as a null etag.
            if (!errorWriting) {
                return;
            }
            safeWrite(expiresFileForKey(key), expires == null ? "" : Long.toString(expires));
            safeWrite(etagFileForKey(key), etag == null ? "" : etag);
        }
    }

    @Override
    public void write(String key, String data,
                      Long expires, String etag) throws IOException {
        synchronized (this) {
            if (Util.isEmpty(key))
                throw new IllegalArgumentException("Key is empty");
            this.remove(key);
            // An empty string, like null, leaves the key removed and writes nothing.
            if (data == null || Util.isEmpty(data)) {
                return;
            }
            boolean errorWriting;
            errorWriting = safeWrite(dataFileForKey(key), data);
            if (!errorWriting) {
                return;
            }
            safeWrite(expiresFileForKey(key), expires == null ? "" : Long.toString(expires));
            safeWrite(etagFileForKey(key), etag == null ? "" : etag);
        }
    }
}
