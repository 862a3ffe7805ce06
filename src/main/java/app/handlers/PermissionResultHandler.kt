/*
 * Bundles more single-argument callbacks behind a kind switch, reading up to five loosely typed
 * slots. The result of a permission request leads, in order, to a denial toast, the overlay
 * settings screen or grantOverlay. Other branches confirm a typed code against the stored digits,
 * build a filtered list of blocked numbers, upload a picked profile image, or perform a full
 * sign-out. Each branch casts its slots to the types it needs, so the slot order set by the
 * constructor must match.
 */
package app.handlers

import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.call.VoiceViewModel
import callerid.ui.NumberListContent
import app.callerid.ui.CallerIdComposablesKt.toAsciiDigits
import app.permissions.grantOverlay
import app.navigation.NavOptionsAction as NavOptionsBlock
import app.search.LoadInitialDataTask as ClearSearchBlock
import app.search.SearchViewModel
import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserViewModel
import app.calllog.widget.ListItemAccessor
import app.call.VoiceCallback
import com.gartenia.callerid.R
import com.gartenia.callerid.model.secondnumber.BlockedNumber
import com.gartenia.callerid.model.secondnumber.BlockedNumbersResponse
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.UserResponse

class PermissionResultHandler(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?
) : (Any?) -> Any? {
    /**
     * Note the reordering: third receives launcher3 and fourth receives the RoleManager, matching
     * the casts in kind 0.
     */
    constructor(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        launcher2: RoleManager,
        launcher3: ActivityResultLauncher<Intent>,
        callback: () -> Any?
    ) : this(0, context, launcher, launcher3, launcher2, callback) {
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val map = value as Map<*, Boolean>
                val ctx = first as Context
                // all() is true for an empty map, so a request that returns no results is treated
                // as fully granted.
                val allGranted = map.values.all { it }
                if (!allGranted) {
                    Toast.makeText(ctx, ctx.getString(R.string.caller_id_permission_toast_denied), 0).show()
                } else if (!Settings.canDrawOverlays(ctx)) {
                    // The settings intent carries package:<own package>, so it opens the overlay
                    // permission page for this app only, and the result returns through the second
                    // launcher.
                    val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + ctx.getPackageName()))
                    (second as ActivityResultLauncher<Intent>).launch(intent)
                } else {
                    grantOverlay(fourth as RoleManager?, third as ActivityResultLauncher<Intent>, fifth as () -> Any?)
                }
                return Unit
            }
            1 -> {
                val state = first as MutableState<String>
                val state2 = first
                val ascii = toAsciiDigits((state2 as MutableState<String>).value)
                // This compares the joined, converted entries of second with the converted value of
                // first. An empty input, a mismatch or a set third flag sets fifth; otherwise
                // first is cleared and fourth set.
                if (ascii.length <= 0 || toAsciiDigits(
                        (second as MutableState<Iterable<*>>).value.joinToString("")
                    ) != ascii || (third as MutableState<Boolean>).value
                ) {
                    (fifth as MutableState<Any?>).value = true
                } else {
                    // On a match, the input in first is cleared before the success flag in fourth
                    // is raised.
                    state.value = ""
                    (fourth as MutableState<Any?>).value = true
                }
                return Unit
            }
            2 -> {
                val lazy = value as LazyListScope
                val source = (first as MutableState<BlockedNumbersResponse?>).value?.numbers
                // Entries are kept only when no caller is selected or when number_id equals the
                // selected id. Duplicates are then dropped by number, keeping the first. For
                // example, [A(id 1,"5"), B(id 2,"5"), C(id 1,"7")] with no selection gives [A, C].
                val selected = if (source != null) {
                    val items = mutableListOf<BlockedNumber?>()
                    for (number in source) {
                        val selectedCaller = (second as MutableState<com.gartenia.callerid.model.secondnumber.Number?>).value
                        if (selectedCaller == null || number?.number_id == selectedCaller.id) {
                            items.add(number)
                        }
                    }
                    // Keeps the first entry for each phone number
                    LinkedHashSet<String?>().let { names ->
                        items.toList().filter { names.add((it as BlockedNumber).number) }
                    }
                } else {
                    emptyList<BlockedNumber>()
                }
                lazy.items(
                    count = selected.size,
                    key = null,
                    contentType = ListItemAccessor(3, selected),
                    itemContent = i0.a_2(
                        NumberListContent(
                            selected,
                            third as SecondNumberViewModel,
                            fourth as MutableState<Any?>,
                            fifth as Locale,
                            1
                        ),
                        true,
                        -632812321
                    ) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit
                )
                return Unit
            }
            3 -> {
                val bitmap = value as Bitmap?
                if (bitmap != null) {
                    (first as MutableState<Boolean>).value = false
                    val userResponse = (second as MutableState<UserResponse?>).value
                    if (userResponse != null) {
                        (fifth as UserViewModel).uploadProfileImage(
                            bitmap,
                            userResponse.user_id ?: 0,
                            userResponse.api_key ?: "",
                            third as String? ?: "Not detected",
                            userResponse.device_id ?: "",
                            false,
                            (fourth as Locale?).toString()
                        )
                    }
                }
                return Unit
            }
            else -> {
                val text = value as String?
                val voiceViewModel = first as VoiceViewModel
                // Signs out by resetting first-launch and open-count preferences, clearing search,
                // removing second-number settings, the token and user_data, then nulling the
                // in-memory user. Navigation to the route in fifth comes last, so the destination
                // starts with no stored user.
                voiceViewModel.logout(text, false, VoiceCallback(voiceViewModel, 7), null)
                val userViewModel = second as UserViewModel
                val editor = userViewModel.userRepository.preferences.edit()
                editor.putBoolean("isUserSentFirstLaunchEvent", false)
                editor.apply()
                val repository = userViewModel.userRepository
                val editor2 = repository.preferences.edit()
                editor2.putInt("num_of_app_open", 0)
                editor2.apply()
                val searchViewModel = third as SearchViewModel
                searchViewModel.viewModelScope.launch(block = ClearSearchBlock(searchViewModel, null))
                val editor4 = repository.preferences.edit()
                editor4.remove("2nd_number_not_distribute_mode")
                editor4.apply()
                val preferences = repository.preferences
                val editor6 = preferences.edit()
                editor6.remove("2nd_number_auto_recording")
                editor6.apply()
                userViewModel.updateToken("")
                val editor8 = preferences.edit()
                editor8.remove("user_data")
                editor8.apply()
                userViewModel.getUserLiveData().value = null
                userViewModel.userAuthenticated.value = false
                (fourth as NavController).navigate(fifth as String, NavOptionsBlock(6))
                return Unit
            }
        }
    }
}
