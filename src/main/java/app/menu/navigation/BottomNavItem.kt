/*
 * Defines a closed set of seven bottom navigation destinations, each a data object implementing
 * NavDestination. Every object supplies a route string, unselected and selected icons wrapped in
 * NavIcon.ComposableIcon from BottomNavIcons, and a label string resource that is also its content
 * description id. Every object also sets default label typography, a one-line label limit and an
 * analytics name. Because the class is sealed, a Kotlin when over BottomNavItem is exhaustive, so
 * adding an object forces every such when to handle it. Route, analytics name and toString are
 * three separate identifiers per object, and they often differ in spelling.
 */
package app.menu.navigation

import com.sylavel.heraldsun.R
import designsystem.components.NavDestination
import designsystem.components.NavIcon
import fonts.AppFonts
import textstyle.TextOverflow
import typography.FontFamily
import typography.FontStyle
import typography.FontWeight

/**
 * Sealed set of bottom navigation destinations.
 */
public sealed class BottomNavItem :
    NavDestination {

    // region Nav Definitions
    public data object TopStoriesDestination :
        BottomNavItem() {
        /**
         * Route and toString differ here ("top_stories_route" and "TopStories"), so code that
         * matches on one cannot use the other.
         */
        override val route: String = "top_stories_route"
        override val icon: NavIcon = NavIcon.ComposableIcon(BottomNavIcons.topStoriesIcon)
        override val selectedIcon: NavIcon = NavIcon.ComposableIcon(BottomNavIcons.topStoriesSelectedIcon)
        override val labelRes: Int = R.string.drawer_menu_home
        private val contentDescRes: Int = R.string.drawer_menu_home
        override val labelFontStyle: FontStyle = FontStyle.Default
        override val labelFontWeight: FontWeight = FontWeight.Default
        /**
         * A property initializer, so AppFonts.navLabel() runs once when the object is first
         * accessed, not on every read like the get() properties below.
         */
        override val labelFontFamily: FontFamily = AppFonts.navLabel()
        /**
         * "home" matches neither the route nor toString, so renaming the route does not change
         * what analytics reports.
         */
        override val analyticsName: String = "home"
        /**
         * Getter form returns the constant 1 on each read, keeping the label to a single line.
         */
        override val labelMaxLines: Int get() = 1
        override val labelOverflow: TextOverflow get() = TextOverflow.Default
        /**
         * Replaces the name the data object would otherwise generate ("TopStoriesDestination")
         * with the shorter "TopStories".
         */
        override fun toString(): String = "TopStories"
    }

    public data object MenuDestination :
        BottomNavItem() {
        /**
         * Unlike "top_stories_route" and "games_route", this route has no suffix, so routes follow
         * no single pattern and must be matched exactly.
         */
        override val route: String = "menu"
        override val icon: NavIcon = NavIcon.ComposableIcon(BottomNavIcons.menuIcon)
        override val selectedIcon: NavIcon = NavIcon.ComposableIcon(BottomNavIcons.menuSelectedIcon)
        override val labelRes: Int = R.string.bottom_nav_menu
        private val contentDescRes: Int = R.string.bottom_nav_menu
        override val labelFontStyle: FontStyle = FontStyle.Default
        override val labelFontWeight: FontWeight = FontWeight.Default
        override val labelFontFamily: FontFamily = AppFonts.navLabel()
        override val analyticsName: String = "menu"
        override val labelMaxLines: Int get() = 1
        override val labelOverflow: TextOverflow get() = TextOverflow.Default
        override fun toString(): String = "Menu"
    }

    public data object MyNewsDestination :
        BottomNavItem() {
        override val route: String = "my_news"
        override val icon: NavIcon = NavIcon.ComposableIcon(BottomNavIcons.myNewsIcon)
        override val selectedIcon: NavIcon = NavIcon.ComposableIcon(BottomNavIcons.myNewsSelectedIcon)
        override val labelRes: Int = R.string.bottom_nav_my_news
        private val contentDescRes: Int = R.string.bottom_nav_my_news
        override val labelFontStyle: FontStyle = FontStyle.Default
        override val labelFontWeight: FontWeight = FontWeight.Default
        override val labelFontFamily: FontFamily = AppFonts.navLabel()
        /**
         * The analytics name drops the underscore from the route: "my_news" becomes "mynews".
         */
        override val analyticsName: String = "mynews"
        override val labelMaxLines: Int get() = 1
        override val labelOverflow: TextOverflow get() = TextOverflow.Default
        override fun toString(): String = "MyNews"
    }

    // Shares the My News icons
    public data object TopicsDestination :
        BottomNavItem() {
        override val route: String = "topics"
        /**
         * With the same icon pair as MyNewsDestination, the two tabs differ on screen only by
         * labelRes.
         */
        override val icon: NavIcon = NavIcon.ComposableIcon(BottomNavIcons.myNewsIcon)
        override val selectedIcon: NavIcon = NavIcon.ComposableIcon(BottomNavIcons.myNewsSelectedIcon)
        override val labelRes: Int = R.string.bottom_nav_topics
        private val contentDescRes: Int = R.string.bottom_nav_topics
        override val labelFontStyle: FontStyle = FontStyle.Default
        override val labelFontWeight: FontWeight = FontWeight.Default
        override val labelFontFamily: FontFamily = AppFonts.navLabel()
        override val analyticsName: String = "topics"
        override val labelMaxLines: Int get() = 1
        override val labelOverflow: TextOverflow get() = TextOverflow.Default
        override fun toString(): String = "Topics"
    }

    public data object GamesDestination :
        BottomNavItem() {
        override val route: String = "games_route"
        override val icon: NavIcon = NavIcon.ComposableIcon(BottomNavIcons.gamesIcon)
        override val selectedIcon: NavIcon = NavIcon.ComposableIcon(BottomNavIcons.gamesSelectedIcon)
        override val labelRes: Int = R.string.games
        private val contentDescRes: Int = R.string.games
        override val labelFontStyle: FontStyle = FontStyle.Default
        override val labelFontWeight: FontWeight = FontWeight.Default
        override val labelFontFamily: FontFamily = AppFonts.navLabel()
        /**
         * Analytics reports "puzzles" while the route is "games_route" and the label is
         * R.string.games.
         */
        override val analyticsName: String = "puzzles"
        /**
         * This is the only object that overrides routes, listing "puzzles_route"; all the others
         * keep whatever NavDestination provides.
         */
        override val routes: List<String> = listOf("puzzles_route")
        override val labelMaxLines: Int get() = 1
        override val labelOverflow: TextOverflow get() = TextOverflow.Default
        override fun toString(): String = "Games"
    }

    public data object TodaysPaperDestination :
        BottomNavItem() {
        override val route: String = "todays_paper"
        override val icon: NavIcon = NavIcon.ComposableIcon(BottomNavIcons.todaysPaperIcon)
        override val selectedIcon: NavIcon = NavIcon.ComposableIcon(BottomNavIcons.todaysPaperSelectedIcon)
        /**
         * The resource name bottom_nav_edition does not follow the object name, so look up this
         * label by its id rather than by "todays paper".
         */
        override val labelRes: Int = R.string.bottom_nav_edition
        private val contentDescRes: Int = R.string.bottom_nav_edition
        override val labelFontStyle: FontStyle = FontStyle.Default
        override val labelFontWeight: FontWeight = FontWeight.Default
        override val labelFontFamily: FontFamily = AppFonts.navLabel()
        override val analyticsName: String = "todayspaper"
        override val labelMaxLines: Int get() = 1
        override val labelOverflow: TextOverflow get() = TextOverflow.Default
        override fun toString(): String = "TodaysPaper"
    }

    public data object DttvDestination :
        BottomNavItem() {
        override val route: String = "dttv"
        override val icon: NavIcon = NavIcon.ComposableIcon(BottomNavIcons.dttvIcon)
        override val selectedIcon: NavIcon = NavIcon.ComposableIcon(BottomNavIcons.dttvSelectedIcon)
        override val labelRes: Int = R.string.bottom_nav_dt_tv
        private val contentDescRes: Int = R.string.bottom_nav_dt_tv
        override val labelFontStyle: FontStyle = FontStyle.Default
        override val labelFontWeight: FontWeight = FontWeight.Default
        override val labelFontFamily: FontFamily = AppFonts.navLabel()
        override val analyticsName: String = "dttv"
        override val labelMaxLines: Int get() = 1
        override val labelOverflow: TextOverflow get() = TextOverflow.Default
        /**
         * toString is upper case ("DTTV") while the route and analytics name are lower case
         * ("dttv").
         */
        override fun toString(): String = "DTTV"
    }

    // endregion
}
