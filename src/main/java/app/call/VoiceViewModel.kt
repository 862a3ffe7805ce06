package app.call

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.callerid.androidServices.solvidor.MyFirebaseMessagingService
import com.solvidor.android_core.VGClientConfig
import com.solvidor.voice.api.VoiceClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VoiceViewModel(private val context: Context) : ViewModel() {
    val appContext: Context get() = context.applicationContext
    private val _client = MutableStateFlow<VoiceClient?>(null)
    private val _session = MutableStateFlow<String?>(null)
    val session: StateFlow<String?> = _session

    private val _phoneNumber = MutableStateFlow<String?>(null)
    val phoneNumber: StateFlow<String?> = _phoneNumber

    private val _countryCode = MutableStateFlow<String?>(null)
    val countryCode: StateFlow<String?> = _countryCode

    private val _userId = MutableStateFlow<String?>(null)
    val userId: StateFlow<String?> = _userId

    private val _jwt = MutableStateFlow<String?>(null)
    val jwtValue: StateFlow<String?> = _jwt

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    private val _callStatus = MutableStateFlow(CallState2.IDLE)
    val callStatus: StateFlow<CallState2> = _callStatus

    private val _connecting = MutableStateFlow(false)
    val connecting: StateFlow<Boolean> = _connecting

    private val _speaker = MutableStateFlow(false)
    val speaker: StateFlow<Boolean> = _speaker

    private val _muted = MutableStateFlow(false)
    val muted: StateFlow<Boolean> = _muted

    private val _inCall = MutableStateFlow(false)
    val inCall: StateFlow<Boolean> = _inCall

    val initError = MutableStateFlow<String?>(null)

    /** The voice client and call status, for the home page's session reset (VoiceSessionStarter). */
    val clientSource: MutableStateFlow<VoiceClient?> get() = _client
    val callState: MutableStateFlow<CallState2> get() = _callStatus

    /** The state the SDK's listeners and results (CallCallback, CallEventHandler, CallStartHandler, SessionErrorHandler) write. */
    val sessionSource: MutableStateFlow<String?> get() = _session
    val phoneNumberSource: MutableStateFlow<String?> get() = _phoneNumber
    val countrySource: MutableStateFlow<String?> get() = _countryCode
    val userIdSource: MutableStateFlow<String?> get() = _userId
    val jwtSource: MutableStateFlow<String?> get() = _jwt
    val errorSource: MutableStateFlow<String?> get() = _error
    val callStatusSource: MutableStateFlow<CallState2> get() = _callStatus
    val connectingSource: MutableStateFlow<Boolean> get() = _connecting
    val speakerSource: MutableStateFlow<Boolean> get() = _speaker
    val mutedSource: MutableStateFlow<Boolean> get() = _muted
    val inCallSource: MutableStateFlow<Boolean> get() = _inCall

    private val voiceClientConfig = VGClientConfig()

    /** The after-call feedback sheet's state: sending or skipping the feedback clears it (DeferredUiAction mode 0). */
    val clientConfig = MutableStateFlow<Any?>(null)


    init {
        // Initialize VoiceClient with the application context.
        _client.value = VoiceClient.createClient(context.applicationContext)
        _client.value?.setConfig(voiceClientConfig)
    }

    @Suppress("unused")
    fun startCall(
        jwt: String,
        isVideoCall: Boolean = false,
        muteOnStart: Boolean = false,
        onStateChange: () -> Unit = {},
        onError: () -> Unit = {}
    ) {
        // avoid duplicate concurrent requests
        if (_connecting.value || _inCall.value) return
        viewModelScope.launch {
            _inCall.value = true
            initError.value = null
            // Only exceptions thrown while setting up reach the catch; failures passed to
            // callbacks go to _error instead.
            try {
                // Each call replaces the client built in init, so the config has to be applied
                // again.
                _client.value = VoiceClient.createClient(context.applicationContext)
                _client.value?.setConfig(voiceClientConfig)
                // The new client's call events (invite, leg status, hangup, invite cancelled,
                // session error) set this model's state.
                _client.value?.setCallInviteListener(CallEventHandler(this@VoiceViewModel, 2))
                _client.value?.setOnLegStatusUpdate(CallEventHandler(this@VoiceViewModel, 1))
                _client.value?.setOnCallHangupListener(CallEventHandler(this@VoiceViewModel, 0))
                _client.value?.setCallInviteCancelListener(CallStartHandler(this@VoiceViewModel, 0))
                _client.value?.setSessionErrorListener(SessionErrorHandler(this@VoiceViewModel, onError, 1))
                // Fetch the FCM token and register it with Solvidor unless it is the one stored
                // (CallCallback kind 6). Push registration is independent of the session.
                MyFirebaseMessagingService.fetchFcmToken(CallCallback(this@VoiceViewModel, 6))
                // Begin the session with the JWT
                _client.value?.createSession(jwt) { error, sessionId ->
                    if (error != null) {
                        _connecting.value = false
                        _error.value = error.message
                        _callStatus.value = CallState2.CALL_COMPLETE
                        onError()
                    } else {
                        // _connecting stays true after a session is created, so later startCall
                        // calls return early at the guard.
                        _connecting.value = true
                        _session.value = sessionId
                        _jwt.value = jwt
                        // Speaker output starts on for video calls and off otherwise.
                        _speaker.value = isVideoCall
                        _muted.value = muteOnStart
                        _callStatus.value = CallState2.PLACING_CALL
                        // Notify UI that we've connected to the server
                        onStateChange()
                    }
                }
            } catch (e: Exception) {
                // Catch any initialization error and store it
                initError.value = "Failed to initialize Solvidor: ${e.message}"
            } finally {
                // This reset runs once the synchronous setup returns, so the fetchFcmToken and
                // createSession callbacks may still fire after _inCall is false again.
                _inCall.value = false
            }
        }
    }

    fun dialNumber(
        toPhoneNumberE164: String,
        fromPhoneNumber: String?,
        isVideoCall: Boolean,
        toCountryCode: String,
        userId: String
    ) {
        viewModelScope.launch {
            _phoneNumber.value = toPhoneNumberE164
            _countryCode.value = toCountryCode
            _userId.value = userId
            _callStatus.value = CallState2.PLACING_CALL
            // Every value must be a String, so isVideoCall is sent as "true" or "false".
            val callContext = mutableMapOf(
                "to" to toPhoneNumberE164,
                "toCountryCode" to toCountryCode,
                "userId" to userId,
                "isVideoCall" to isVideoCall.toString()
            )
            // The "from" key is left out entirely when no caller number is given.
            if (fromPhoneNumber != null) {
                callContext["from"] = fromPhoneNumber
            }
            // With no client nothing is sent and the status stays PLACING_CALL.
            _client.value?.serverCall(callContext) { error, _ ->
                if (error != null) {
                    _error.value = error.message
                    _callStatus.value = CallState2.CALL_COMPLETE
                } else {
                    _callStatus.value = CallState2.CALL_IN_PROGRESS
                }
            }
        }
    }

    override fun onCleared() {
        // deleteSession completes asynchronously; the status and client are cleared without
        // waiting for it.
        _client.value?.deleteSession { error ->
            if (error != null) {
                _error.value = error.message
            }
        }
        _callStatus.value = CallState2.IDLE
        _client.value = null
    }

    /**
     * Sign-out: unregisters [pushToken] from the client when one is given, deletes the session
     * (its error goes to [onDone]) and leaves the view model idle without a client. Written from
     * its one caller, PermissionResultHandler's sign-out, which passes false and null for the rest.
     */
    fun logout(pushToken: String?, keepClient: Boolean, onDone: (Exception?) -> Unit, extra: Any?) {
        val client = _client.value
        if (pushToken != null) client?.unregisterDevicePushToken(pushToken) { }
        client?.deleteSession(onDone)
        _callStatus.value = CallState2.IDLE
        if (!keepClient) _client.value = null
    }

    fun unregisterPushToken(token: String, onComplete: () -> Unit) {
        // The stored token and device id are cleared and onComplete runs whether or not
        // unregistering fails (SessionErrorHandler kind 0), but never when there is no client.
        _client.value?.unregisterDevicePushToken(token, SessionErrorHandler(this, onComplete, 0))
    }

}
