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

    private val clientConfig = VGClientConfig()


    init {
        // Initialize VoiceClient with the application context.
        _client.value = VoiceClient.createClient(context.applicationContext)
        _client.value?.setConfig(clientConfig)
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
                _client.value?.setConfig(clientConfig)
                // Fetch the FCM token and register it with Solvidor
                MyFirebaseMessagingService.fetchFcmToken { token ->
                    if (token.isNotEmpty()) {
                        // Push registration is independent of the session: a failure only records
                        // the message and does not stop createSession.
                        _client.value?.registerDevicePushToken(token) { error, _ ->
                            if (error != null) {
                                _error.value = error.message
                            }
                        }
                    }
                }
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

    /** Ends the signed-out account's voice session, if a client still holds one. */
    fun logout(jwt: String?, keepClient: Boolean, callback: (Exception?) -> Unit, sessionId: String?) {
        _client.value?.deleteSession(callback)
    }

    fun unregisterPushToken(token: String, onComplete: () -> Unit) {
        _client.value?.unregisterDevicePushToken(token) { error ->
            if (error != null) {
                _error.value = error.message
            }
            // onComplete runs whether or not unregistering fails, but never runs when there is no
            // client.
            onComplete.invoke()
        }
    }

}
