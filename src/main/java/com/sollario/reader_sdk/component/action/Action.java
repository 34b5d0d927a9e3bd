package com.sollario.reader_sdk.component.action;

import java.util.HashMap;
import java.util.Map;

/**
 * Something the reader or its user did, by name, with its parameters, sent through the action
 * manager to every enabled observer (or to all of them when forced).
 */
public class Action {

    /**
     * User actions carry the name the reader's configuration knows them by; system actions, which
     * report what happened, have none and are mapped back to their user action by
     * IActionManager.translateSystemActionToUserAction.
     */
    public enum ActionName {
        ADD_BOOKMARK("add_bookmark"),
        DOWNLOAD_EDITION("download_edition"),
        DOWNLOAD_PAGE("download_page"),
        OPEN_COMMENTS("open_comments"),
        TOGGLE_FIT_TO_WIDTH("toggle_fit_to_width"),
        TTS_SPEAK("tts_speak"),
        TTS_STOP("tts_stop"),
        TEXT_SIZE_CHANGED(""),
        BOOKMARK_ADDED(""),
        BOOKMARK_REMOVED(""),
        DELETED_EDITION(""),
        DOWNLOAD_EDITION_FAILED(""),
        DOWNLOAD_EDITION_FINISHED(""),
        DOWNLOAD_EDITION_STARTED(""),
        EDITION_CLOSED(""),
        EDITION_LOADED(""),
        EDITION_OPENED(""),
        OPEN_URI(""),
        PAGE_CHANGED(""),
        PAGE_SAVED(""),
        PAGE_DELETED(""),
        SECTION_SELECTED(""),
        UPDATED_FIT_TO_WIDTH("");

        private final String mConfigName;

        ActionName(String configName) {
            mConfigName = configName;
        }

        public String getConfigName() {
            return mConfigName;
        }
    }

    public enum ActionParam {
        COMMENT_ARTICLE_ID,
        COMMENT_OPEN_SOURCE,
        EDITION_GUID,
        EDITION_NAME,
        EVENT_NAME,
        PAGE,
        PAGE_GUID,
        PAGE_NUM,
        POPUP_ID,
        PUBLICATION_GUID,
        PUBLICATION_NAME,
        SECTION_NAME,
        TITLE,
        TTS_BOOLEAN,
        TTS_SPEECH,
        URI
    }

    private final ActionName mName;
    private final String mSourceTag;
    private final HashMap<ActionParam, Object> mParams = new HashMap<>();
    private boolean mForceNotify;

    public Action(ActionName name, String sourceTag) {
        mName = name;
        mSourceTag = sourceTag;
    }

    public ActionName getName() {
        return mName;
    }

    public String getSourceTag() {
        return mSourceTag;
    }

    public void addParam(ActionParam param, Object value) {
        mParams.put(param, value);
    }

    public Object getParam(ActionParam param) {
        return mParams.get(param);
    }

    public HashMap<ActionParam, Object> getParams() {
        return mParams;
    }

    public boolean isForceNotify() {
        return mForceNotify;
    }

    /**
     * A forced action reaches observers that are added but not enabled too.
     */
    public void setForceNotify(boolean forceNotify) {
        mForceNotify = forceNotify;
    }
}
