package com.gartenia.callerid.model.user

import unnamed.UserResponse

/** A verification that found the user. */
class VerifySuccess(val user: UserResponse) : VerifyUserResponse()
