/*
 * Builds a RecyclerView list for one fixture: a score header, a tries section, a conversions
 * section, and a team stats header followed by fourteen stat rows comparing the two teams,
 * optionally preceded by one news story row. The constructor precomputes how many rows each event
 * section takes, and getItemCount, getItemViewType and onBindViewHolder all derive each row's role
 * from those two counts with the same position arithmetic, shifted down by one when the news row
 * is present. onCreateViewHolder maps each view type to a holder class, and bindStatRow draws each
 * stat as a pair of progress bars scaled against the larger value. In summary mode each event
 * section collapses to one row listing all of its scorers.
 */
package peltavio

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.binding.HeaderLineupsBinding
import app.binding.StatsBinding
import app.binding.SummaryItemBinding
import com.sylavel.api.article.component.Row
import com.sylavel.api.article.component.ThumbnailSectionRow
import com.sylavel.api.article.views.CustomFontTextView
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.sports.model.Event
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.Match
import com.sylavel.handset.utils.TeamLogoLoader
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.heraldsun.R

open class PeltaVioAdapter2() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row counts of the conversions and tries sections; every position boundary in the adapter is
     * computed from these two values, so they must stay in step with the event maps.
     */
    private var convRowCount = 0
    private var triesRowCount = 0
    open lateinit var fixture: Fixture
    /**
     * Both event maps are keyed by team code and are expected to hold an entry for
     * fixture.teamA.code and fixture.teamB.code.
     */
    lateinit var convEvents: Map<String, List<Event>>
    lateinit var triesEvents: Map<String, List<Event>>
    open lateinit var match: Match
    open var summaryMode = false
    private var newsAdapter: ThumbnailSectionRow? = null
    private var newsStory: NewsStory? = null
    private var showNews = false

    /**
     * In summary mode each event section is fixed at one row; otherwise a section gets as many
     * rows as the team with more events in it. For example, with 3 tries for team A and 1 for team
     * B the tries section has 3 rows.
     */
    constructor(context: Context, pFixture: Fixture, pConvEvents: Map<String, List<Event>>, pTriesEvents: Map<String, List<Event>>, pMatch: Match, summaryMode: Boolean, showNews:Boolean = false, newsStory: NewsStory? = null) : this() {
        // fixture must be assigned before maxEventCount runs below, because that method reads the
        // team codes from it.
        this.fixture = pFixture
        this.convEvents = pConvEvents
        this.triesEvents = pTriesEvents
        this.match = pMatch
        this.summaryMode = summaryMode
        convRowCount = if (this.summaryMode) 1 else maxEventCount(convEvents)
        triesRowCount = if (this.summaryMode) 1 else maxEventCount(triesEvents)
        this.newsStory = newsStory
        this.showNews = showNews
        // The news row helper is only created when a story exists, which is what lets
        // onCreateViewHolder dereference it for TYPE_NEWS.
        if(newsStory != null) {
            newsAdapter = ThumbnailSectionRow(context, newsStory, Row.RowType.SECTION_THUMBNAIL, R.layout.soo_news_item, null)
        }
    }

    /**
     * The news row needs both the flag and a story; either one alone leaves it out.
     */
    private fun hasNewsItem() : Boolean = showNews && newsStory != null

    // Appends "name (time)" to whatever the view already shows, separated by spaces
    private fun appendScorer(view: CustomFontTextView?, event: Event) {
        // The new entry is built on top of the view's current text, so callers must clear the view
        // first when a recycled holder may still show older scorers.
        val buffer = StringBuffer()
        if (!TextUtils.isEmpty(view?.text)) {
            buffer.append(view?.text.toString())
            buffer.append("   ")
        }
        buffer.append(event.player.shortName).append(" (").append(event.displayTime).append(")")
        view?.text = buffer.toString()
    }

    /**
     * Returns the larger of the two teams' event counts, e.g. 2 and 5 gives 5. The !! calls throw
     * if either team code is missing from the map.
     */
    private fun maxEventCount(map: Map<String, List<Event>>): Int {
        val teamACount = map[fixture.teamA.code]!!.size
        val teamBCount = map[fixture.teamB.code]!!.size
        return if (teamACount > teamBCount) teamACount else teamBCount
    }

    override fun getItemCount(): Int {
        // Summary mode gives 20 = 4 headers + 1 tries row + 1 conversions row + 14 stat rows;
        // otherwise the two event sections add their own row counts to the same 4 headers and 14
        // stat rows.
        val count = if (summaryMode) 20 else convRowCount + triesRowCount + 18
        // One extra slot is added whenever a news item is shown.
        return if(hasNewsItem()) {
            count + 1
        } else count
    }

    // Layout: score header, tries header, tries rows, conversion header, conversion rows, team stats header, stats rows
    override fun getItemViewType(adapterPosition: Int): Int {
        // With a news row present, adapter slot 0 maps to -1 and is the news item, and every other
        // slot is shifted down by one before the layout checks below.
        var position = adapterPosition
        if(hasNewsItem()) {
            position = adapterPosition - 1
            if (position == -1) {
                return TYPE_NEWS
            }
        }
        // Worked layout with 2 tries rows and 3 conversion rows: 0 and 1 are headers, 2-3 tries, 4
        // header, 5-7 conversions, 8 header, 9-22 stats, for 23 items in all.
        return if (position == 0 || position == 1 || position == triesRowCount + 2 || position == 3 + triesRowCount + convRowCount) {
            TYPE_HEADER
        } else if (position in 2..triesRowCount + 1) {
            TYPE_SUMMARY
        } else if (position + 1 <= triesRowCount + convRowCount + 2 && position >= 3 + triesRowCount) {
            TYPE_SUMMARY
        } else if (position > itemCount || position < 4 + triesRowCount + convRowCount) {
            TYPE_SUMMARY
        } else {
            TYPE_STATS
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, adapterPosition: Int) {
        var position:Int = adapterPosition
        if(hasNewsItem()) {
            position = adapterPosition - 1
        }
        // Header and summary holders are recycled across positions, so each branch sets every
        // property it changes rather than relying on the inflated defaults.
        if (holder is HeaderViewHolder) {
            val binding = HeaderLineupsBinding.bind(holder.itemView)
            // Positions 0 and triesRowCount + convRowCount + 3 are the two dark headers that show
            // both team logos.
            if (position == 0 || position == triesRowCount + 3 + convRowCount) {
                if (position == 0) binding.title.text = holder.itemView.context.getString(R.string.score_summary) else binding.title.text = holder.itemView.context.getString(R.string.team_stats)
                binding.title.setTextColor(holder.itemView.context.resources.getColor(com.brightcove.player.R.color.white))
                binding.teamALogo?.visibility = View.VISIBLE
                binding.teamBLogo?.visibility = View.VISIBLE
                TeamLogoLoader.loadTeamLogo(holder.itemView.context, binding.teamALogo, fixture.sport, fixture.teamA)
                TeamLogoLoader.loadTeamLogo(holder.itemView.context, binding.teamBLogo, fixture.sport, fixture.teamB)
                holder.itemView.setBackground(ColorDrawable(holder.itemView.context.resources.getColor(R.color.dark_background)))
            } else if (position == 1 || position == triesRowCount + 2) {
                if (position == 1) binding.title.setText(holder.itemView.context.getString(R.string.tries)) else binding.title.setText(holder.itemView.context.getString(R.string.conversion))
                binding.title.setTextColor(holder.itemView.context.resources.getColor(R.color.sports_h20_black))
                holder.itemView.setBackground(ColorDrawable(holder.itemView.context.resources.getColor(R.color.match_center_divider_color)))
                binding.teamALogo?.visibility = View.GONE
                binding.teamBLogo?.visibility = View.GONE
            }
        } else if (holder is SummaryViewHolder) {
            val binding = SummaryItemBinding.bind(holder.itemView)
            // appendScorer adds to existing text, so summary mode clears both columns before
            // rebuilding the full scorer lists.
            if (summaryMode) {
                binding.teamAScorers.text = ""
                binding.teamBScorers.text = ""
            }
            // Tries rows start at position 2, so position - 2 is the index into each team's tries
            // list. In summary mode the single tries row lists every try.
            if (position - 2 < triesRowCount) {
                if (summaryMode) {
                    for (e in triesEvents[fixture.teamA.code].orEmpty()) {
                        appendScorer(binding.teamAScorers, e)
                    }
                    for (e in triesEvents[fixture.teamB.code].orEmpty()) {
                        appendScorer(binding.teamBScorers, e)
                    }
                } else {
                    // When one team has fewer events than the section has rows, its column on the
                    // extra rows is blanked instead of left with a recycled value.
                    if (triesEvents[fixture.teamA.code]!!.size > position - 2) binding.teamAScorers.text = triesEvents[fixture.teamA.code]!![position - 2].player.shortName + " (" + triesEvents[fixture.teamA.code]!![position - 2].displayTime + ")" else binding.teamAScorers.text = ""
                    if (triesEvents[fixture.teamB.code]!!.size > position - 2) binding.teamBScorers.text = triesEvents[fixture.teamB.code]!![position - 2].player.shortName + " (" + triesEvents[fixture.teamB.code]!![position - 2].displayTime + ")" else binding.teamBScorers.text = ""
                }
            }
            // In summary mode the one conversions row, at position triesRowCount + 3, lists every
            // conversion for each team.
            if (summaryMode && position >= triesRowCount + 3) {
                for (e in convEvents[fixture.teamA.code].orEmpty()) {
                    appendScorer(binding.teamAScorers, e)
                }
                for (e in convEvents[fixture.teamB.code].orEmpty()) {
                    appendScorer(binding.teamBScorers, e)
                }
            } else {
                // Conversion rows run from triesRowCount + 3 to triesRowCount + convRowCount + 2,
                // and the list index is position - (triesRowCount + 3); e.g. with 2 tries rows,
                // position 6 reads index 1.
                if (position >= triesRowCount + 3 && position - 3 < triesRowCount + convRowCount) {
                    if (convEvents[fixture.teamA.code]!!.size > position - (triesRowCount + 3)) binding.teamAScorers.text = convEvents[fixture.teamA.code]!![position - (triesRowCount + 3)].player.shortName + " (" + convEvents[fixture.teamA.code]!![position - (triesRowCount + 3)].displayTime + ")" else binding.teamAScorers.text = ""
                    if (convEvents[fixture.teamB.code]!!.size > position - (triesRowCount + 3)) binding.teamBScorers.text = convEvents[fixture.teamB.code]!![position - (triesRowCount + 3)].player.shortName + " (" + convEvents[fixture.teamB.code]!![position - (triesRowCount + 3)].displayTime + ")" else binding.teamBScorers.text = ""
                }
            }
            // Sizes the divider to the row's most recently measured height.
            binding.divider.layoutParams.height = holder.itemView.measuredHeight
        } else if (holder is StatsViewHolder) {
            if (match != null) {
                // Stat rows begin one past the team stats header, so position - (triesRowCount +
                // convRowCount + 4) is a 0-based index selecting one of the fourteen stats in
                // fixed order.
                if (position - (triesRowCount + convRowCount + 4) == 0) {
                    bindStatRow(holder, "Tries", match.teamA.stats.tries, match.teamB.stats.tries)
                } else if (position - (triesRowCount + convRowCount + 4) == 1) {
                    bindStatRow(holder, "Kicks", match.teamA.stats.kicks, match.teamB.stats.kicks)
                } else if (position - (triesRowCount + convRowCount + 4) == 2) {
                    bindStatRow(holder, "Runs", match.teamA.stats.runs, match.teamB.stats.runs)
                } else if (position - (triesRowCount + convRowCount + 4) == 3) {
                    bindStatRow(holder, "Pos%", match.teamA.stats.possessionPercentage, match.teamB.stats.possessionPercentage)
                } else if (position - (triesRowCount + convRowCount + 4) == 4) {
                    // Territory is truncated to a whole number through toFloat().toInt(), so 54.7
                    // shows as 54.
                    bindStatRow(holder, "T%", match.teamA.stats.territory.toFloat().toInt(), match.teamB.stats.territory.toFloat().toInt())
                } else if (position - (triesRowCount + convRowCount + 4) == 5) {
                    bindStatRow(holder, "PL10", match.teamA.stats.possessionLast10, match.teamB.stats.possessionLast10)
                } else if (position - (triesRowCount + convRowCount + 4) == 6) {
                    bindStatRow(holder, "RM", match.teamA.stats.runMetres, match.teamB.stats.runMetres)
                } else if (position - (triesRowCount + convRowCount + 4) == 7) {
                    bindStatRow(holder, "Offloads", match.teamA.stats.offLoads, match.teamB.stats.offLoads)
                } else if (position - (triesRowCount + convRowCount + 4) == 8) {
                    bindStatRow(holder, "LB", match.teamA.stats.lineBreaks, match.teamB.stats.lineBreaks)
                } else if (position - (triesRowCount + convRowCount + 4) == 9) {
                    bindStatRow(holder, "Tackles", match.teamA.stats.tackles, match.teamB.stats.tackles)
                } else if (position - (triesRowCount + convRowCount + 4) == 10) {
                    bindStatRow(holder, "Errors", match.teamA.stats.errors, match.teamB.stats.errors)
                } else if (position - (triesRowCount + convRowCount + 4) == 11) {
                    bindStatRow(holder, "MT", match.teamA.stats.missedTackles, match.teamB.stats.missedTackles)
                } else if (position - (triesRowCount + convRowCount + 4) == 12) {
                    bindStatRow(holder, "Penalties", match.teamA.stats.penaltiesAwarded, match.teamB.stats.penaltiesAwarded)
                } else if (position - (triesRowCount + convRowCount + 4) == 13) {
                    bindStatRow(holder, "KM", match.teamA.stats.kickMetres, match.teamB.stats.kickMetres)
                }
            }

        } else if (holder is ThumbnailSectionRow.ThumbnailViewHolder) {
            // A click opens the article screen, passing the story id inside the intent's data URI.
            holder.itemView.setOnClickListener{
                val intent = Intent(holder.itemView.context, ArticlePagerActivityV2::class.java)
                intent.data = Uri.parse("dt-h2o://article/" + newsStory?.id )
                holder.itemView.context.startActivity(intent)
            }
            newsAdapter?.bindViewHolder(holder)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_HEADER) {
            // Each view type gets its own layout; the summary holder is told whether summary mode
            // is on so it can set up its columns once at creation.
            viewHolder = HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.match_center_header, parent, false))
        } else if (viewType == TYPE_SUMMARY) {
            viewHolder = SummaryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.match_center_summary_item, parent, false), summaryMode)
        } else if (viewType == TYPE_STATS) {
            viewHolder = StatsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.team_stats_item, parent, false))
        } else if (viewType == TYPE_NEWS) {
            // TYPE_NEWS is only returned when hasNewsItem is true, which implies a story was given
            // and the news helper exists.
            viewHolder = newsAdapter?.createViewHolder(parent)!!
        } else {
            viewHolder = HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.match_center_summary_item, parent, false))
        }
        return viewHolder
    }

    /**
     * Null values count as 0. Both bars share the larger value as their max so their lengths
     * compare directly; the leading bar uses one colour and the trailing bar another, and ties use
     * the same colour for both.
     */
    fun bindStatRow(holder: RecyclerView.ViewHolder, statName: String, teamAValue: Int?, teamBValue: Int?) {
        val teamAStat = teamAValue ?: 0
        val teamBStat = teamBValue ?: 0

        val viewBindings = StatsBinding.bind(holder.itemView)

        if (teamAStat == teamBStat) {
            // Max is set before progress because a ProgressBar clamps progress to its current max.
            // Equal non-zero values fill both bars completely.
            viewBindings.teamAProgress.max = teamAStat
            viewBindings.teamBProgress.max = teamAStat

            // A zero tie shows each bar at 25 of 100, so neither bar is drawn empty.
            if (teamAStat == 0) {
                viewBindings.teamAProgress.max = 100
                viewBindings.teamAProgress.progress = 25
            } else {
                viewBindings.teamAProgress.progress = teamAStat
            }
            if (teamBStat == 0) {
                viewBindings.teamBProgress.max = 100
                viewBindings.teamBProgress.progress = 25
            } else {
                viewBindings.teamBProgress.progress = teamBStat
            }

            viewBindings.teamBProgress.progressDrawable.setColorFilter(holder.itemView.context.resources.getColor(R.color.sports_h20_black), PorterDuff.Mode.SRC_ATOP)
            viewBindings.teamAProgress.progressDrawable.setColorFilter(holder.itemView.context.resources.getColor(R.color.sports_h20_black), PorterDuff.Mode.SRC_ATOP)

        } else if (teamAStat > teamBStat) {

            viewBindings.teamAProgress.max = teamAStat
            viewBindings.teamBProgress.max = teamAStat

            // Compares the smaller value to the larger as a percent; e.g. A = 8 and B = 1 gives
            // 12.5, so B is drawn at 25 of 100, while A = 8 and B = 4 gives 50 and B is drawn as 4
            // of 8.
            val percentage = (teamBStat.toFloat() / teamAStat) * 100

            // Keep the smaller bar visible
            if (percentage < 25) {
                viewBindings.teamBProgress.max = 100
                viewBindings.teamBProgress.progress = 25
            } else viewBindings.teamBProgress.progress = teamBStat

            viewBindings.teamAProgress.progress = teamAStat

            viewBindings.teamBProgress.progressDrawable.setColorFilter(holder.itemView.context.resources.getColor(R.color.match_center_progressbar_color), PorterDuff.Mode.SRC_ATOP)
            viewBindings.teamAProgress.progressDrawable.setColorFilter(holder.itemView.context.resources.getColor(R.color.sports_h20_black), PorterDuff.Mode.SRC_ATOP)

        } else {
            viewBindings.teamAProgress.max = teamBStat
            viewBindings.teamBProgress.max = teamBStat

            // Mirror of the branch above with team B leading; e.g. A = 3 and B = 20 gives 15, so A
            // is raised to 25 of 100.
            val percentage = (teamAStat.toFloat() / teamBStat) * 100

            if (percentage < 25) {
                viewBindings.teamAProgress.max = 100
                viewBindings.teamAProgress.progress = 25
            } else
                viewBindings.teamAProgress.progress = teamAStat

            viewBindings.teamBProgress.progress = teamBStat

            viewBindings.teamBProgress.progressDrawable.setColorFilter(holder.itemView.context.resources.getColor(R.color.sports_h20_black), PorterDuff.Mode.SRC_ATOP)
            viewBindings.teamAProgress.progressDrawable.setColorFilter(holder.itemView.context.resources.getColor(R.color.match_center_progressbar_color), PorterDuff.Mode.SRC_ATOP)

        }


        // The labels always show the real values, even when a bar length was raised to the 25
        // percent minimum.
        viewBindings.statName.text = statName
        viewBindings.teamAStat.text = teamAStat.toString()
        viewBindings.teamBStat.text = teamBStat.toString()

    }

    class StatsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * stacked is the adapter's summary mode at the moment the holder is created.
     */
    class SummaryViewHolder(itemView: View, private val stacked: Boolean) : RecyclerView.ViewHolder(itemView) {

        init {
            // Side-by-side layout: drop the horizontal anchors of both team columns
            if (!stacked) {
                val set = ConstraintSet()
                val mainView = itemView as ConstraintLayout
                // clone copies the constraints from the inflated layout, so only the two cleared
                // anchors change when applyTo writes them back.
                set.clone(mainView)
                set.clear(R.id.teamAItem, ConstraintSet.RIGHT)
                set.clear(R.id.teamBItem, ConstraintSet.LEFT)
                set.applyTo(mainView)
            }

        }
    }

    companion object {
        const val SPAN_COUNT = 8
        /**
         * View type ids returned by getItemViewType and matched in onCreateViewHolder; they must
         * stay distinct from one another.
         */
        val TYPE_HEADER = 1
        val TYPE_SUMMARY = 2
        val TYPE_STATS = 3
        val TYPE_NEWS = 4
        val TYPE_EXTRA = 5

    }

}
