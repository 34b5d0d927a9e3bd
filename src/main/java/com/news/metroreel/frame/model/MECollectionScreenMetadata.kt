/*
 * Extends CollectionScreenMetadata with collection fields: title, thumbnail, route, share and paid
 * status, channel and episode details, and personalised navigation; it adds no behaviour.
 */
package com.news.metroreel.frame.model

import com.news.metroreel.model.MyLocalLocation
import com.news.metroreel.model.MyNewsSection
import com.news.metroreel.model.PersonalisedNavigation
import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionScreenMetadata

/**
 * The five MutableList fields are non-null and mutable, so callers can change the local locations,
 * sections, teams and journalists in place; isCategorySlugRequired is the only non-null flag.
 */
open class MECollectionScreenMetadata(
    val title: Text?,
    val thumbnail: Image?,
    val route: String?,
    val shareUrl: String?,
    val paidStatus: String?,
    val myLocalLocations: MutableList<MyLocalLocation>,
    val myLocalDefaultLocations: MutableList<MyLocalLocation>,
    val mySections: MutableList<MyNewsSection>,
    val myTeams: MutableList<MyNewsSection>,
    val myJournalists: MutableList<MyNewsSection>,
    val type: String?,
    val isCategorySlugRequired: Boolean,
    val channelTitle: String?,
    val channelCategory: String?,
    val episodeId: String?,
    val episodeTitle: String?,
    val canFollowRoute: Boolean?,
    val personalisedNavigations: List<PersonalisedNavigation>?
) : CollectionScreenMetadata()
