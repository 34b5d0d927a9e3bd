// Stand-in for the Brightcove Player SDK's com.brightcove.player.edge.PlaylistListener (not served by any registry).
package com.brightcove.player.edge;

import com.brightcove.player.model.Playlist;

public abstract class PlaylistListener extends ErrorListener {
    public abstract void onPlaylist(Playlist playlist);
}
