package com.sylavel.handset.utils;

/**
 * The pages of the legacy settings screen (SettingsActivity): each opens a page, a dialog or a
 * screen of its own. It travels in the "goto_page" extra, so it stays Serializable (as enums are).
 */
public enum SettingsPage {
    ABOUT,
    NOTIFICATION,
    FONT_SIZE,
    TERMS,
    PRIVACY,
    FAQ,
    NIELSEN,
    DELETE_MY_ACCOUNT,
    CAPI,
    LONG_FORM,
    AB_TESTING_VARIANTS
}
