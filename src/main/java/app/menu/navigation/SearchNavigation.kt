package app.menu.navigation

import androidx.navigation.NavController
import com.sylavel.handset.search.SearchActivity

/** Opens the news search screen over the current one. */
fun NavController.navigateToSearchActivity() {
    context.startActivity(SearchActivity.newIntent(context))
}
