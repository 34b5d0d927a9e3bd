package com.dorvinor.smediapdf.util;

import com.dorvinor.library.util.FileUtil;

/**
 * Where the reader finds the documents: the library's unpacked issues, one folder a file key.
 */
public class StoragePaths {

    public static String getBaseDir() {
        return FileUtil.getFeedsDir();
    }
}
