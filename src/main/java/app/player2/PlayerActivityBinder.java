package app.player2;

import com.sylavel.taldatia.todayspaper.activity.BrightcovePlayerActivity;

import f70.a_2;

import app.webutil.InfogramBlock;

public abstract class PlayerActivityBinder implements a_2 {
	// Sets the block field on the given player activity.
	public static void bindUnit(BrightcovePlayerActivity player, InfogramBlock block) {
		// Overwrites any block already set; passing null clears it.
		player.infogramBlock = block;
	}
}
