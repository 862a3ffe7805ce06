package app.blocklist

import android.content.Context
import app.api.LazyServiceHolder
import com.gartenia.callerid.room.AppDatabase

/** Repository of blocked numbers, kept in the app's database. */
class BlockListRepository(
    val context: Context,
    val appConfigManager: LazyServiceHolder,
    val database: AppDatabase
)
