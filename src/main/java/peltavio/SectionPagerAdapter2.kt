/*
 * Supplies ViewPager2 with one fragment per menu entry. An entry titled "Recipes", ignoring case,
 * opens a recipe index built from its route. Every other entry gets a home section fragment built
 * only from its page position.
 */
package peltavio

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sylavel.commonapi.model.navigation.Menu
import com.sylavel.handset.fragment.HomeSectionFragment
import com.sylavel.torvitec.RecipeIndexFragment

class SectionPagerAdapter2(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val menuList: List<Menu>
) : FragmentStateAdapter(fm, lifecycle) {

    override fun createFragment(position: Int): Fragment= if (menuList[position].title.equals("Recipes", ignoreCase = true)) {
        RecipeIndexFragment.newInstance(menuList[position].route)
    } else HomeSectionFragment.create(position)

    override fun getItemCount() = menuList.size
}
