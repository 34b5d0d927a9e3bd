package com.lanrinex.makunatlib;

/**
 * Extra keys of the library's broadcast intents.
 */
public class IntentKeys {
    public static final String RESULT = "result";
    public static final String MESSAGE = "message";
}
