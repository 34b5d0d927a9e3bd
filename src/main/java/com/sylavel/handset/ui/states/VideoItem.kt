package com.sylavel.handset.ui.states

/**
 * A video of a list or carousel: the same model as the TV hub's (dttv.model.VideoItem), under the
 * name the Handset's screens import.
 */
typealias VideoItem = com.sylavel.taldatia.dttv.model.VideoItem
