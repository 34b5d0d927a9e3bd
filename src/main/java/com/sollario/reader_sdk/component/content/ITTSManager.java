/*
 * Declares how saved text-to-speech audio is handled: it is saved, checked, listed and removed by
 * content id, and results or failures reach the caller through IContentListener callbacks.
 */
package com.sollario.reader_sdk.component.content;

import com.sollario.reader_sdk.IManager;
import com.sollario.reader_sdk.component.object.content.IContent;
import com.sollario.reader_sdk.component.text_to_speech.TTSData;
import com.sollario.reader_sdk.component.text_to_speech.TTSDataList;

import java.util.List;

/**
 * Keeps the speech saved for the reader's content, one entry per content id.
 */
public interface ITTSManager extends IManager {

    /**
     * Returns the saved entries directly and also takes a listener typed for a TTSDataList.
     */
    List<TTSData> getAllSavedTTS(IContentManager.IContentListener<TTSDataList> contentListener);

    boolean isTTSAudioSaved(String id);

    void removeTTSAudio(String id, IContentManager.IContentListener<IContent> contentListener);

    void saveTTSAudio(TTSData ttsData, IContentManager.IContentListener<IContent> contentListener);
}
