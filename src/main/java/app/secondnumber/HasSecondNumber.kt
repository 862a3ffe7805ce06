package app.secondnumber

import com.gartenia.callerid.model.secondnumber.MyNumbersResponse
import unnamed.UserResponse

/** Whether the user holds a second number of their own: a listed number that is not the shared general one. */
fun hasSecondNumber(myNumbers: MyNumbersResponse?, user: UserResponse?): Boolean =
    user != null && myNumbers?.numbers?.any { it != null && it.is_general != 1 } == true
