package com.sylavel.module.comics.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The pager that pages through a comic strip's pages (fragment_comics' viewPagerComics).
 */
class ComicsViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs)
