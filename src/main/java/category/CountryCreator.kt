/*
 * Rebuilds Country objects from a Parcel and supplies null-filled arrays for Android's Parcelable
 * machinery.
 */
package category

import android.os.Parcel
import android.os.Parcelable
import com.gartenia.callerid.model.login.Country

class CountryCreator : Parcelable.Creator<Country> {
    override fun createFromParcel(parcel: Parcel): Country {
        return Country(parcel)
    }

    override fun newArray(size: Int): Array<Country?> =
        arrayOfNulls(size)
}
