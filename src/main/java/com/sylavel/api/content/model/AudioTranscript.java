/*
 * Holds one story's audio transcript details: a provider name, a numeric reference at that
 * provider, a content ID and a duration. Gson fills each field from the JSON key of the same name.
 * The class implements Serializable, so it can be written along with a serialized story.
 */
package com.sylavel.api.content.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AudioTranscript implements Serializable {

    @SerializedName("provider")
    String provider;

    @SerializedName("providerReferenceID")
    int providerReferenceID;

    @SerializedName("contentID")
    String contentID;

    @SerializedName("duration")
    float duration;

    /**
     * Copies the four arguments as given, with no checks, so a null provider or contentID is
     * stored as is.
     */
    public AudioTranscript(String provider, int providerReferenceID, String contentID, float duration) {
        this.provider = provider;
        this.providerReferenceID = providerReferenceID;
        this.contentID = contentID;
        this.duration = duration;
    }

    public String getContentID() {
        return contentID;
    }

    public float getDuration() {
        return duration;
    }

    public String getProvider() {
        return provider;
    }

    public int getProviderReferenceID() {
        return providerReferenceID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setProviderReferenceID(int providerReferenceID) {
        this.providerReferenceID = providerReferenceID;
    }
}
