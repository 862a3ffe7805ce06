/*
 * Decides, for each call the telecom system hands to onScreenCall, whether to refuse it, show the
 * caller-ID overlay, or just let it through. onCreate pulls the repositories from the Hilt
 * singleton component before any call is screened, so the lateinit fields are set by then. The
 * block-list check runs synchronously through runBlocking, because the response depends on its
 * result. Starting the overlay and the after-call watch depends on preferences read from
 * userRepository, and every path ends in a single respondToCall.
 */
package com.gartenia.callerid.androidServices

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.telecom.Call
import android.telecom.CallScreeningService
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import calling.CallManager
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import di.ServiceComponentImpl
import overlay.CallScreeningServiceInjector
import app.overlay.CallStateCallback
import app.overlay.LegacyCallStateListener
import app.overlay.StopCallScreening
import app.ui.numbers.UserRepository
import app.ui.screens.AppUtils
import app.blocklist.BlockListRepository
import kotlinx.coroutines.runBlocking

/**
 * Screening service: it refuses an incoming call from a number on the block list and, for any
 * other call, launches the caller-ID overlay and, optionally, watches call state for an
 * after-call view.
 */
class MyCallScreeningService :
    CallScreeningService(),
    GeneratedComponentManager<Any> {
    /**
     * Each of these holds the most recent call-state watcher; every shown call creates a new one
     * and replaces the reference.
     */
    var phoneStateListener: LegacyCallStateListener? = null

    var telephonyCallback: CallStateCallback? = null

    lateinit var telephonyManager: TelephonyManager

    @Volatile
    private var componentManager: ServiceComponentManager? = null

    private val lock = Any()

    private var injected = false

    private lateinit var userRepository: UserRepository

    private lateinit var blockListRepository: BlockListRepository

    /**
     * Same double-checked creation as the other services: a volatile field, a lock, and a second
     * null test inside the lock.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    private fun inject() {
        if (!injected) {
            injected = true
            // Resolves injected dependencies from the Hilt service component
            (generatedComponent() as CallScreeningServiceInjector as ServiceComponentImpl)
                .let { component ->
                    userRepository = component.singletonComponent.userRepository()
                    blockListRepository = component.singletonComponent.blockListRepository.get() as BlockListRepository
                }
        }
        // super.onCreate is invoked from inside inject, so onCreate calls inject before anything
        // else.
        super.onCreate()
    }

    override fun onCreate() {
        inject()

        // Initialize TelephonyManager
        telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
    }

    override fun onScreenCall(callDetails: Call.Details) {
        // While CallManager reports a call in progress, no overlay or watcher is started, but a
        // blocked number is still refused below.
        val inProgress = CallManager.inCall

        // An incoming call from a number on the block list is refused, with no overlay.
        val incoming = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            callDetails.callDirection == Call.Details.DIRECTION_INCOMING
        // For a tel: handle the scheme-specific part is the bare number, e.g. 555123 from
        // tel:555123. A null handle gives null.
        val handleNumber = callDetails.handle?.schemeSpecificPart
        // The && chain stops early, so no lookup runs for outgoing calls or blank numbers.
        // Otherwise runBlocking holds the screening thread until isBlocked returns.
        val blocked = incoming && !handleNumber.isNullOrBlank() &&
            runBlocking { blockListRepository.isBlocked(handleNumber) }

        if (!inProgress && !blocked) {
            val phoneNumber = callDetails.handle?.schemeSpecificPart

            if (!phoneNumber.isNullOrBlank()) {
                // true means incoming. callDirection exists only from API 29, so on older versions
                // every call counts as incoming.
                val callDirection =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                        callDetails.callDirection !=
                        Call.Details.DIRECTION_INCOMING
                    ) {
                        false
                    } else {
                        true
                    }

                // Unset preferences default to true. Example: with caller_id_enabled true and
                // caller_id_out_call_enabled false on API 30, an outgoing call gets showAlert
                // false, so no overlay and no watcher. Below API 29 only the global flag counts.
                var showAlert = userRepository.preferences.getBoolean("caller_id_enabled", true)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && showAlert) {
                    showAlert =
                        if (callDetails.callDirection == Call.Details.DIRECTION_INCOMING) {
                            userRepository.preferences.getBoolean("caller_id_inc_call_enabled", true)
                        } else {
                            userRepository.preferences.getBoolean("caller_id_out_call_enabled", true)
                        }
                }

                if (showAlert) {
                    AppUtils.startOverlayService(
                        this,
                        phoneNumber,
                        false,
                        true,
                        true,
                        callDirection,
                    )

                    // The after-call watcher is armed only when the overlay was started and this
                    // preference allows it. Without READ_PHONE_STATE it is skipped with no
                    // message.
                    if (userRepository.preferences.getBoolean("caller_id_show_after_call_enabled", true)) {
                        val stopCallback =
                            StopCallScreening(
                                this,
                                phoneNumber,
                                callDirection,
                            )

                        if (ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.READ_PHONE_STATE,
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // API 31 and later use a TelephonyCallback delivered on the main
                            // executor; earlier versions fall back to listen with
                            // LISTEN_CALL_STATE.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                telephonyCallback = CallStateCallback(stopCallback)
                                telephonyManager.registerTelephonyCallback(
                                    mainExecutor,
                                    telephonyCallback!!,
                                )
                            } else {
                                phoneStateListener = LegacyCallStateListener(stopCallback)
                                telephonyManager.listen(
                                    phoneStateListener,
                                    PhoneStateListener.LISTEN_CALL_STATE,
                                )
                            }
                        }
                    }
                }
            }
        }
        // respondToCall must run for every screened call, including skipped ones. It allows the
        // call unless its number is blocked.
        val response =
            CallScreeningService.CallResponse
                .Builder()
                .setDisallowCall(blocked)
                .setRejectCall(blocked)
                .build()

        respondToCall(callDetails, response)
    }
}
