/*
 * Holds one country's English and Arabic names, ISO code and dialing code, and lets Android pass
 * it between components as a Parcelable that is written and rebuilt field by field.
 */
package com.gartenia.callerid.model.login

import android.os.Parcel
import android.os.Parcelable
import g8.b_2

data class Country(
    @b_2("name")
    val nameEn: String?,
    @b_2("name_ar")
    val nameAr: String?,
    @b_2("iso_code")
    val isoCode: String?,
    @b_2("dailing_code")
    val dialingCode: String?,
) : Parcelable {
    /**
     * Reads the four strings in the same order writeToParcel writes them; parcels carry no field
     * names, so changing either order swaps values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nameEn)
        parcel.writeString(nameAr)
        parcel.writeString(isoCode)
        parcel.writeString(dialingCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static member named CREATOR to rebuild Country objects from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(parcel)
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}
