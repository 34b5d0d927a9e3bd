/*
 * Feeds a RecyclerView with a match score summary: an optional news row, a score header, tries and
 * conversion scorer rows, then for each team a header, a player grid, an interchange list and
 * in/out changes, with a match info block after team A only. Every row's kind and content come
 * from its position alone, through offsets built from triesRows and convRows, so getItemCount,
 * getItemViewType and onBindViewHolder must agree on one layout. The secondary constructor fills
 * the data fields and fixes both row counts. onCreateViewHolder maps each type constant to a
 * layout and holder class, and onBindViewHolder rewrites the text of each recycled holder.
 */
package peltavio

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import databinding.FinalTeamDetailsBinding
import databinding.FinalTeamPlayerBinding
import app.binding.HeaderLineupsBinding
import app.binding.SummaryItemBinding
import com.sylavel.api.article.component.Row
import com.sylavel.api.article.component.ThumbnailSectionRow
import com.sylavel.api.article.views.CustomFontTextView
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.sports.model.Event
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.Match
import com.sylavel.api.sports.model.Player
import com.sylavel.api.sports.model.SportDetails
import com.sylavel.handset.utils.TeamLogoLoader
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.heraldsun.R

open class PeltaVioAdapter : RecyclerView.Adapter<ViewHolder> {

    open lateinit var mFixture: Fixture
    /**
     * Events keyed by team code. maxEventCount and the non-compact scorer rows use !! on both
     * fixture team codes, so this map and triesEvents must each hold an entry for teamA.code and
     * teamB.code.
     */
    lateinit var convEvents: Map<String, List<Event>>
    lateinit var triesEvents: Map<String, List<Event>>
    /**
     * Lookups here use ?., so a team code with no entry leaves its in/out rows blank instead of
     * throwing.
     */
    lateinit var playerIOMap: Map<String, List<Player>>
    lateinit var sportDetails: SportDetails
    open lateinit var mMatch: Match
    /**
     * Read by the secondary constructor to size the tries and conversion sections, and passed to
     * each new SummaryViewHolder. Changing it later does not recompute convRows or triesRows.
     */
    open var compactMode = false
    /**
     * Conversion rows: 1 in compact mode, otherwise the larger team's conversion count. This and
     * triesRows are set only in the secondary constructor and stay 0 after the no-argument one.
     */
    private var convRows: Int = 0
    private var triesRows: Int = 0
    private var newsStory: NewsStory? = null
    private var showNews = false

    private var newsAdapter: ThumbnailSectionRow? = null

    /**
     * When true, every position shifts down by one so the article row takes position 0.
     * newsAdapter exists whenever this holds, because the constructor builds it from the same
     * non-null newsStory.
     */
    private val isNewsVisible: Boolean
        get() = showNews && newsStory != null


    /**
     * A non-compact section needs as many rows as the team with more events. For example, 3 tries
     * for team A and 2 for team B give 3 rows, and team B's cell in the last row is blank. Throws
     * through !! if either team code is missing from the map.
     */
    private fun maxEventCount(map: Map<String, List<Event>>): Int {
        val a = map[mFixture.teamA.code]!!.size
        val b = map[mFixture.teamB.code]!!.size
        return if (a > b) a else b
    }

    /**
     * Adds "name (jumper)" to whatever the view already shows, with three spaces before it when
     * the view is not empty. For example, "X (7)" plus a player Y with jumper 14 becomes "X (7)
     * Y (14)". Callers clear the view first, or a recycled holder keeps its old text and adds to
     * it.
     */
    private fun appendPlayerWithNumber(view: CustomFontTextView?, player: Player) {
        val stringBuffer = StringBuffer()
        if (!TextUtils.isEmpty(view?.text)) {
            stringBuffer.append(view?.text.toString())
            stringBuffer.append("   ")
        }
        stringBuffer.append(player.shortName).append(" (").append(player.jumperNumber).append(")")
        view?.setText(stringBuffer.toString())
    }

    /**
     * Same joining rule as appendPlayerWithNumber but with the short name only. Used for the
     * in/out rows.
     */
    private fun appendPlayerName(view: CustomFontTextView?, player: Player) {
        val stringBuffer = StringBuffer()
        if (!TextUtils.isEmpty(view?.text)) {
            stringBuffer.append(view?.text.toString())
            stringBuffer.append("   ")
        }
        stringBuffer.append(player.shortName)
        view?.setText(stringBuffer.toString())
    }

    /**
     * Same joining rule, using the scorer's short name and the event's display time. Used in
     * compact mode to pack every event of a team into one row.
     */
    private fun appendEventText(view: CustomFontTextView?, event: Event) {
        val stringBuffer = StringBuffer()
        if (!TextUtils.isEmpty(view?.text)) {
            stringBuffer.append(view?.text.toString())
            stringBuffer.append("   ")
        }
        stringBuffer.append(event.player.shortName).append(" (").
                append(event.displayTime).append(")")
        view?.setText(stringBuffer.toString())
    }

    /**
     * Leaves every lateinit field unset, so binding or counting rows before they are assigned
     * throws UninitializedPropertyAccessException.
     */
    constructor()

    /**
     * Copies the data and then sizes the two scorer sections. News is off by default, and the
     * article row helper is built only when a story is given.
     */
    constructor(context: Context, pFixture: Fixture, pConvEvents: Map<String, List<Event>>, pTriesEvents: Map<String, List<Event>>,
                pMatch: Match, pPlayerIOMap: Map<String, List<Player>>, pSportDetails: SportDetails, compactMode: Boolean,
                showNews: Boolean = false, newsStory: NewsStory? = null) : this() {
        this.mFixture = pFixture
        this.convEvents = pConvEvents
        this.triesEvents = pTriesEvents
        this.mMatch = pMatch
        this.playerIOMap = pPlayerIOMap
        this.sportDetails = pSportDetails
        this.compactMode = compactMode
        this.convRows = if (this.compactMode) {
            1
        } else {
            maxEventCount(convEvents)
        }
        this.triesRows = if (this.compactMode) {
            1
        } else {
            maxEventCount(triesEvents)
        }
        this.newsStory = newsStory
        this.showNews = showNews
        // This one ThumbnailSectionRow is reused both to create and to bind the article row
        // holder.
        this.newsStory?.let {
            newsAdapter = ThumbnailSectionRow(context, it, Row.RowType.SECTION_THUMBNAIL, R.layout.soo_news_item, null)
        }
    }

    override fun getItemCount(): Int {
        // Compact mode uses one tries row and one conversion row, so 37 is the same sum as the
        // other branch with both counts at 1. For example, t = 3 and c = 2 give 40 rows, or 41
        // when the news row is visible.
        return (if (compactMode)
            37
        else
            convRows + triesRows + 35).let {
            // Adds the article row on top of the base count only while it is visible.
            if (isNewsVisible)
                it + 1
            else
                it
        }
    }

    override fun getItemViewType(position: Int): Int {
        // All later checks work in news-free positions. With news visible, adapter position 0 maps
        // to -1 and position 1 maps to 0.
        val alteredPosition = if (isNewsVisible)
            position - 1
        else
            position

        // News article row sits above everything else
        if (isNewsVisible && alteredPosition == -1) {
            return TYPE_ARTICLE
        }

        // Header
        if (alteredPosition == 0 ||
                alteredPosition == 1 ||
                alteredPosition == 2 + triesRows ||
                alteredPosition == 3 + convRows + triesRows ||
                alteredPosition == 22 + convRows + triesRows) {
            // Five header rows: score summary at 0, tries at 1, conversion at 2 + triesRows, team
            // A at 3 + convRows + triesRows and team B at 22 + convRows + triesRows. With
            // triesRows 3 and convRows 2 these are 0, 1, 5, 8 and 27.
            return TYPE_HEADER
        }
        // Summary
        if (alteredPosition in 2..triesRows + 1) {
            // Tries rows run from 2 to triesRows + 1, and conversion rows from triesRows + 3 to
            // triesRows + convRows + 2. With 3 and 2 that is 2–4 and 6–7.
            return TYPE_SUMMARY
        } else if (alteredPosition in triesRows + 3..convRows + triesRows + 2) {
            return TYPE_SUMMARY
        }
        // Team A final team and match info
        if (alteredPosition in convRows + 4 + triesRows..triesRows + convRows + 11) {
            // With k = convRows + triesRows, team A has eight player rows at k+4..k+11, two
            // interchange rows, three in/out rows and five info rows ending at k+21. With k = 5
            // the player rows are 9–16.
            return TYPE_PLAYER
        } else if (alteredPosition in convRows + 12 + triesRows..triesRows + convRows + 13) {
            return TYPE_INTERCHANGE
        } else if (alteredPosition in convRows + 14 + triesRows..triesRows + convRows + 16) {
            return TYPE_DETAILS;
        } else if (alteredPosition in convRows + 17 + triesRows..triesRows + convRows + 21) {
            return TYPE_INFO;
        }

        // Team B final team
        if (alteredPosition in convRows + 23 + triesRows..triesRows + convRows + 30) {
            // Team B repeats the player, interchange and in/out blocks 19 rows later, from k+23 to
            // k+35, with no info block.
            return TYPE_PLAYER
        } else if (alteredPosition in convRows + 31 + triesRows..triesRows + convRows + 32) {
            return TYPE_INTERCHANGE
        } else if (alteredPosition in convRows + 33 + triesRows..triesRows + convRows + 35) {
            return TYPE_DETAILS;
        }
        // Any position outside the ranges above falls back to a summary row.
        return TYPE_SUMMARY;
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val alteredPosition = if (isNewsVisible)
            position - 1
        else
            position

        // The outer check repeats the header positions from getItemViewType. A header holder at
        // any other position is left as it was.
        if (holder is HeaderViewHolder) {
            val binding = HeaderLineupsBinding.bind(holder.itemView)
            if (alteredPosition == 0 || alteredPosition == 1 || alteredPosition == 2 + triesRows ||
                    alteredPosition == 3 + convRows + triesRows || alteredPosition == 22 + convRows
                    + triesRows) {
                // The tries and conversion sub-headers get black text on the dark background, with
                // both logos hidden.
                if (alteredPosition == 1 || alteredPosition == 2 + triesRows) {
                    if (alteredPosition == 1) {
                        binding.title.text = holder.itemView.context.getString(R.string.tries)
                    } else {
                        binding.title.text = holder.itemView.context.getString(R.string.conversion)
                    }
                    binding.title.setTextColor(holder.itemView.context.resources.getColor(R.color.h20_black))
                    holder.itemView.background = ColorDrawable(holder.itemView.context.resources
                            .getColor(R.color.dark_background))
                    binding.teamALogo?.visibility = View.GONE
                    binding.teamBLogo?.visibility = View.GONE
                } else {
                    // The top score header shows both teams' logos.
                    if (alteredPosition == 0) {
                        binding.title.text = holder.itemView.context.getString(R.string.score_summary)
                        binding.title.setTextColor(holder.itemView.context.resources
                                .getColor(com.brightcove.player.R.color.white))
                        binding.teamALogo?.visibility = View.VISIBLE
                        binding.teamBLogo?.visibility = View.VISIBLE
                        TeamLogoLoader.loadTeamLogo(holder.itemView.context, binding.teamALogo, mFixture.sport, mFixture.teamA)
                        TeamLogoLoader.loadTeamLogo(holder.itemView.context, binding.teamBLogo, mFixture.sport, mFixture.teamB)
                    } else if (alteredPosition == 3 + convRows + triesRows) {
                        binding.title.text = holder.itemView.context.getString(R.string.score_summary_final_team)
                        binding.teamALogo?.visibility = View.VISIBLE
                        binding.teamBLogo?.visibility = View.GONE
                        TeamLogoLoader.loadTeamLogo(holder.itemView.context, binding.teamALogo, mFixture.sport, mFixture.teamA)
                    } else {
                        binding.title.text = holder.itemView.context.getString(R.string.score_summary_final_team)
                        binding.teamALogo?.visibility = View.VISIBLE
                        binding.teamBLogo?.visibility = View.GONE
                        // Team B's header puts team B's logo into the teamALogo view and hides
                        // teamBLogo, so both team headers share one logo slot.
                        TeamLogoLoader.loadTeamLogo(holder.itemView.context, binding.teamALogo, mFixture.sport, mFixture.teamB)
                    }
                    // Set after the branch so that a holder recycled from a sub-header loses its
                    // black title on the team headers.
                    holder.itemView.background = ColorDrawable(holder.itemView.context.resources
                            .getColor(R.color.dark_background))
                    binding.title.setTextColor(holder.itemView.context.resources
                            .getColor(com.brightcove.player.R.color.white))
                }
            }

        } else if (holder is SummaryViewHolder) {
            val binding = SummaryItemBinding.bind(holder.itemView)
            // A summary holder is in the tries section when alteredPosition - 2 < triesRows.
            // Conversion positions start at triesRows + 3, so they never pass this test.
            if (alteredPosition - 2 < triesRows) {
                // In compact mode the single tries row lists every event for each team. It is
                // cleared first because appendEventText adds to the existing text.
                if (compactMode) {
                    binding.teamAScorers.text = ""
                    binding.teamBScorers.text = ""
                    triesEvents[mFixture.teamA.code]?.forEach {
                        appendEventText(binding.teamAScorers, it)
                    }
                    triesEvents[mFixture.teamB.code]?.forEach {
                        appendEventText(binding.teamBScorers, it)
                    }
                } else {
                    // Non-compact rows show one event per team at index alteredPosition - 2. With
                    // triesRows 3 and team B holding 2 tries, position 4 gives index 2, so team
                    // B's cell is blanked.
                    if (triesEvents[mFixture.teamA.code]!!.size > alteredPosition - 2) {
                        val event = triesEvents[mFixture.teamA.code]?.get(alteredPosition - 2)
                        event?.let { binding.teamAScorers.text = "${it.player.shortName} (${it.displayTime})" }
                    } else {
                        binding.teamAScorers.text = ""
                    }
                    if (triesEvents[mFixture.teamB.code]!!.size > alteredPosition - 2) {
                        val event = triesEvents[mFixture.teamB.code]?.get(alteredPosition - 2)
                        event?.let { binding.teamBScorers.text = "${it.player.shortName} (${it.displayTime})" }
                    } else {
                        binding.teamBScorers.text = ""
                    }
                }
            }
            // In compact mode the single conversion row gathers every conversion for each team, in
            // the same way as the tries row.
            if (compactMode && alteredPosition in 3 + triesRows..triesRows + convRows + 2) {
                binding.teamAScorers.text = ""
                binding.teamBScorers.text = ""
                convEvents[mFixture.teamA.code]?.forEach {
                    appendEventText(binding.teamAScorers, it)
                }
                convEvents[mFixture.teamB.code]?.forEach {
                    appendEventText(binding.teamBScorers, it)
                }
            } else {
                if (alteredPosition in 3 + triesRows..triesRows + convRows + 2) {
                    // Conversion indexes count from 3 + triesRows. With triesRows 3, position 7
                    // gives index 1.
                    if (convEvents[mFixture.teamA.code]!!.size > alteredPosition - (3 + triesRows)) {
                        val event = convEvents[mFixture.teamA.code]?.get(alteredPosition - (3 + triesRows))
                        event?.let { binding.teamAScorers.text = "${it.player.shortName} (${it.displayTime})" }
                    } else {
                        binding.teamAScorers.text = ""
                    }
                    if (convEvents[mFixture.teamB.code]!!.size > alteredPosition - (3 + triesRows)) {
                        val event = convEvents[mFixture.teamB.code]?.get(alteredPosition - (3 + triesRows))
                        event?.let { binding.teamBScorers.text = "${it.player.shortName} (${it.displayTime})" }
                    } else {
                        binding.teamBScorers.text = ""
                    }
                }
            }
            // Pins the container height to the item view's last measured height.
            binding.container.layoutParams.height = holder.itemView.measuredHeight
        } else if (holder is PlayerViewHolder) {
            val binding = FinalTeamPlayerBinding.bind(holder.itemView)
            // A recycled holder keeps the right column of its previous row, so it starts blank.
            binding.rightNumber.text = ""
            binding.rightName.text = ""
            // Positions before team B's first player row belong to team A.
            if (alteredPosition < convRows + 23 + triesRows) {
                // Two players share a row, so value is twice the row's index inside the team
                // block. Row 3 gives value 6: number 7 with players[6] on the left and number 8
                // with players[7] on the right.
                val value = (alteredPosition - (4 + convRows + triesRows)) * 2
                binding.leftNumber.text = "${value + 1}"
                // Player value fills the left column, and player value + 1 fills the right column
                // when that player exists.
                if (mMatch.teamA.players.size > value) {
                    binding.leftName.text = "${mMatch.teamA.players[value].shortName}(" +
                            "${mMatch.teamA.players[value].jumperNumber})"
                    // Only the first six rows fill the right-hand column
                    if (value < 12 && mMatch.teamA.players.size > value + 1) {
                        binding.rightNumber.text = "${value + 2}"
                        binding.rightName.text = "${mMatch.teamA.players[value + 1].shortName}(" +
                                "${mMatch.teamA.players[value + 1].jumperNumber})"
                    }
                } else {
                    binding.leftName.text = ""
                }
            } else {
                // Team B uses the same pairing, counted from its first player row at 23 + convRows
                // + triesRows.
                val value = (alteredPosition - (23 + convRows + triesRows)) * 2
                binding.leftNumber.text = "${value + 1}"
                if (mMatch.teamB.players.size > value) {
                    binding.leftName.text = "${mMatch.teamB.players[value].shortName}(" +
                            "${mMatch.teamB.players[value].jumperNumber})"
                    if (value < 12 && mMatch.teamB.players.size > value + 1) {
                        binding.rightNumber.text = "${value + 2}"
                        binding.rightName.text = "${mMatch.teamB.players[value + 1].shortName}(" +
                                "${mMatch.teamB.players[value + 1].jumperNumber})"
                    }
                } else {
                    binding.leftName.text = ""
                }
            }
            // The eighth row of each team (value 14) is blanked. Since the right column stops at
            // value 12, the grid ends with number 13 alone on the seventh row.
            if (alteredPosition == convRows + 11 + triesRows || alteredPosition == convRows + 30 + triesRows) {
                binding.leftNumber.text = ""
                binding.leftName.text = ""
            }
        } else if (holder is InterchangeViewHolder) {
            val binding = FinalTeamDetailsBinding.bind(holder.itemView)
            // Only the first interchange row of each team gets the label. The second falls to the
            // else branch below and is blanked.
            if (alteredPosition == convRows + 12 + triesRows) {
                binding.labelText.text = holder.itemView.context.getString(R.string
                        .score_summary_interchage)
            }
            if (alteredPosition == convRows + 31 + triesRows) {
                binding.labelText.text = holder.itemView.context.getString(R.string
                        .score_summary_interchage)
            }
            // Lists every player flagged isInterchange on one line with jumper numbers, after
            // clearing the text left by an earlier bind.
            if (alteredPosition == convRows + 12 + triesRows) {
                binding.valueText.text = ""
                mMatch.teamA.players.forEach {
                    if (it.isInterchange) {
                        appendPlayerWithNumber(binding.valueText, it)
                    }
                }
            } else if (alteredPosition == convRows + 31 + triesRows) {
                binding.valueText.text = ""
                mMatch.teamB.players.forEach {
                    if (it.isInterchange) {
                        appendPlayerWithNumber(binding.valueText, it)
                    }
                }
            } else {
                binding.labelText.text = ""
                binding.valueText.text = ""
            }
        } else if (holder is InOutViewHolder) {
            val binding = FinalTeamDetailsBinding.bind(holder.itemView)
            // The first details row of each team is the "in" row and the second the "out" row,
            // each label with its own fixed color.
            if (alteredPosition == convRows + 14 + triesRows || alteredPosition == convRows + 33 + triesRows) {
                binding.labelText.text = holder.itemView.context.getString(R.string.score_summary_in)
                binding.labelText.setTextColor(Color.parseColor("#709863"))
            } else if (alteredPosition == convRows + 15 + triesRows || alteredPosition == convRows + 34 + triesRows) {
                binding.labelText.text = holder.itemView.context.getString(R.string.score_summary_out)
                binding.labelText.setTextColor(Color.parseColor("#A54D6B"))
            }
            // Players are picked by comparing inOrOut with the same localized string shown as the
            // label, so the data must carry that exact text. The third details row of each team is
            // blanked.
            if (alteredPosition == convRows + 14 + triesRows) {
                binding.valueText.text = ""
                playerIOMap[mFixture.teamA.code]?.forEach {
                    if (it.inOrOut.equals(holder.itemView.context.getString(R.string.score_summary_in))) {
                        appendPlayerName(binding.valueText, it)
                    }
                }
            } else if (alteredPosition == convRows + 15 + triesRows) {
                binding.valueText.text = ""
                playerIOMap[mFixture.teamA.code]?.forEach {
                    if (it.inOrOut.equals(holder.itemView.context.getString(R.string.score_summary_out))) {
                        appendPlayerName(binding.valueText, it)
                    }
                }
            } else if (alteredPosition == convRows + 33 + triesRows) {
                binding.valueText.text = ""
                playerIOMap[mFixture.teamB.code]?.forEach {
                    if (it.inOrOut.equals(holder.itemView.context.getString(R.string.score_summary_in))) {
                        appendPlayerName(binding.valueText, it)
                    }
                }
            } else if (alteredPosition == convRows + 34 + triesRows) {
                binding.valueText.text = ""
                playerIOMap[mFixture.teamB.code]?.forEach {
                    if (it.inOrOut.equals(holder.itemView.context.getString(R.string.score_summary_out))) {
                        appendPlayerName(binding.valueText, it)
                    }
                }
            } else {
                binding.labelText.text = ""
                binding.valueText.text = ""
            }
        } else if (holder is InfoViewHolder) {
            val binding = FinalTeamDetailsBinding.bind(holder.itemView)
            // Four info rows are read straight from sportDetails. The fifth, at convRows +
            // triesRows + 21, is blanked.
            if (alteredPosition == convRows + 17 + triesRows) {
                binding.labelText.text = holder.itemView.context.getString(R.string.score_summary_referees)
                binding.valueText.text = sportDetails.referees
            } else if (alteredPosition == convRows + 18 + triesRows) {
                binding.labelText.text = holder.itemView.context.getString(R.string.score_summary_weather)
                binding.valueText.text = sportDetails.weather
            } else if (alteredPosition == convRows + 19 + triesRows) {
                binding.labelText.text = holder.itemView.context.getString(R.string.score_summary_surface)
                binding.valueText.text = sportDetails.surface
            } else if (alteredPosition == convRows + 20 + triesRows) {
                binding.labelText.text = holder.itemView.context.getString(R.string.score_summary_crowd)
                binding.valueText.text = sportDetails.crowd
            } else {
                binding.labelText.text = ""
                binding.valueText.text = ""
            }
        }
        else if (holder is ThumbnailSectionRow.ThumbnailViewHolder) {
            // The listener is set again on every bind. It opens ArticlePagerActivityV2 with an
            // article URI built from the story id.
            holder.itemView.setOnClickListener {
                val intent = Intent(holder.itemView.context, ArticlePagerActivityV2::class.java)
                intent.data = Uri.parse("dt-h2o://article/" + newsStory?.id)
                holder.itemView.context.startActivity(intent)
            }
            // Content binding is left to the ThumbnailSectionRow built in the constructor.
            newsAdapter?.bindViewHolder(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Interchange, in/out and info holders share one details layout. Their holder class
        // decides which branch of onBindViewHolder fills them.
        return if (viewType == TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout
                    .match_center_header, parent, false)
            HeaderViewHolder(view)
        } else if (viewType == TYPE_SUMMARY) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout
                    .match_center_summary_item, parent, false)
            SummaryViewHolder(view, compactMode)
        } else if (viewType == TYPE_PLAYER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout
                    .final_team_player_item, parent, false)
            PlayerViewHolder(view)
        } else if (viewType == TYPE_INTERCHANGE) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout
                    .final_team_details_item, parent, false)
            InterchangeViewHolder(view)
        } else if (viewType == TYPE_DETAILS) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout
                    .final_team_details_item, parent, false)
            InOutViewHolder(view)
        } else if (viewType == TYPE_INFO) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout
                    .final_team_details_item, parent, false)
            InfoViewHolder(view)
        } else if (viewType == TYPE_ARTICLE) {
            // Requested only while isNewsVisible holds, which means newsStory, and so newsAdapter,
            // is set. Otherwise the !! throws.
            newsAdapter?.createViewHolder(parent)!!
        }
        else {
            // Unknown view types get a HeaderViewHolder inflated from the summary layout.
            val view = LayoutInflater.from(parent.context).inflate(R.layout
                    .match_center_summary_item, parent, false)
            HeaderViewHolder(view)
        }
    }

    class HeaderViewHolder(itemView: View) : ViewHolder(itemView)

    /**
     * In non-compact mode it removes teamAItem's right constraint and teamBItem's left constraint
     * once, at creation. The item root is cast to ConstraintLayout for this. Compact holders keep
     * the layout as inflated.
     */
    class SummaryViewHolder(itemView: View, private val compact: Boolean) : ViewHolder(itemView) {
        init {
            if (!compact) {
                val constraints = ConstraintSet()
                constraints.clone(itemView as ConstraintLayout?)
                constraints.clear(R.id.teamAItem, ConstraintSet.RIGHT)
                constraints.clear(R.id.teamBItem, ConstraintSet.LEFT)
                constraints.applyTo(itemView)
            }
        }
    }

    class PlayerViewHolder(itemView: View) : ViewHolder(itemView)

    class InterchangeViewHolder(itemView: View) : ViewHolder(itemView)

    class InOutViewHolder(itemView: View) : ViewHolder(itemView)

    class InfoViewHolder(itemView: View) : ViewHolder(itemView)

    companion object {
        /**
         * getItemViewType returns these values and onCreateViewHolder maps them back to holders,
         * so each must stay distinct.
         */
        private const val TYPE_HEADER = 1
        private const val TYPE_SUMMARY = 2
        private const val TYPE_PLAYER = 3
        private const val TYPE_ARTICLE = 4
        private const val TYPE_INTERCHANGE = 5
        private const val TYPE_DETAILS = 6
        private const val TYPE_INFO = 7
        const val TYPE_FOOTER = 8
    }
}
