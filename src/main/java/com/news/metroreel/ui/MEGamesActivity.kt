package com.news.metroreel.ui

/**
 * The games theater (MERouter's GAMES navigation); its games open in the web view.
 */
class MEGamesActivity : MEBaseCollectionActivity() {

    companion object {
        const val TYPE = "gamesActivity"
    }
}
