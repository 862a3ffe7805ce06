/*
 * Packs several unrelated click handlers into one no-argument callable, where the stored branch
 * number picks the action that invoke runs. The typed constructors each fix their branch (0, 2, 5
 * or 6). Only the six-argument constructor takes the branch as a parameter, so it is the only way
 * to build branches 1, 3 and 4. The five untyped slots hold different objects for each branch, and
 * invoke casts them back, so a slot holding the wrong type for its branch can throw a
 * ClassCastException when invoke runs, not when the object is built. Branches 4 and 6 launch their
 * work on the view model's scope, so invoke returns without waiting for it.
 */
package app.callerid.contact

import a0.X_2
import a0.b0_2
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.actions.NavigationAction
import app.callerid.setup.CallAccountSetup
import app.callerid.verification.VerificationModel
import app.calllog.widget.ClickActionLambda
import app.ui.screens.CallActionTask
import app.navigation.NavigationBuilder
import app.keypad.appendWithCursorAtEnd
import app.search.SearchViewModel
import app.secondnumber.deleteContact
import app.secondnumber.MergeTransactionsAction
import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.model.secondnumber.ContactInfo
import com.gartenia.callerid.model.secondnumber.TransactionsResponse
import com.gartenia.callerid.model.bellaLia.Platform
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.UserResponse

class ShareAndActionCallback : Function0<Any> {
    // Selects the action run by invoke(); each constructor sets its own.
    private val branch: Int
    /**
     * The meaning of these slots depends on branch; for example, target holds a nav host in branch
     * 0 but a VerificationModel in branch 2.
     */
    private val target: Any?
    private val source: Any?
    private val leadState: Any?
    private val valueState: Any?
    private val extra: Any?

    constructor(
        navHost: H3.u_2,
        viewModel: SearchViewModel,
        backState: X_2<Int?>,
        searchActive: X_2<Boolean>,
        queryState: X_2<b1.y_2>
    ) {
        branch = 0
        target = navHost
        source = viewModel
        leadState = backState
        valueState = searchActive
        extra = queryState
    }

    constructor(
        viewModel: SecondNumberViewModel,
        userResponse: UserResponse?,
        locale: Locale?,
        contactInfo: ContactInfo,
        navHost: H3.u_2
    ) {
        branch = 6
        source = viewModel
        leadState = userResponse
        valueState = locale
        extra = contactInfo
        target = navHost
    }

    constructor(
        verificationModel: VerificationModel,
        sendingFlag: X_2<Boolean>,
        countState: X_2<Number>,
        message: String,
        deviceId: String?
    ) {
        branch = 2
        leadState = sendingFlag
        target = verificationModel
        source = message
        extra = deviceId
        valueState = countState
    }

    constructor(
        actionState: X_2<Any?>,
        userViewModel: UserViewModel,
        secondNumberViewModel: SecondNumberViewModel,
        numberState: X_2<*>,
        otherState: X_2<*>
    ) {
        branch = 5
        leadState = actionState
        target = userViewModel
        source = secondNumberViewModel
        valueState = numberState
        extra = otherState
    }

    /**
     * Generic form for branches with no typed constructor; here leadState and valueState must be
     * state holders, while the other slots stay untyped.
     */
    constructor(
        target: Any?,
        source: Any?,
        extra: Any?,
        leadState: X_2<*>,
        valueState: X_2<*>,
        branch: Int
    ) {
        this.branch = branch
        this.target = target
        this.source = source
        this.extra = extra
        this.leadState = leadState
        this.valueState = valueState
    }

    override operator fun invoke(): Any {
        var user: UserResponse?
        when (branch) {
            // Checked in priority order: a non-null leadState value is cleared and nothing else
            // happens; otherwise a set flag navigates to the HomeScreen route; otherwise data is
            // reloaded, the flag is set and the query is rewritten.
            0 -> {
                val state = leadState as X_2<Int?>
                val loadingFlag = valueState as X_2<Boolean>
                if (state.value != null) {
                    state.value = null
                } else if (loadingFlag.value) {
                    val builder = NavigationBuilder(17)
                    (target as H3.u_2).navigate("HomeScreen", builder as androidx.navigation.NavOptionsBuilder.() -> Unit)
                } else {
                    (source as SearchViewModel).loadInitialData()
                    loadingFlag.value = true
                    val queryState = extra as X_2<b1.y_2>
                    // Writing the result back stores a new query value in the state, even though
                    // the appended text is empty.
                    queryState.value = queryState.value.appendWithCursorAtEnd("")
                }
            }
            // The sharing flag and the chosen platform are stored before any intent is built, so
            // they are already set when the share is attempted.
            1 -> {
                val sharingFlag = leadState as X_2<Boolean>
                val platformState = valueState as X_2<Platform?>
                sharingFlag.value = true
                val platform = target as Platform
                platformState.value = platform
                val context = source as Context
                val bundleMap = CallAccountSetup.sharePackages

                // The lowercased platform name is the key into sharePackages; a name with no entry
                // yields no type and falls through to the generic send intent below.
                val platformId: String? = platform.platform?.lowercase()
                val type = bundleMap[platformId]
                val text = platform.en_text ?: ""
                val uri = Uri.parse(platform.image)

                val sdk = extra as g.i_2<Intent>?
                if (type != null) {
                    val mime = if (type == "tiktok") "video/*" else "image/*"
                    val copy = type != "instagram" && type != "tiktok"
                    CallAccountSetup.shareToApp(context, type, text, uri, mime, copy, sdk)
                } else {
                    // With no mapped app, an ACTION_SEND intent carries the text, and also carries
                    // the image as EXTRA_STREAM when a URI is present.
                    val mimeType = if (uri != null) "image/*" else "text/plain"
                    val intent = Intent("android.intent.action.SEND")
                    intent.setType(mimeType)
                    if (uri != null) {
                        intent.putExtra("android.intent.extra.STREAM", uri)
                    }
                    intent.putExtra("android.intent.extra.TEXT", text)
                    if (uri != null) {
                        CallAccountSetup.shareWithStream(
                            context, uri, mimeType, intent,
                            ClickActionLambda(sdk, 20, intent)
                        )
                    } else {
                        // When the launcher is null, the safe call skips the chooser and nothing
                        // is shown.
                        sdk?.launch(Intent.createChooser(intent, "Share via"))
                    }
                }
            }
            // sendingFlag is cleared before the submission is made.
            2 -> {
                val sendingFlag = leadState as X_2<Boolean>
                val numberState = valueState as X_2<Number>
                sendingFlag.value = false
                // The number is truncated to an integer string; for example, 12.7 becomes "12".
                val phoneNumber = numberState.value.toInt().toString()
                // A missing device id is sent as the literal "not available".
                val deviceId = extra as String? ?: "not available"
                (target as VerificationModel).submitVerification(
                    source as String,
                    phoneNumber,
                    deviceId
                )
            }
            3 -> {
                val sendingFlag = leadState as X_2<Boolean>
                val numberState = valueState as X_2<String?>
                sendingFlag.value = true
                val number = numberState.value
                // A null target is sent as the country "error"; the message comes from source and
                // the number may be null.
                val country = target as String? ?: "error"
                e0.k_2.q(
                    extra as Context,
                    source as String,
                    country,
                    number
                )
            }
            // Loads more transactions. Example: a counter at 15 becomes 30; if at least 30
            // transactions are already held, MergeTransactionsAction is launched with 30 and 15.
            // Otherwise nothing is requested, and the counter still stays at 30.
            4 -> {
                val pageCounter = extra as b0_2
                pageCounter.intValue = (pageCounter.intValue) + 15
                val response = (leadState as X_2<TransactionsResponse?>).value
                val transactions = response?.transactions ?: emptyList()
                if (transactions.size >= pageCounter.intValue
                ) {
                    user = (valueState as X_2<UserResponse?>).value
                    val id = user?.user_id ?: 0
                    val apiKey = user?.api_key ?: ""
                    val deviceId = user?.device_id ?: ""
                    // Missing user fields become 0 or empty strings, and a missing locale becomes
                    // "ar"; device_id is passed in two argument positions.
                    val locale = (source as Locale?)?.language ?: "ar"
                    val deviceId2 = user?.device_id ?: ""
                    val limit = pageCounter.intValue
                    val viewModel = target as SecondNumberViewModel
                    viewModel.viewModelScope.launch {
                        MergeTransactionsAction(
                            viewModel,
                            id,
                            apiKey,
                            deviceId,
                            locale,
                            deviceId2,
                            limit,
                            15
                        )()
                    }
                }
            }
            // Only builds a CallActionTask and stores it in the action state; the task is not run
            // here.
            5 -> {
                val numberState = valueState as X_2<*>
                val otherState = extra as X_2<*>
                val userViewModel = target as UserViewModel
                val secondNumberViewModel = source as SecondNumberViewModel
                val actions = CallActionTask(
                    userViewModel,
                    secondNumberViewModel,
                    numberState,
                    otherState,
                    10
                )
                (leadState as X_2<Any?>).value = actions
            }
            else -> {
                // Branch 6 reads the user, locale and contact from the slots its typed constructor
                // filled; any other unmatched branch number also ends up here.
                user = leadState as UserResponse?
                val id2 = user?.user_id ?: 0
                val apiKey2 = user?.api_key ?: ""
                val deviceId3 = user?.device_id ?: ""
                // With no locale the language sent is "ar".
                val locale2 = (valueState as Locale?)?.language ?: "ar"
                val deviceId4 = user?.device_id ?: ""
                // The contact is deleted by id, and the navigation action is handed to
                // deleteContact.
                val contactId = (extra as ContactInfo).id ?: 0
                val navigationAction = NavigationAction(target as H3.u_2, 19)
                val viewModel = source as SecondNumberViewModel
                viewModel.viewModelScope.launch {
                    viewModel.deleteContact(
                        id2,
                        apiKey2,
                        deviceId3,
                        locale2,
                        deviceId4,
                        contactId,
                        navigationAction
                    )
                }
            }
        }
        // Every branch ends here, so invoke always returns Unit.
        return Unit
    }
}
