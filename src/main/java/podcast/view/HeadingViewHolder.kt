package podcast.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.handset.podcast.R

/** A heading row of an episode list (heading_item). */
class HeadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun getTextView(): TextView? = itemView.findViewById(R.id.heading_text)
}
