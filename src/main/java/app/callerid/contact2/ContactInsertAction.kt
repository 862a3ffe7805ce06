/*
 * Builds a contact from form state when invoked, reading every value from its X_2 holders at call
 * time rather than at construction. The phone number is always "+" followed by the country's
 * dialingCode and the text of the y_2 value. Mode 1 has two paths. createContact is called
 * directly when useExistingContact is true and contactState holds a ContactInfo with non-empty
 * f_name and l_name. Otherwise a CreateContactContinuation is started through E_2.x on a scope
 * from P_2.i(viewModel). Mode values other than 0 and 1 do nothing.
 */
package app.callerid.contact2

import a0.X_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.provider.ContactsContract
import android.widget.Toast
import androidx.lifecycle.P_2
import app.secondnumber.CreateContactContinuation
import app.secondnumber.SecondNumberViewModel
import b1.y_2
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.ContactInfo
import app.coroutines.E_2
import unnamed.UserResponse
import java.util.Locale

/**
 * Mode 0 opens the system "insert contact" screen; mode 1 saves the contact through the view model.
 */
class ContactInsertAction(
    private val phoneNumberState: X_2<*>,
    private val firstNameState: X_2<*>,
    private val lastNameState: X_2<*>,
    private val context: Context,
    private val useExistingContact: Boolean,
    private val locale: Locale?,
    private val viewModel: SecondNumberViewModel,
    private val modeState: X_2<*>,
    private val countryState: X_2<*>,
    private val contactState: X_2<*>,
    private val userState: X_2<*>,
    private val photoState: X_2<*>
) : () -> Unit {
    override fun invoke() {
        // Throws if modeState holds null or a value that is not a Number.
        val modeValue = (modeState.value as Number).toInt()
        if (modeValue == 0) {
            val dialingCode = (countryState.value as Country?)?.dialingCode
            // Example: dialing code 44 and text "7700" give "+447700"; with a null country, string
            // concatenation inserts "null" in place of the code.
            val phoneNumber = "+" + dialingCode + (phoneNumberState.value as y_2).text
            // An empty last name leaves a trailing space after the first name.
            val name = (firstNameState.value as String) + " " + (lastNameState.value as String)
            val context = context
            val intent = android.content.Intent(
                "android.intent.action.INSERT",
                ContactsContract.Contacts.CONTENT_URI
            )
            // The keys "name", "phone" and "notes" are the values of
            // ContactsContract.Intents.Insert.NAME, PHONE and NOTES.
            intent.putExtra("name", name)
            intent.putExtra("phone", phoneNumber)
            intent.putExtra("notes", "Added by SampleDev")
            try {
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // context that is not an Activity.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(context, "No contacts app available", Toast.LENGTH_SHORT).show()
            }
        } else if (modeValue == 1) {
            // All three checks must pass; if any one fails, control falls through to the path
            // below.
            if (useExistingContact) {
                val contactInfo = contactState.value as ContactInfo?
                if (contactInfo != null) {
                    val fName = contactInfo.f_name
                    if (!fName.isNullOrEmpty()) {
                        val lName = (contactState.value as ContactInfo?)?.l_name
                        if (!lName.isNullOrEmpty()) {
                            // With no user, userId becomes 0 and apiKey and deviceId become empty
                            // strings; a null locale gives the language "ar".
                            val userId = (userState.value as UserResponse?)?.user_id ?: 0
                            val apiKey = (userState.value as UserResponse?)?.api_key ?: ""
                            val deviceId = (userState.value as UserResponse?)?.device_id ?: ""
                            val language = locale?.language ?: "ar"
                            // The device id is read twice and passed in two argument slots.
                            val deviceId2 = (userState.value as UserResponse?)?.device_id ?: ""
                            val firstName = firstNameState.value as String
                            val dialingCode2 = (countryState.value as Country?)?.dialingCode
                            val phoneNumber2 = "+" + dialingCode2 + (phoneNumberState.value as y_2).text
                            val lastName = lastNameState.value as String
                            // contactId falls back to 0 when contactState is null; only this path
                            // passes a contact id.
                            val contactId = (contactState.value as ContactInfo?)?.id ?: 0
                            viewModel.createContact(
                                userId, apiKey, deviceId, language,
                                deviceId2, contactId, firstName,
                                phoneNumber2, lastName, photoState.value as Bitmap?, 0
                            )
                            // Returning here keeps the fallback below from also running.
                            return
                        }
                    }
                }
            }
            // Uses the same defaults as the path above: 0 and empty strings for a null user, and
            // "ar" for a null locale.
            val currentUser = userState.value as UserResponse?
            val userId3 = currentUser?.user_id ?: 0
            val apiKey3 = (userState.value as UserResponse?)?.api_key ?: ""
            val deviceId3 = (userState.value as UserResponse?)?.device_id ?: ""
            val language3 = locale?.language ?: "ar"
            val deviceId4 = (userState.value as UserResponse?)?.device_id ?: ""
            val firstName3 = firstNameState.value as String
            val dialingCode3 = (countryState.value as Country?)?.dialingCode
            val phoneNumber3 = "+" + dialingCode3 + (phoneNumberState.value as y_2).text
            val lastName3 = lastNameState.value as String
            val photo = photoState.value as Bitmap?
            val scope = P_2.i(viewModel)
            // The continuation gets no contact id and a trailing null; the nulls and the 3 given
            // to E_2.x are passed through unchanged.
            E_2.x(
                scope,
                null,
                null,
                CreateContactContinuation(
                    viewModel, userId3, apiKey3,
                    deviceId3, language3, deviceId4,
                    firstName3, phoneNumber3, lastName3,
                    photo, null
                ),
                3
            )
        }
    }
}
