/*
 * Holds one Wi-Fi network's scan and connection state and passes it between Android components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel must read and write the fields in the
 * same order. The defaults cover fields that a scan result may lack.
 */
package com.jallenia.base.data.model

import android.os.Parcel
import android.os.Parcelable

data class WifiObj(
    val name: String,
    val macAddress: String,
    val capabilities: String,
    val level: Int = -50,
    val networkId: Int = 0,
    var isConnected: Boolean = false,
    var password: String = "",
    var isSharedWifi: Boolean = false
) : Parcelable {

    /**
     * Booleans are written as ints, 1 or 0, because their position in this sequence must match the
     * reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(macAddress)
        parcel.writeString(capabilities)
        parcel.writeInt(level)
        parcel.writeInt(networkId)
        parcel.writeInt(if (isConnected) 1 else 0)
        parcel.writeString(password)
        parcel.writeInt(if (isSharedWifi) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WifiObj> {
        /**
         * readString returns a nullable String, so !! narrows it. The properties are non-null, so
         * the strings written here are never null.
         */
        override fun createFromParcel(parcel: Parcel): WifiObj = WifiObj(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<WifiObj?> = arrayOfNulls(size)
    }
}
