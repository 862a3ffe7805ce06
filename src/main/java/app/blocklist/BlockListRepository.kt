package app.blocklist

import android.content.Context
import app.api.LazyServiceHolder
import app.ui.components.toAsciiDigits
import com.gartenia.callerid.room.AppDatabase
import entity.BlockedNumberEntity

/**
 * Repository of blocked numbers, kept in the app's database. A number is kept as its digits and
 * a leading plus (Arabic-Indic digits read as ASCII; spaces, dashes and the like dropped), and is
 * matched in that form.
 */
class BlockListRepository(
    val context: Context,
    val appConfigManager: LazyServiceHolder,
    val database: AppDatabase
) {
    private val dao get() = database.getBlockedNumberDao()

    private fun normalize(number: String): String = number.toAsciiDigits().filter { it.isDigit() || it == '+' }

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
