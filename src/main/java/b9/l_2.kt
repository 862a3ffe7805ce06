package b9

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.numbers.UserViewModel
import java.util.Locale
import unnamed.UserResponse

/** Activity results by kind: 3 uploads the camera's picture as the user's profile photo and closes the preview. */
class l_2(
    private val previewState: MutableState<Any?>, private val userState: State<UserResponse?>, private val countryCode: String?,
    private val locale: Locale?, private val userViewModel: UserViewModel, private val kind: Int
) : cc.k_2 {
    override fun invoke(value: Any?): Any {
        when (kind) {
            3 -> {
                val bitmap = value as Bitmap? ?: return Unit
                uploadProfilePhoto(bitmap, userState.value, countryCode, locale, userViewModel)
                previewState.value = false
            }
        }
        return Unit
    }

    companion object {
        /** The user's new profile photo, sent with the user's keys (nothing is sent without a user). */
        @JvmStatic
        fun uploadProfilePhoto(bitmap: Bitmap, user: UserResponse?, countryCode: String?, locale: Locale?, userViewModel: UserViewModel) {
            if (user == null) return
            userViewModel.uploadProfileImage(
                bitmap, user.user_id ?: 0, user.api_key ?: "", countryCode ?: "Not detected", user.device_id ?: "", false,
                locale.toString()
            )
        }
    }
}
