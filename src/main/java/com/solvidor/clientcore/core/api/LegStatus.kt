package com.solvidor.clientcore.core.api

enum class LegStatus { ringing, started, answered, completed }
