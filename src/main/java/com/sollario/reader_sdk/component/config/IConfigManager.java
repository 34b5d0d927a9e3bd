package com.sollario.reader_sdk.component.config;

import com.sollario.reader_sdk.IManager;
import com.sollario.reader_sdk.component.object.config.PSConfig;

/**
 * Holds the reader's configuration (PSConfig).
 */
public interface IConfigManager extends IManager {

    /** The configuration the app set; null until it sets one. */
    PSConfig getConfig();

    void setConfig(PSConfig config);
}
