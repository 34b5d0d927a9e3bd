/*
 * Shows a medal tally in a RecyclerView as one header row at adapter position 0, followed by one
 * row for each Olympic.Stats entry. getItemViewType picks the header type for position 0 and the
 * row type for every other position. onCreateViewHolder inflates the matching layout for that
 * type. onBindViewHolder leaves the header alone and fills each row from the list entry offset by
 * the single header.
 */
package peltavio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.handset.fragment.Olympic
import com.sylavel.heraldsun.R
import flags.FlagResolver

class MedalTallyAdapter2(
  private val list: List<Olympic.Stats>,
  private var headerLayoutRes: Int,
  private var rowLayoutRes: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    // The header has nothing to bind, so only medal rows get data here.
    when (holder) {
      is HeaderViewHolder -> return
      else -> {
        // The cast holds because onCreateViewHolder only ever builds a HeaderViewHolder or a
        // MedalRowViewHolder.
        holder as MedalRowViewHolder
        // Adapter positions are shifted by the header, so position 1 reads list[0] and position 5
        // reads list[4].
        holder.rank.text = list[position - headerCount].rank.toString()
        // The flag image is looked up by the country value in the "olympic" set and is set before
        // the country text.
        val flagId = FlagResolver.getFlagDrawable("olympic", list[position - headerCount].country)
        holder.flag.setImageResource(flagId)
        holder.country.text = list[position - headerCount].country
        holder.gold.text = list[position - headerCount].gold.toString()
        holder.silver.text = list[position - headerCount].silver.toString()
        holder.bronze.text = list[position - headerCount].bronze.toString()
        holder.total.text = list[position - headerCount].total.toString()
      }
    }
  }

  /**
   * An empty list still yields a count of 1, so only the header is shown.
   */
  override fun getItemCount(): Int = list.size + headerCount

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    return if (viewType == headerViewType) {
      HeaderViewHolder(
          LayoutInflater.from(parent.context)
              .inflate(headerLayoutRes, parent, false)
      )
    } else {
      MedalRowViewHolder(
          LayoutInflater.from(parent.context)
              .inflate(rowLayoutRes, parent, false)
      )
    }
  }

  override fun getItemViewType(position: Int): Int {
    // Only position 0 is the header, which matches headerCount being 1.
    return if (position == 0) {
      headerViewType
    } else rowViewType
  }

  class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

  class MedalRowViewHolder(
    itemView: View
  ) : RecyclerView.ViewHolder(itemView) {
    val rank: TextView = itemView.findViewById(R.id.no)
    val flag: ImageView = itemView.findViewById(R.id.flag)
    val country: TextView = itemView.findViewById(R.id.country)
    val gold: TextView = itemView.findViewById(R.id.gold)
    val silver: TextView = itemView.findViewById(R.id.silver)
    val bronze: TextView = itemView.findViewById(R.id.bronze)
    val total: TextView = itemView.findViewById(R.id.total)
  }

  companion object {
    private val headerCount = 1
    /**
     * The view type values are reused layout resource ids; they only need to differ from each
     * other, since inflation uses the layouts passed to the constructor.
     */
    private val rowViewType = R.layout.row_medal_tally
    private val headerViewType = R.layout.row_medal_header
    const val spanCount = 8
  }
}
