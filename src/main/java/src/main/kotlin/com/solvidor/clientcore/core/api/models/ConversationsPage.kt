/*
 * Pairs a list of conversations with the previous and next cursors that Page requires. Its
 * constructor is internal, so only this module can create pages.
 */
package com.solvidor.clientcore.core.api.models

data class ConversationsPage internal constructor(
    val conversations: List<Conversation>,
    override val previousCursor: String? = null,
    override val nextCursor: String? = null
) : Page
