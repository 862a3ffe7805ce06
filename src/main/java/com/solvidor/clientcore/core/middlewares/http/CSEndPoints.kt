/*
 * Builds the relative URL paths for a conversation service's REST resources (conversations,
 * members, events, RTC, legs, knocking, users, sessions and devices). Each subclass holds the ids
 * that a path needs plus an API version, and url() joins them into a path that starts with the
 * version. Callers pick a subclass, pass the ids, and read url(). The endpoint objects hold no
 * shared state and need no call order.
 */
package com.solvidor.clientcore.core.middlewares.http

/**
 * Because the class is sealed, all its subtypes are declared here, so a `when` over CSEndPoints
 * can be exhaustive without an else branch.
 */
sealed class CSEndPoints : HttpEndpoints {
    data class Conversation(
        val cid: String,
        val version: String = "v0.3"
    ) : CSEndPoints() {
        /**
         * Ids are interpolated as given, with no URL encoding. For example,
         * Conversation("c1").url() gives "/v0.3/conversations/c1", and Conversation("c1", "v0.4")
         * gives "/v0.4/conversations/c1".
         */
        override fun url() = "/$version/conversations/$cid"
    }

    data class Conversations(
        val version: String = "v0.3"
    ) : CSEndPoints() {
        override fun url() = "/${version}/conversations"
    }

    data class Legs(
        val version: String = "v0.3"
    ) : CSEndPoints() {
        override fun url(): String = "/${version}/legs"
    }

    data class ConversationMember(
        val cid: String,
        val mid: String,
        val version: String = "v0.3"
    ) : CSEndPoints() {
        override fun url(): String =
            "/${version}/conversations/${cid}/members/${mid}"
    }

    data class ConversationMembers(
        val cid: String,
        val version: String = "v0.3"
    ) : CSEndPoints() {
        override fun url(): String =
            "/${version}/conversations/${cid}/members"
    }

    data class ConversationEvents(
        val cid: String,
        val version: String = "v0.3"
    ) : CSEndPoints() {
        override fun url(): String =
            "/${version}/conversations/${cid}/events"
    }

    data class ConversationEvent(
        val cid: String,
        val eventId: String,
        val version: String = "v0.3"
    ) : CSEndPoints() {
        override fun url(): String =
            "/${version}/conversations/${cid}/events/${eventId}"
    }

    data class RtcNew(
        val cid: String,
        val version: String = "v0.3"
    ) : CSEndPoints() {
        override fun url() = "/${version}/conversations/${cid}/rtc"
    }

    data class RTCAnswer(
        val cid: String,
        val rtc_id: String,
        val version: String = "v0.3"
    ) : CSEndPoints() {
        /**
         * Answering RTC id "r9" in conversation "c1" yields
         * "/v0.3/conversations/c1/rtc/r9/answer".
         */
        override fun url() = "/$version/conversations/$cid/rtc/$rtc_id/answer"
    }

    data class RtcReconnect(
        val cid: String,
        val reconnectRtcId: String,
        val version: String = "v0.3"
    ) : CSEndPoints() {
        /**
         * Reconnecting targets the offer sub-path of an existing RTC id, for example
         * "/v0.3/conversations/c1/rtc/r9/offer".
         */
        override fun url() =
            "/$version/conversations/$cid/rtc/$reconnectRtcId/offer"
    }

    data class Knocker(
        val knockingId: String,
        val version: String = "v0.3"
    ) : CSEndPoints() {
        override fun url() = "/${version}/knocking/${knockingId}"
    }

    data class Knockers(
        val version: String = "v0.3"
    ) : CSEndPoints() {
        override fun url() = "/${version}/knocking"
    }

    data class Leg(
        val legId: String,
        val version: String = "v0.3"
    ) : CSEndPoints() {
        override fun url() = "/${version}/legs/${legId}"
    }

    data class UserConversations(
        val uid: String,
        val version: String = "v0.3"
    ) : CSEndPoints() {
        override fun url() = "/${version}/users/${uid}/conversations"
    }

    data class User(
        val userIdOrName: String,
        val version: String = "v0.3"
    ) : CSEndPoints() {
        /**
         * The same path segment is used for whatever string is passed in.
         */
        override fun url() = "/${version}/users/${userIdOrName}"
    }

    data class Users(
        val version: String = "v0.3"
    ) : CSEndPoints() {
        override fun url() = "/${version}/users"
    }

    data class Sessions(
        val sessionId: String,
        val version: String = "v0.2"
    ) : CSEndPoints() {
        /**
         * The default version here is "v0.2", while every other endpoint defaults to "v0.3". So
         * Sessions("s1").url() gives "/v0.2/sessions/s1".
         */
        override fun url() = "/${version}/sessions/${sessionId}"
    }

    data class Devices(
        val deviceId: String,
        val version: String = "v0.3"
    ) : CSEndPoints() {
        override fun url() = "/${version}/devices/${deviceId}"
    }

    data class ConversationMemberMe(
        val cid: String,
        val version: String = "v0.3"
    ) : CSEndPoints() {
        /**
         * Uses the literal segment "me" where ConversationMember puts a member id.
         */
        override fun url() = "/${version}/conversations/${cid}/members/me"
    }

    /**
     * This is a plain class, not a data class, so equals, hashCode and toString come from Any. Two
     * instances with the same cid are therefore not equal.
     */
    class ConversationLegs(
        val cid: String,
        val version: String = "v0.3"
    ) : CSEndPoints() {
        override fun url() = "/${version}/conversations/${cid}/legs"
    }
}
