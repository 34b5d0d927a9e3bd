/*
 * Describes a serializable menu: its type, the direction it opens from, an optional background
 * colour and an ordered list of options. Option is a mutable bean read through Gson annotations,
 * and the two enums map lowercase JSON values to constants.
 */
package com.news.metroreel.frame.model.menu

import com.google.gson.annotations.SerializedName
import com.news.screens.models.styles.Margin
import com.news.screens.models.styles.Text
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString

import java.io.Serializable

data class Menu(
        val type: MenuType,
        val direction: MenuDirection,
        val backgroundColor: String?,
        val options: List<Option>) : Serializable, Verifiable {

    /**
     * Open and mutable, so equality is written out by hand over every field rather than generated.
     */
    open class Option : Serializable, Verifiable {
        lateinit var type: String
        var iconUrl: String? = null
        @ColorString var iconColor: String? = null
        /**
         * Gson reads and writes this field under the JSON key "backgroundColor".
         */
        @ColorString @SerializedName("backgroundColor") var iconColorBackground: String? = null
        @Deprecated("Use defaultStateText instead")
        var text: Text? = null
        var defaultStateText: Text? = null
        var selectedStateText: Text? = null
        /**
         * Height and width default to 45 when the source gives no value.
         */
        var height: Int = 45
        var width: Int = 45
        var margin = Margin()

        constructor()
        /**
         * Field-by-field copy; the copy shares the same Text and Margin instances as the source
         * rather than cloning them.
         */
        constructor(from: Menu.Option){
            type = from.type
            iconUrl = from.iconUrl
            iconColor = from.iconColor
            iconColorBackground = from.iconColorBackground
            text = from.text
            defaultStateText = from.defaultStateText
            selectedStateText = from.selectedStateText
            height = from.height
            width = from.width
            margin = from.margin
        }

        override fun hashCode(): Int {
            // type is lateinit, so hashing or comparing an Option before type is set throws
            // UninitializedPropertyAccessException.
            var result = type.hashCode()
            result = 31 * result + (iconUrl?.hashCode() ?: 0)
            result = 31 * result + (iconColor?.hashCode() ?: 0)
            result = 31 * result + (iconColorBackground?.hashCode() ?: 0)
            result = 31 * result + (text?.hashCode() ?: 0)
            result = 31 * result + (defaultStateText?.hashCode() ?: 0)
            result = 31 * result + (selectedStateText?.hashCode() ?: 0)
            result = 31 * result + height
            result = 31 * result + width
            result = 31 * result + margin.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Option) return false

            // Compares every field, the deprecated text included, so two options differing only in
            // legacy text are unequal.
            if (type != other.type) return false
            if (iconUrl != other.iconUrl) return false
            if (iconColor != other.iconColor) return false
            if (iconColorBackground != other.iconColorBackground) return false
            if (text != other.text) return false
            if (defaultStateText != other.defaultStateText) return false
            if (selectedStateText != other.selectedStateText) return false
            if (height != other.height) return false
            if (width != other.width) return false
            if (margin != other.margin) return false
            return true
        }
    }

    companion object {
        /**
         * Constants are matched to the lowercase JSON strings, for example "dropdown" gives
         * DROPDOWN.
         */
        enum class MenuType {
            @SerializedName("behind") BEHIND,
            @SerializedName("dropdown") DROPDOWN
        }

        enum class MenuDirection {
            @SerializedName("start") START,
            @SerializedName("end") END,
        }
    }
}
