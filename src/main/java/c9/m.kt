package c9

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.decodeSquareBitmap
import app.ui.numbers.UserViewModel
import java.util.Locale
import unnamed.UserResponse

/** The gallery's result: the picked image, cropped square, becomes the user's profile photo; the photo sheet and preview close. */
class m(
    private val sharedState: MutableState<*>, private val context: Context, private val previewState: MutableState<Any?>,
    private val userState: State<UserResponse?>, private val countryCode: String?, private val locale: Locale?,
    private val userViewModel: UserViewModel
) : cc.k_2 {
    override fun invoke(value: Any?): Any {
        val uri = value as Uri? ?: return Unit
        val bitmap = decodeSquareBitmap(context.contentResolver.openInputStream(uri)) ?: return Unit
        b9.l_2.uploadProfilePhoto(bitmap, userState.value, countryCode, locale, userViewModel)
        previewState.value = false
        return Unit
    }
}
