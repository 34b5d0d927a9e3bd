/*
 * Turns a two-String callback into a call to Navigation.openLink with the held nav controller,
 * passing title first and link second.
 */
package app.menu.navigation

import androidx.navigation.NavHostController

internal class OpenInBrowserRef(private val navController: NavHostController) : Function2<String, String, Unit> {
    fun open(title: String, link: String) {
        Navigation.openLink(navController, title, link)
    }

    override fun invoke(title: String, link: String) {
        open(title, link)
    }
}
