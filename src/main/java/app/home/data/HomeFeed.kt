package app.home.data

/** The home feed, as the section that OpenSectionAction hands to the layout's section opener. */
object HomeFeed
