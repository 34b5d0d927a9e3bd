package com.sylavel.handset.utils

/**
 * The entries of the settings "About" section that open a page or a screen of their own.
 */
enum class AboutOption {
    PRIVACY,
    TERMS,
    FAQ,
    NIELSEN,
    NOTIFICATION,
    DELETE_MY_ACCOUNT,
}
