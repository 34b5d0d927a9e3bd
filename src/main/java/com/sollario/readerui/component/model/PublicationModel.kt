package com.sollario.readerui.component.model

import com.sollario.reader_sdk.component.`object`.content.ReaderEdition

/** A publication of the newsstand and its editions, latest first. */
data class PublicationModel(
    val id: String,
    val name: String?,
    val editions: List<ReaderEdition>
)
