// Stand-in for the Ooyala Android SDK's com.ooyala.android.OoyalaPlayer (not served by any registry): the Ooyala
// content service that turns an embed code into a stream cannot be had, so an embed code is kept but never
// resolves; the player stays without a current item, reports the error to its observers, and plays nothing.
package com.ooyala.android;

import com.ooyala.android.item.Video;

import java.util.Observable;

public class OoyalaPlayer extends Observable {
    public static final String ERROR_NOTIFICATION_NAME = "error";
    public static final String STATE_CHANGED_NOTIFICATION_NAME = "stateChanged";

    public enum State { INIT, LOADING, READY, PLAYING, PAUSED, COMPLETED, SUSPENDED, ERROR }

    private final String pcode;
    private final PlayerDomain domain;
    private String embedCode;
    private Video currentItem;
    private State state = State.INIT;
    private boolean fullscreen;

    public OoyalaPlayer(String pcode, PlayerDomain domain) {
        this.pcode = pcode;
        this.domain = domain;
    }

    /** Returns whether the embed code resolved to content; without the content service it never does. */
    public boolean setEmbedCode(String embedCode) {
        this.embedCode = embedCode;
        currentItem = null;
        setState(State.ERROR);
        setChanged();
        notifyObservers(ERROR_NOTIFICATION_NAME);
        return false;
    }

    public String getEmbedCode() {
        return embedCode;
    }

    public Video getCurrentItem() {
        return currentItem;
    }

    public State getState() {
        return state;
    }

    public void play() {
        if (currentItem != null) {
            setState(State.PLAYING);
        }
    }

    public void pause() {
        if (state == State.PLAYING) {
            setState(State.PAUSED);
        }
    }

    public void suspend() {
        if (state == State.PLAYING || state == State.PAUSED || state == State.READY) {
            setState(State.SUSPENDED);
        }
    }

    public void resume() {
        if (state == State.SUSPENDED && currentItem != null) {
            setState(State.READY);
        }
    }

    public boolean isPlaying() {
        return state == State.PLAYING;
    }

    public int getDuration() {
        return currentItem != null ? currentItem.getDuration() : 0;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    private void setState(State newState) {
        if (state != newState) {
            state = newState;
            setChanged();
            notifyObservers(STATE_CHANGED_NOTIFICATION_NAME);
        }
    }
}
