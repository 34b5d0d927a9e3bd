package com.sollario.reader_sdk.component.path;

import android.text.TextUtils;

import com.sollario.reader_sdk.IReaderManager;
import com.sollario.reader_sdk.component.content.BaseManager;

import java.io.File;

/**
 * The reader's folders: temporary files under the cache dir's "ps_temp".
 */
public class PSPathManager extends BaseManager implements IPathManager {

    public PSPathManager(IReaderManager readerManager) {
        super(readerManager);
    }

    /**
     * Empty names are skipped, so a missing publication id gives the shared folder.
     */
    @Override
    public String getTempDirFor(String... names) {
        File dir = new File(mApplication.getCacheDir(), "ps_temp");
        for (String name : names) {
            if (!TextUtils.isEmpty(name)) {
                dir = new File(dir, name);
            }
        }
        dir.mkdirs();
        return dir.getPath();
    }
}
