/*
 * Feeds an ExpandableListView with ball-by-ball data for each over, where every over is a group
 * and its balls are the children. setFirstFilter and setSecondFilter store a predicate and then
 * call regroupBalls, which rebuilds the titles, the ball lists and the run and wicket totals as
 * parallel lists that share one index. No grouping happens at construction, so the list has no
 * groups until a setter is called. Displayed group positions run in reverse data order through
 * reverseIndex. Each group is expanded as soon as its header view is built.
 */
package peltavio

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.TextView
import com.sylavel.api.sports.model.BallStats
import com.sylavel.heraldsun.R
import app.article.story.FontLoader

class OverByOverAdapter(
  private val context: Context,
  val playByPlayData: Map<Int, List<BallStats>>
) : BaseExpandableListAdapter() {

  /**
   * Each list below is indexed in the iteration order of this map, so index i in every list refers
   * to the same over.
   */
  private var groupedBalls: Map<Int, List<BallStats>> = emptyMap()
  private var groupTitles: List<String> = emptyList()
  private var ballsByGroup: List<List<BallStats>> = emptyList()
  private var groupRunTotals: List<Int> = emptyList()
  private var groupWicketTotals: List<Int> = emptyList()
  private val wicketColor: Int = context.getColor(com.soldebex.pdf.tools.R.color.green)
  private val neutralColor: Int = context.getColor(R.color.gray)
  /**
   * This default only takes effect once a setter triggers regroupBalls; until then the group lists
   * stay empty.
   */
  private var firstFilter: (BallStats) -> Boolean = { it.innings == 1 }
  private var secondFilter: (BallStats) -> Boolean = { true }

  fun setFirstFilter(value: (BallStats) -> Boolean) {
    firstFilter = value
    // The new predicate is combined with whatever second filter is currently stored, so the two
    // filters always apply together.
    regroupBalls(value, secondFilter)
    notifyDataSetChanged()
  }

  fun setSecondFilter(value: (BallStats) -> Boolean) {
    secondFilter = value
    regroupBalls(firstFilter, value)
    notifyDataSetChanged()
  }

  private fun regroupBalls(
    firstPredicate: (BallStats) -> Boolean,
    secondPredicate: (BallStats) -> Boolean
  ) {
    // Keep only the overs that contain at least one ball matching both predicates
    val filtered = playByPlayData
        .filter { it.value.filter(firstPredicate).filter(secondPredicate).isNotEmpty() }

    // Filtering a Map keeps its key order, and each over's matching balls are reversed so that its
    // last ball is listed first.
    groupedBalls = filtered.entries.associate { entry ->
      entry.key to entry.value.filter(firstPredicate).filter(secondPredicate).reversed()
    }

    // Keys are zero-based, so over key 0 is titled using the value 1 in the header_over format.
    groupTitles = groupedBalls.keys
        .map { context.getString(R.string.header_over, (it + 1)) }
    ballsByGroup = groupedBalls.values.toList()
    // Run total for each over counts only the balls that passed both filters.
    groupRunTotals = groupedBalls.values.map { it.map { it.total_runs }.sum() }
    groupWicketTotals =
        groupedBalls.values.map { it.count { ball -> ball.is_wicket }.toInt() }
  }

  /**
   * Groups are shown in the reverse order of the grouped data,
   * so a displayed group position is mapped back to its data index.
   */
  private fun reverseIndex(index: Int): Int {
    // With 5 groups, displayed position 0 maps to data index 4 and position 4 maps to index 0.
    return groupCount - index - 1
  }

  override fun getChild(
    groupPosition: Int,
    childPosition: Int
  ): BallStats {
    val invertSectionIndex = reverseIndex(groupPosition)
    return ballsByGroup[invertSectionIndex].get(childPosition)
  }

  override fun getGroup(groupPosition: Int): String {
    val invertedGroupPosition = reverseIndex(groupPosition)
    return groupTitles[invertedGroupPosition]
  }

  override fun getChildId(
    groupPosition: Int,
    childPosition: Int
  ): Long {
    // Child ids are just positions, which is why hasStableIds returns false.
    return childPosition.toLong()
  }

  override fun getChildView(
    groupPosition: Int,
    childPosition: Int,
    isLastChild: Boolean,
    convertView: View?,
    parent: ViewGroup?
  ): View {
    val childVuModel = getChild(groupPosition, childPosition)

    // A recycled row is reused as is; otherwise view_round is inflated without a parent.
    val parentView = convertView ?: (context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE
    ) as LayoutInflater).inflate(R.layout.view_round, null)

    val wicketRound = parentView.findViewById(R.id.wicket_round) as TextView

    // A wicket ball shows "W" in place of its runs.
    wicketRound.text = when {
      childVuModel.is_wicket -> "W"
      else -> "${childVuModel.total_runs}"
    }

    // Wicket: wicketColor text on a white circle; 4 or 6: white text on a wicketColor circle; any
    // other ball: black text on a neutralColor circle.
    val textColor = when {
      childVuModel.is_wicket -> wicketColor
      childVuModel.total_runs in listOf(4, 6) -> Color.WHITE
      else -> Color.BLACK
    }

    wicketRound.setTextColor(textColor)

    // SRC_IN tints the background drawable's own shape with the chosen colour.
    wicketRound.background.setColorFilter(
        when {
          childVuModel.is_wicket -> Color.WHITE
          childVuModel.total_runs in listOf(4, 6) -> wicketColor
          else -> neutralColor
        }, PorterDuff.Mode.SRC_IN
    )

    val over = parentView.findViewById(R.id.over) as TextView

    val fractionOfOver = when {
      // A wide or no-ball adds one to the shown ball number, so over 3 with legalBall 2 and a wide
      // reads "3.3".
      childVuModel.wides != 0 || childVuModel.no_balls != 0 -> childVuModel.legalBall + 1
      else -> childVuModel.legalBall
    }

    over.text = "${childVuModel.over}.$fractionOfOver"
    over.setTextColor(
        when {
          childVuModel.is_wicket -> Color.WHITE
          else -> Color.BLACK
        }
    )

    val commentary = parentView.findViewById(R.id.commentary) as TextView

    commentary.text = childVuModel.commentary
    commentary.setTextColor(
        when {
          childVuModel.is_wicket -> Color.WHITE
          else -> Color.BLACK
        }
    )

    (parentView.findViewById(R.id.container) as LinearLayout).setBackgroundColor(
        when {
          // Wicket rows get a wicketColor background, which is why their over and commentary text
          // switch to white.
          childVuModel.is_wicket -> wicketColor
          else -> Color.WHITE
        }
    )

    return parentView
  }

  override fun getChildrenCount(groupPosition: Int): Int {
    val indexInverted = reverseIndex(groupPosition)
    return ballsByGroup[indexInverted].size
  }

  override fun getGroupCount(): Int {
    return groupTitles.size
  }

  override fun getGroupId(groupPosition: Int): Long {
    return groupPosition.toLong()
  }

  override fun getGroupView(
    groupPosition: Int,
    isExpanded: Boolean,
    convertView: View?,
    parent: ViewGroup?
  ): View {
    var convertView = convertView
    val groupVuModel = getGroup(groupPosition)

    // Only inflate view_group when there is no recycled view to reuse.
    if (convertView == null) {
      val inflater = context.getSystemService(
          Context.LAYOUT_INFLATER_SERVICE
      ) as LayoutInflater

      convertView = inflater.inflate(R.layout.view_group, null)
    }
    if (convertView != null) {
      val tv = convertView.findViewById(R.id.over_text) as TextView?

      if (tv != null) {
        tv.typeface = FontLoader.loadFont(
            convertView.getContext(), R.string.font_roboto_regular
        )
        tv.text = groupVuModel
      }
    }

    val summary = if (convertView != null)
      convertView.findViewById(R.id.summary) as TextView?
    else
      null

    // The totals are read at the reversed index so the summary matches the title fetched through
    // getGroup.
    summary?.text = context.getString(
        R.string.header_stats,
        groupRunTotals[reverseIndex(groupPosition)].toString(),
        groupWicketTotals[reverseIndex(groupPosition)].toString()
    )

    (parent as ExpandableListView).expandGroup(groupPosition)

    // convertView is non-null here because it was inflated above whenever none was passed in.
    return convertView!!
  }

  /**
   * Ids are positions that change after any refiltering, so they cannot be reported as stable.
   */
  override fun hasStableIds(): Boolean = false

  override fun isChildSelectable(
    groupPosition: Int,
    childPosition: Int
  ): Boolean = false
}
