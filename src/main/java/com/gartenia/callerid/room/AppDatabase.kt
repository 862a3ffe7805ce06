/*
 * Defines the Room database over four entity tables and hands out one shared instance per process
 * through getInstance, from which callers reach the four DAOs. Any schema version change drops and
 * rebuilds the tables instead of migrating them.
 */
package com.gartenia.callerid.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.entity.SearchLogEntity
import dao.BlockedNumberDao
import dao.EntryDao
import dao.FlagDao
import dao.SearchResultDao
import entity.BlockedNumberEntity
import entity.CountryEntity
import entity.NameEntity

@Database(
    entities = [SearchLogEntity::class, CountryEntity::class, NameEntity::class, BlockedNumberEntity::class],
    version = 9,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getUserDao(): SearchResultDao
    abstract fun getEntryDao(): EntryDao
    abstract fun getFlagDao(): FlagDao
    abstract fun getBlockedNumberDao(): BlockedNumberDao
    companion object {
        @Volatile var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // Double-checked locking: the volatile read skips the lock once the database is built,
            // and the second check inside synchronized stops two threads from each building one.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "app_database"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
        }
    }
}
