/*
 * Shows a grouped table by flattening the response's groups A to H into one list, with a
 * placeholder item inserted before each group. Placeholders become group headers and all other
 * items become table rows. Both the header letter and the row rank come from position arithmetic
 * based on groupA's size, so they line up only when every group has that many items.
 */
package peltavio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sylavel.handset.fragment.DefaultFifaItem
import com.sylavel.handset.fragment.FIFA
import com.sylavel.heraldsun.R

import flags.FlagResolver

class MedalTallyAdapter(response: FIFA.Response, private var headerLayoutId:Int, private var rowLayoutId:Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemsList:List<FIFA.Item>

    /**
     * These layout ids serve only as view-type keys. The layouts actually inflated are the
     * headerLayoutId and rowLayoutId passed to the constructor.
     */
    private  val rowViewType = R.layout.row_medal_tally
    private  val headerViewType = R.layout.row_medal_header

    private val groupSize = response.groupA.size

    private val defaultItem = listOf(DefaultFifaItem())

    init {
        // Each group contributes one placeholder followed by its items. With four teams per group,
        // headers land at positions 0, 5, 10 and so on.
        itemsList = listOf<FIFA.Item>() +
                defaultItem + response.groupA +
                defaultItem + response.groupB +
                defaultItem + response.groupC +
                defaultItem + response.groupD +
                defaultItem + response.groupE +
                defaultItem + response.groupF +
                defaultItem + response.groupG +
                defaultItem + response.groupH
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is decided solely by whether the item is a placeholder.
        return if (itemsList.get(position) is DefaultFifaItem) {
            headerViewType
        } else {
            rowViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GroupHeaderViewHolder) {
            // Dividing by the block length gives the group index, and adding 65, the character
            // code of 'A', turns it into a letter. With groupSize 4, position 5 gives 5 / 5 = 1,
            // which is "GROUP B".
            holder.itemView.findViewById<TextView>(R.id.group).text = "GROUP " + ((position / (groupSize + 1)) + 65).toChar()

        } else  {
            val item = itemsList.get(position)
            val flagDrawable = FlagResolver.getFlagDrawable("olympic", item.nation)

            // The cast holds because onCreateViewHolder creates only these two holder types, and
            // headers were handled above.
            with(holder as MedalRowViewHolder) {
                val no = holder.itemView.findViewById<TextView>(R.id.no)
                val flag = holder.itemView.findViewById<ImageView>(R.id.flag)
                val country = holder.itemView.findViewById<TextView>(R.id.country)
                val played = holder.itemView.findViewById<TextView>(R.id.p)
                val won = holder.itemView.findViewById<TextView>(R.id.w)
                val drawn = holder.itemView.findViewById<TextView>(R.id.d)
                val lost = holder.itemView.findViewById<TextView>(R.id.l)
                val gf = holder.itemView.findViewById<TextView>(R.id.gf)
                val points = holder.itemView.findViewById<TextView>(R.id.pts)

                // The remainder within the block is the rank. With groupSize 4, position 7 gives 7
                // % 5 = 2.
                no.text = (position % (groupSize + 1)).toString()
                flag.setImageResource(flagDrawable)
                country.text = item.nation
                played.text = item.p.toString()
                won.text = item.w.toString()
                drawn.text = item.d.toString()
                lost.text = item.l.toString()
                gf.text = item.gf.toString()
                points.text = item.pts.toString()
            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type chooses which of the two constructor-supplied layouts is inflated.
        if (viewType == headerViewType) {
            val view = LayoutInflater.from(parent.context).inflate(headerLayoutId, parent, false)
            return GroupHeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(rowLayoutId, parent, false)
            return MedalRowViewHolder(view)
        }
    }


    class MedalRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class GroupHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
