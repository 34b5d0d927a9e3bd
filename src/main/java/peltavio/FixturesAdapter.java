/*
 * Binds a list of sports fixtures to rows that show each team's code or name, score and flag, plus
 * the match status or start time and a date-and-venue line. Scores follow cricket innings when
 * innings exist, and the leading team's score is drawn in a bold condensed font. One row is marked
 * as selected: the first future fixture to be bound. Tapping a row records a page view with two
 * analytics trackers and opens PeltaVioActivity with the fixture's id and sport.
 */
package peltavio;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tracking.ArticleFeed;

import app.article.story.FontLoader;

import com.sylavel.android_analytics.AnalyticsTracker;
import com.sylavel.api.sports.model.Fixture;
import com.sylavel.api.sports.model.Inning;
import com.sylavel.api.sports.model.Team;
import com.sylavel.handset.PeltaVioActivity;
import com.sylavel.handset.utils.AnalyticsHelper;
import com.sylavel.heraldsun.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import flags.FlagResolver;

public class FixturesAdapter extends RecyclerView.Adapter {
    private List<Fixture> fixtures;
    /**
     * Stays -1 until a future fixture is bound; once set, this class never resets it.
     */
    private int selectedPosition = -1;
    /**
     * Parses start dates as GMT; one instance is shared by every bind.
     */
    private SimpleDateFormat dateParser;
    /**
     * Passed to AnalyticsHelper on each row tap.
     */
    private ArticleFeed pageTracker;


    public class FixtureHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View rootView;

        public final TextView teamAName, teamBName, teamAScore, teamBScore, matchStatus, dateVenue;
        public final ImageView teamAFlag, teamBFlag;
        public final View selectionMarker;

        /**
         * Same list the adapter holds, so a tap looks up the fixture by the row's current adapter
         * position.
         */
        private List<Fixture> fixtures;

        public FixtureHolder(View view, List<Fixture> fixtures) {
            super(view);
            rootView = view;
            this.fixtures = fixtures;
            rootView.setOnClickListener(this);
            teamAName = (TextView) view.findViewById(R.id.teamA);
            teamBName = (TextView) view.findViewById(R.id.teamB);
            teamAFlag = (ImageView) view.findViewById(R.id.flag_teamA);
            teamBFlag = (ImageView) view.findViewById(R.id.flag_teamB);
            selectionMarker = view.findViewById(R.id.sectionLabel);
            teamAScore = (TextView) view.findViewById(R.id.teamAScore);
            teamBScore = (TextView) view.findViewById(R.id.teamBScore);
            matchStatus = (TextView) view.findViewById(R.id.match_status);
            dateVenue = (TextView) view.findViewById(R.id.date_venue);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + teamBName.getText() + "'";
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current position in the adapter, which can differ
            // from the position it was first bound at.
            Fixture f = fixtures.get(getAdapterPosition());
            // AFL and league fixtures get their own match page names; any other sport is tracked
            // with a null match name.
            String match = f.getSport().equals("afl") ? "afllivescoresmatch" : f.getSport().equals("league") ? "nrllivescoresmatch" : null;
            AnalyticsHelper.trackPageView(pageTracker, v.getContext().getString(R.string.analytics_page_name_prefix), null, match);
            AnalyticsTracker.getInstance().trackPage(v.getContext(), v.getContext().getString(R.string.analytics_brand_name), v.getContext().getString(R.string.analytics_site_name), match, null, null, null);
            Intent i = new Intent(v.getContext(), PeltaVioActivity.class);
            // The id is sent as a string.
            i.putExtra("extra_fixture_id", String.valueOf(f.getId()));
            i.putExtra("extra_sport", f.getSport());
            v.getContext().startActivity(i);
        }
    }

    public FixturesAdapter(List<Fixture> items, ArticleFeed af) {
        fixtures = items;
        // Start dates must end in a zone that pattern letter z accepts. Text that does not parse
        // leaves the date null, and the date line is then cleared.
        dateParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz");
        dateParser.setTimeZone(TimeZone.getTimeZone("GMT"));
        pageTracker = af;
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list, unlike bindFixture, which returns early on null.
        return fixtures.size();
    }

    /**
     * Cricket has no single comparable score, so a team counts as leading when the short summary
     * names it by code or name. In other sports a tie or a missing opponent leaves neither team
     * leading. For non-cricket fixtures, team A must have a code.
     */
    private boolean isTeamLeading(Fixture fixture, Team team) {
        if (team != null && team.getCode() != null) {
            if (fixture.getSport()!=null && fixture.getSport().equals("cricket")) {
                return fixture.shortScoreSummary != null && (fixture.shortScoreSummary.contains(team.getCode()) || fixture.shortScoreSummary.contains(team.getName()));
            }
            if (fixture.getTeamA() == null || fixture.getTeamB() == null)
                return false;
            // Codes decide which side this team is: if it matches team A's code, the opponent is
            // team B, otherwise team A. Equal scores make neither team lead.
            final Team otherTeam = fixture.getTeamA().getCode().equals(team.getCode()) ? fixture.getTeamB() : fixture.getTeamA();
            return team.getScore() > otherTeam.getScore();
        }
        return false;
    }

    /**
     * All out shows runs only, such as "245". Otherwise it shows wickets/runs, such as 7 wickets
     * and 245 runs giving "7/245", or "7/245d" when declared. With no overs bowled, the text is
     * cleared.
     */
    private static void setInningScore(Inning inning, TextView scoreText) {
        // Zero overs counts as not batted, so the text is cleared even if runs are recorded.
        String oversBatted = inning.getOvers() > 0f ? String.valueOf(inning.getRuns()) : "";

        if (oversBatted.length() > 0) {
            int wickets = inning.getWickets();
            scoreText.setText(inning.isAllOut() ? oversBatted : (wickets + "/" + oversBatted + (inning.isDeclared() ? "d" : "")));
        } else {
            scoreText.setText("");
        }
    }

    public static void bindTeamScore(Team team, TextView scoreText, boolean isFutureGame, boolean isTimeline, boolean isTeamLeading) {
        // Order of preference: a second innings with overs, then the first innings, then the plain
        // score. A future game skips all of these and shows "--".
        if (!isFutureGame && team.getSecondInning() != null && team.getSecondInning().getOvers() > 0f) {
            setInningScore(team.getSecondInning(), scoreText);
        } else if (!isFutureGame && team.getFirstInning() != null) {
            // Once either team is into a second innings, a team with only a first innings shows
            // "--" instead of that score.
            if (!isTimeline)
                setInningScore(team.getFirstInning(), scoreText);
            else
                scoreText.setText("--");
        } else {
            scoreText.setText(!isFutureGame ? String.valueOf(team.getScore()) : "--");
        }

        // Bold condensed only for a leading team in a game that is not in the future; every other
        // score is regular.
        int typefaceRes = isTeamLeading && !isFutureGame ? R.string.font_roboto_condensed_bold : R.string.font_roboto_regular;
        scoreText.setTypeface(FontLoader.load(scoreText.getContext(), typefaceRes));
    }

    public void bindFixture(FixtureHolder holder, int position) {
        if (fixtures == null)
            return;

        Fixture fixture = fixtures.get(position);
        // True as soon as either team has batted in a second innings. A missing team has not
        // batted.
        boolean isTimeline = (fixture.getTeamA() != null && fixture.getTeamA().getSecondInning() != null && fixture.getTeamA().getSecondInning().getOvers() > 0f)||(fixture.getTeamB() != null && fixture.getTeamB().getSecondInning() != null && fixture.getTeamB().getSecondInning().getOvers() > 0f);

        if (fixture.getTeamA() != null) {
            // Code is preferred over name, and this text is also what the flag lookup below uses.
            holder.teamAName.setText(fixture.getTeamA().getCode() != null ? fixture.getTeamA().getCode() : fixture.getTeamA().getName());
            bindTeamScore(fixture.getTeamA(), holder.teamAScore, fixture.isFutureGame(), isTimeline, isTeamLeading(fixture, fixture.getTeamA()));
        }

        if (fixture.getTeamB() != null) {
            holder.teamBName.setText(fixture.getTeamB().getCode() != null ? fixture.getTeamB().getCode() : fixture.getTeamB().getName());
            bindTeamScore(fixture.getTeamB(), holder.teamBScore, fixture.isFutureGame(), isTimeline, isTeamLeading(fixture, fixture.getTeamB()));
        }

        // Rows bind in the order they come on screen, so the marked row is the first future
        // fixture bound, not necessarily the first one in the list.
        if (selectedPosition == -1 && fixture.isFutureGame()) {
            selectedPosition = position;
        }

        if (position == selectedPosition) {
            holder.selectionMarker.setVisibility(View.VISIBLE);
        } else {
            holder.selectionMarker.setVisibility(View.GONE);
        }

        Date date = null;
        try {
            // A failure is caught and logged, which leaves date null.
            date = dateParser.parse(fixture.getMatchStartDate());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A future game shows its start time in the device's default time zone, such as "7:30 PM".
        // Past or live games, or an unparsed date, show the status with underscores turned into
        // spaces, so "FULL_TIME" becomes "FULL TIME".
        if (fixture.isFutureGame() && date != null) {
            SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm aa");
            String time = timeFormat.format(date);
            holder.matchStatus.setText(time);
        } else {
            holder.matchStatus.setText(fixture.getMatchStatus().replaceAll("_", " "));
        }

        if (date != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy");
            String time = dateFormat.format(date);
            // Weekday, day, month and year, then a bar and the venue name.
            holder.dateVenue.setText(time + " | " + fixture.getVenue().getName());
        } else {
            holder.dateVenue.setText("");
        }

        // Flags are looked up by sport and by the code or name shown in each name view.
        holder.teamAFlag.setImageResource(FlagResolver.getFlagDrawable(fixture.getSport(), (String) holder.teamAName.getText()));
        holder.teamBFlag.setImageResource(FlagResolver.getFlagDrawable(fixture.getSport(), (String) holder.teamBName.getText()));
    }


    @Override
    public FixtureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_sports_item, parent, false);
        // Every holder shares the adapter's current list reference.
        return new FixtureHolder(view, fixtures);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFixture((FixtureHolder) holder, position);
    }
}
