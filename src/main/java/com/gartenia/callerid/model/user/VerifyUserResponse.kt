/*
 * Declares an empty sealed type; any subclass must sit in the same package and module.
 */
package com.gartenia.callerid.model.user

import androidx.annotation.Keep

@Keep
sealed class VerifyUserResponse{
}
