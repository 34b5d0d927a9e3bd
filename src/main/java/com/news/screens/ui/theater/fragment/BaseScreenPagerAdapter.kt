/*
 * State pager adapter that builds one screen fragment per entry in screenIds and hands each its
 * screen id and the shared colorStyles as arguments. Assigning screenIds calls
 * notifyDataSetChanged, so the page count follows the list. colorStyles must be set before the
 * first page is built, because getParams reads it and an unset lateinit throws. Only the current
 * fragment is resumed.
 */
package com.news.screens.ui.theater.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.news.screens.models.base.Theater
import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.screen.fragment.BaseContainerScreenFragment
import com.news.screens.ui.screen.fragment.ScreenFragmentParams
import com.news.screens.ui.screen.fragment.withArguments

abstract class BaseScreenPagerAdapter constructor(fragmentManager: FragmentManager):
        FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The theater of this pager adapter.
     */
    lateinit var theater: Theater<*,*>

    /** Color styles handed to every screen fragment of this adapter. */
    lateinit var colorStyles: Map<String, ColorStyle>

    var screenIds: List<String> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    abstract val screenFragment: BaseContainerScreenFragment

    override fun getCount(): Int = screenIds.size

    /**
     * With screenIds ["a", "b"], position 1 yields a fragment whose params carry screenId "b".
     */
    override fun getItem(position: Int): Fragment
            = screenFragment.withArguments(getParams(position))

    /**
     * Overrides can return other params; position must lie within screenIds.
     */
    protected open fun getParams(position: Int): ScreenFragmentParams
            = ScreenFragmentParams.Simple(screenId = screenIds[position], colorStyles = colorStyles)

}
