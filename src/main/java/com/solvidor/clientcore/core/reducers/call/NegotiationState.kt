/*
 * Models the steps of an SDP offer/answer exchange as a sealed hierarchy whose internal
 * constructors accept only certain previous states. The allowed paths are New to Offer, Offer to
 * OfferAnswer, OfferAnswer to RenegotiateOffer, and RenegotiateOffer to either another
 * RenegotiateOffer or an OfferAnswer. Closed, New and Failed have public constructors and can be
 * built from any point.
 */
package com.solvidor.clientcore.core.reducers.call

internal sealed class NegotiationState() {
    class Closed: NegotiationState()
    data class New(val streamId: String?): NegotiationState()

    data class Offer private constructor(
        val streamId: String,
        val offerSDP: String
    ): NegotiationState() {
        /**
         * The prev argument is never read. Requiring a New only limits where an Offer can come
         * from, and the stream id comes from the caller rather than from prev.streamId.
         */
        internal constructor(prev: New, streamId: String, offerSDP: String)
            : this(streamId = streamId, offerSDP = offerSDP)

        // Only the class name, without the SDP contents
        override fun toString(): String = Offer::class.simpleName ?: "Offer"
    }

    data class OfferAnswer private constructor(
        val streamId: String,
        val offerSDP: String,
        val answerSDP: String,
        val legId: String
    ): NegotiationState() {
        /**
         * Answering a first offer keeps that offer's stream id and SDP, and adds the answer SDP
         * and the leg id that arrive with the answer.
         */
        internal constructor(prev: Offer, sdp: String, legId: String)
            : this(streamId = prev.streamId, offerSDP = prev.offerSDP, answerSDP = sdp, legId = legId)

        internal constructor(prev: RenegotiateOffer, sdp: String, legId: String)
            : this(streamId = prev.streamId, offerSDP = prev.offerSDP, answerSDP = sdp, legId = legId)

        // Only the class name, without the SDP contents
        override fun toString(): String = OfferAnswer::class.simpleName ?: "OfferAnswer"
    }

    data class RenegotiateOffer private constructor(
        val streamId: String,
        val offerSDP: String,
        val legId: String
    ): NegotiationState() {
        /**
         * A further renegotiation may change the stream and offer SDP but keeps the earlier leg
         * id, so a previous legId L stays L.
         */
        internal constructor(prev: RenegotiateOffer, streamId: String, offerSDP: String)
            : this(
                streamId = streamId,
                offerSDP = offerSDP,
                legId = prev.legId
            )

        internal constructor(prev: OfferAnswer, streamId: String, offerSDP: String)
            : this(
                streamId = streamId,
                offerSDP = offerSDP,
                legId = prev.legId
            )

        // Only the class name, without the SDP contents
        override fun toString(): String = RenegotiateOffer::class.simpleName ?: "RenegotiateOffer"
    }

    /**
     * Like New, the stream id is nullable, so a failure can be recorded before any stream is
     * known.
     */
    data class Failed(val streamId: String?): NegotiationState()
}
