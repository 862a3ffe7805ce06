/*
 * Lambdas that build each payload type straight from a Parcel.
 */
package app.widget.remote

import android.os.Parcel

val responseCreator: (Parcel) -> ResponseData = { ResponseData(it) }

val payloadCreator: (Parcel) -> ParcelPayload = { ParcelPayload(it) }
