/*
 * Packs one of many UI actions into a single zero-argument callback. The private primary
 * constructor stores an integer selector and four untyped slots, and the secondary constructors
 * fill those slots for particular call sites. When the callback is invoked, the selector picks a
 * branch of a when over 0 through 13, and every other value goes to the account-setup branch. Each
 * branch casts the slots to the types it expects and then acts on them. So the constructor used,
 * the selector and the slot contents must agree, or the cast fails only when the callback is
 * invoked.
 */
package app.ui.screens

import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserViewModel
import app.lorvitec.data.LorviTecViewModel
import app.navigation.NavigationBuilder
import app.billing.SubscriptionViewModel
import app.search.SearchViewModel
import app.ui.downloadAudio
import app.keypad.appendWithCursorAtEnd
import app.callerid.ui.CallerIdComposablesKt
import com.gartenia.callerid.data.BusinessCountry
import app.screen.preload.SecondNumberPreload
import androidx.compose.foundation.pager.PagerState
import androidx.lifecycle.viewModelScope
import app.secondnumber.generateToken
import app.secondnumber.deleteTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.callerid.setup.CallAccountSetup
import app.callerid.telecom.TelecomUtils
import androidx.navigation.NavController
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.widget.Toast
import com.gartenia.callerid.androidServices.solvidor.CallConnectionService
import com.gartenia.callerid.model.helpCenter.HelpAndSupportFeature
import com.gartenia.callerid.model.secondnumber.ContactInfo
import com.gartenia.callerid.model.secondnumber.MyNumbersResponse
import com.gartenia.callerid.model.secondnumber.Transaction
import java.util.Locale
import unnamed.UserResponse

// Shared action callback: selector picks which action runs with the captured slot values.
class CallActionTask private constructor(
    val selector : Int,
    val slotW : Any?,
    val slotX : Any?,
    val slotY : Any?,
    val slotZ : Any?
) : () -> Unit{

    /**
     * Always selects branch 0, the audio download. The context goes in slotW and the three strings
     * go in slotX, slotY and slotZ, in that order.
     */
    constructor(
        slotW : Context,
        slotX : String,
        slotY : String,
        slotZ : String
    ) : this(
        0  , slotW, slotX, slotY, slotZ
    )

    /**
     * Lets the caller choose the selector. These parameter types fit branches 1 and 11: both read
     * a Context, a launcher in slotX and a Boolean flag in slotZ. In slotY, branch 1 expects a ()
     * -> Unit fallback and branch 11 expects a permission launcher.
     */
    constructor(
        slotW : Context,
        slotX : ActivityResultLauncher<*>,
        slotY : Any?,
        slotZ : MutableState<Boolean>,
        selector : Int
    ) : this(
        selector  , slotW, slotX, slotY, slotZ
    )

    /**
     * Fixes the selector at 14. No when branch names 14, so invoke reaches the else branch and
     * passes these values to CallAccountSetup.setupAccount. Note that the Intent parameter comes
     * before the String here, yet it is stored in slotY.
     */
    constructor(
        slotW : Context,
        slotY : Intent,
        slotX : String,
        slotZ : ActivityResultLauncher<Intent>
    ) : this(
        14  , slotW, slotX, slotY, slotZ
    )

    /**
     * Takes its arguments as x, y, z, w but rearranges them so that wValue lands in slotW. For
     * example, (scope, nav, state, pager, 3) stores pager in slotW and scope in slotX, which is
     * the layout branch 3 casts.
     */
    constructor(
        xValue : Any?,
        yValue : Any?,
        zValue : Any?,
        wValue : Any?,
        selector : Int
    ) : this(
        selector  , wValue, xValue, yValue, zValue
    )

    /**
     * Each branch casts only the slots it reads. A slot holding the wrong type throws
     * ClassCastException here, not at construction, so mismatches show up only when the action
     * runs.
     */
    override fun invoke(){
        when(selector){
            // downloadAudio takes its arguments in a different order from the slots: the string in
            // slotX comes first, then the context from slotW.
            0->
                downloadAudio(slotX as String,
                slotW as Context,
                slotY as String,
                slotZ as String,
                slotY as String)

            // The conditions are checked in order. If the flag in slotZ is already true, the
            // fallback in slotY runs at once. If not, and no phone account is registered, one is
            // registered and the user is sent to enable it. Once an account is registered, the
            // fallback runs.
            1-> when{
                (slotZ as MutableState<Boolean>).value ->
                    (slotY as () -> Unit).invoke()

                !TelecomUtils.isPhoneAccountRegistered(slotW as Context) -> {
                    val componentName = ComponentName(slotW, CallConnectionService::class.java)
                    // The same text serves as the handle id and the account label. The
                    // ComponentName ties the account to CallConnectionService in this app's
                    // package.
                    val myHandle = PhoneAccountHandle(componentName, "MenoM3ay VOIP Calling")
                    val phoneAccount = PhoneAccount.builder(myHandle, "MenoM3ay VOIP Calling")
                        .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build()

                    val telecomManager = slotW.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
                    // Registration alone does not make the account usable; the user must still
                    // turn it on in the platform telecom settings screen opened below.
                    telecomManager.registerPhoneAccount(phoneAccount)

                    val dialIntent = Intent().setClassName("com.android.server.telecom", "com.android.server.telecom.settings.EnableAccountPreferenceActivity")
                    // Checks that the explicit settings activity exists on this device before
                    // launching it. If it does not, a short toast is shown instead of the launch.
                    if (dialIntent.resolveActivity(slotW.getPackageManager()) != null) {
                        (slotX as ActivityResultLauncher<Intent>).launch(dialIntent)
                    } else {
                        Toast.makeText(slotW, "Cannot resolve activity", Toast.LENGTH_SHORT).show()
                    }
                }

                else ->
                    (slotY as () -> Unit).invoke()
            }

            // Delegates to updateUserCountry. The Locale held in slotW is passed as the last
            // argument.
            2->
                CallerIdComposablesKt.updateUserCountry(slotX as UserViewModel,
                slotY as MutableState<BusinessCountry>,
                slotZ as LorviTecViewModel,
                slotW as Locale)

            3-> {
                // Counts the numbers whose is_general is not 1; null entries pass the filter and
                // are counted. A null response or a null list gives 0. For example, is_general
                // values 1, 0, 0, 0 give 3, which goes to GetNewNumberScreen.
                val nonGeneralCount = (slotZ as MutableState<MyNumbersResponse?>).value
                    ?.numbers?.filterNot { it?.is_general==1}?.size ?: 0
                // With four or more non-general numbers, the user is not navigated to the
                // new-number screen. Instead the pager in slotW is preloaded inside the coroutine
                // scope in slotX.
                if (nonGeneralCount >= 4) {
                    val scrIdxLoader = SecondNumberPreload(slotW as PagerState)
                    (slotX as CoroutineScope).launch { scrIdxLoader.preload() }
                } else {
                    (slotY as NavController).navigate("GetNewNumberScreen")
                }
            }

            // Search data loads first, whatever the state of the flag.
            4 -> {
                // Initialize data
                (slotX as SearchViewModel).loadInitialData()

                // The flag in slotZ makes this a two-step action. The first call sets the flag
                // true and replaces the text field value with the result of
                // appendWithCursorAtEnd(""). Any later call, while the flag is still true,
                // navigates to HomeScreen.
                if ((slotZ as MutableState<Boolean>).value)
                    (slotY as NavController).navigate(
                        "HomeScreen",
                        NavigationBuilder(19) as androidx.navigation.NavOptionsBuilder.() -> Unit)
                else {
                    (slotZ as MutableState<Boolean>).value = true
                    (slotW as MutableState<TextFieldValue>).value = (slotW as MutableState<TextFieldValue>).value.appendWithCursorAtEnd("")
                }
            }

            // Every plus sign is removed, so "+441" becomes "441". A placeholder ContactInfo with
            // id -1, carrying only that number, is published before the token request starts.
            5 ->
            {
                // 1. Clean number (remove "+")
                val cleanNumber = (slotX as String).replace("+","")
                (slotZ as MutableState<ContactInfo?>).value = ContactInfo(-1,"","","","",cleanNumber,"")

                // Each user field falls back to 0 or an empty string when the user state is null,
                // so generateToken is still launched with those defaults.
                val currentUserId = (slotW as MutableState<UserResponse?>).value?.user_id ?: 0
                val currentUserApiKey = (slotW as MutableState<UserResponse?>).value?.api_key ?: ""
                val currentUserDeviceId = (slotW as MutableState<UserResponse?>).value?.device_id ?: ""
                val currentUserDeviceType = (slotW as MutableState<UserResponse?>).value?.device_id ?: ""
                val currentUserSolvidorUserName = (slotW as MutableState<UserResponse?>).value?.solvidor_username ?: ""
                (slotY as SecondNumberViewModel).let { vm -> vm.viewModelScope.launch { vm.generateToken(
                    currentUserId?:0,
                    currentUserApiKey?:"",
                    currentUserDeviceId?:"",
                    "en",
                    currentUserDeviceType?:"",
                    currentUserSolvidorUserName?:"",
                    NavigationBuilder(8) as (String) -> Unit) } }}

            // Nothing happens unless both the transaction in slotX and its id are non-null. If the
            // Locale in slotZ is null, the language sent falls back to "ar".
            6->{
                (slotX as Transaction?)?.let { transaction ->
                    transaction.id?.let { transactionId ->
                        val currentUserId = (slotW as MutableState<UserResponse?>).value?.user_id ?: 0
                        val currentUserApiKey = (slotW as MutableState<UserResponse?>).value?.api_key ?: ""
                        val currentUserDeviceId = (slotW as MutableState<UserResponse?>).value?.device_id ?: ""

                        (slotY as SecondNumberViewModel).let { vm -> vm.viewModelScope.launch { vm.deleteTransaction(
                            currentUserId,
                            currentUserApiKey,
                            currentUserDeviceId,
                            (slotZ as Locale?)?.language ?: "ar",
                            currentUserDeviceId,
                            transactionId,
                        ) } }
                    }
                }
            }

            // Makes the same deleteTransaction call as branch 6, but with a null transaction id
            // and the Locale read from slotY. The flag in slotZ is set false right after
            // launching, without waiting for the coroutine to finish.
            7->{
                // Get user data
                val currentUserId = (slotW as MutableState<UserResponse?>).value?.user_id ?: 0
                val currentUserApiKey = (slotW as MutableState<UserResponse?>).value?.api_key ?: ""
                val currentUserDeviceId = (slotW as MutableState<UserResponse?>).value?.device_id ?: ""

                (slotX as SecondNumberViewModel).let { vm -> vm.viewModelScope.launch { vm.deleteTransaction(
                    currentUserId,
                    currentUserApiKey,
                    currentUserDeviceId,
                    (slotY as Locale?)?.language ?: "ar",
                    currentUserDeviceId,
                    null
                ) } }

                (slotZ as MutableState<Boolean>).value = false
            }

            // Follows the same flow as branch 5, except that the number is read from the current
            // value of a MutableState<String> rather than from a plain string.
            8->{
                val cleanNumber = (slotX as MutableState<String>).value.replace("+","")
                (slotZ as MutableState<ContactInfo?>).value = ContactInfo(-1, "",
                    "","","",cleanNumber,"")
                // Get user data
                val currentUserId = (slotW as MutableState<UserResponse?>).value?.user_id?:0
                val currentUserApiKey = (slotW as MutableState<UserResponse?>).value?.api_key?:""
                val currentUserDeviceId = (slotW as MutableState<UserResponse?>).value?.device_id?:""
                val currentUserDeviceType = (slotW as MutableState<UserResponse?>).value?.device_id?:""
                val currentUserSolvidorNumber = (slotW as MutableState<UserResponse?>).value?.solvidor_username?:""

                (slotY as SecondNumberViewModel).let { vm -> vm.viewModelScope.launch { vm.generateToken(
                    currentUserId,
                    currentUserApiKey,
                    currentUserDeviceId,
                    "en",
                    currentUserDeviceType,
                    currentUserSolvidorNumber,
                    NavigationBuilder(8) as (String) -> Unit
                ) } }
            }

            // Subscriptions reload even when the user is null. With a null user, the branch
            // returns before loginUser is called.
            9-> {
                // Refresh subscriptions
                (slotX as SubscriptionViewModel).loadSubscriptions()

                val user = (slotY as UserResponse?)?:return
                // Get user data
                val currentUserId = user.user_id ?: 0
                val currentUserApiKey = user.api_key ?: ""
                val currentUserDeviceId = user.device_id ?: ""

                (slotZ as UserViewModel).loginUser(currentUserId, currentUserApiKey, currentUserDeviceId, (slotW as Locale?).toString())
            }

            // Reads the default second-number id from the repository and resolves it through the
            // view model. It publishes the result to slotZ, then requests call forwarding for it
            // with a null callLogId. If no number is found, numberId 0 is sent.
            10-> {
                val id = (slotX as UserViewModel).userRepository.getDefaultSecondNumberId()
                val n = (slotY as SecondNumberViewModel).getNumberById(id)

                (slotZ as MutableState<com.gartenia.callerid.model.secondnumber.Number?>).value = n

                 (slotY as SecondNumberViewModel).setCallForwarding(
                    userId = (slotW as MutableState<UserResponse?>).value?.user_id?:0,
                    token = (slotW as MutableState<UserResponse?>).value?.api_key?:"",
                    deviceId = (slotW as MutableState<UserResponse?>).value?.device_id?:"",
                    os = (slotW as MutableState<UserResponse?>).value?.device_id?:"",
                    numberId = n?.id?:0,
                    callLogId = null)
            }

            // If camera permission is already held, the camera launcher runs with null input.
            // Otherwise only the permission request is launched, and this branch does not open the
            // camera afterwards. The flag in slotZ is cleared in both cases.
            11 ->{
                if (androidx.core.content.ContextCompat.checkSelfPermission(
                        slotW as Context,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Permission already granted, launch camera directly
                    (slotX as ActivityResultLauncher<Any?>).launch(null)
                } else {
                    // Request camera permission
                    (slotY as ActivityResultLauncher<String>).launch(Manifest.permission.CAMERA)
                }
                (slotZ as MutableState<Boolean>).value = false
            }

            // Unlike branches 5 and 8, this publishes the ContactInfo passed in slotY, which may
            // be null, rather than building a placeholder from a number. The view model is read
            // from slotZ.
            12 ->{
                (slotX as MutableState<ContactInfo?>).value = slotY as ContactInfo?
                // Get user data
                val currentUserId = (slotW as MutableState<UserResponse?>).value?.user_id?:0
                val currentUserApiKey = (slotW as MutableState<UserResponse?>).value?.api_key?:""
                val currentUserDeviceId = (slotW as MutableState<UserResponse?>).value?.device_id?:""
                val currentUserDeviceType = (slotW as MutableState<UserResponse?>).value?.device_id?:""
                val currentUserSolvidorNumber = (slotW as MutableState<UserResponse?>).value?.solvidor_username?:""

                (slotZ as SecondNumberViewModel).let { vm -> vm.viewModelScope.launch { vm.generateToken(
                    currentUserId,
                    currentUserApiKey,
                    currentUserDeviceId,
                    "en",
                    currentUserDeviceType,
                    currentUserSolvidorNumber,
                    NavigationBuilder(8) as (String) -> Unit
                ) } }
            }

            // slotW must hold a PagerState, which goes to handleClick as its third argument
            // alongside the NavController and the scope.
            13 -> {
                val handler = slotX as HelpAndSupportFeature
                val scope = slotZ as CoroutineScope
                val context = slotW as PagerState

                handler.handleClick(slotY as NavController, scope, context)
            }

            else -> CallAccountSetup.setupAccount(slotW as Context, slotY as Intent, slotX as String, slotZ as ActivityResultLauncher<Intent>)
        }
    }
}
