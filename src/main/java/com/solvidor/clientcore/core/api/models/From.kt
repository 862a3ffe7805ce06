package com.solvidor.clientcore.core.api.models

import com.solvidor.clientcore.core.actions.Embedded

interface From {
    object System : From

    companion object {
        // Falls back to System when no sending user is embedded.
        internal operator fun invoke(embedded: Embedded?): From {
            // A from_member without from_user still yields System, and the member id may be null.
            return embedded?.from_user?.let { fromUser ->
                EmbeddedInfo(embedded.from_member?.id, fromUser.toUser())
            } ?: System
        }
    }
}
