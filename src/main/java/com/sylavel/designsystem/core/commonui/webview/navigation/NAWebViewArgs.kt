/*
 * Holds the settings for opening a web view and carries them between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and NAWebViewArgsCreator reads
 * them back in that same order. Booleans travel as ints, and nullable lists and strings keep their
 * null through the round trip.
 */
package com.sylavel.designsystem.core.commonui.webview.navigation

import android.os.Parcel
import android.os.Parcelable
import events.CastEndCountEvent

/**
 * [NAWebViewArgs] is used to pass the webview arguments.
 */
data class NAWebViewArgs(
    var cookieValues: List<String>? = null,
    var enableDomStorage: Boolean = true,
    var supportMultiWindows: Boolean = false,
    var enableJavaScript: Boolean = true,
    var javaScripts: String? = null,
    var webUrl: String? = null,
    var capId: String? = null,
    var screenTitle: String? = null
) : CastEndCountEvent, Parcelable {

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


    /**
     * The write order here must match the read order in createFromParcel, so a new or reordered
     * field needs the same change in both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(cookieValues)
        // Writes 1 or 0, which is read back with != 0, so true becomes 1 and comes back as true.
        out.writeInt(if (enableDomStorage) 1 else 0)
        out.writeInt(if (supportMultiWindows) 1 else 0)
        out.writeInt(if (enableJavaScript) 1 else 0)
        out.writeString(javaScripts)
        out.writeString(webUrl)
        out.writeString(capId)
        out.writeString(screenTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NAWebViewArgs> = NAWebViewArgsCreator()
    }

    class NAWebViewArgsCreator : Parcelable.Creator<NAWebViewArgs> {

        /**
         * A null cookieValues list that was written with writeStringList comes back from
         * createStringArrayList as null, not as an empty list.
         */
        override fun createFromParcel(parcel: Parcel): NAWebViewArgs =
            NAWebViewArgs(
                parcel.createStringArrayList(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<NAWebViewArgs?> {
            return arrayOfNulls(size)
        }
    }
}
