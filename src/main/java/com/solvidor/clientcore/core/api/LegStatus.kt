package com.solvidor.clientcore.core.api

/** A call leg's status; app.call.CallEventHandler reads its three values by ordinal (ringing, answered, completed). */
enum class LegStatus { ringing, answered, completed }
