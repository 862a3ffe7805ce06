/*
 * Process-wide holder for VoIP calling: a lazily created singleton that wires the voice client,
 * the Telecom phone account and the user repositories, and keeps per-call state that listeners and
 * login tasks read and write. Construction runs property initializers and init blocks in source
 * order. The repositories come first, then the user is read, then the voice client is configured
 * with listeners that point back at this instance, and the phone account is registered. The
 * companion's inCall flag is shared by every caller. activeCallId, pendingCallId, callerId and
 * connection describe the current call.
 */
package calling

import android.content.ComponentName
import android.content.Context
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import app.callerid.setup.ContextStore
import app.callerid.setup.PreferenceStore
import kotlinx.coroutines.*
import app.overlay.CallEventHandler
import app.secondnumber.SecondNumberRepository
import app.ui.numbers.UserRepository
import com.gartenia.callerid.androidServices.solvidor.CallConnectionService
import com.solvidor.android_core.VGClientConfig
import com.solvidor.clientcore.core.api.HangupReason
import com.solvidor.clientcore.core.api.VoiceInviteCancelReason
import com.solvidor.clientcore.core.conversation.RTCQuality
import com.solvidor.clientcore.core.conversation.VoiceChannelType
import com.solvidor.clientcore.core.api.ClientConfigRegion
import com.solvidor.voice.api.VoiceClient
import unnamed.UserResponse

class CallManager(appContext: Context) {

    companion object {
        @Volatile
        var instance: CallManager? = null
        /**
         * Plain field, not volatile like instance. It is set true on construction and on each
         * invite, and false on hangup and on each failing login step.
         */
        var inCall = false

        /**
         * Double-checked locking: the volatile read skips the lock once set, and the second check
         * under the lock stops two threads that both saw null from building two managers. The
         * context passed to later calls is ignored.
         */
        fun getInstance(context: Context): CallManager =
            instance ?: synchronized(this) {
                instance ?: CallManager(context).also { instance = it }
            }
    }

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * The application context is kept, not the caller's context, so the long-lived singleton never
     * references an activity.
     */
    val context = appContext.applicationContext

    val userRepository: UserRepository

    val secondNumberRepository: SecondNumberRepository

    init {
        // Both repositories share the same encryptor and service holder
        val encryptor = AesEncryptor()
        val serviceHolder = LazyServiceHolder(ConfigRepository())
        val preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        // Reuses the process-wide ContextStore, creating it under its companion's lock with the
        // same double check as getInstance; PreferenceStore below follows the same pattern.
        val contextStore = ContextStore.instance ?: synchronized(ContextStore.Companion) {
            ContextStore.instance ?: ContextStore(context.applicationContext).also { ContextStore.instance = it }
        }
        val preferenceStore = PreferenceStore.instance ?: synchronized(PreferenceStore.Companion) {
            PreferenceStore.instance ?: PreferenceStore(context.applicationContext).also { PreferenceStore.instance = it }
        }
        userRepository = UserRepository(
            context,
            preferences,
            encryptor,
            serviceHolder,
            contextStore,
            preferenceStore
        )
        secondNumberRepository = SecondNumberRepository(
            context,
            serviceHolder,
            encryptor
        )
    }

    val voiceClient: VoiceClient
    val phoneAccountHandle: PhoneAccountHandle
    val telecomManager: TelecomManager
    var connection: CallConnection? = null
    /**
     * Read once during construction, which works because the first init block has already assigned
     * userRepository. As a val it is never refreshed, so user data stored after the manager exists
     * is not seen here.
     */
    val user: UserResponse? = userRepository.getUserData()
    var activeCallId: String? = null
    var pendingCallId: String? = null
    var callerId: String = ""
    var paused: Boolean = false

    /**
     * Does nothing when no call is active, and activeCallId is not cleared here.
     */
    fun hangupActiveCall() {
        activeCallId?.let { id ->
            voiceClient.hangup(id, CallActionCallback(this, 0))
        }
    }

    init {
        // Set before the client exists, so creating the manager already counts as being in a call
        // until a listener or login step clears the flag.
        inCall = true
        val cfg = VGClientConfig(ClientConfigRegion.US)
        voiceClient = VoiceClient.createClient(context)
        voiceClient.setConfig(cfg)
        // Each listener gets this manager as its target: CallEventListener kind 0 handles invites
        // and kind 1 handles hangups.
        voiceClient.setCallInviteListener(CallEventListener(0, this) as (String, String, VoiceChannelType) -> Unit)
        voiceClient.setCallInviteCancelListener(CallEventHandler(1, this) as (String, VoiceInviteCancelReason) -> Unit)
        voiceClient.setOnCallHangupListener(CallEventListener(1, this) as (String, RTCQuality?, HangupReason) -> Unit)

        val componentName = ComponentName(context, CallConnectionService::class.java)
        val telecom = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        telecomManager = telecom
        phoneAccountHandle = PhoneAccountHandle(componentName, "Dialwave VOIP Calling")
        
        val account = PhoneAccount.builder(phoneAccountHandle, "Dialwave VOIP Calling")
            .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER)
            .build()
        // Runs on each construction, which through getInstance means once per process.
        telecomManager.registerPhoneAccount(account)
    }
}
