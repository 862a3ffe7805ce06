package app.blocklist

import android.content.Context
import app.api.LazyServiceHolder
import app.callerid.ui.appComponent
import app.keypad.formatE164
import app.keypad.getSimCountryCode
import app.ui.components.toAsciiDigits
import com.gartenia.callerid.room.AppDatabase
import entity.BlockedNumberEntity

/**
 * Repository of blocked numbers, kept in the app's database. A number is kept in international form
 * (Arabic-Indic digits read as ASCII; spaces, dashes and the like dropped; a national number read in
 * the SIM's country, else the user's chosen country or their account's, else the US, as the caller-ID
 * lookup and the search read one) and matched in that form, so a number typed nationally matches a
 * call that arrives internationally.
 */
class BlockListRepository(
    val context: Context,
    val appConfigManager: LazyServiceHolder,
    val database: AppDatabase
) {
    private val dao get() = database.getBlockedNumberDao()

    private fun normalize(number: String): String = formatE164(
        number.toAsciiDigits().filter { it.isDigit() || it == '+' },
        getSimCountryCode(context)
            ?: appComponent(context).userRepository().let { it.getUserCountry()?.isoCode ?: it.getUserData()?.country } ?: "US"
    )

    suspend fun getBlockedNumbers(): List<String> = dao.getAll().map { it.number }

    /** Adds [number]; false, and nothing added, when it holds no digit. */
    suspend fun blockNumber(number: String): Boolean {
        val normalized = normalize(number)
        if (normalized.none { it.isDigit() }) return false
        dao.insert(BlockedNumberEntity(normalized))
        return true
    }

    suspend fun unblockNumber(number: String) = dao.delete(normalize(number))

    suspend fun isBlocked(number: String): Boolean = dao.count(normalize(number)) > 0
}
