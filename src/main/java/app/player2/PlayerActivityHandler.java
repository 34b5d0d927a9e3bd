/*
 * Declares one callback through which an implementation receives a player activity.
 */
package app.player2;

import com.sylavel.taldatia.todayspaper.activity.BrightcovePlayerActivity;

public interface PlayerActivityHandler {
	void attach(BrightcovePlayerActivity activity);
}
