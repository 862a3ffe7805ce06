/*
 * Implements the search-result cache. The enum and boolean are converted to storable values on
 * write and converted back on read.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import app.entity.ActionType
import app.entity.SearchLogEntity

/** What Room would generate for SearchResultDao. */
class SearchResultDao_Impl(private val db: RoomDatabase) : SearchResultDao {
    private val insertAdapter = object : EntityInsertionAdapter<SearchLogEntity>(db) {
        // OR REPLACE overwrites any row that conflicts on the table's key, so storing the same
        // search again refreshes its cached result.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `search_result` (`searchQuery`,`countryCode`,`actionType`,`doesUserHasPoints`,`result`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: SearchLogEntity) {
            statement.bindString(1, entity.searchQuery)
            statement.bindString(2, entity.countryCode)
            // The action type is stored by its enum name. Renaming a constant makes older rows
            // fail in valueOf when they are read.
            statement.bindString(3, entity.actionType.name)
            // The boolean is stored as 1 or 0; a read treats any non-zero value as true.
            statement.bindLong(4, if (entity.doesUserHasPoints) 1L else 0L)
            val result = entity.result
            if (result == null) statement.bindNull(5) else statement.bindString(5, result)
        }
    }

    override suspend fun getSearchResult(
        searchQuery: String,
        countryCode: String,
        actionType: ActionType,
        doesUserHasPoints: Boolean
    ): SearchLogEntity? {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM search_result WHERE searchQuery = ? AND countryCode = ? AND actionType = ? AND doesUserHasPoints=? LIMIT 1",
            4
        )
        query.bindString(1, searchQuery)
        query.bindString(2, countryCode)
        query.bindString(3, actionType.name)
        // Bind order must match the four placeholders in the SQL: query, country, action name,
        // then points.
        query.bindLong(4, if (doesUserHasPoints) 1L else 0L)
        val signal = CancellationSignal()
        return CoroutinesRoom.execute(db, false, signal) {
            val cursor = androidx.room.util.query(db, query, false, null)
            try {
                // Only the first row is mapped. A NULL result column becomes a null result field,
                // while the other columns are read as non-null.
                if (cursor.moveToFirst()) SearchLogEntity(
                    cursor.getString(cursor.getColumnIndexOrThrow("searchQuery")),
                    cursor.getString(cursor.getColumnIndexOrThrow("countryCode")),
                    ActionType.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("actionType"))),
                    cursor.getInt(cursor.getColumnIndexOrThrow("doesUserHasPoints")) != 0,
                    cursor.getColumnIndexOrThrow("result").let { if (cursor.isNull(it)) null else cursor.getString(it) }
                ) else null
            } finally {
                cursor.close()
                query.release()
            }
        }
    }

    override suspend fun insert(searchLog: SearchLogEntity) {
        CoroutinesRoom.execute(db, true) {
            db.beginTransaction()
            try {
                insertAdapter.insert(searchLog)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }
}
