/*
 * Shows a list of sections that the user reorders by dragging a handle, then returns the new order
 * to the caller. Sections arrive as a parcelable list extra, and an adapter draws one locked first
 * row plus one row per section. An ItemTouchHelper, started only from a handle touch, reports
 * moves and selection changes through its callback to the adapter, which swaps entries in its own
 * list. On save, each section's index is set to its final list position and the list is returned
 * with RESULT_OK.
 */
package com.news.metroreel.ui.onboarding

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.news.metroreel.R
import com.news.metroreel.ui.MEBaseActivity
import com.news.screens.util.extensions.ContextExtension
import java.util.Collections

class MEReOrderSectionsActivity : MEBaseActivity() {

    companion object {
        const val CODE_REQUEST_REORDER = 7
        /**
         * The same key names both the incoming extra and the extra in the result intent.
         */
        const val KEY_SELECTED_SECTIONS = "KEY_SELECTED_SECTIONS"
    }

    /**
     * Assigned after the adapter is built; the drag listener reads it only on a handle touch,
     * which comes after onCreate has set it.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_re_order_sections)

        findViewById<ImageView>(R.id.close_btn).setOnClickListener {
            finish()
        }

        // Add the adapter to the RecyclerView
        val adapter = SectionAdapter(intent.getParcelableArrayListExtra<OrderableSection>(KEY_SELECTED_SECTIONS)
            ?: listOf(),
            object : SectionAdapter.EnableDragListener {
                override fun onEnableDrag(viewHolder: RecyclerView.ViewHolder) {
                    // Drag has to be started by hand here because the callback turns off
                    // long-press dragging.
                    itemTouchHelper.startDrag(viewHolder)
                }
            })
        findViewById<RecyclerView>(R.id.list).adapter = adapter

        // Set the Item Touch Helper
        itemTouchHelper = ItemTouchHelper(
            ItemDragAndMoveCallback(adapter)
        )
        itemTouchHelper.attachToRecyclerView(findViewById(R.id.list))

        findViewById<Button>(R.id.save_btn).setOnClickListener {
            // Store the current order in each section's index
            val intent = Intent()
            // This is the adapter's own list, which onRowMoved has already reordered in place.
            val sections = (findViewById<RecyclerView>(R.id.list).adapter as SectionAdapter).sections
            // The locked first row is not in the list, so the first real section gets index 0, the
            // next index 1, and so on.
            sections.forEachIndexed { index, orderableSection ->  orderableSection.index = index}
            setResult(RESULT_OK, intent.putParcelableArrayListExtra(KEY_SELECTED_SECTIONS, ArrayList(sections)))
            finish()
        }

    }

    /**
     * Every exit path (close button and save) goes through here, so each one plays the slide-down
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_to_bottom)
    }

    /**
     * Fields are written and read in the same order (name, route, index); changing one side
     * without the other breaks the transfer between activities.
     */
    data class OrderableSection(
        val name: String?,
        val route: String?,
        var index: Int = 0
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(route)
            parcel.writeInt(index)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OrderableSection> {
            override fun createFromParcel(parcel: Parcel): OrderableSection {
                return OrderableSection(parcel.readString(), parcel.readString(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<OrderableSection?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Allows vertical dragging only and no swiping, and passes drag events on to the adapter as
     * listener calls.
     */
    private class ItemDragAndMoveCallback(val listener: ItemDragAndMoveListener) : ItemTouchHelper.Callback() {

        /**
         * Disabled so a drag begins only when the adapter's handle touch listener calls startDrag.
         */
        override fun isLongPressDragEnabled(): Boolean {
            return false
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            return false
        }

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            return makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                0
            )
        }

        /**
         * Forwards adapter positions, which include the locked row at position 0; the adapter
         * converts them to list indices.
         */
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            listener.onRowMoved(viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // In the idle state the view holder is null, so highlighting happens only when a drag
            // begins.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder?.let {
                    listener.onRowSelected(it)
                }
            }

            super.onSelectedChanged(viewHolder, actionState)
        }

        /**
         * Runs once the interaction ends, so the row's raised look is reset after the drop.
         */
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            listener.onRowClear(viewHolder)
        }

        interface ItemDragAndMoveListener {
            fun onRowMoved(fromPosition: Int, toPosition: Int)
            fun onRowSelected(viewHolder: RecyclerView.ViewHolder)
            fun onRowClear(viewHolder: RecyclerView.ViewHolder)
        }
    }

    private class SectionAdapter(
        val sections: List<OrderableSection>,
        val enableDragListener: EnableDragListener
    ) : RecyclerView.Adapter<SectionAdapter.SectionVH>(),
        ItemDragAndMoveCallback.ItemDragAndMoveListener {

        @SuppressLint("ClickableViewAccessibility")
        override fun onBindViewHolder(holder: SectionVH, position: Int) {
            // Position 0 is the fixed top stories row. Its touch listener is cleared because a
            // recycled holder may still carry a drag listener from another row.
            if (position == 0) {
                holder.name.text = holder.itemView.context.getString(R.string.main_tab_top_stories)
                holder.handler.setImageResource(R.drawable.ic_reorder_locked)
                holder.handler.setOnTouchListener(null)
            } else {
                // Adapter position 3, for example, shows sections[2].
                val section = sections[position -1]
                holder.name.text = section.name
                holder.handler.setImageResource(R.drawable.ic_reorder_handler)
                // Starts drag and drop for the handler
                holder.handler.setOnTouchListener { v: View, event: MotionEvent ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        enableDragListener.onEnableDrag(holder)
                        // The row is highlighted right away on touch down, before ItemTouchHelper
                        // reports the selection.
                        updateSelectedUI(holder)
                    }
                    // Returning false leaves the event unconsumed, so ItemTouchHelper still
                    // receives the touch stream.
                    false
                }
            }
        }

        /**
         * The extra row is the locked top stories entry, so an empty list still shows one row.
         */
        override fun getItemCount() = sections.size + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionVH {
            return SectionVH(
                LayoutInflater.from(parent.context).inflate(R.layout.item_reorder, parent, false))
        }

        // Adapter position 0 is the locked top stories row, so list indices are shifted by one
        override fun onRowMoved(fromPosition: Int, toPosition: Int) {
            // A target of 0 is ignored, so nothing can be placed above the locked row.
            if (toPosition != 0) {
                if (fromPosition < toPosition) {
                    // Moving down, for example from 1 to 3: i runs 0 and 1, and the swaps (0,1)
                    // then (1,2) carry the item from index 0 to index 2, which is adapter position
                    // 3.
                    for (i in fromPosition - 1 until toPosition - 1) {
                        Collections.swap(sections, i, i + 1)
                    }
                } else {
                    // Moving up, for example from 3 to 1: i runs 2 then 1, and the swaps (2,1)
                    // then (1,0) carry the item from index 2 to index 0.
                    for (i in fromPosition - 1 downTo toPosition) {
                        Collections.swap(sections, i, i - 1)
                    }
                }
                // Uses adapter positions, not list indices, so the RecyclerView animates the rows
                // that are shown.
                notifyItemMoved(fromPosition, toPosition)
            }
        }

        override fun onRowSelected(viewHolder: RecyclerView.ViewHolder) {
            // The cast holds because onCreateViewHolder only ever creates SectionVH.
            updateSelectedUI(viewHolder as SectionVH)
        }

        override fun onRowClear(viewHolder: RecyclerView.ViewHolder) {
            updateUnselectedUI(viewHolder as SectionVH)
        }

        interface EnableDragListener {
            fun onEnableDrag(viewHolder: RecyclerView.ViewHolder)
        }

        class SectionVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val cardView: CardView = itemView.findViewById(R.id.item_reorder_card)
            val name: TextView = itemView.findViewById(R.id.name)
            val handler: ImageView = itemView.findViewById(R.id.handler)
        }

        /**
         * Marks the handle selected and raises the card to 8dp, converted to pixels, with a
         * matching corner radius. The change is posted so it runs later on the UI thread.
         */
        private fun updateSelectedUI(holder: SectionVH) {
            holder.handler.isSelected = true

            holder.cardView.post {
                with(holder.cardView) {
                    val elevation = ContextExtension.dpToPx(context, 8).toFloat()
                    cardElevation = elevation
                    radius = elevation
                }
            }
        }

        /**
         * Reverses updateSelectedUI, returning the card to flat with square corners.
         */
        private fun updateUnselectedUI(holder: SectionVH) {
            holder.handler.isSelected = false

            holder.cardView.post {
                with(holder.cardView) {
                    val elevation = 0f
                    cardElevation = elevation
                    radius = elevation
                }
            }
        }
    }
}
