/*
 * Supplies AppDatabase's open helper, invalidation tracker, table clearing and DAOs.
 * createOpenHelper wraps a RoomOpenHelper around a delegate that builds tables from CREATE_TABLES.
 * TABLES drives dropping, clearing and invalidation tracking, so the two lists must name the same
 * four tables. Each DAO is built on first request and then reused.
 */
package com.gartenia.callerid.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.BlockedNumberDao
import dao.BlockedNumberDao_Impl
import dao.EntryDao
import dao.EntryDao_Impl
import dao.FlagDao
import dao.FlagDao_Impl
import dao.SearchResultDao
import dao.SearchResultDao_Impl

/**
 * What Room's annotation processor would generate for AppDatabase (the processor isn't run in
 * this build). Room.databaseBuilder finds it by the name AppDatabase_Impl.
 */
class AppDatabase_Impl : AppDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still share one DAO
     * instance.
     */
    private val searchResultDao by lazy { SearchResultDao_Impl(this) }
    private val entryDao by lazy { EntryDao_Impl(this) }
    private val flagDao by lazy { FlagDao_Impl(this) }
    private val blockedNumberDao by lazy { BlockedNumberDao_Impl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Schema version 9. Every CREATE statement uses IF NOT EXISTS, so an install already at
        // this version keeps the tables it has.
        val delegate = object : RoomOpenHelper.Delegate(9) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                CREATE_TABLES.forEach { db.execSQL(it) }
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                internalInitInvalidationTracker(db)
            }

            // Reports any existing schema as valid, so no column check runs when the database
            // opens.
            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }
        // IDENTITY_HASH is passed as both the identity hash and the legacy hash that
        // RoomOpenHelper compares with what the file stores.
        val callback = RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(), HashMap(), *TABLES)

    /**
     * Empties every table in one transaction, then checkpoints the WAL and vacuums so the freed
     * pages leave the file.
     */
    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            TABLES.forEach { db.execSQL("DELETE FROM `$it`") }
            setTransactionSuccessful()
        } finally {
            // If a DELETE threw before setTransactionSuccessful, endTransaction rolls back, but
            // the checkpoint and VACUUM below still run.
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction, so it is skipped when clearing ran
            // within an outer transaction.
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    override fun getUserDao(): SearchResultDao = searchResultDao

    override fun getEntryDao(): EntryDao = entryDao

    override fun getFlagDao(): FlagDao = flagDao

    override fun getBlockedNumberDao(): BlockedNumberDao = blockedNumberDao

    private companion object {
        const val IDENTITY_HASH = "callerid-app-database-9"
        val TABLES = arrayOf("search_result", "categories", "countries", "blocked_numbers")
        /**
         * search_result is keyed on all four non-null columns, so one query, country, action and
         * points flag together hold a single nullable result.
         */
        val CREATE_TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `search_result` (`searchQuery` TEXT NOT NULL, `countryCode` TEXT NOT NULL, " +
                "`actionType` TEXT NOT NULL, `doesUserHasPoints` INTEGER NOT NULL, `result` TEXT, " +
                "PRIMARY KEY(`searchQuery`, `countryCode`, `actionType`, `doesUserHasPoints`))",
            "CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `nameAr` TEXT)",
            "CREATE TABLE IF NOT EXISTS `countries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isoCode` TEXT NOT NULL, " +
                "`nameEn` TEXT, `nameAr` TEXT, `dialingCode` TEXT, `categoryId` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `blocked_numbers` (`number` TEXT NOT NULL, PRIMARY KEY(`number`))"
        )
    }
}
