package com.sylavel.api.article.component

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.sylavel.api.article.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The article's expand button: a tap hands its hidden rows to the list and turns into "show less";
// the next tap takes them back by count and turns into "show more" again.
@RunWith(RobolectricTestRunner::class)
class ExpandButtonRowTest {

    @Test
    fun tapsExpandThenCollapseTheRows() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val calls = mutableListOf<String>()
        val row = ExpandButtonRow(context, null, listOf("a", "b", "c"), object : ExpandButtonRow.Listener {
            override fun onExpanded(rowClicked: Row?, rows: List<*>) {
                calls += "expanded $rows"
            }

            override fun onCollapsed(rowClicked: Row?, totalItemCount: Int) {
                calls += "collapsed $totalItemCount"
            }
        })
        val holder = row.createViewHolder(FrameLayout(context))
        row.bindViewHolder(holder)
        val button = holder.itemView.findViewById<TextView>(R.id.expandButton)
        assertEquals(context.getString(R.string.show_more), button.text.toString())

        button.performClick()
        assertEquals(context.getString(R.string.show_less), button.text.toString())
        button.performClick()

        assertEquals(listOf("expanded [a, b, c]", "collapsed 3"), calls)
        assertEquals(context.getString(R.string.show_more), button.text.toString())
    }
}
