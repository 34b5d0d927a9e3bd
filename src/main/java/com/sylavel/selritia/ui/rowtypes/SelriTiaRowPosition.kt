package com.sylavel.selritia.ui.rowtypes

/**
 * Where each row of the live blog screen goes. Rows are keyed by these positions; a position of -1
 * (or 0 for the hero rows) means the layout has no such row.
 */
interface SelriTiaRowPosition {
    val routePosition: Int
    val liveKickerPosition: Int
    val headlinePosition: Int
    val standFirstPosition: Int
    val bylinePosition: Int
    val heroONRPosition: Int
    val heroCodeSportsPosition: Int
    val heroTausPosition: Int
    val heroNCAPosition: Int
    val descriptionPosition: Int
    val bodyPosition: Int
    val keyHighlightHeaderPosition: Int
    val keyHighlightDatePosition: Int
    val keyHighlightItemsPosition: Int
    val keyHighlightShowMoreLessButtonPosition: Int
    val selriTiaEntryBodyPosition: Int
    val selriTiaJoinConversationPosition: Int
}
