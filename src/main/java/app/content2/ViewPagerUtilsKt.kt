package app.content2

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

// Multiplies the touch slop of the RecyclerView held inside the ViewPager2.
public fun ViewPager2.setPagerTouchSlop(slopMultiplier: Int = 7) {

    // This reads the private field "m" by reflection. It throws if that field is missing or is not
    // a RecyclerView.
    val rv = ViewPager2::class.java.getDeclaredField("m").apply { isAccessible = true }
        .get(this) as RecyclerView

    // The current slop is multiplied, so two calls compound. With the default of 7 that gives 49
    // times the original.
    RecyclerView::class.java.getDeclaredField("mTouchSlop").apply {
        isAccessible = true
        set(rv, (get(rv) as Int) * slopMultiplier)
    }
}
