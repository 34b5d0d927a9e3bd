/*
 * Converts config Sections into checkable menu items and checks sections and facets against the
 * stored site map. It also resolves relative URLs against a domain's origin, maps content access
 * types to preference access, and starts an activity by class.
 */
package com.sylavel.handset.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.content2.getStoredSiteMap
import app.selritia.util.toSortedSections
import app.news.ContentSection
import app.news.LocalAccessType
import app.news.RemoteAccessType
import app.news.ThirdPartyAccessType
import app.sports.model.CheckableMenuData
import com.news.c3po.Facet
import com.news.c3po.models.LocalAccess
import com.news.c3po.models.PreferenceAccess
import com.news.c3po.models.RemoteAccess
import com.sylavel.api.config.flatten
import com.sylavel.api.config.model.Section
import com.sylavel.api.config.model.authors.Author
import java.net.URI
import kotlin.reflect.KClass

fun Section.toSectionItem(): CheckableMenuData {
    // Sub-sections are converted first, recursively, so the whole tree becomes nested menu data.
    // Author entries become leaf items named "Unknown author" when the name is missing.
    val subSections = this.subSections?.toSectionItems() ?: emptyList()
    return when (this) {
        is Author -> CheckableMenuData(
            title = this.name ?: "Unknown author",
            id = this.slug.orEmpty(),
            additionalData = this
        )
        else -> {
            val actualSlug = if(isSitemapContentAuthor()) this.sitemapContentType.value else this.slug
            // This mutates the section: for sitemap content authors the slug is replaced by the
            // content type value, so later slug lookups on this object see the new value.
            this.slug = actualSlug
            CheckableMenuData(
                title = title.orEmpty(),
                id = actualSlug.orEmpty(),
                subMenu = subSections,
                additionalData = this
            )
        }
    }
}

fun List<Section>.toSectionItems(): List<CheckableMenuData> {
    return this.map { it.toSectionItem() }
}

fun Context.findSectionBySlug(slug: String): Section? {
    // Only top-level sections are searched here, while filterFacetsBySections flattens the tree
    // and so matches at any depth.
    return getStoredSiteMap(this)?.sections?.firstOrNull {
        it.slug == slug
    }
}

fun Set<Facet>.filterFacetsBySections(context: Context): Set<Facet> {
    // With no stored site map, the section list is empty and every facet is filtered out.
    val sections = getStoredSiteMap(context)?.sections.orEmpty().flatten()
    return filter {
        sections.any { section ->
            section.slug == it.facetId
        }
    }.toSet()
}

fun Set<Facet>.toSectionList(context: Context): List<Section> {
    return toSortedSections()
}

fun resolveUrl(url: String?, domain: String?): String? = when {
    url == null -> null
    url.isRelativeUrl() -> domain?.extractOrigin()?.let { url.prefixWithDomain(it) } ?: url
    else -> url
}

fun String.isRelativeUrl() = !startsWith("http://") && !startsWith("https://")

fun String.extractOrigin() = URI(this).run {
    "$scheme://${host}"
}

fun String.prefixWithDomain(domain: String) = replace(
    this, "$domain$this"
)

fun ContentSection.toPreferenceAccess(): PreferenceAccess? =
    when (this) {
        // Local access maps to LocalAccess, remote and third-party access map to RemoteAccess, and
        // any other type yields null.
        LocalAccessType -> LocalAccess
        RemoteAccessType, ThirdPartyAccessType -> RemoteAccess
        else -> null
    }

fun Context.openActivity(clazz: KClass<out Activity>) {
    ContextCompat.startActivity(
        this,
        Intent(this, clazz.java),
        null
    )
}
