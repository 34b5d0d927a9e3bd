package com.sollario.reader_sdk.component.text_to_speech;

import com.sollario.reader_sdk.component.object.content.IContent;

/**
 * Speech saved for a piece of content: the content's id (also the name of its saved file) and the
 * text read out.
 */
public class TTSData implements IContent {

    private String id;
    private String speech;

    public TTSData() {
    }

    public TTSData(String id, String speech) {
        this.id = id;
        this.speech = speech;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSpeech() {
        return speech;
    }

    public void setSpeech(String speech) {
        this.speech = speech;
    }
}
