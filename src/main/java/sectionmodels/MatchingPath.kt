package sectionmodels

import app.home.data.AllSectionsData

/**
 * One path of the all-sections tree that the search matched: the sections from the first level
 * below the parent down to the matching one, in order (its last item is the match).
 */
data class MatchingPath(val items: List<AllSectionsData>)
