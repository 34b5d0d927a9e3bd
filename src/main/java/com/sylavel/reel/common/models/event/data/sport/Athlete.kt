package com.sylavel.reel.common.models.event.data.sport

import com.news.screens.models.Image
import com.news.screens.models.styles.Text

/**
 * A competitor that is one person, as the player-stats frame shows it.
 */
open class Athlete(
        id: Text?,
        name: Text?,
        shortName: Text?,
        code: Text?,
        logoUrlSmall: Image?,
        details: List<Text>?,
        stats: List<Text>?
) : Competitor(id, name, shortName, code, logoUrlSmall, details, stats)
