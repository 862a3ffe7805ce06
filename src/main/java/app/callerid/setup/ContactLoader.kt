/*
 * Builds a flat list of phone entries from the device contacts. It walks each row of the contacts
 * table and runs a second query over that contact's phone data rows, adding one ContactInfo per
 * phone row. A contact with three numbers yields three entries, and one with none yields nothing.
 * Both cursors are closed by use, even when an exception is thrown.
 */
package app.callerid.setup

import android.content.Context
import android.provider.ContactsContract
import com.gartenia.callerid.model.secondnumber.ContactInfo

// ═══════════════════════════════════════════════════════════
// CONTACT LOADER
// ═══════════════════════════════════════════════════════════

class ContactLoader(private val context: Context) {

    suspend fun load(): List<ContactInfo> {
        val resolver = context.contentResolver
        val contacts = ArrayList<ContactInfo>()
        // A null cursor from the resolver skips the loop, so load returns an empty list instead of
        // failing.
        val phones = resolver.query(
            ContactsContract.Contacts.CONTENT_URI, null, null, null, null
        )
        phones?.use { contactsCursor ->
            while (contactsCursor.moveToNext()) {
                val nameIndex = contactsCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                val idIndex = contactsCursor.getColumnIndex(ContactsContract.Contacts._ID)
                if (nameIndex < 0 || idIndex < 0) continue

                // Wrapped in an array because query takes its selection arguments as an array
                // bound in order to the ? placeholders.
                val contactId = arrayOf(contactsCursor.getString(idIndex))
                val contactName = contactsCursor.getString(nameIndex)
                val number = resolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    "contact_id = ?",
                    contactId,
                    null
                )

                number?.use { numberCursor ->
                    while (numberCursor.moveToNext()) {
                        val phoneIndex = numberCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER)
                        if (phoneIndex < 0) continue
                        // Null when the row has no normalized number; otherwise the plus sign is
                        // dropped, so +4915112345678 becomes 4915112345678.
                        val phoneNumber = numberCursor.getString(phoneIndex)?.replace("+", "")

                        contacts.add(
                            ContactInfo(
                                phoneIndex,
                                contactId[0],
                                contactName,
                                contactName,
                                contactName,
                                phoneNumber,
                                ""
                            )
                        )
                    }
                }
            }
        }
        return contacts
    }
}
