/*
 * Holds one optional user object, so callers must handle a null user.
 */
package com.gartenia.callerid.model.user

import androidx.annotation.Keep
import unnamed.UserResponse

@Keep
data class CheckUserResponse ( val user: UserResponse? )
