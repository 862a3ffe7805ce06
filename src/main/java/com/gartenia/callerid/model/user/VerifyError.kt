package com.gartenia.callerid.model.user

/** A verification that could not be made or read. */
class VerifyError(val message: String) : VerifyUserResponse()
