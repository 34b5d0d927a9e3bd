/*
 * Carries the parameters for opening an article, as a Parcelable, so they can pass between Android
 * components. writeToParcel writes each field in declaration order, and the Parcel constructor
 * reads them back in exactly that order. Adding, removing or reordering a field means changing
 * both together. The optional PersonalizationArgs is written inline after an int presence flag.
 */
package com.sylavel.taldatia.common.data

import android.os.Parcel
import android.os.Parcelable
import app.article3.FetchMode

data class ArticleArgs(
	val fetchMode: FetchMode = FetchMode.BY_ROUTE,
	var id: String? = null,
	var authorId: String? = null,
	val route: String? = null,
	val currentPosition: Int = 0,
	val itemCount: Int = 0,
	val mainSection: String? = null,
	val childSection: String? = null,
	val deepLinkSlug: String? = null,
	val canonicalLink: String? = null,
	val longFormUrl: String? = null,
	val domain: String? = null,
	val personalizationArgs: PersonalizationArgs? = null,
) : Parcelable {

	/**
	 * fetchMode is stored by enum name, so a null or unknown name throws while reading.
	 */
	constructor(parcel: Parcel) : this(
		FetchMode.valueOf(parcel.readString()!!),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt().let { action ->
			if (action == 0) null else {
				// A nonzero flag means the nested PersonalizationArgs fields follow directly in
				// this same parcel.
				PersonalizationArgs(parcel)
			}
		},
	)


	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(fetchMode.name)
		parcel.writeString(id)
		parcel.writeString(authorId)
		parcel.writeString(route)
		parcel.writeInt(currentPosition)
		parcel.writeInt(itemCount)
		parcel.writeString(mainSection)
		parcel.writeString(childSection)
		parcel.writeString(deepLinkSlug)
		parcel.writeString(canonicalLink)
		parcel.writeString(longFormUrl)
		parcel.writeString(domain)
		// Writes 0 when absent, or 1 followed by the nested fields, matching the flag check in the
		// Parcel constructor.
		if (personalizationArgs == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			personalizationArgs.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android finds the creator through a static field named CREATOR, which this named companion
	 * supplies.
	 */
	companion object CREATOR : Parcelable.Creator<ArticleArgs> {
		override fun createFromParcel(parcel: Parcel): ArticleArgs {
			return ArticleArgs(parcel)
		}

		override fun newArray(size: Int): Array<ArticleArgs?> {
			return arrayOfNulls(size)
		}
	}

}
