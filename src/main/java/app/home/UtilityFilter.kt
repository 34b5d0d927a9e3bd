package app.home

import com.sylavel.api.config.model.Utility

/**
 * Keeps order; an empty or all-disabled list gives an empty list.
 */
fun List<Utility>.filterEnabled() = filter { it.isEnabled }
