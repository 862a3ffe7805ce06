/*
 * Checks that ContactsFetchCoroutine reads device contacts only after the READ_CONTACTS permission
 * is granted. A small ContentProvider registered under the contacts authority answers every query.
 * The contacts URI returns one row with an id and a display name, and any other URI returns one
 * phone row. The same fetch object runs twice in one runBlocking scope: first without the
 * permission, leaving the store null, then with it, filling the store with ContactInfo entries.
 */
package app.callerid.contacts

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.gartenia.callerid.model.secondnumber.ContactInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.UserResponse
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class ContactsFetchCoroutineTest {
    /**
     * Only query returns data; the write methods change nothing and report null or zero rows.
     */
    class DeviceContacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Selection, arguments and sort order are ignored, so every phone query gets the same
         * single number whatever contact it asks about.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            if (uri == ContactsContract.Contacts.CONTENT_URI)
                MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME)).apply { addRow(arrayOf("1", "Mona Adel")) }
            else
                MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER)).apply { addRow(arrayOf("+201001234567")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun theDeviceContactsAreLoadedOnlyWithThePermission() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
        // Starts at null so the first run can be checked for having written nothing.
        val store = Ref.ObjectRef<MutableState<Any?>>().apply { element = mutableStateOf(null) }
        val fetch = ContactsFetchCoroutine(context, store, mutableStateOf<UserResponse?>(null), mutableStateOf<String?>(null))

        fetch.invoke(this)
        assertEquals(null, store.element.value)

        shadowOf(context).grantPermissions(Manifest.permission.READ_CONTACTS)
        fetch.invoke(this)
        // The provider returns +201001234567 but the stored number is 201001234567, so the fetch
        // stores the number without its leading plus.
        assertEquals(listOf("201001234567"), (store.element.value as List<*>).map { (it as ContactInfo).number })
    }
}
