package com.sylavel.reel.common.models.thing

import com.news.screens.models.styles.Text

/**
 * Something the feed names: an event, a competitor, an athlete.
 */
interface Thing {
    val id: Text?
    val name: Text?
}
