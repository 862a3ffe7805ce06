package app.callerid.ui

import unnamed.UserResponse

fun signedInUser() = UserResponse(7, null, "EG", null, 1, 0, null, "+201000000007", "Sara", 1, "key-7", null, false,
    "device-7", 5, 1, null, false, false, null, false, null, null, null, null, false, false, null)
