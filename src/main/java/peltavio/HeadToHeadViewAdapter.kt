/*
 * Shows a match's head-to-head record, each team's recent results and this season's standings in
 * one RecyclerView, with a title row before each section that has content. Callers set data
 * through setFixture, setHeadToHead, setForm and setStats, then call refresh; the setters alone
 * never change what is displayed. refresh flattens the data into one mixed list, and each item's
 * runtime class picks its view type, holder layout and bind method. The fixture is shared state:
 * it supplies the header logos and codes, decides whether season stats appear, and orients form
 * results by team id, so it should be set before setForm.
 */
package peltavio

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.HeadToHeadFormBinding
import app.binding.HeadToHeadMainBinding
import app.binding.HeaderLineupsBinding
import app.binding.MatchHeaderBinding
import app.binding.StatHeaderBinding
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.HeadToHead
import com.sylavel.api.sports.model.Team
import com.sylavel.handset.utils.TeamLogoLoader
import com.sylavel.heraldsun.R
import flags.FlagResolver

class HeadToHeadViewAdapter(private val context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ordinals of these values are the view type ints; getItemViewType and onCreateViewHolder both
     * use ordinal, so they stay in step if the order changes.
     */
    private enum class ItemType {
        HEADER,
        HEAD_TO_HEAD,
        FORM,
        STATS
    }

    /**
     * buildItems reads indexes 0, 1 and 2, so the resource array needs at least three titles.
     */
    private val titles: Array<String> =
            context.resources.getStringArray(R.array.match_center_headtohead_titles)
    private var fixture: Fixture? = null
    private var headToHead: PairHeadToHead? = null
    private var form: List<PairMatchResult>? = null
    private var stats: List<PairStats>? = null

    /**
     * Replaced only by refresh; it holds title Strings mixed with PairHeadToHead, PairMatchResult
     * and PairStats items.
     */
    private var items = ArrayList<Any>()

    /**
     * Also true when the fixture or its series is null, since null differs from "RWC".
     */
    private fun isNotRwc(): Boolean {
        return (fixture?.series?.code != "RWC")
    }

    /**
     * Order is head-to-head, form, then stats. For example, with no head-to-head, 3 form rows and
     * 4 stats outside RWC the list is [titles[1], 3 form rows, titles[2], 4 stats], which is 9
     * items.
     */
    private fun buildItems(): ArrayList<Any> {
        val list = ArrayList<Any>()

        headToHead?.let { headToHead ->
            list.add(titles[0])
            list.add(headToHead)
        }

        // A null or empty form list adds neither the title nor any rows.
        if ((form?.size ?: 0) > 0) {
            list.add(titles[1])
            list.addAll(form!!)
        }

        // Season stats are left out for the "RWC" series
        if (isNotRwc() && (stats?.size ?: 0) > 0) {
            list.add(titles[2])
            list.addAll(stats!!)
        }

        return list
    }

    /**
     * Positions past the end give null instead of throwing.
     */
    fun getItem(position: Int): Any? {
        return if (position < items.size) items[position] else null
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is String -> ItemType.HEADER.ordinal
            is PairHeadToHead -> ItemType.HEAD_TO_HEAD.ordinal
            is PairMatchResult -> ItemType.FORM.ordinal
            is PairStats -> ItemType.STATS.ordinal
            else -> super.getItemViewType(position)
        }
    }

    open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class HeaderViewHolder(view: View) : BaseViewHolder(view) {

        /**
         * Read once from the inflated layout so that a recycled holder that was shown first can
         * get its original margin back.
         */
        private val defaultTopMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

        fun bind(title: String, fixture: Fixture?, position: Int) {
            val binding = HeaderLineupsBinding.bind(itemView)
            binding.title.text = title

            fixture?.let {
                TeamLogoLoader.loadTeamLogo(binding.root.context, binding.teamALogo, fixture.sport, fixture.teamA)
                TeamLogoLoader.loadTeamLogo(binding.root.context, binding.teamBLogo, fixture.sport, fixture.teamB)
                binding.teamACode.text = fixture.teamA.code
                binding.teamBCode.text = fixture.teamB.code
            }
            // Both branches are needed because holders are recycled: only the first row gets the
            // larger top margin, and every other position resets it.
            if (position == 0) {
                val layoutParams = binding.root.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.topMargin =
                        binding.root.context.resources.getDimension(R.dimen.match_center_prematch_view_margin).toInt()
                    binding.root.layoutParams = layoutParams
                }
            } else {
                val layoutParams = binding.root.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.topMargin = defaultTopMargin
                    binding.root.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * s must hold an integer, or toInt throws. 11 to 13 are checked first, so "12" gives "12TH",
     * while "22" gives "22ND", "3" gives "3RD" and "101" gives "101ST" from the last digit.
     */
    private fun formatOrdinal(s: String?): String {
        val ordinal = if (s?.toInt() in 11..13) {
            "${s}TH"
        } else {
            when (s?.toInt()?.rem(10)) {
                1 -> s + "ST"
                2 -> s + "ND"
                3 -> s + "RD"
                else -> "${s}TH"
            }
        }
        return ordinal
    }

    class HeadToHeadViewHolder(view: View) : BaseViewHolder(view) {

        /**
         * A zero value gets max 10 and progress 1 so its bar still shows a sliver. For example,
         * A=3 and B=0 gives A a full 3/3 bar and B 1/10.
         */
        private fun bindStatRow(binding: StatHeaderBinding, label: Int, teamAValue: Int, teamBValue: Int) {
            binding.statHeader.text = binding.rootView.context.getString(label)
            binding.teamAStat.text = teamAValue.toString()
            binding.teamBStat.text = teamBValue.toString()
            val max: Int = Math.max(teamAValue, teamBValue)
            binding.teamAProgress.max = if (teamAValue == 0) 10 else max
            binding.teamBProgress.max = if (teamBValue == 0) 10 else max
            binding.teamAProgress.progress = if (teamAValue == 0) 1 else teamAValue
            binding.teamBProgress.progress = if (teamBValue == 0) 1 else teamBValue
            // Only the strictly lower side gets the progress bar colour. Ties, including 0 and 0,
            // leave both sides in colorPrimaryDark.
            tintStat(binding.teamAStat, binding.teamAProgress, teamAValue < teamBValue)
            tintStat(binding.teamBStat, binding.teamBProgress, teamAValue > teamBValue)
            binding.rootView.visibility = View.VISIBLE
        }

        private fun tintStat(view: TextView, bar: ProgressBar, isLower: Boolean) {
            val color = if (isLower) ContextCompat.getColor(view.context, R.color.match_center_progressbar_color) else view.resources.getColor(R.color.colorPrimaryDark)
            view.setTextColor(color)
            val progressDrawable = bar.progressDrawable
            // The tint goes on the bar's own progress drawable, so each bind sets it again to
            // match the current values.
            progressDrawable?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }

        fun bind(head: PairHeadToHead) {
            val binding = HeadToHeadMainBinding.bind(itemView)

            bindStatRow(binding.content.winsItem, R.string.match_center_headtohead_win, head.teamA.won, head.teamB.won)
            bindStatRow(binding.content.lossItem, R.string.match_center_headtohead_loss, head.teamA.lost, head.teamB.lost)
            bindStatRow(binding.content.tiesItem, R.string.match_center_headtohead_draw, head.teamA.drawn, head.teamB.drawn)

            // The played count comes from team A only.
            binding.content.playedText.text = itemView.context.getString(R.string.match_center_headtohead_played, head.teamA.played)
        }
    }

    class FormViewHolder(view: View) : BaseViewHolder(view) {
        fun bind(result: PairMatchResult, fixture: Fixture?) {
            val binding = HeadToHeadFormBinding.bind(itemView)
            // Index 0 is team A's match and index 1 is team B's match at the same position. In
            // each Pair, first is that team and second is its opponent, so the logo and code show
            // the opponent. A 2-1 score gives "W" with the win colour. A missing side scores 0-0
            // and shows "D".
            listOf(result.teamA, result.teamB).forEachIndexed { index, team ->
                val context = binding.root.context
                val scoreA = team.first?.score ?: 0
                val scoreB = team.second?.score ?: 0
                val resultText = when {
                    scoreA < scoreB -> "L"
                    scoreA > scoreB -> "W"
                    else -> "D"
                }
                // The circle's colour uses the same comparison as resultText, so the letter and
                // its background always agree.
                val drawable = ContextCompat.getDrawable(context, R.drawable.circle)?.apply {
                    this.setColorFilter(
                            ContextCompat.getColor(
                                    context,
                                    when {
                                        scoreA < scoreB -> R.color.match_center_form_lose
                                        scoreA > scoreB -> R.color.match_center_form_win
                                        else -> R.color.match_center_form_draw
                                    }
                            ),
                            PorterDuff.Mode.SRC_IN)
                }
                if (index == 0) {
                    binding.firstLogo.setImageResource(FlagResolver.getFlagDrawable(fixture?.sport, team.second?.code))
                    binding.firstCode.text = team.second?.code
                    binding.firstScore.text = binding.root.context.getString(R.string.match_center_form_score, scoreA, scoreB)
                    binding.firstResult.text = resultText
                    binding.firstResult.background = drawable
                } else {
                    binding.secondLogo.setImageResource(FlagResolver.getFlagDrawable(fixture?.sport, team.second?.code))
                    binding.secondCode.text = team.second?.code
                    binding.secondScore.text = binding.root.context.getString(R.string.match_center_form_score, scoreA, scoreB)
                    binding.secondResult.text = resultText
                    binding.secondResult.background = drawable
                }
            }
        }
    }

    class StatsViewHolder(view: View) : BaseViewHolder(view) {
        fun bind(stats: PairStats) {
            val binding = MatchHeaderBinding.bind(itemView)
            binding.title.text = stats.title
            binding.teamA.text = stats.valueA
            binding.teamB.text = stats.valueB
        }
    }

    /**
     * An unknown view type falls back to a plain BaseViewHolder on the header layout, which
     * onBindViewHolder leaves unbound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ItemType.HEADER.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.match_center_header, parent, false)
                HeaderViewHolder(view)
            }
            ItemType.HEAD_TO_HEAD.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.headtohead_item_main, parent, false)
                HeadToHeadViewHolder(view)
            }
            ItemType.FORM.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.headtohead_item_form, parent, false)
                FormViewHolder(view)
            }
            ItemType.STATS.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.headtohead_item_stats, parent, false)
                StatsViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.match_center_header, parent, false)
                BaseViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only BaseViewHolder or its subclasses.
        val viewHolder: BaseViewHolder = holder as BaseViewHolder
        val item = getItem(position)

        when (viewHolder) {
            is HeaderViewHolder -> viewHolder.bind(item as String, fixture, position)
            is HeadToHeadViewHolder -> viewHolder.bind(item as PairHeadToHead)
            is FormViewHolder -> viewHolder.bind(item as PairMatchResult, fixture)
            is StatsViewHolder -> viewHolder.bind(item as PairStats)
        }
    }

    /**
     * Must follow the setters for their data to appear. A full data change is notified, so every
     * row is rebound.
     */
    fun refresh() {
        items = buildItems()
        notifyDataSetChanged()
    }

    fun setFixture(fixture: Fixture) {
        this.fixture = fixture
    }

    /**
     * With fewer than two entries the previous head-to-head stays in place. Entries past the
     * second are ignored.
     */
    fun setHeadToHead(list: List<HeadToHead>?) {
        if (2 <= (list?.size ?: 0)) {
            headToHead = PairHeadToHead(list!![0], list[1])
        }
    }

    /**
     * The form is built right away from the current fixture, so a later setFixture does not
     * re-orient it. A null list keeps the previous form.
     */
    fun setForm(list: List<List<Fixture>?>?) {
        list?.let {
            form = buildFormResults(it)
        }
    }

    /**
     * A null list keeps the previous stats.
     */
    fun setStats(list: List<Team>?) {
        list?.let {
            stats = buildStats(it)
        }
    }

    /**
     * Pairs team A's and team B's recent fixtures by index and pads the shorter list. With sizes 5
     * and 3 there are 5 rows, and the last 2 have matchB as (null, null).
     */
    private fun buildFormResults(list: List<List<Fixture>?>): List<PairMatchResult> {
        val listA = if (list.isNotEmpty()) list[0] else null
        val listB = if (1 < list.size) list[1] else null
        val list = ArrayList<PairMatchResult>()
        val sizeA = listA?.size ?: 0
        val sizeB = listB?.size ?: 0
        val maxSize = Math.max(sizeA, sizeB)
        for (index in 0 until maxSize) {
            val fA: Fixture? = if (index < sizeA) listA?.get(index) else null
            val fB: Fixture? = if (index < sizeB) listB?.get(index) else null

            // If the fixture's home side is not the fixture's team A, the two teams are swapped,
            // on the assumption that its away side is.
            val matchA = if (fA?.teamA?.id == fixture?.teamA?.id) {
                Pair(fA?.teamA, fA?.teamB)
            } else {
                Pair(fA?.teamB, fA?.teamA)
            }

            val matchB = if (fB?.teamA?.id == fixture?.teamB?.id) {
                Pair(fB?.teamA, fB?.teamB)
            } else {
                Pair(fB?.teamB, fB?.teamA)
            }

            list.add(PairMatchResult(matchA, matchB))
        }
        return list
    }

    /**
     * Always yields four rows in this fixed order: position, wins, losses and draws. A value is
     * null where that team or its stats are missing.
     */
    private fun buildStats(list: List<Team>): List<PairStats> {
        val statsList = ArrayList<PairStats>()
        val statsA = if (list.isNotEmpty()) list[0].stats else null
        val statsB = if (1 < list.size) list[1].stats else null

        context.getString(R.string.match_center_this_season_position).let { title ->
            statsList.add(PairStats(title, statsA?.position?.let { formatOrdinal(it) }, statsB?.position?.let { formatOrdinal(it) }))
        }
        context.getString(R.string.match_center_this_season_wins).let { title ->
            statsList.add(PairStats(title, statsA?.won?.toString(), statsB?.won?.toString()))
        }
        context.getString(R.string.match_center_this_season_losses).let { title ->
            statsList.add(PairStats(title, statsA?.lost?.toString(), statsB?.lost?.toString()))
        }
        context.getString(R.string.match_center_this_season_draws).let { title ->
            statsList.add(PairStats(title, statsA?.drawn?.toString(), statsB?.drawn?.toString()))
        }

        return statsList
    }

    class PairHeadToHead(val teamA: HeadToHead, val teamB: HeadToHead)
    /**
     * Each Pair is (team, opponent) for team A's and team B's matches at the same index, as
     * oriented by buildFormResults.
     */
    class PairMatchResult(val teamA: Pair<Team?, Team?>, val teamB: Pair<Team?, Team?>)
    class PairStats(val title: String, val valueA: String?, val valueB: String?)
}
