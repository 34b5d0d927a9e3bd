/*
 * Kinds of theater a menu item can open. Gson reads and writes each constant as its lowercase
 * serialized name.
 */
package com.news.metroreel.frame.menu

import com.google.gson.annotations.SerializedName

enum class TheaterType {
    @SerializedName("afl")
    AFL,
    @SerializedName("nrl")
    NRL,
    @SerializedName("games")
    GAMES,
    @SerializedName("horoscopes")
    HOROSCOPES,
    @SerializedName("comics")
    COMICS,
    @SerializedName("collection")
    COLLECTION,
    @SerializedName("article")
    ARTICLE
}
