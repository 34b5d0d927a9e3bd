package com.sollario.reader_sdk;

/**
 * One of the reader's managers. After all managers are created, each one finishes its setup in
 * postInitSetup, when the others can be reached.
 */
public interface IManager {

    void postInitSetup();
}
