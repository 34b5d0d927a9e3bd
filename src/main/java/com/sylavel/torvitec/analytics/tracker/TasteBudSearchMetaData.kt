/*
 * Carries an optional integer and an optional string through an Android Parcel; writeToParcel
 * emits them in a fixed order, and createFromParcel reads them back in that same order.
 */
package com.sylavel.torvitec.analytics.tracker

import android.os.Parcel
import android.os.Parcelable

data class TasteBudSearchMetaData(
        val number: Int? = null,
        val termtastebud: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0/1 presence flag precedes the number
        if (number == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(number)
        }
        dest.writeString(termtastebud)
    }

    companion object CREATOR: Parcelable.Creator<TasteBudSearchMetaData> {
        override fun createFromParcel(parcel: Parcel): TasteBudSearchMetaData {
            // The presence flag is read first. A 0 gives a null number without reading a further
            // int. Any other value reads the next int as the number. The string comes last, as in
            // writeToParcel.
            return TasteBudSearchMetaData(
                    number = if(parcel.readInt() == 0) null else parcel.readInt(),
                    termtastebud = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TasteBudSearchMetaData?> {
            return arrayOfNulls(size)
        }
    }
}
