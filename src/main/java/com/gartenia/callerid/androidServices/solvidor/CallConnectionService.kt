package com.gartenia.callerid.androidServices.solvidor

import android.net.Uri
import android.telecom.Connection
import android.telecom.ConnectionRequest
import android.telecom.ConnectionService
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import calling.CallConnection
import calling.CallManager

/**
 * Telecom's ConnectionService for the "Dialwave VOIP Calling" account: an incoming Solvidor invite
 * that CallManager handed to Telecom becomes a ringing [CallConnection].
 */
class CallConnectionService : ConnectionService() {

    override fun onCreateIncomingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?,
    ): Connection {
        val manager = CallManager.getInstance(applicationContext)
        val connection = CallConnection(manager)
        connection.setAddress(
            Uri.fromParts(PhoneAccount.SCHEME_TEL, manager.callerId, null),
            TelecomManager.PRESENTATION_ALLOWED,
        )
        connection.setRinging()
        manager.connection = connection
        return connection
    }
}
