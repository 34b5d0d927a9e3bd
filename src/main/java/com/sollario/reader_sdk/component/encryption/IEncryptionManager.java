package com.sollario.reader_sdk.component.encryption;

import com.sollario.reader_sdk.IManager;

/**
 * Decrypts the reader's protected content (replica page images).
 */
public interface IEncryptionManager extends IManager {

    byte[] decryptImage(byte[] data, String key) throws Exception;
}
