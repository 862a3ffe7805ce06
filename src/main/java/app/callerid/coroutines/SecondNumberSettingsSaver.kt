/*
 * Writes second-number settings to the repository's preferences, using kind to decide what result
 * holds. With kind 0 it stores two flags and the security code, with 1 the default number id, and
 * with anything else the auto-copy flag. If result is not of the matching type, the cast throws.
 */
package app.callerid.coroutines

import androidx.core.content.edit
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.model.secondnumber.NumberSettingsResponse

// kind selects which second-number preference this callback stores
class SecondNumberSettingsSaver(
    private val repository: UserViewModel,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> {
                val settingsResponse = result as NumberSettingsResponse

                // Only a value of exactly 1 stores 1. A null settings object or any other value
                // stores 0.
                val silent = settingsResponse.settings?.silent == 1
                // Each edit block commits on its own, so the two flags are written separately.
                repository.userRepository.preferences.edit {
                    putInt("2nd_number_not_distribute_mode", if (silent) 1 else 0)
                }
                val autoRecording = settingsResponse.settings?.auto_recording == 1
                repository.userRepository.preferences.edit {
                    putInt("2nd_number_auto_recording", if (autoRecording) 1 else 0)
                }
                // A missing PIN is saved as an empty string.
                val pin = settingsResponse.settings?.pin ?: ""
                repository.saveSecurityCode(pin)
                return Unit
            }

            1 -> {
                val selectedNumber =
                    result as com.gartenia.callerid.model.secondnumber.Number
                // A missing id is stored as -1.
                val selectedNumId = selectedNumber.id ?: -1
                repository.userRepository.preferences.edit {
                    putInt("2nd_number_default_num_id", selectedNumId)
                }
                return Unit
            }

            else -> {
                // A null result fails this cast.
                val autoCopyEnabled = result as Boolean
                repository.userRepository.preferences.edit {
                    putBoolean("auto_copy_enabled", autoCopyEnabled)
                }
                return Unit
            }
        }
    }
}
