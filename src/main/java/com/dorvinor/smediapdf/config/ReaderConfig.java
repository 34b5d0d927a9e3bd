package com.dorvinor.smediapdf.config;

/**
 * Settings of the open document, given by the intent that opens the reader.
 */
public class ReaderConfig {
    /**
     * 7 shows article boxes, 0 none.
     */
    public static int articleBoxMode = 7;
    public static String folderName;
}
