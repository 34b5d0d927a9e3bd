package com.sollario.readerui.component.model

/** The publications the newsstand offers, as the server groups them. */
data class PublicationGroup(
    val id: String?,
    val name: String?,
    val publications: List<PublicationModel>
)
