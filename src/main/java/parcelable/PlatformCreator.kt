/*
 * Rebuilds Platform objects through Platform's own Parcel constructor, and makes null-filled
 * Platform arrays of a requested size.
 */
package parcelable

import android.os.Parcel
import android.os.Parcelable
import com.gartenia.callerid.model.bellaLia.Platform

class PlatformCreator : Parcelable.Creator<Platform> {
    override fun createFromParcel(parcel: Parcel): Platform = Platform(parcel)

    override fun newArray(size: Int): Array<Platform?> = arrayOfNulls(size)
}
