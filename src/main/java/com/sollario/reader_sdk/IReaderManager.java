package com.sollario.reader_sdk;

/**
 * The reader that owns the managers; each manager is created with it.
 */
public interface IReaderManager {
}
