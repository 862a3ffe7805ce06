/*
 * Searches phone data rows whose display name or normalized number contains the query, sorted by
 * name ascending. It turns at most 250 of them into ContactInfo entries, with each number run
 * through getCountryCodeAndNationalNumber using the given region code.
 */
package app.callerid.setup

import android.content.Context
import android.provider.ContactsContract
import com.gartenia.callerid.model.secondnumber.ContactInfo
import app.keypad.getCountryCodeAndNationalNumber

// ═══════════════════════════════════════════════════════════
// CONTACT SEARCH LOADER
// ═══════════════════════════════════════════════════════════

class ContactSearchLoader(
    private val context: Context,
    private val query: String,
    private val regionCode: String
) {
    suspend fun load(): List<ContactInfo> {
        val resolver = context.contentResolver
        val contacts = ArrayList<ContactInfo>()
        // Both placeholders get the query wrapped in %, so it matches anywhere in the value; a %
        // or _ inside the query also acts as a LIKE wildcard.
        val cursor = resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
            "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} LIKE ? OR " +
                "${ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER} LIKE ?",
            arrayOf("%$query%", "%$query%"),
            "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} ASC"
        )
        cursor?.use { c ->
            var count = 0
            // count only rises for rows actually added, so rows skipped for missing columns do not
            // use up the 250 limit.
            while (c.moveToNext() && count < 250) {
                val nameIdx = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                val numberIdx = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val idIdx = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
                if (nameIdx < 0 || numberIdx < 0 || idIdx < 0) continue
                val name = c.getString(nameIdx)
                val number = c.getString(numberIdx)
                // The stored number comes from the raw NUMBER column, not the normalized one used
                // for matching; spaces are stripped first, so 030 1234 567 reaches the call as
                // 0301234567.
                val e164 = getCountryCodeAndNationalNumber(
                    number.replace(" ", ""),
                    regionCode
                )
                val contactId = c.getString(idIdx)
                contacts.add(
                    ContactInfo(
                        numberIdx,
                        contactId,
                        name,
                        name,
                        name,
                        e164,
                        ""
                    )
                )
                count++
            }
        }
        return contacts
    }
}
