package com.sollario.reader_sdk.component.text_to_speech;

import java.util.ArrayList;
import java.util.List;

/**
 * All the speech the reader has saved, as one piece of content.
 */
public class TTSDataList {

    private List<TTSData> ttsData = new ArrayList<>();

    public List<TTSData> getTtsData() {
        return ttsData;
    }

    public void setTtsData(List<TTSData> ttsData) {
        this.ttsData = ttsData;
    }
}
