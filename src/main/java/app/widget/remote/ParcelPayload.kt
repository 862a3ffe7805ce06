/*
 * Reads a length-prefixed byte array, then a non-null string, then a long, in that order.
 */
package app.widget.remote

import android.os.Parcel

class ParcelPayload(parcel: Parcel) {
    val bytes = ByteArray(parcel.readInt())
    val label: String
    val timestamp: Long

    init {
        parcel.readByteArray(bytes)
        label = parcel.readString()!!
        timestamp = parcel.readLong()
    }
}
