/*
 * Shows a list of Event items in a RecyclerView, one row per event with its name and its time
 * reformatted. Each row is inflated from the layout resource given to the constructor. setItems
 * replaces the whole list and redraws every row.
 */
package peltavio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.handset.fragment.Olympic.Event
import com.sylavel.heraldsun.R
import java.text.SimpleDateFormat

class EventListAdapter(list : List<Event>, layoutRes : Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var layoutRes: Int
    private var items = list
    /**
     * parse throws ParseException when an event's time does not match this pattern, so every time
     * string must use it. Both formats use the device's default locale and time zone, so month
     * names and AM/PM markers follow that locale.
     */
    private val parseFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private val displayFormat = SimpleDateFormat("d MMM h:mm aaa")
    init {
        this.layoutRes = layoutRes
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(newList:List<Event>) {
        // No per-item diff is computed, so notifyDataSetChanged rebinds every visible row.
        items = newList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val eventHolder = holder as EventViewHolder
        eventHolder.titleView.text = items[position].name
        val parsedDate = parseFormat.parse(items[position].time)
        eventHolder.timeView.text = displayFormat.format(parsedDate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutRes,parent,false)
        return EventViewHolder(view)
    }

    class EventViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views are looked up once per holder, so binding a recycled row does not search the
         * view tree again.
         */
        val titleView = itemView.findViewById<TextView>(R.id.name)
        val timeView = itemView.findViewById<TextView>(com.news.receipt.R.id.time)
    }
}
