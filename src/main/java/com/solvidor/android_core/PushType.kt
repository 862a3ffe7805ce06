/*
 * Names five kinds of push, including CUSTOM and UNKNOWN.
 */
package com.solvidor.android_core

enum class PushType { INCOMING_CALL, CONVERSATION_INVITE, NEW_MESSAGE, CUSTOM, UNKNOWN }
