/*
 * Wraps a nullable contact list and, unlike its sibling responses, carries no response code.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class ContactListResponse(
    val contacts: List<ContactInfo>?
)
