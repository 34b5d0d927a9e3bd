/*
 * Builds a track selection override for one track group that keeps every playable HEVC track plus
 * the playable non-HEVC tracks that do not duplicate them. create() checks each format against the
 * renderer's reported support and the selector parameters' size, frame-rate and bitrate limits,
 * then splits the survivors into HEVC and non-HEVC holder lists. The non-HEVC holders are merged
 * into the HEVC list, dropping any whose resolution equals an HEVC track or whose bitrate equals a
 * non-HEVC track already kept. The merged list is sorted by track index to form the override, or
 * the shared empty override is returned when nothing survives.
 */
package com.brightcove.player.render;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Selects all supported HEVC tracks together with the supported non-HEVC tracks that do not duplicate them.
 *
 * NOTE: Excludes the non-HEVC streams with the same resolution of an existing HEVC stream or the same bitrate
 * of an already included non-HEVC stream.
 */
public final class InclusiveHEVCVideoTrackSelectionOverride implements TrackSelectionOverrideCreator {

    private static final String TAG = InclusiveHEVCVideoTrackSelectionOverride.class.getSimpleName();

    /**
     * Matched as a case-sensitive substring anywhere in Format.codecs, so a codecs string such as
     * "hvc1.1.6.L93.B0" marks the track as HEVC.
     */
    private static final String HEVC_CODEC_NAME = "hvc";

    /**
     * Only used as a capability probe: isSupported calls supportsFormat on it, and nothing is
     * rendered through it.
     */
    private final MediaCodecVideoRenderer mediaCodecVideoRenderer;

    @MainThread
    @NonNull
    public static InclusiveHEVCVideoTrackSelectionOverride create(@NonNull Context context) {
        // The renderer is built with the default codec selector only so that its format-support
        // answers can be queried; a null context fails fast here.
        MediaCodecVideoRenderer mediaCodecVideoRenderer = new MediaCodecVideoRenderer(
                Objects.requireNonNull(context), MediaCodecSelector.DEFAULT);
        return new InclusiveHEVCVideoTrackSelectionOverride(mediaCodecVideoRenderer);
    }

    /**
     * Lets tests inject a renderer whose supportsFormat results they control.
     */
    @VisibleForTesting
    InclusiveHEVCVideoTrackSelectionOverride(@NonNull MediaCodecVideoRenderer mediaCodecVideoRenderer) {
        this.mediaCodecVideoRenderer = Objects.requireNonNull(mediaCodecVideoRenderer);
    }

    /**
     * Example: group [0 avc 1280x720 3Mbps, 1 hvc 1280x720 2Mbps, 2 avc 640x360 1Mbps, 3 avc
     * 854x480 1Mbps], all supported, gives HEVC list [1]; merging drops 0 (same resolution as 1),
     * keeps 2, drops 3 (same bitrate as 2), so the override indices are [1, 2].
     */
    @NonNull
    @Override
    public TrackSelectionOverride create(@NonNull TrackGroupArray availableTrackGroups,
                                                                 int rendererIndex,
                                                                 @NonNull DefaultTrackSelector.Parameters parameters) {
        TrackSelectionOverride empty = TrackSelectionOverrideCreator.EMPTY_TRACK_SELECTION_OVERRIDES;

        final TrackGroup trackGroup = availableTrackGroups.get(rendererIndex);

        // A missing or empty group cannot produce indices, so the shared empty override is
        // returned.
        if (trackGroup == null || trackGroup.length <= 0) {
            return empty;
        }

        // get Holder lists...
        final Pair<FormatHolderList, FormatHolderList> holders = splitTrackGroupByHevcCodecs(trackGroup, parameters);

        // merge H.264 into HEVC Holders...
        final FormatHolderList hevcFormatHolders = holders.first;
        // Order matters: the HEVC holders are already in the list, so every non-HEVC candidate is
        // checked against them, and candidates arrive in track order, so the earliest of several
        // equal-bitrate tracks is the one kept.
        FormatHolderList.mergeNonHevc(hevcFormatHolders, holders.second); // updates holders.first

        // create track selection override...
        if (hevcFormatHolders.size() > 0) {
            // The list now also holds merged non-HEVC tracks, so a group with no HEVC tracks still
            // yields an override of its deduplicated non-HEVC tracks.
            final ImmutableList<Integer> indices = FormatHolderList.toFormatIndices(hevcFormatHolders);
            return new TrackSelectionOverride(trackGroup, indices);
        }

        // return the default value...
        return empty;
    }

    private boolean isSupported(@Nullable Format format,
                                @Nullable DefaultTrackSelector.Parameters parameters) {
        if (format == null) {
            return false; // should not happen, but still...
        }

        boolean supported = false;

        try {
            // Only formats the renderer reports as FORMAT_HANDLED, the top support level, pass;
            // lower levels such as exceeding capabilities fail the comparison.
            supported = (mediaCodecVideoRenderer.supportsFormat(format) & RendererCapabilities.FORMAT_SUPPORT_MASK) >=
                    RendererCapabilities.FORMAT_HANDLED;
        } catch (ExoPlaybackException ex) {
            // On this exception supported stays false, and the later &= keeps it false, so the
            // format is excluded.
            Log.w(TAG, "Unexpected error occurred when checking Format support", ex);
        }

        // With null parameters only the renderer check applies.
        if (parameters != null) {
            supported &= isSupportedByParametersConstraints(format, parameters);
        }

        return supported;
    }

    /**
     * Each known value must be at or below its limit; Format.NO_VALUE means unknown and passes.
     * Example: maxVideoHeight 720 rejects a 1080-high format, but accepts one whose height is
     * NO_VALUE.
     */
    private boolean isSupportedByParametersConstraints(@NonNull Format format,
                                                       @NonNull DefaultTrackSelector.Parameters parameters) {
        final int maxVideoWidth = parameters.maxVideoWidth;
        final int maxVideoHeight = parameters.maxVideoHeight;
        final int maxVideoFrameRate = parameters.maxVideoFrameRate;
        final int maxVideoBitrate = parameters.maxVideoBitrate;

        final int formatWidth = format.width;
        final int formatHeight = format.height;
        final float formatFrameRate = format.frameRate;
        final int formatBitrate = format.bitrate;

        return ((formatWidth == Format.NO_VALUE) || (formatWidth <= maxVideoWidth)) &&
                ((formatHeight == Format.NO_VALUE) || (formatHeight <= maxVideoHeight)) &&
                ((formatFrameRate == Format.NO_VALUE) || (formatFrameRate <= maxVideoFrameRate)) &&
                ((formatBitrate == Format.NO_VALUE) || (formatBitrate <= maxVideoBitrate));
    }

    /**
     * Both lists keep track order, and each holder keeps its position in the group, which becomes
     * the override index.
     */
    private Pair<FormatHolderList, FormatHolderList> splitTrackGroupByHevcCodecs(@NonNull TrackGroup trackGroup,
                                                                                 @Nullable DefaultTrackSelector.Parameters parameters) {
        final FormatHolderList nonHevcFormatHolders = new FormatHolderList();
        final FormatHolderList hevcFormatHolders = new FormatHolderList();

        for (int idx = 0; idx < trackGroup.length; ++idx) {
            final Format format = trackGroup.getFormat(idx);

            if (isSupported(format, parameters)) {
                FormatHolder formatHolder = new FormatHolder(idx, format);
                if (formatHolder.isHEVC()) {
                    hevcFormatHolders.add(formatHolder);
                } else {
                    nonHevcFormatHolders.add(formatHolder);
                }
            }
        }

        return new Pair<>(hevcFormatHolders, nonHevcFormatHolders);
    }

    /**
     * Pairs a format with its group index; the HEVC flag is computed once, in the constructor.
     */
    private static final class FormatHolder implements Comparable<FormatHolder> {
        private final int index;
        private final boolean isHEVC;
        private final Format format;

        private FormatHolder(int index, @NonNull Format format) {
            this.index = index;
            this.format = format;

            String codecs = format.codecs;

            isHEVC = (codecs != null) && (codecs.contains(HEVC_CODEC_NAME));
        }

        private boolean isHEVC() {
            return isHEVC;
        }

        /**
         * Exact equality, so two formats with NO_VALUE bitrate count as the same bitrate.
         */
        private boolean isSameBitrate(@NonNull FormatHolder formatHolder) {
            return formatHolder.format.bitrate == format.bitrate;
        }

        /**
         * Width and height must both match exactly; two formats with unknown size also match.
         */
        private boolean isSameResolution(@NonNull FormatHolder formatHolder) {
            return (formatHolder.format.width == format.width) &&
                    (formatHolder.format.height == format.height);
        }

        @Override
        public int compareTo(@NonNull FormatHolder other) {
            // Indices are non-negative group positions, so the subtraction cannot overflow and
            // sorting yields ascending track order.
            return index - other.index;
        }

        static int getIndex(@NonNull FormatHolder formatHolder) {
            return formatHolder.index;
        }

        static boolean isHevcHolder(@NonNull FormatHolder formatHolder) {
            return formatHolder.isHEVC();
        }

        static boolean areSameBitrate(@NonNull FormatHolder formatHolder1, @NonNull FormatHolder formatHolder2) {
            return formatHolder1.isSameBitrate(formatHolder2);

        }

        static boolean areSameResolution(@NonNull FormatHolder formatHolder1, @NonNull FormatHolder formatHolder2) {
            return formatHolder1.isSameResolution(formatHolder2);
        }
    }

    /**
     * Holds the HEVC holders first, then the non-HEVC holders accepted by the merge.
     */
    private static final class FormatHolderList extends ArrayList<FormatHolder> {

        private void addAllNonHEVCFormatHolder(@NonNull FormatHolderList nonHevcFormatHolderList) {
            for (FormatHolder formatHolder : nonHevcFormatHolderList) {
                addNonHEVCFormatHolder(formatHolder);
            }
        }

        private void addNonHEVCFormatHolder(@NonNull FormatHolder nonHevcFormatHolder) {
            // Only non-HEVC holders are merged; HEVC inputs are ignored.
            if (FormatHolder.isHevcHolder(nonHevcFormatHolder)) {
                return; // not expecting HEVC inputs
            }

            boolean doAddFormatHolder = true;

            // HEVC entries are compared by resolution only and non-HEVC entries by bitrate only,
            // so a non-HEVC track sharing a bitrate with an HEVC track is still added.
            for (FormatHolder currFormatHolder : this) {
                if (FormatHolder.isHevcHolder(currFormatHolder)) {
                    if (FormatHolder.areSameResolution(currFormatHolder, nonHevcFormatHolder)) {
                        doAddFormatHolder = false; // skip this item
                        break; // break for-loop
                    }
                } else if (FormatHolder.areSameBitrate(currFormatHolder, nonHevcFormatHolder)) {
                    doAddFormatHolder = false; // skip this item
                    break; // break for-loop
                }
            }

            if (doAddFormatHolder) {
                add(nonHevcFormatHolder);
            }
        }

        @NonNull
        private ImmutableList<Integer> getFormatIndices() {
            // Sorts the list in place, so its previous HEVC-first order is lost after this call.
            Collections.sort(this);

            final List<Integer> indices = new ArrayList<>(size());

            for (int idx = 0; idx < size(); ++idx) {
                indices.add(FormatHolder.getIndex(get(idx)));
            }

            return ImmutableList.copyOf(indices);
        }

        /**
         * Mutates hevcFormatHolderList; nonHevcFormatHolders is only read.
         */
        static void mergeNonHevc(@NonNull FormatHolderList hevcFormatHolderList,
                                 @NonNull FormatHolderList nonHevcFormatHolders) {
            hevcFormatHolderList.addAllNonHEVCFormatHolder(nonHevcFormatHolders);
        }

        @NonNull
        static ImmutableList<Integer> toFormatIndices(@NonNull FormatHolderList hevcFormatHolderList) {
            return hevcFormatHolderList.getFormatIndices();
        }
    }
}
