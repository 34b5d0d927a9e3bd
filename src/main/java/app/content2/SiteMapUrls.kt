package app.content2

import android.content.Context
import com.sylavel.api.config.model.authors.Authors
import com.sylavel.api.config.model.sitemap.SiteMap
import com.sylavel.api.config.model.teams.Teams
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.AppUtils
import com.sylavel.heraldsun.R

/**
 * The site map stored by the last start, or null before the first one stored it.
 */
fun getStoredSiteMap(context: Context): SiteMap? = AppPreferences.getSiteMap(context)

fun getStoredTeams(context: Context): Teams? = AppPreferences.getTeams(context)

fun getStoredAuthors(context: Context): Authors? = AppPreferences.getAuthors(context)

/** The site map; with AppUtils.LOCAL_SERVER_PORT set, at the server on this machine (as the locations file is). */
fun getSitemapJsonUrl(context: Context): String = if (AppUtils.LOCAL_SERVER_PORT.isEmpty()) configJsonUrl(context, R.string.url_sitemap_config)
    else String.format(context.getString(R.string.url_sitemap_config), AppUtils.getBaseDomain(context))

fun getTeamsJsonUrl(context: Context): String = configJsonUrl(context, R.string.url_teams_config)

fun getAuthorsJsonUrl(context: Context): String = configJsonUrl(context, R.string.url_authors_config)

fun getCommonConfigJsonUrl(context: Context): String = configJsonUrl(context, R.string.url_common_config)

fun getDeliciousTermsJsonUrl(context: Context): String = configJsonUrl(context, R.string.url_delicious_terms_config)

/** The locations file; with AppUtils.LOCAL_SERVER_PORT set, at the server on this machine (as the menu config is). */
fun getLocationsJsonUrl(context: Context): String = if (AppUtils.LOCAL_SERVER_PORT.isEmpty()) configJsonUrl(context, R.string.url_locations_config)
    else String.format(context.getString(R.string.url_locations_config), AppUtils.getBaseDomain(context))

/**
 * The selected environment's prefix (sitemap_config_url_prefix, by env mode) put into the URL
 * template; an env mode outside the array takes the first prefix.
 */
private fun configJsonUrl(context: Context, template: Int): String {
    val prefixes = context.resources.getStringArray(R.array.sitemap_config_url_prefix)
    val env = AppPreferences.getEnvMode(context)
    return String.format(context.getString(template), prefixes[if (env in prefixes.indices) env else 0])
}

/**
 * The info page URL of the author with this id, looked up in [authors] (the stored authors when
 * null); "" for an author not listed.
 */
fun getAuthorInfoUrl(context: Context, authors: Authors?, authorId: String): String =
    (authors ?: getStoredAuthors(context))?.authors?.firstOrNull { it.authorId == authorId }?.url.orEmpty()
