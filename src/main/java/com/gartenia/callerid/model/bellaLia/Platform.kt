package com.gartenia.callerid.model.bellaLia

import parcelable.PlatformCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Platform (
    val ar_text: String?,
    val en_text: String?,
    val image: String?,
    val platform: String?,
    val url: String?
): Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ar_text)
        parcel.writeString(en_text)
        parcel.writeString(image)
        parcel.writeString(platform)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = PlatformCreator()
    }
}
