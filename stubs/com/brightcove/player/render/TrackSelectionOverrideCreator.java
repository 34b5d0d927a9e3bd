// Stand-in for the Brightcove Player SDK's com.brightcove.player.render.TrackSelectionOverrideCreator (not served by
// any registry): picks the tracks of one renderer's group, as InclusiveHEVCVideoTrackSelectionOverride does.
package com.brightcove.player.render;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;

public interface TrackSelectionOverrideCreator {
    /** An override that selects nothing, for when no track qualifies. */
    TrackSelectionOverride EMPTY_TRACK_SELECTION_OVERRIDES =
            new TrackSelectionOverride(new com.google.android.exoplayer2.source.TrackGroup(
                    new com.google.android.exoplayer2.Format.Builder().build()), com.google.common.collect.ImmutableList.of());

    TrackSelectionOverride create(TrackGroupArray availableTrackGroups, int rendererIndex,
                                                          DefaultTrackSelector.Parameters parameters);
}
