/*
 * Checks that the contacts load turns the phone's address book into ContactInfo entries of name
 * and number. A test provider registered under the contacts authority answers both queries the
 * load makes. The first query returns the contact list; the second returns the phone numbers of
 * one contact.
 */
package app.actions

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.compose.runtime.mutableStateOf
import com.gartenia.callerid.model.secondnumber.ContactInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.UserResponse

@RunWith(RobolectricTestRunner::class)
class ContactsLoadCoroutineTest {
    /** The phone's address book: one contact with one number. */
    class AddressBook : ContentProvider() {
        override fun onCreate() = true
        /**
         * Any URI other than the contact list is answered as a phone lookup. It gets a row only
         * when the single selection argument equals the contact's id. single() throws if more than
         * one argument is given.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            if (uri == ContactsContract.Contacts.CONTENT_URI)
                /**
                 * One contact row with id 5 and a display name; the phone lookup must carry that
                 * id.
                 */
                MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME)).apply { addRow(arrayOf("5", "Mona")) }
            else
                MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER)).apply { if (a?.single() == "5") addRow(arrayOf("+201001234567")) }
        /**
         * Writes play no part in the test, so they do nothing and report no rows changed.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun thePhonesContactsAreListedForTheSecondNumber() = runBlocking {
        // Registers the provider under ContactsContract.AUTHORITY, so contact queries through the
        // application's resolver reach it.
        Robolectric.setupContentProvider(AddressBook::class.java, ContactsContract.AUTHORITY)
        // Starts as null, so a non-null list proves the load wrote it.
        val contacts = mutableStateOf<List<*>?>(null)

        ContactsLoadCoroutine(RuntimeEnvironment.getApplication(), null, mutableStateOf(true), contacts,
            mutableStateOf<UserResponse?>(null))()

        // The provider stores the number with a leading plus, but the listed number has none, so
        // the load strips that sign.
        assertEquals(listOf("Mona" to "201001234567"), contacts.value!!.map { (it as ContactInfo).name to it.number })
    }
}
