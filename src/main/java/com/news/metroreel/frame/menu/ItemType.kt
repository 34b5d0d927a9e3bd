/*
 * Lists the menu item kinds, each tied by Gson to the lowercase string used in serialized data.
 */
package com.news.metroreel.frame.menu

import com.google.gson.annotations.SerializedName

enum class ItemType {

    @SerializedName("saved")
     SAVED,

    @SerializedName("theater")
     THEATER,

    @SerializedName("browser")
     BROWSER,

    @SerializedName("setting")
     SETTING,

    @SerializedName("mylocal")
     MYLOCAL
}
