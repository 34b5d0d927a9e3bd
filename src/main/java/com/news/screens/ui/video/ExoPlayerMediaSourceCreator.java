/*
 * Turns a URI into an ExoPlayer MediaSource. It infers the stream format from the URI, or from an
 * override extension, and picks the matching factory: DASH, SmoothStreaming, HLS, or progressive
 * for any other recognised media. DASH and SmoothStreaming manifests pass through a filtering
 * parser that keeps only the given stream keys. VideoPlayerView calls it with no override and no
 * keys when it is not given a media source.
 */
package com.news.screens.ui.video;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.offline.FilteringManifestParser;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Util;

import java.util.List;

/**
 * This class will create the {@link MediaSource} you want according to the
 * type of stream.
 */
public class ExoPlayerMediaSourceCreator {

    /**
     * Generate the MediaSource from an URI
     * We'll use the Content Type to make a different kind of MediaSource
     */
    public static MediaSource buildMediaSource(DataSource.Factory dataSourceFactory, Uri uri,
            @Nullable String overrideExtension, @Nullable List<StreamKey> streamKeys) {
        // The format is inferred from the path extension, or from overrideExtension when that is
        // non-null. For example, a path ending in .m3u8 gives TYPE_HLS, .mpd gives TYPE_DASH and
        // .mp4 gives TYPE_OTHER.
        @C.ContentType
        int type = Util.inferContentType(uri, overrideExtension);
        switch (type) {
            case C.TYPE_DASH:
                // A null or empty streamKeys list leaves the parsed manifest unfiltered, which is
                // what VideoPlayerView's null argument produces.
                return new DashMediaSource.Factory(dataSourceFactory)
                        .setManifestParser(
                                new FilteringManifestParser<>(new DashManifestParser(),
                                streamKeys))
                        .createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_SS:
                return new SsMediaSource.Factory(dataSourceFactory)
                        .setManifestParser(
                                new FilteringManifestParser<>(new SsManifestParser(), streamKeys))
                        .createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_HLS:
                // streamKeys is not used for HLS, and playlists are read with the default parser.
                return new HlsMediaSource.Factory(dataSourceFactory)
                        .setPlaylistParserFactory(new DefaultHlsPlaylistParserFactory())
                        .createMediaSource(MediaItem.fromUri(uri));
            // Progressive playback covers single files such as MP4, which have no manifest to
            // filter.
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
            default:
                {
                    // Reached for any content type with no branch above, so callers get an
                    // unchecked exception rather than a null source.
                    throw new IllegalStateException("Unsupported type: " + type);
                }
        }
    }
}
