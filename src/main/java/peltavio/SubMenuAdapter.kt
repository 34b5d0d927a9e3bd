/*
 * Shows Menu entries as clickable rows whose title colour and selected state follow each entry's
 * isSelected flag. A tap passes the item and the position it was bound at to onItemClick.
 * toggleSelection changes selection by putting flipped copies of entries into the mutable list and
 * then notifying each changed position so those rows rebind.
 */
package peltavio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.commonapi.model.navigation.Menu
import com.sylavel.heraldsun.R
import app.binding.RowHomeNavChildBinding

class SubMenuAdapter(
  private val subMenuList: MutableList<Menu>,
  private val onItemClick: (Menu, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun getItemCount(): Int = subMenuList.size

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    val currentItem = subMenuList[position]
    when (holder) {
      is SubMenuViewHolder -> holder.bind(currentItem, position)
      else -> {
        //no op
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
      SubMenuViewHolder(
          LayoutInflater.from(parent.context).inflate(
              R.layout.row_home_nav_child,
              parent, false
          ), onItemClick
      )

  /**
   * First clears the earliest selected entry, then flips the entry at position. With item 2
   * selected, toggleSelection(5) leaves only item 5 selected. Calling toggleSelection(2) clears
   * item 2 and then flips it back, so it stays selected.
   */
  fun toggleSelection(position: Int) {
    val existingSelectedPosition = subMenuList.indexOfFirst { it.isSelected }
    //Toggle previous selected position
    if (existingSelectedPosition != RecyclerView.NO_POSITION) {
      val existingSubMenu = subMenuList[existingSelectedPosition]
      // Entries are replaced by copies instead of being changed in place.
      val newSubMenu = existingSubMenu.copy(isSelected = !existingSubMenu.isSelected)
      subMenuList[existingSelectedPosition] = newSubMenu
      notifyItemChanged(existingSelectedPosition)
    }

    //Toggle current selected position.
    val subMenuInFocus = subMenuList[position]
    val tempSubMenu = subMenuInFocus.copy(isSelected = !subMenuInFocus.isSelected)
    subMenuList[position] = tempSubMenu
    notifyItemChanged(position)
  }

  class SubMenuViewHolder(
    itemView: View,
    private val onItemClick: (Menu, Int) -> Unit
  ) : RecyclerView.ViewHolder(itemView) {
    fun bind(
      currentItem: Menu,
      position: Int
    ) = RowHomeNavChildBinding.bind(this.itemView).run {

      titleText.text = currentItem.title

      titleText.isSelected = currentItem.isSelected

      if (currentItem.isSelected) {
        titleText.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
      } else {
        titleText.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorPrimaryDark))
      }

      titleText.setOnClickListener {
        // The position is the one captured at bind time, and it is only refreshed when the row is
        // bound again.
        onItemClick(currentItem, position)
      }
    }
  }
}
