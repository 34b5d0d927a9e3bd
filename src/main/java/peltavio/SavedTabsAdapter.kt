/*
 * Builds the saved-items pager with one page per entry in tabs: page 0 is the saved articles
 * fragment, and every other position is a saved recipe fragment.
 */
package peltavio

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sylavel.handset.fragment.SavedArticlesFragment
import com.sylavel.handset.fragment.SavedRecipeFragment

class SavedTabsAdapter(fm: FragmentManager, lifecycle: Lifecycle, private val tabs: List<*>) :
    FragmentStateAdapter(fm, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) SavedArticlesFragment.newInstance() else SavedRecipeFragment()
    }

    override fun getItemCount(): Int =  tabs.size
}
