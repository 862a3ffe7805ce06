package com.gartenia.callerid.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.gartenia.callerid.data.CallLogEntry

/**
 * Changing any listed entity requires raising the version; with the destructive fallback below,
 * that upgrade drops every table and its rows instead of migrating them.
 */
@Database(
    entities = [UserEntity::class, SuspiciousFlagged::class, CallLogEntry::class],
    version = 8,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): SearchResultDao
    abstract fun entryDao(): EntryDao
    abstract fun flagDao(): FlagDao
    companion object {
        @Volatile private var INSTANCE: AppDatabase? = null

        /**
         * Holds only the application context, so the cached instance keeps no activity alive.
         */
        fun getInstance(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "app_database"
                )
                    .fallbackToDestructiveMigration(true)
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
