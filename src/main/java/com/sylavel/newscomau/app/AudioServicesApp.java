package com.sylavel.newscomau.app;

import com.sylavel.newscomau.app.di.audio.MEAudioSubComponent;

/**
 * The application that hosts the podcast player: it hands the audio frames, helpers and the player
 * service the audio subcomponent that injects them.
 */
public interface AudioServicesApp {

    MEAudioSubComponent getMeAudioSubComponent();
}
