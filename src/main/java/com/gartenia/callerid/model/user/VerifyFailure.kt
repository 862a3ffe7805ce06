package com.gartenia.callerid.model.user

/** A verification the server refused. */
class VerifyFailure(val message: String) : VerifyUserResponse()
