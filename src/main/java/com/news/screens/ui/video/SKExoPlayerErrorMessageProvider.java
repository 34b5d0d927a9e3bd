/*
 * Turns any ExoPlayer playback exception into one generic error, returning the same pair of code 0
 * and a fixed retry-later text whatever the failure's type.
 */
package com.news.screens.ui.video;

import android.util.Pair;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.util.ErrorMessageProvider;

public class SKExoPlayerErrorMessageProvider implements ErrorMessageProvider<ExoPlaybackException> {

  @Override
  public Pair<Integer, String> getErrorMessage(ExoPlaybackException throwable) {

    @ExoPlaybackException.Type int type = throwable.type;

    return new Pair<>(0, "Could not play this video. Please try again later.");
  }
}
