/*
 * Returns a new list of the Utility entries whose isEnabled is true, keeping their order.
 */
package app.home

import com.sylavel.taldatia.repo.model.config.Utility

fun List<Utility>.filterEnabled() = filter { it.isEnabled }
