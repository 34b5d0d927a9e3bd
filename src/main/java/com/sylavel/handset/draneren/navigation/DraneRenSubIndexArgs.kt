package com.sylavel.handset.draneren.navigation

/**
 * What the Handset Watch tab hands to its sub-index ("see more") page: the same JSON as the TV
 * hub's sub-index arguments, under the name the Handset's screens import.
 */
typealias DraneRenSubIndexArgs = com.sylavel.taldatia.dttv.navigation.DTTVSubIndexArgs
